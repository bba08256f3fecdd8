/*
 * Renders planar YUV420 video frames with OpenGL ES 2.0 and saves still images of them. A producer
 * thread calls offerFrame, which copies a frame into a single static pending slot under the
 * instance lock; onDrawFrame, on the GL thread, moves it into the static currentFrame, uploads the
 * Y, U and V planes as three textures and draws a quad whose shader converts them to RGB.
 * setRotation only records a target angle, which the next drawn frame applies to the matrix and
 * viewport. GLSurfaceView calls onSurfaceCreated and then onSurfaceChanged before any onDrawFrame;
 * onSurfaceChanged rebuilds textures and matrices and makes the next frame recompute the viewport.
 * The capture and save methods read currentFrame and write files from worker threads.
 */
package com.example.valtalia.network;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.example.valtalia.other.ImageSaver;
import com.example.valtalia.other.Settings;
import com.example.valtalia.other.StreamInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlRenderer implements GLSurfaceView.Renderer {
    /**
     * Static buffers are shared by every instance and allocated only by the first constructor that
     * finds them null, so later renderers reuse them.
     */
    private static byte[] currentFrameAlt;
    private static ByteBuffer directBuffer0;
    private static ByteBuffer directBuffer1;
    private static byte[] pendingFrame0;
    private static byte[] pendingFrame1;
    /**
     * Last committed frame, package-visible so BurstCaptureTask can read it; only onDrawFrame and
     * commitPendingFrame copy into it.
     */
    static byte[] currentFrame;
    StreamInfo lastImageInfo;
    /**
     * True while a burst capture runs: captureBurst raises it and BurstCaptureTask lowers it after
     * saving.
     */
    public boolean saving;
    Context context;
    private float cropBottom;
    private float cropLeft;
    private float cropRight;
    private float cropTop;
    float currentRotation;
    private float appliedScale;
    private int displayMode;
    private int fitMode;
    /**
     * Scale chosen by setRotation for quarter turns; the draw copies it to appliedScale when it
     * applies the rotation.
     */
    private float fitScale;
    /**
     * Set by onSurfaceChanged so the next committed frame recomputes the viewport for its own
     * size.
     */
    private boolean frameDirty;
    int frameHeight;
    int frameWidth;
    /**
     * Frames counted in the current window of just over one second.
     */
    private int fpsFrames;
    private long fpsWindowStart;
    private int lastSequence;
    private float maxZoom;
    private int mvpLocation;
    /**
     * Projection times view, set in onSurfaceChanged; rotatedMatrix is this matrix turned by
     * currentRotation and is the one sent to the shader.
     */
    private float[] mvpMatrix;
    private int panX;
    private int panY;
    /**
     * Non-zero while pendingFrame0 holds a frame the render thread has not taken yet; after
     * construction it is read and written only inside synchronized (this).
     */
    private int pendingHeight;
    private int pendingWidth;
    private int positionLocation;
    private float[] projectionMatrix;
    private int program;
    private float[] rotatedMatrix;
    /**
     * Angle requested by setRotation; the draw applies it when it exceeds currentRotation, and
     * setRotation accepts a new request only once the two are equal.
     */
    private float targetRotation;
    private int texCoordLocation;
    private FloatBuffer texCoordBuffer;
    private float[] texCoords;
    private int textureU;
    private int textureV;
    private int textureY;
    private FloatBuffer vertexBuffer;
    private float[] vertexCoords;
    private float[] viewMatrix;
    private Rect viewRect;
    private int viewWidth;
    private int viewHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private ValueAnimator rotationAnimator;
    private float zoom;

    static {
        pendingFrame0 = null;
        pendingFrame1 = null;
        GlRenderer.currentFrame = null;
        GlRenderer.currentFrameAlt = null;
    }

    /**
     * type 1 also allocates the alternate static buffers; displayMode is the viewport fit mode
     * used for unrotated frames.
     */
    public GlRenderer(int displayMode, Context context, int type) {
        saving = false;
        lastSequence = 0;
        // Both matrices start as identity and are replaced in onSurfaceChanged.
        mvpMatrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
        rotatedMatrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
        fitScale = 1.0f;
        projectionMatrix = new float[16];
        viewMatrix = new float[16];
        currentRotation = 0.0f;
        viewRect = new Rect();
        appliedScale = 1.0f;
        fitMode = 0;
        program = 0;
        pendingWidth = 0;
        pendingHeight = 0;
        frameWidth = 0;
        frameHeight = 0;
        fpsFrames = 0;
        fpsWindowStart = 0;
        panX = 0;
        panY = 0;
        zoom = 1.0f;
        maxZoom = 5.0f;
        displayMode = 0;
        // Four vertices covering -1..1 in strip order; the texture coordinates pair the bottom
        // vertices with t = 1 and the top ones with t = 0, so the first uploaded row lands on the
        // top edge before the matrix is applied.
        vertexCoords = new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
        texCoords = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        frameDirty = false;
        if (type == 1) {
            if (directBuffer1 == null) {
                // The capacity is fixed; offerFrame drops any frame whose width*height*3/2 exceeds
                // it.
                directBuffer1 = ByteBuffer.allocateDirect(2332800);
            }
            if (pendingFrame1 == null) {
                pendingFrame1 = new byte[2332800];
            }
            if (currentFrameAlt == null) {
                currentFrameAlt = new byte[2332800];
            }
        }
        // offerFrame and the drawing use the type-0 buffers whatever the type, so every renderer
        // needs them.
        if (directBuffer0 == null) {
            directBuffer0 = ByteBuffer.allocateDirect(2332800);
        }
        if (pendingFrame0 == null) {
            pendingFrame0 = new byte[2332800];
        }
        if (GlRenderer.currentFrame == null) {
            GlRenderer.currentFrame = new byte[2332800];
        }
        this.displayMode = displayMode;
        this.context = context;
    }

    /**
     * Returns the shader name, or 0 when creation or compilation fails; a shader that failed to
     * compile is deleted before 0 is returned.
     */
    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, 35713, compiled, 0);
            if (compiled[0] == 0) {
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    /**
     * Returns the linked program, or 0 when creation or linking fails. Attribute locations 0 and 1
     * are bound before glLinkProgram because bindings only take effect at link time.
     */
    private int linkProgram(String vertexSource, String fragmentSource) {
        int vertexShader = compileShader(35633, vertexSource);
        int fragmentShader = compileShader(35632, fragmentSource);
        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glBindAttribLocation(program, 0, "position");
            GLES20.glBindAttribLocation(program, 1, "TexCoordIn");
            GLES20.glLinkProgram(program);
            int[] linked = new int[1];
            GLES20.glGetProgramiv(program, 35714, linked, 0);
            if (linked[0] != 1) {
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    /**
     * Each float takes four bytes, hence the shift by 2; the buffer uses native byte order as GL
     * expects, and the position is rewound so GL reads from the first element.
     */
    private static FloatBuffer toFloatBuffer(float[] arr) {
        ByteBuffer bb = ByteBuffer.allocateDirect(arr.length << 2);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(arr);
        fb.position(0);
        return fb;
    }

    /**
     * Passes the given StreamInfo to ImageSaver together with the renderer's context.
     */
    static void saveDeviceInfo(GlRenderer renderer, StreamInfo info) {
        ImageSaver.saveDeviceInfo(renderer.context, info);
    }

    /**
     * Sizes a viewport centred on the surface. When rotated is non-zero, width and height are
     * swapped and fitMode replaces displayMode, because a quarter turn exchanges the displayed
     * axes. Mode 0 uses the whole surface, modes 1 and 2 keep the frame's aspect, and any other
     * mode leaves the viewport unchanged.
     */
    private void applyViewport(int displayMode, int rotated, int frameWidth, int frameHeight) {
        int mode;
        int fw, fh;
        if (rotated != 0) {
            fw = frameHeight;
            fh = frameWidth;
            mode = this.fitMode;
        } else {
            fw = frameWidth;
            fh = frameHeight;
            mode = displayMode;
        }
        switch (mode) {
            case 0:
                GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
                break;
            // Mode 1 matches the frame to the surface's longer side, so the other side may
            // overflow and be clipped: on a 1920x1080 surface a 640x480 frame gets a 1920x1440
            // viewport at (0, -180).
            case 1:
                if (surfaceWidth > surfaceHeight) {
                    viewWidth = surfaceWidth;
                    viewHeight = (fh * surfaceWidth) / fw;
                } else {
                    viewWidth = (fw * surfaceHeight) / fh;
                    viewHeight = surfaceHeight;
                }
                GLES20.glViewport((int) ((((float) surfaceWidth) / 2.0f) - (((float) viewWidth) / 2.0f)), (int) ((((float) surfaceHeight) / 2.0f) - (((float) viewHeight) / 2.0f)), viewWidth, viewHeight);
                break;
            // Mode 2 matches the shorter side so the whole frame fits: the same case gives
            // 1440x1080 at (240, 0).
            case 2:
                if (surfaceWidth > surfaceHeight) {
                    viewWidth = (fw * surfaceHeight) / fh;
                    viewHeight = surfaceHeight;
                } else {
                    viewWidth = surfaceWidth;
                    viewHeight = (fh * surfaceWidth) / fw;
                }
                GLES20.glViewport((int) ((((float) surfaceWidth) / 2.0f) - (((float) viewWidth) / 2.0f)), (int) ((((float) surfaceHeight) / 2.0f) - (((float) viewHeight) / 2.0f)), viewWidth, viewHeight);
                break;
        }
    }

    // Uploads the Y, U and V planes as separate luminance textures and draws the quad.
    private void uploadFrame(byte[] nv21, int frameWidth, int frameHeight) {
        GLES20.glClear(16640);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textureY);
        GLES20.glTexImage2D(3553, 0, 6409, frameWidth, frameHeight, 0, 6409, 5121, copyToDirectBuffer(nv21, 0, nv21.length));
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, textureU);
        // U starts right after the width*height luma bytes; the copy runs to the end of the array,
        // but GL reads only the (width/2)*(height/2) bytes it needs.
        GLES20.glTexImage2D(3553, 0, 6409, frameWidth / 2, frameHeight / 2, 0, 6409, 5121, copyToDirectBuffer(nv21, frameWidth * frameHeight, nv21.length - (frameWidth * frameHeight)));
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, textureV);
        // V follows U, starting at width*height*5/4.
        int pad = (frameWidth * frameHeight * 5) / 4;
        GLES20.glTexImage2D(3553, 0, 6409, frameWidth / 2, frameHeight / 2, 0, 6409, 5121, copyToDirectBuffer(nv21, pad, nv21.length - pad));
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glUseProgram(program);
        if (targetRotation > currentRotation) {
            currentRotation = targetRotation;
            appliedScale = fitScale;
            System.arraycopy(mvpMatrix, 0, rotatedMatrix, 0, 16);
            Matrix.rotateM(rotatedMatrix, 0, currentRotation, 0.0f, 0.0f, 1.0f);
            applyViewport(displayMode, targetRotation == 90.0f | targetRotation == 270.0f ? 1 : 0, frameWidth, frameHeight);
        }
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, rotatedMatrix, 0);
        int samplerY = GLES20.glGetUniformLocation(program, "SamplerY");
        int samplerU = GLES20.glGetUniformLocation(program, "SamplerU");
        int samplerV = GLES20.glGetUniformLocation(program, "SamplerV");
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 0, texCoordBuffer);
        GLES20.glUniform1i(samplerY, 0);
        GLES20.glUniform1i(samplerU, 1);
        GLES20.glUniform1i(samplerV, 2);
        GLES20.glDrawArrays(5, 0, 4);
    }

    private int resetZoom() {
        zoom = 1.0f;
        panX = 0;
        panY = 0;
        return 0;
    }

    /**
     * Every plane passes through the one static direct buffer, cleared and refilled per call; this
     * works because glTexImage2D copies the data before it returns. size must not exceed the
     * buffer's capacity, or put throws BufferOverflowException.
     */
    private ByteBuffer copyToDirectBuffer(byte[] source, int offset, int size) {
        directBuffer0.clear();
        directBuffer0.order();
        directBuffer0.put(source, offset, size);
        // put advanced the position, and GL reads from the current position, so it is rewound to
        // 0.
        directBuffer0.position(0);
        return directBuffer0;
    }

    /**
     * Same handoff as the start of onDrawFrame: under the lock shared with offerFrame, copies the
     * pending frame into currentFrame, publishes its size and frees the slot by zeroing
     * pendingWidth.
     */
    private void commitPendingFrame() {
        synchronized (this) {
            if (pendingWidth > 0) {
                // A 640x480 frame is 460800 bytes: 307200 luma plus two chroma planes of 76800.
                int frameSize = (pendingWidth * pendingHeight * 3) / 2;
                System.arraycopy(pendingFrame0, 0, GlRenderer.currentFrame, 0, frameSize);
                frameWidth = pendingWidth;
                frameHeight = pendingHeight;
                pendingWidth = 0;
                pendingHeight = 0;
                if (frameDirty) {
                    applyViewport(displayMode, 0, frameWidth, frameHeight);
                    frameDirty = false;
                }
            }
        }
    }

    private static void releaseResources() {
    }

    /**
     * Multiplies zoom by factor, capped at maxZoom; a result below 1 resets zoom to 1 and pan to
     * 0. Otherwise pivot is the touch point relative to the panned surface centre, and pan moves
     * by the distance that point would shift under the zoom change. Always returns 0.
     */
    public final int zoomAt(float factor, PointF offset) {
        float previousZoom = zoom;
        zoom *= factor;
        if (zoom > maxZoom) {
            zoom = maxZoom;
        }
        if (zoom < 1.0f) {
            resetZoom();
        } else {
            PointF pivot = new PointF();
            pivot.x = offset.x - panX - (surfaceWidth / 2);
            pivot.y = offset.y - panY - (surfaceHeight / 2);
            PointF displaced = new PointF();
            // Example: 1000x800 surface, no pan, zoom 1, factor 2, offset (700, 400) gives pivot
            // (200, 0), displaced (400, 0), so panX becomes -200; at the cap zoom equals
            // previousZoom and pan is unchanged.
            displaced.x = (pivot.x * zoom) / previousZoom;
            displaced.y = (pivot.y * zoom) / previousZoom;
            panX = (int) ((pivot.x - displaced.x) + panX);
            panY = (int) ((pivot.y - displaced.y) + panY);
        }
        return 0;
    }

    /**
     * Adds the deltas to the pan offset whether or not a frame has been committed; always returns
     * 0.
     */
    public final int panBy(int dx, int dy) {
        if (frameWidth > 0 && frameHeight > 0) {
            Rect bounds = new Rect(0, 0, surfaceWidth, surfaceHeight);
            if (bounds.left > 0) {
                dx -= bounds.left;
            }
            if (bounds.right < surfaceWidth) {
                dx += surfaceWidth - bounds.right;
            }
            if (bounds.bottom < surfaceHeight) {
                dy -= surfaceHeight - bounds.bottom;
            }
            if (bounds.top > 0) {
                dy += bounds.top;
            }
        }
        panX += dx;
        panY += dy;
        return 0;
    }

    // Stores a YUV420 frame for the render thread unless the previous one is still pending.
    public final int offerFrame(byte[] frame, int width, int height) {
        synchronized (this) {
            // pendingWidth > 0 means the render thread has not taken the last frame yet, so this
            // one is dropped rather than queued; null frames and non-positive sizes are ignored as
            // well.
            if (pendingWidth <= 0 && frame != null && width > 0 && height > 0) {
                // Computed as a long so width*height*3 cannot overflow int; the frame must fit
                // both the pending buffer and the caller's array, or it is dropped silently.
                long frameSize = ((long) width * height * 3) / 2;
                if (frameSize <= pendingFrame0.length && frameSize <= frame.length) {
                    System.arraycopy(frame, 0, pendingFrame0, 0, (int) frameSize);
                    pendingWidth = width;
                    pendingHeight = height;
                }
            }
        }
        // Returns 0 whether or not the frame was accepted.
        return 0;
    }

    /**
     * Requests a turn by degrees from the current angle, applied by the next drawn frame; a call
     * made while an earlier request is still unapplied is ignored. fitMode is kept for
     * applyViewport's rotated case.
     */
    public final void setRotation(float degrees, int fitMode) {
        boolean quarterTurn;
        if (targetRotation == currentRotation) {
            // The angle is folded below 360 first: after a turn from 270 by 90 the draw sets
            // currentRotation to 360, so the next request of 90 starts from 0 and targets 90
            // rather than 450.
            currentRotation = this.currentRotation%360;
            targetRotation = this.currentRotation+degrees;
            float startRotation = targetRotation;
            float endRotation = this.currentRotation;
            this.fitMode = fitMode;
            // fitMode 0 gives the square of the surface's long-to-short ratio, any other mode the
            // square of short-to-long: a 1920x1080 surface yields about 3.16 or 0.316.
            float fitAreaBottom = fitMode == 0 ? (
                    surfaceWidth > surfaceHeight ? (
                            ((float) (surfaceWidth * surfaceWidth)) / ((float) surfaceHeight)
                    ) / ((float) surfaceHeight) : (
                            ((float) (surfaceHeight * surfaceHeight)) / ((float) surfaceWidth)
                    ) / ((float) surfaceWidth)
            ) : surfaceWidth > surfaceHeight ? (
                    ((float) (surfaceHeight * surfaceHeight)) / ((float) surfaceWidth)
            ) / ((float) surfaceWidth) : (
                    ((float) (surfaceWidth * surfaceWidth)) / ((float) surfaceHeight)
            ) / ((float) surfaceHeight);
            // Only targets of exactly 90 or 270 take that scale; every other angle, 0, 180 and 360
            // included, uses 1.
            if (targetRotation == 90.0f | targetRotation == 270.0f) {
                quarterTurn = true;
            } else {
                quarterTurn = false;
            }
            fitScale = quarterTurn ? fitAreaBottom : 1.0f;
            float scale = fitScale;
            float previousScale = appliedScale;
        }
    }


    /**
     * Returns the current frame as a bitmap turned by currentRotation, or null when external
     * storage is not writable or no frame has been committed.
     */
    public final Bitmap captureBitmap() {
        Bitmap bitmap = null;
        if (Settings.isStorageWritable()) {
            if (!(currentFrame == null || frameWidth == 0 || frameHeight == 0)) {
                Bitmap currentBitmap = BitmapConverter.toBitmap(currentFrame, frameWidth, frameHeight);
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                matrix.postRotate(currentRotation);
                bitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, false);
            }
        }
        return bitmap;
    }

    /**
     * saving is raised first and lowered again on each early exit; on the worker path
     * BurstCaptureTask lowers it once saveBitmaps returns.
     */
    public final void captureBurst(int burstCount) {
        saving = true;
        if (!Settings.isStorageWritable()) {
            saving = false;
        } else if (currentFrame == null || frameWidth == 0 || frameHeight == 0) {
            saving = false;
        } else {
            // The Handler is created on the calling thread, so the MediaScanTask posted after
            // saving runs there; the no-argument constructor needs that thread to have a Looper.
            Thread workerThread = new Thread(new BurstCaptureTask(this, burstCount, new Handler()));
            workerThread.start();
        }
    }

    /**
     * Acts only when key is non-empty, DeviceManager.findClient(key) returns non-null and a frame
     * has been committed. It then starts an asynchronous save named after key, records key and a
     * path in lastImageInfo, and starts a RenderRetryThread for this renderer.
     */
    public final void saveSnapshot(String key) {
        boolean hasClient;
        if (!TextUtils.isEmpty(key)) {
            if (DeviceManager.findClient(key) != null) {
                hasClient = true;
            } else {
                hasClient = false;
            }
            if (hasClient && currentFrame != null && frameWidth != 0 && frameHeight != 0) {
                Bitmap bmp = BitmapConverter.toBitmap(currentFrame, frameWidth, frameHeight);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                if (bmp != null) {
                    saveImageAsync("/AuviLink/LastBmp/", key, "");
                    // Built from the same directory and key as the save above, with no extension,
                    // matching the empty extension passed there.
                    String lastPhotoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AuviLink/LastBmp/" + key;
                    lastImageInfo = new StreamInfo();
                    lastImageInfo.setName(key);
                    lastImageInfo.setModel(lastPhotoPath);
                    new RenderRetryThread(this).start();
                }
            }
        }
    }

    /**
     * Starts a SaveImageTask worker with the directory, name and extension when storage is
     * writable and a frame has been committed; otherwise does nothing.
     */
    public final void saveImageAsync(String directory, String filename, String extension) {
        if (Settings.isStorageWritable() && currentFrame != null && frameWidth != 0 && frameHeight != 0) {
            Handler handler = new Handler();
            Thread workerThread = new Thread(new SaveImageTask(this, directory, filename, extension));
            workerThread.start();
        }
    }

    /**
     * BurstCaptureTask calls this on its worker thread. Each bitmap is written as a quality-100
     * JPEG named filenames[i] plus .jpg in the drone folder under external storage, so filenames
     * must be at least as long as bitmaps. Whatever the outcome, a MediaScanTask for the folder is
     * posted to handler.
     */
    public final void saveBitmaps(Bitmap[] bitmaps, String[] filenames, Handler handler) {
        String droneDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drone/";
        File dir = new File(droneDir);
        boolean saved = true;
        for (int i = 0; i < bitmaps.length; i++) {
            String fileUrl = droneDir + filenames[i] + ".jpg";
            File file = new File(fileUrl);
            try {
                // If the folder still does not exist, the file calls below throw and the loop ends
                // with saved false.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(file);
                bitmaps[i].compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Stop at the first file that cannot be written.
                saved = false;
                break;
            }
        }
        handler.post(new MediaScanTask(this, dir, saved));
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        synchronized (this) {
            if (pendingWidth > 0) {
                int frameSize = (pendingWidth * pendingHeight * 3) / 2;
                System.arraycopy(pendingFrame0, 0, GlRenderer.currentFrame, 0, frameSize);
                frameWidth = pendingWidth;
                frameHeight = pendingHeight;
                pendingWidth = 0;
                pendingHeight = 0;
                // After a surface change the first committed frame recomputes the viewport,
                // unrotated, for its size.
                if (frameDirty) {
                    applyViewport(displayMode, 0, frameWidth, frameHeight);
                    frameDirty = false;
                }
            }
        }
        // Nothing is drawn, not even the clear, until a frame has been committed.
        if (currentFrame != null && frameWidth != 0 && frameHeight != 0) {
            byte[] frame = currentFrame;
            int width = frameWidth;
            int height = frameHeight;
            long curTs = System.currentTimeMillis();
            // The counter restarts once more than 1000 ms have passed since the window began, and
            // otherwise counts the frame.
            if (curTs - fpsWindowStart > 1000) {
                fpsFrames = 0;
                fpsWindowStart = curTs;
            } else {
                fpsFrames++;
            }
            GLES20.glClear(16640);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, textureY);
            // Y plane: width*height bytes from offset 0. For 640x480, U starts at 307200 and V at
            // 384000, each 320x240, that is 76800 bytes.
            GLES20.glTexImage2D(3553, 0, 6409, width, height, 0, 6409, 5121, copyToDirectBuffer(frame, 0, frame.length));
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, textureU);
            GLES20.glTexImage2D(3553, 0, 6409, width / 2, height / 2, 0, 6409, 5121, copyToDirectBuffer(frame, width * height, frame.length - (width * height)));
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glActiveTexture(33986);
            GLES20.glBindTexture(3553, textureV);
            // V starts after Y and U, at width*height*5/4.
            int pad = (width * height * 5) / 4;
            GLES20.glTexImage2D(3553, 0, 6409, width / 2, height / 2, 0, 6409, 5121, copyToDirectBuffer(frame, pad, frame.length - pad));
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glUseProgram(program);
            // A pending setRotation is applied here: rotatedMatrix is rebuilt from the unrotated
            // mvpMatrix turned about the z axis, appliedScale takes fitScale, and the viewport is
            // resized with axes swapped for 90 and 270.
            if (targetRotation > currentRotation) {
                currentRotation = targetRotation;
                appliedScale = fitScale;
                System.arraycopy(mvpMatrix, 0, rotatedMatrix, 0, 16);
                Matrix.rotateM(rotatedMatrix, 0, currentRotation, 0.0f, 0.0f, 1.0f);
                applyViewport(displayMode, targetRotation == 90.0f | targetRotation == 270.0f ? 1 : 0, width, height);
            }
            GLES20.glUniformMatrix4fv(mvpLocation, 1, false, rotatedMatrix, 0);
            // Sampler uniforms are looked up on every frame and set to units 0, 1 and 2, the same
            // order as the Y, U and V uploads above.
            int samplerY = GLES20.glGetUniformLocation(program, "SamplerY");
            int samplerU = GLES20.glGetUniformLocation(program, "SamplerU");
            int samplerV = GLES20.glGetUniformLocation(program, "SamplerV");
            GLES20.glEnableVertexAttribArray(positionLocation);
            GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 0, vertexBuffer);
            GLES20.glEnableVertexAttribArray(texCoordLocation);
            GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 0, texCoordBuffer);
            GLES20.glUniform1i(samplerY, 0);
            GLES20.glUniform1i(samplerU, 1);
            GLES20.glUniform1i(samplerV, 2);
            GLES20.glDrawArrays(5, 0, 4);
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // Fresh texture names are generated on every surface change, after the previous ones are
        // deleted (GL ignores the names 0 of the first change).
        GLES20.glDeleteTextures(3, new int[]{textureY, textureU, textureV}, 0);
        int[] textures = new int[1];
        int[] uTex = new int[1];
        int[] vTex = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glGenTextures(1, uTex, 0);
        GLES20.glGenTextures(1, vTex, 0);
        textureY = textures[0];
        textureU = uTex[0];
        textureV = vTex[0];
        // Vertex and texture-coordinate buffers are rebuilt from the fixed arrays on every surface
        // change.
        vertexBuffer = toFloatBuffer(vertexCoords);
        texCoordBuffer = toFloatBuffer(texCoords);
        // The whole surface is used until the next committed frame recomputes the viewport, since
        // frameDirty is set below.
        GLES20.glViewport(0, 0, width, height);
        surfaceWidth = width;
        surfaceHeight = height;
        viewRect.set(0, 0, width, height);
        // A projection and a camera at z = 3 looking at the origin are multiplied into mvpMatrix,
        // and rotatedMatrix restarts from it unrotated.
        Matrix.frustumM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 3.0f, 20.0f);
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        System.arraycopy(mvpMatrix, 0, rotatedMatrix, 0, 16);
        frameDirty = true;
        // currentRotation returns to 0 while targetRotation keeps its value, so a positive target
        // is applied again by the next drawn frame.
        currentRotation = 0.0f;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int vertexShader = compileShader(35633, "attribute vec4 position;attribute vec2 TexCoordIn;varying vec2 TexCoordOut;uniform mat4 vMatrix;void main(void) {gl_Position = position * vMatrix;TexCoordOut = TexCoordIn;}");
        // The fragment shader centres U and V by subtracting 0.5 and multiplies the YUV vector by
        // a fixed 3x3 matrix to get RGB.
        int fragmentShader = compileShader(35632, "varying lowp vec2 TexCoordOut;uniform sampler2D SamplerY;uniform sampler2D SamplerU;uniform sampler2D SamplerV;void main(void) {mediump vec3 yuv;lowp vec3 rgb;yuv.x = texture2D(SamplerY, TexCoordOut).r;yuv.y = texture2D(SamplerU, TexCoordOut).r - 0.5;yuv.z = texture2D(SamplerV, TexCoordOut).r - 0.5;rgb = mat3( 1,        1,         1,            0,       -0.39465,   2.03211,            1.13983, -0.58060,   0) * yuv;gl_FragColor = vec4(rgb, 1);}");
        int linkedProgram = 0;
        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glBindAttribLocation(program, 0, "position");
            GLES20.glBindAttribLocation(program, 1, "TexCoordIn");
            GLES20.glLinkProgram(program);
            int[] linked = new int[1];
            GLES20.glGetProgramiv(program, 35714, linked, 0);
            if (linked[0] != 1) {
                GLES20.glDeleteProgram(program);
            } else {
                linkedProgram = program;
            }
        }
        this.program = linkedProgram;
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        mvpLocation = GLES20.glGetUniformLocation(this.program, "vMatrix");
        positionLocation = GLES20.glGetAttribLocation(this.program, "position");
        texCoordLocation = GLES20.glGetAttribLocation(this.program, "TexCoordIn");
    }
}
