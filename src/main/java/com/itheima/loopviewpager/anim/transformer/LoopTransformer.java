package com.itheima.loopviewpager.anim.transformer;

import android.support.v4.view.ViewPager;

/**
 * Base of the loop pager's page transformers: a ViewPager.PageTransformer that each effect fills.
 */
public abstract class LoopTransformer implements ViewPager.PageTransformer {
}
