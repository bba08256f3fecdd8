package com.itheima.loopviewpager.anim.transformer;

import android.view.View;

public abstract class LoopVerticalTransformer extends LoopTransformer {

	@Override
	public void transformPage(View view, float position) {
		transformViewPage(view, position);
		// The subclass effect runs first; the alpha and translation below then override any it
		// set.
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);

		} else if (position <= 1) { // [-1,1]
			view.setAlpha(1);
			// Cancels the pager's horizontal slide and moves the page vertically instead; position
			// 1 shifts it one full height down.
			view.setTranslationX(view.getMeasuredWidth() * -position);
			view.setTranslationY(view.getMeasuredHeight() * position);

		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
		}
	}

	public abstract void transformViewPage(View view, float position);

}
