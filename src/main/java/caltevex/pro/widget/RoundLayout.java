/*
 * Draws a FrameLayout's background as a solid rounded rectangle whose four corner radii and fill
 * color come from XML attributes. Only the two-argument constructor, the one used when inflating
 * from a layout, reads the attributes and sets the background. The other two constructors leave
 * the white default color and set no rounded background. The radii are stored in fields and also
 * passed to getShapeDrawable, which builds a RoundRectShape filled with the stored color.
 */
package caltevex.pro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import caltevex.pro.R;

public class RoundLayout extends FrameLayout{

    /**
     * Fill color of the background shape; stays white unless the attribute at index 4 is set.
     */
    private int paintColor = Color.WHITE;
    private int radiusXLeft;
    private int radiusXRight;
    private int radiusYRight;
    private int radiusYLeft;

    public RoundLayout(Context context) {
        super(context);
    }


    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //取出xml中自定义的shape形状属性
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout, 0, 0);
        // Indices 0 to 4 are positions in the R.styleable.RoundLayout array; each radius falls
        // back to 20 pixels when its attribute is absent.
        radiusXLeft = t.getDimensionPixelOffset(0, 20);
        radiusXRight = t.getDimensionPixelOffset(1, 20);
        radiusYRight = t.getDimensionPixelOffset(2, 20);
        radiusYLeft = t.getDimensionPixelOffset(3, 20);
        paintColor = t.getColor(4,Color.WHITE);
        t.recycle();
        // The drawable is built once here, so changing the fields later does not restyle the
        // background.
        setBackgroundDrawable(getShapeDrawable(radiusXLeft , radiusXRight , radiusYRight , radiusYLeft));
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化 ShapeDrawable
     *
     * @param radiusXLeft 左上角圆弧
     * @param radiusXRight 右上角圆弧
     * @param radiusYRight 右下角圆弧
     * @param radiusYLeft 左下角圆弧
     * @return
     */
    Drawable getShapeDrawable(int radiusXLeft , int radiusXRight , int radiusYRight , int radiusYLeft){
        // RoundRectShape reads eight values as x and y radius pairs for top-left, top-right,
        // bottom-right and bottom-left; repeating each value gives circular corners, e.g. 20
        // becomes a 20 by 20 arc.
        float[] outerRadii = new float[]
                {radiusXLeft,radiusXLeft
                        , radiusXRight,radiusXRight
                        ,radiusYRight,radiusYRight
                        ,radiusYLeft,radiusYLeft};

        RectF inset = new RectF(0 , 0
                , getWidth() , getHeight());

        float[] innerRadii = new float[]
                {this.radiusXLeft,this.radiusXLeft
                        , this.radiusXRight,this.radiusXRight
                        ,this.radiusYRight,this.radiusYRight
                        ,this.radiusYLeft,this.radiusYLeft};

        RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null , innerRadii);

        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);

        // Anti-aliasing smooths the curved edges, and FILL paints the whole shape in paintColor.
        drawable.getPaint().setColor(paintColor);
        drawable.getPaint().setAntiAlias(true);
        drawable.getPaint().setStyle(Paint.Style.FILL);

        return drawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


}
