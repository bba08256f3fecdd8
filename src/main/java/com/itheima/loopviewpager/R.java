package com.itheima.loopviewpager;

public final class R {

    public static final class attr {
        public static final int animStyle = 2130772367;
        public static final int animTime = 2130772366;
        public static final int dotColor = 2130772361;
        public static final int dotHeight = 2130772358;
        public static final int dotRange = 2130772359;
        public static final int dotResource = 2130772363;
        public static final int dotSelectColor = 2130772362;
        public static final int dotSelectResource = 2130772364;
        public static final int dotShape = 2130772360;
        public static final int dotSize = 2130772356;
        public static final int dotWidth = 2130772357;
        public static final int loopTime = 2130772365;
        public static final int scrollEnable = 2130772368;
        public static final int touchEnable = 2130772369;
    }

    public static final class id {
        public static final int accordion = 2131689564;
        public static final int accordionUp = 2131689565;
        public static final int cube = 2131689566;
        public static final int cubeUp = 2131689567;
        public static final int diamond = 2131689560;
        public static final int oval = 2131689561;
        public static final int rectangle = 2131689562;
        public static final int triangle = 2131689563;
        public static final int vp_pager = 2131689974;
    }

    public static final class layout {
        public static final int hm_loopviewpager = 2130968701;
    }

    public static final class styleable {
        public static final int[] LoopDotsView = {R.attr.dotSize, R.attr.dotWidth, R.attr.dotHeight, R.attr.dotRange, R.attr.dotShape, R.attr.dotColor, R.attr.dotSelectColor, R.attr.dotResource, R.attr.dotSelectResource};
        public static final int LoopDotsView_dotColor = 5;
        public static final int LoopDotsView_dotHeight = 2;
        public static final int LoopDotsView_dotRange = 3;
        public static final int LoopDotsView_dotResource = 7;
        public static final int LoopDotsView_dotSelectColor = 6;
        public static final int LoopDotsView_dotSelectResource = 8;
        public static final int LoopDotsView_dotShape = 4;
        public static final int LoopDotsView_dotSize = 0;
        public static final int LoopDotsView_dotWidth = 1;
        public static final int[] LoopViewPager = {R.attr.loopTime, R.attr.animTime, R.attr.animStyle, R.attr.scrollEnable, R.attr.touchEnable};
        public static final int LoopViewPager_animStyle = 2;
        public static final int LoopViewPager_animTime = 1;
        public static final int LoopViewPager_loopTime = 0;
        public static final int LoopViewPager_scrollEnable = 3;
        public static final int LoopViewPager_touchEnable = 4;
    }
}
