/*
 * Cube effect: each page rotates about its shared vertical edge, turning 90 degrees per unit of
 * position.
 */
package com.itheima.loopviewpager.anim.transformer;

import android.view.View;

public class CubeTransformer extends LoopTransformer {

	@Override
	public void transformPage(View view, float position) {
		view.setPivotX(position <= 0 ? view.getMeasuredWidth() : 0);
		view.setPivotY(view.getMeasuredHeight() * 0.5f);
		// For example, position -0.5 gives -45 degrees.
		view.setRotationY(90 * position);
	}

}
