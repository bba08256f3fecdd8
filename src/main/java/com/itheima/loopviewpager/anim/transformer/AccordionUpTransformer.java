/*
 * Vertical accordion: each page's height scales about its shared edge, and the base class keeps
 * pages stacked vertically.
 */
package com.itheima.loopviewpager.anim.transformer;

import android.view.View;

public class AccordionUpTransformer extends LoopVerticalTransformer {

	@Override
	public void transformViewPage(View view, float position) {
		view.setPivotY(position <= 0 ? view.getMeasuredHeight() : 0);
		view.setScaleY(position <= 0 ? 1 + position : 1 - position);
	}

}
