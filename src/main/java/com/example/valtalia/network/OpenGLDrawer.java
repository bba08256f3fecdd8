/*
 * A GL surface view that passes decoded YUV frames to a GlRenderer, drives redraws from a timer,
 * and turns touches into pan and zoom calls on that renderer. DrawYUV hands each frame to the
 * renderer and, on first use, schedules a 60 ms repeating timer task. HandleTimer asks for a
 * redraw while the timer exists, and Start puts the view in on-demand render mode so frames are
 * drawn only on those requests. Snapshot, burst and save calls are passed straight to the
 * renderer. The isPlaying flag gates all gesture handling.
 */
package com.example.valtalia.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.example.valtalia.heartbeat.ControlSource;
import com.example.valtalia.other.PreferenceStore;
import com.example.valtalia.other.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import p2ptran.sdk.p2ptransdk;

public class OpenGLDrawer extends GLSurfaceView implements GestureDetector.OnGestureListener,
		SurfaceHolder.Callback, View.OnTouchListener {
	PointF downP = new PointF();
	PointF curP = new PointF();
	
	private GlRenderer m_render;
	private Context mContext;
	private Bitmap mBitmap;
	
	private boolean m_bCapture = false;
	private boolean isSaveBmp = false;
	private String bitName;
	private String fileName;
	/**
	 * Writes mBitmap as a JPEG at quality 100 under the external storage root, but only when
	 * Settings reports storage writable; any exception is printed and the success broadcast is
	 * skipped.
	 */
	public void imageShort(String c_time, String month, String day) {
		if(Settings.isStorageWritable()) {
			String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ c_time;
			File path = new File(dirPath);
			// The file path is dirPath followed directly by month and day, with no separator added
			// between them.
			File file = new File(dirPath + month + day);

			try {
				if (!path.exists())
					path.mkdirs();
				if (!file.exists())
					file.createNewFile();
				FileOutputStream fOut = new FileOutputStream(file);

				try {
					mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
					fOut.flush();
				} finally {
					fOut.close();
				}
				// Sent only after the stream has been flushed and closed without an exception.
				Intent intent = new Intent("com.auvilink.short.success");
				mContext.sendBroadcast(intent);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	private final int MSG_CHECK_IS_PLAYING = 2;
	
	Timer m_timer = null;
	TimerTask m_task = null;

	Handler m_msgHandler = new DrawerMessageHandler(this);

	boolean isPlaying = false;
	
	private int mWidth;
	private int mHeight;
	private int mScreenWidth;
	private int mScreenHeight;
	public boolean isSaveBmp(){
		return isSaveBmp;
	}
	/**
	 * The flag is reset to false before returning, so isSaveBmp reads false after any call; a true
	 * argument triggers a snapshot keyed by uuid, which should be set with setUuid first.
	 */
	public void setSaveBmp(boolean isSaveBmp) {
		this.isSaveBmp = isSaveBmp;
		if(isSaveBmp){
			m_render.saveSnapshot(uuid);			
		}
		this.isSaveBmp = false;
	}
	public boolean isSendPlayState() {
		return isSendPlayState;
	}
	public void setSendPlayState(boolean isSendPlayState) {
		this.isSendPlayState = isSendPlayState;
	}

	boolean isReconnect = false;
	boolean isSendPlayState = false;

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	long startTime = 0;
	long nowTime = 0;
	String uuid;
	PreferenceStore spfs;
	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	PointF currentFirstP = new PointF(0, 0);
	PointF currentCenterP = new PointF(0, 0);

	ControlSource onSingleTouchListener;
	public void setOnSingleTouchListener(ControlSource onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}
	public void onSingleTouch() {
		if(onSingleTouchListener != null){
			ControlSource listener = onSingleTouchListener;
		}
	}

	/**
	 * A GLES 2.0 context is requested before the renderer is attached, which GLSurfaceView
	 * requires; the renderer takes height before width.
	 */
	@SuppressWarnings("deprecation")
	public OpenGLDrawer(Context context, int width, int height) {
		super(context);
		System.gc();

		mContext = context;

		m_GestureDetector = new GestureDetector(this);
		setOnTouchListener(this);
		setLongClickable(true);
		setEGLContextClientVersion(2);

		m_render = new GlRenderer(height, context, width);
		setRenderer(m_render);
	}

	/**
	 * Midpoint of the first two pointers, used as the zoom focus.
	 */
	private PointF Center(MotionEvent event) {
		PointF p = new PointF();
		p.x = (event.getX(0) + event.getX(1)) / 2;
		p.y = (event.getY(0) + event.getY(1)) / 2;
		return p;
	}

	private float m_origDist = 0;

	/**
	 * Distance between the first two pointers; pointers at (0,0) and (30,40) give 50.
	 */
	private float Spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private PointF m_StartPoint = new PointF();

	/**
	 * 0 means no gesture, 1 a one-finger drag, 2 a two-finger pinch.
	 */
	private int m_pinchedMode = 0;

	private GestureDetector m_GestureDetector = null;

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	/**
	 * Moves the view by the given offset. Example: screen height 1000 and view height 1500 limit y
	 * to -500..0, so the view never leaves a gap at either edge; x is held at or below 0.
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private void changeSurfaceSize(int refX, int refY) {
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = this.mWidth;
		params.height = this.mHeight;

		currentFirstP.x += refX;
		currentFirstP.y += refY;
		Log.d("OpenGLDrawer", "offsetY" + refY);
		Log.d("OpenGLDrawer", "currentFirstP.y:" + currentFirstP.y);
		Log.d("OpenGLDrawer", "mHeight - mScreenHeight=" + (mHeight - mScreenHeight));
		if (currentFirstP.y < mScreenHeight - mHeight) {
			currentFirstP.y = mScreenHeight - mHeight;
		}
		if (currentFirstP.y > 0) {
			currentFirstP.y = 0;
		}
		if (currentFirstP.x > 0) {
			currentFirstP.x = 0;
		}
		if (currentFirstP.x < mWidth - mScreenWidth) {
			currentFirstP.x = mWidth - mScreenWidth;
		}
		setX(currentFirstP.x);
		setY(currentFirstP.y);

		setLayoutParams(params);
		
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	/**
	 * Runs only while playing; otherwise the event goes to the default handling. The gesture
	 * detector sees every event, but its callbacks return fixed values.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(!isPlaying){
			return super.onTouchEvent(event);
		}
		curP.x = event.getX();
		curP.y = event.getY();
		boolean bResult = true;
		m_GestureDetector.onTouchEvent(event);

		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_POINTER_UP:
			// Set the mode to UNPINCHED when pinch stopped
			m_pinchedMode = 0;
			break;

		case MotionEvent.ACTION_DOWN:
			downP.x = event.getX();
			downP.y = event.getY();
			m_pinchedMode = 1;
			m_StartPoint.set(event.getX(), event.getY());

			break;		
		case MotionEvent.ACTION_UP:
			// If the distance between x and y points is less than 50, then it is considered as a single click
			if(Math.abs(downP.x - curP.x)<50 && Math.abs(downP.y - curP.y)<50){
				onSingleTouch();
				return bResult;
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			float dist = Spacing(event);
			// A second finger starts a pinch only if the fingers are more than 10 px apart, which
			// avoids dividing by a near-zero base distance later.
			if (dist > 10) {
				m_pinchedMode = 2;
				m_origDist = dist;
				return bResult;
			}

			break;

		case MotionEvent.ACTION_MOVE:
			if (m_pinchedMode == 1) {
					PointF p = new PointF();
					p.set(event.getX(), event.getY());
					// The delta is taken from the previous move, not from the press, and the start
					// point is then replaced, so each pan call moves only by the latest step.
					int x = (int) p.x - (int) m_StartPoint.x;
					int y = (int) p.y - (int) m_StartPoint.y;
					m_StartPoint = p;
					m_render.panBy(x, y);

			} else if (m_pinchedMode == 2 && event.getPointerCount() != 1) {

				float newDist = Spacing(event);
				PointF pointCenter = Center(event);
				// The scale is relative to the last move: a spacing of 100 then 110 gives 1.1. The
				// base is then updated, so repeated calls compound the zoom instead of reapplying
				// it.
				float scale = newDist / m_origDist;
				m_origDist = newDist;

				m_render.zoomAt(scale, pointCenter);
			}
			// Every move event is consumed, even when no mode matches.
			return bResult;
		}
		bResult=super.onTouchEvent(event);
		return bResult;
	}

	public int DrawRGB(int[] rgbBuffer, int nWidth, int nHeight) 
	{
	
		return 0;
	}

	private String mDeviceType;

	/**
	 * A non-null buffer marks the view as playing. The frame is forwarded with its length and
	 * width only.
	 */
	public int DrawYUV(byte[] YUVBuffer, int nLen, int nWidth, int nHeight) {
		if(YUVBuffer != null){
			isPlaying = true;
			setSendPlayState(false);

		}
		// The timer is created once and reused until Stop clears it; the next frame after that
		// starts a new one.
		if(m_timer == null) {
			m_timer = new Timer();
			m_task = new HandleTimerTask(this);
			m_timer.schedule(m_task, 60, 60);
		}	
		m_render.offerFrame(YUVBuffer, nLen, nWidth);
	return 0;
	}
	
	public View GetView() {
		
		return this;
	}
	
	/**
	 * In on-demand mode a frame is drawn only when requestRender is called.
	 */
	public int Start() {
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		return 0;
	}


	/**
	 * After this, HandleTimer skips its redraw request.
	 */
	public int Stop() {
		if (m_timer != null) {
			m_timer.cancel();
			m_timer = null;
			m_task = null;
		}
		return 0;
	}
	public void rotateAngle(float f, int type) {
		m_render.setRotation(f, type);
	}

	public void shortBitName(int bit_name) {
		m_render.captureBurst(bit_name);
	}
	
	public Bitmap getImg() {		
		return m_render.captureBitmap();
	}
	public void setFileName(String name){
		this.fileName = name;
	}
	public void setBitName(String name){
		this.bitName = name;
	}
	
	/**
	 * The save runs only when capture is on and both the folder and file names are non-empty; the
	 * folder is wrapped in slashes.
	 */
	public void setM_bCapture(boolean m_bCapture, String devTag) {
		this.m_bCapture = m_bCapture;
		if (this.m_bCapture && !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(bitName)) {
			m_render.saveImageAsync("/" + fileName + "/", bitName, devTag);
		}
	}
	public boolean isM_bCapture() {
		return m_bCapture;
	}
	public String getBitName() {
		return bitName;
	}
	public void setmWidth(int mWidth) {
		this.mWidth = mWidth;
	}
	public void setmHeight(int mHeight) {
		this.mHeight = mHeight;
	}
	public void setmScreenWidth(int mScreenWidth) {
		this.mScreenWidth = mScreenWidth;
	}
	public void setmScreenHeight(int mScreenHeight) {
		this.mScreenHeight = mScreenHeight;
	}
	public int getmWidth() {
		return mWidth;
	}
	public int getmHeight() {
		return mHeight;
	}
	public int getmScreenWidth() {
		return mScreenWidth;
	}
	public int getmScreenHeight() {
		return mScreenHeight;
	}

	public boolean isShortBmp() {
		return m_render.saving;
	}
	public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }
	/**
	 * Measures the view with no limits, lays it out at 640x480, and returns its drawing cache.
	 */
	public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 640, 480);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
	}
	/**
	 * Called while the timer runs; the null check stops redraws once Stop has cleared the timer.
	 */
	int HandleTimer() {
		// to render image
		if(m_timer != null) {
			requestRender();
		}
		return 0;
	}

	public void startVideo() {

		String pathname = Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/VideoCam/";
		File file = new File(pathname);
		if (!file.exists()) {
			file.mkdirs();
		}

		// The recording path is the VideoCam folder plus the current Unix time in whole seconds,
		// with no extension.
		p2ptransdk.AVIOpen(pathname + System.currentTimeMillis()/1000);

	}
}
