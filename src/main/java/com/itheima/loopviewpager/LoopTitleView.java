/*
 * TextView subclass adding no behaviour, offering only the two-argument constructor that layout
 * inflation calls.
 */
package com.itheima.loopviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义文本标题类
 */

public class LoopTitleView extends TextView {

    public LoopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
