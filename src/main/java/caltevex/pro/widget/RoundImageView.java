package caltevex.pro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * An ImageView shown inside a circle. startAnimation() turns it round its centre without end
 * (the audit screen's "under review" mirror), stopAnimation() stops it.
 */
public class RoundImageView extends ImageView {

    private final Path mClip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClip.reset();
        // The circle is centred and as wide as the shorter side: a 200x100 view gets radius 50 at
        // (100, 50).
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save/restore keeps the clip from reaching whatever is drawn after this view.
        canvas.save();
        canvas.clipPath(mClip);
        // Only what ImageView draws here is clipped. The background is drawn before onDraw, so it
        // stays square.
        super.onDraw(canvas);
        canvas.restore();
    }

    /** One turn every two seconds, repeated until stopAnimation(). */
    public void startAnimation() {
        // The pivot is at 0.5 of the view's own width and height, so it turns about its centre.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(2000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void stopAnimation() {
        clearAnimation();
    }
}
