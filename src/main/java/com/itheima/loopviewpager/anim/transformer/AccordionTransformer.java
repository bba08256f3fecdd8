/*
 * Squeezes each page's width toward the edge it shares with the neighbouring page, like an
 * accordion.
 */
package com.itheima.loopviewpager.anim.transformer;

import android.view.View;

/**
 * 手风琴效果
 *
 */
public class AccordionTransformer extends LoopTransformer {

	@Override
	public void transformPage(View view, float position) {
		view.setPivotX(position <= 0 ? view.getMeasuredWidth() : 0);
		// Width shrinks linearly with distance, so position -0.25 or 0.25 gives scale 0.75.
		view.setScaleX(position <= 0 ? 1 + position : 1 - position);
	}

}
