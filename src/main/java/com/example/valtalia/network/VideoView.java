/*
 * SurfaceView that draws the latest bitmap and lets the user pan with one finger and pinch-zoom
 * with two. computeRects turns the image size, view size and scale into a source rectangle in the
 * image and a destination rectangle in the view. clampCenter keeps the source rectangle inside the
 * image around centerX and centerY. Redraws and changes to this geometry run under a lock on
 * VideoView.class, which all instances share, and surfaceChanged supplies the view size.
 */
package com.example.valtalia.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.example.valtalia.heartbeat.ControlSource;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
	/**
	 * Touch modes: DRAG after the first finger goes down, ZOOM after a second finger lands more
	 * than 10 px away, IDLE after any extra finger lifts.
	 */
	private static final int MODE_IDLE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;
	private static final float MAX_SCALE = 4.0f;
	private static final float MIN_SCALE = 1.0f;
	private static final float DEFAULT_SCALE = 1.0f;
	private static final int CHANNEL_MAX = 0x7f;
	private int viewWidth;
	private int viewHeight;
	private Bitmap bitmap;
	private int imageHeight;
	private int imageWidth;
	private PointF downPoint = new PointF();
	private PointF touchPoint = new PointF();
	private Context context;
	private int touchMode = MODE_IDLE;
	private float maxScale = MAX_SCALE;
	private float scale = DEFAULT_SCALE;
	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();
	private PointF lastPoint = new PointF();
	private float lastPinchDistance = 0;
	private int centerX;
	private int centerY;
	private float scaleOffset;
	private ControlSource listener;
	private ColorMatrix colorMatrix;
	private SurfaceHolder holder = null;

	private VideoView(Context context) {
		super(context);
		// Both constructors register the surface callback, so surface events reach this class.
		System.gc();

		holder = getHolder();
		holder.addCallback(this);
		setOnTouchListener(this);
		if (colorMatrix == null) {
			colorMatrix = new ColorMatrix();
		}
	}

	private VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		holder = getHolder();
		holder.addCallback(this);
		setOnTouchListener(this);
	}

	private static Bitmap createBitmap(int[] pixel, int w, int h) {
		return Bitmap.createBitmap(pixel, 0, w, w, h, Bitmap.Config.ARGB_8888);
	}

	private void resetView() {
		// The zoom limit is eight times the smaller image-to-view ratio, never below 1. A 1280x720
		// image in a 640x360 view gives 8 * 2 = 16, and a 320x240 image in a 1280x720 view gives 8
		// * 0.25 = 2.
		maxScale = Math.max(MIN_SCALE, 8.0f * Math.min(imageHeight * 1.0f / viewHeight, imageWidth * 1.0f / viewWidth));
		scale = DEFAULT_SCALE;
		centerX = imageWidth / 2;
		centerY = imageHeight / 2;
		computeRects();
	}

	private void setMaxScale(float max) {
		maxScale = max;
	}

	private void setBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		synchronized (VideoView.class) {
			this.bitmap = bitmap;
			// Geometry resets only when the frame size changes, so pan and zoom carry over across
			// frames of the same size.
			if ((imageHeight != this.bitmap.getHeight()) || (imageWidth != this.bitmap.getWidth())) {
				imageHeight = this.bitmap.getHeight();
				imageWidth = this.bitmap.getWidth();
				resetView();
			}
			draw();
		}
	}

	private void pan(MotionEvent event) {
		synchronized (VideoView.class) {
			PointF point = new PointF();
			point.set(event.getX(), event.getY());
			// Finger movement in view pixels is applied unscaled to the image-space centre, and
			// subtracted so that the picture follows the finger.
			int dx = (int) point.x - (int) lastPoint.x;
			int dy = (int) point.y - (int) lastPoint.y;
			lastPoint = point;
			centerX -= dx;
			centerY -= dy;
			clampCenter();
			draw();
		}
	}

	private void setListener(ControlSource l) {
		listener = l;
	}

	private void clampCenter() {
		// Uses the current srcRect size, so computeRects must run first whenever scale changes.
		int w = srcRect.right - srcRect.left;
		int h = srcRect.bottom - srcRect.top;

		// Example: with imageWidth 1280, width 640 and centerX 100, 100 - 320 < 0, so centerX
		// becomes 320 and the source spans 0..640; the vertical block works the same way.
		if (centerX - (w / 2) < 0) {
			centerX = w / 2;
			srcRect.left = 0;
			srcRect.right = w;
		} else if (centerX + (w / 2) >= imageWidth) {
			centerX = imageWidth - (w / 2);
			srcRect.right = imageWidth;
			srcRect.left = srcRect.right - w;
		} else {
			srcRect.left = centerX - (w / 2);
			srcRect.right = srcRect.left + w;
		}

		if (centerY - (h / 2) < 0) {
			centerY = h / 2;
			srcRect.top = 0;
			srcRect.bottom = h;
		} else if (centerY + (h / 2) >= imageHeight) {
			centerY = imageHeight - (h / 2);
			srcRect.bottom = imageHeight;
			srcRect.top = srcRect.bottom - h;
		} else {
			srcRect.top = centerY - (h / 2);
			srcRect.bottom = srcRect.top + h;
		}
	}

	private void zoom(MotionEvent event) {
		synchronized (VideoView.class) {
			float distance = spacing(event);

			// The ratio of the new finger spacing to the previous one multiplies scale; spacing of
			// 150 then 300 doubles it, and the result is clamped to [1, maxScale].
			float pinchFactor = distance / lastPinchDistance;
			lastPinchDistance = distance;
			scale *= pinchFactor;

			scale = Math.max(MIN_SCALE, Math.min(scale, maxScale));

			computeRects();
			clampCenter();
			draw();
		}
	}

	private void setPixelData(int[] data, int w, int h) {
		if (data == null) {
			return;
		}
		// Pixels are read row by row with a stride of w, so data must hold at least w * h ARGB
		// ints.
		bitmap = Bitmap.createBitmap(data, 0, w, w, h, Bitmap.Config.ARGB_8888);
		if (bitmap == null) {
			return;
		}

		synchronized (VideoView.class) {
			this.bitmap = bitmap;
			if ((imageHeight != this.bitmap.getHeight()) || (imageWidth != this.bitmap.getWidth())) {
				imageHeight = this.bitmap.getHeight();
				imageWidth = this.bitmap.getWidth();
				resetView();
			}
			draw();
		}
	}

	private static float spacing(MotionEvent event) {
		// Distance between the first two pointers, so callers need at least two pointers down.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void computeRects() {
		int w = 0;
		int h = 0;
		float viewRatio = 0.0f;
		float imageRatio = imageWidth * 1.0f / imageHeight;// 图片的宽高比

		// 按着View的宽度或高度，在View中最大限度的显示图片
		if (imageRatio < viewWidth * 1.0f / viewHeight) {
			// Example: a 640x480 image (ratio 1.333) in a 1000x500 view (ratio 2) takes this
			// branch, giving h = 500 and w = 666.
			h = viewHeight;
			w = (int) (h * imageRatio);
		} else {
			w = viewWidth;
			h = (int) (w / imageRatio);
		}

		// 根据当前的缩放因子，计算目标矩形的大小
		if (scale > DEFAULT_SCALE) {
			// The destination grows but never past the view; at scale 2 the example becomes
			// 1000x500 and fills the view.
			w = Math.min(viewWidth, (int) (w * scale));
			h = Math.min(viewHeight, (int) (h * scale));
		} else {
			scale = DEFAULT_SCALE;
		}

		// 计算目标矩形的坐标
		dstRect.left = (viewWidth - w) / 2;
		dstRect.top = (viewHeight - h) / 2;
		dstRect.right = dstRect.left + w;
		dstRect.bottom = dstRect.top + h;

		viewRatio = w * 1.0f / h;

		// The source takes the destination's aspect ratio and shrinks with scale. In the example
		// at scale 2, ratio 2 > 1.333 gives h = 480 / 2 = 240 and w = 480, so a 480x240 region
		// fills 1000x500.
		if (viewRatio > imageRatio) {
			h = (int) (imageHeight / scale);
			w = (int) (h * viewRatio);
		} else {
			w = (int) (imageWidth / scale);
			h = (int) (w / viewRatio);
		}

		// 计算源矩形的坐标
		srcRect.left = centerX - (w / 2);
		srcRect.top = centerY - (h / 2);
		srcRect.right = srcRect.left + w;
		srcRect.bottom = srcRect.top + h;
	}

	private void draw() {
		synchronized (VideoView.class) {
			// Any exception from locking, drawing or posting is swallowed, and a null canvas from
			// an unavailable surface skips the frame.
			try {
				if (bitmap == null) {
					return;
				}

				Canvas canvas = getHolder().lockCanvas();
				if (null != canvas) {
					canvas.drawColor(Color.BLACK);
					canvas.drawBitmap(bitmap, srcRect, dstRect, null);
					getHolder().unlockCanvasAndPost(canvas);
				}
			} catch (Exception ex) {

			}
		}
	}

	private static void doNothing() {
	}

	private void onClick() {
		if (listener != null) {
			ControlSource l = listener;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		touchPoint.x = event.getX();
		touchPoint.y = event.getY();

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			downPoint.x = event.getX();
			downPoint.y = event.getY();

			lastPoint.set(event.getX(), event.getY());
			touchMode = MODE_DRAG;

			// Stops a scrolling parent from taking over the gesture once a finger is down.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			// Counts as a tap when the finger ends within 50 px of where it went down on both
			// axes.
			if ((Math.abs(downPoint.x - touchPoint.x) < 50) && (Math.abs(downPoint.y - touchPoint.y) < 50)) {
				onClick();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == MODE_DRAG) {
				synchronized (VideoView.class) {
					PointF point = new PointF();
					point.set(event.getX(), event.getY());
					int dx = (int) point.x - (int) lastPoint.x;
					int dy = (int) point.y - (int) lastPoint.y;
					lastPoint = point;
					centerX -= dx;
					centerY -= dy;
					clampCenter();
					draw();
				}
			} else {
				// Any non-drag mode, IDLE included, zooms while two or more pointers are down and
				// ignores moves with a single pointer.
				if (event.getPointerCount() == 1) {
					break;
				} else {
					synchronized (VideoView.class) {
						float distance = spacing(event);
						float pinchFactor = distance / lastPinchDistance;
						lastPinchDistance = distance;
						scale *= pinchFactor;
						scale = Math.max(MIN_SCALE, Math.min(scale, maxScale));

						computeRects();
						clampCenter();
						draw();
					}
				}
			}

			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			float distance = spacing(event);

			// Fingers 10 px apart or closer leave the mode unchanged; otherwise this spacing seeds
			// lastPinchDistance, so the first zoom ratio is measured from here.
			if (distance > 10.0f) {
				touchMode = MODE_ZOOM;
				lastPinchDistance = distance;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger except the last also ends dragging, and the remaining finger does
			// not pan until a new ACTION_DOWN.
			touchMode = MODE_IDLE;
			break;

		}
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		synchronized (VideoView.class) {
			// The destination is first set to the whole surface, and then resetView recomputes it
			// from the new size.
			dstRect.set(0, 0, width, height);
			viewWidth = width;
			viewHeight = height;
			resetView();

			if (bitmap != null) {
				draw();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}
}
