/*
 * Plays back a stream from a native reader on its own worker thread. createReader must run before
 * start, because start binds a new session and decoder to readerHandle. It also allocates the
 * decode buffer, starts the shared dispatcher and launches run. run polls for frames and reads a
 * 12-byte header from each one. At most once a second it posts a seek event with the header's two
 * time words. Video frames are decoded and queued as images; audio payloads are queued as-is. stop
 * joins the worker before native objects are freed; destroyReader comes last.
 */
package com.example.valtalia.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.example.valtalia.event.MyEvent;
import com.example.valtalia.other.Constants;

import de.greenrobot.event.EventBus;

import p2ptran.sdk.p2ptransdk;

public final class ReplayReader implements Runnable {

	/**
	 * Static, so one event object is shared by every instance and reposted with new bundle
	 * contents.
	 */
	private static MyEvent seekEvent = null;
	private int reserved;
	private int yOffset = 0;
	private Bundle eventBundle = null;
	private long lastEventTime = SystemClock.uptimeMillis();

	private Handler handler = new Handler();
	private int bytesCounted = 0;
	private long lastRateTime = SystemClock.uptimeMillis();

	/**
	 * 1 MiB scratch buffer for frame data and decoder result headers; larger frames are dropped.
	 */
	private ByteReader frameBuffer = new ByteReader(1048576);
	private byte[] resultBuffer = null;
	private boolean running = false;
	private volatile boolean stopRequested = true;
	private Thread worker = null;

	private int decoderHandle = 0;
	private int sessionSource = 0;
	private int sessionHandle = 0;
	private int readerHandle = 0;
	private DataCallback callback = null;
	private int videoChannel = 0;
	/**
	 * Starts true, so playback waits for a frame flagged as a keyframe before decoding.
	 */
	private boolean skipFrames = true;
	/**
	 * Static: all readers feed one dispatcher, and any reader's start or stop affects it.
	 */
	private static MediaDispatcher renderer = new MediaDispatcher();

	public ReplayReader() {
		sessionHandle = 0;
		sessionSource = 0;
		readerHandle = 0;
	}

	/**
	 * Returns 0 except on the call that passes the one-second mark. That call returns the KiB
	 * counted since the last mark and resets the count; for example, 2,560,000 bytes gives 2500.
	 */
	private int countBytes(int numBytes) {
		bytesCounted += numBytes;
		long now = SystemClock.uptimeMillis();
		int speed = 0;
		if(now - lastRateTime > 1000) {
			lastRateTime = now;
			speed = bytesCounted / 1024;
			Message msg = new Message();
			msg.obj = speed;
			msg.what = Constants.MSG_GET_FLOW_RATE;
			bytesCounted = 0;
		}
		return speed;
	}

	/**
	 * Handles a single frame the same way as one pass of run. Returns 0 when none is queued, else
	 * 1, including for frames that were dropped.
	 */
	private int readFrame()
	{
		if (seekEvent == null) {
			seekEvent = new MyEvent("com.auvilink.replay.seek");
		}
		if (eventBundle == null) {
			eventBundle = new Bundle();
		}
		int frame = p2ptransdk.P2PReaderGetFrame(readerHandle);
		if(frame == 0) {
			return 0;
		}
		countBytes(p2ptransdk.P2PFrameGetLength(frame));

		int readerSize = p2ptransdk.P2PReaderGetSize(readerHandle);
		int frameLength = p2ptransdk.P2PFrameGetLength(frame);
		// Frames outside the buffer are freed and skipped so the copy cannot overrun.
		if(frameLength < 0 || frameLength > frameBuffer.data.length) {
			p2ptransdk.P2PReaderFreeFrame(frame);
			return 1;
		}
		frameBuffer.position = 0;
		p2ptransdk.P2PFrameGetData(frame, frameBuffer.data, frameLength);
		frameBuffer.readShort();
		// Header layout: an unused short, the frame type, then a high and a low time word (12
		// bytes).
		short frameType = frameBuffer.readShort();
		int highTime = frameBuffer.readInt();
		int lowTime = frameBuffer.readInt();
		long currentTime = SystemClock.uptimeMillis();
		// Throttled to once per second; frames with a zero high word never post.
		if(currentTime - lastEventTime > 1000 && highTime != 0){
			lastEventTime = currentTime;
			eventBundle.putInt("highTime", highTime);
			eventBundle.putInt("lowTime", lowTime);
			seekEvent.set_bundle(eventBundle);
			EventBus.getDefault().post(seekEvent);
		}

		switch(frameType) {
			case 1:
			{
				// A backlog of 30 or more queued frames drops this video frame and forces a wait
				// for the next keyframe.
				if(readerSize >= 30) {
					skipFrames = true;
					break;
				}

				short option = frameBuffer.readShort();
				short channel = frameBuffer.readShort();
				int width = frameBuffer.readInt();
				int height = frameBuffer.readInt();
				int extraSize = frameBuffer.readInt();

				// must be a keyframe to resume streaming
				if(option == 1) {
					skipFrames = false;
				}

				if(skipFrames) {
					break;
				}

				p2ptransdk.P2PSetYOffset(decoderHandle, yOffset);

				int bytesDecoded = p2ptransdk.P2PFrameDecode(decoderHandle, frame);
				if(bytesDecoded <= 0) break;

				int resultLength = p2ptransdk.P2PGetResultHeaderLength(decoderHandle);
				if(resultLength < 0 || resultLength > frameBuffer.data.length) {
					p2ptransdk.P2PReleaseResultData(decoderHandle);
					break;
				}
				frameBuffer.position = 0;
				p2ptransdk.P2PGetResultHeader(decoderHandle, frameBuffer.data, resultLength);
				// The result header's first 24 bytes are skipped; the int after them is the pixel
				// byte count.
				frameBuffer.readShort();
				frameBuffer.readShort();
				frameBuffer.readInt();
				frameBuffer.readInt();
				frameBuffer.readInt();
				frameBuffer.readInt();
				frameBuffer.readInt();
				int byteCount = frameBuffer.readInt();
				// Guards the copy into the 1.5 MiB resultBuffer; the decoder result is still
				// released.
				if(byteCount < 0 || byteCount > resultBuffer.length) {
					p2ptransdk.P2PReleaseResultData(decoderHandle);
					break;
				}
				p2ptransdk.P2PGetResultByteData(decoderHandle, resultBuffer, byteCount);

				// Width and height come from the frame header, not the decoder result.
				renderer.enqueueImage(resultBuffer, width, height, videoChannel);
				p2ptransdk.P2PReleaseResultData(decoderHandle);
			}
			break;
			case 2:
			{
				short sampleRate = frameBuffer.readShort();
				short channelCount = frameBuffer.readShort();
				int audioSize = frameBuffer.readInt();
				// The payload starts 20 bytes into the frame, so a 340-byte frame allows at most
				// 320 audio bytes.
				if(audioSize < 0 || audioSize > frameLength - frameBuffer.position) {
					break;
				}
				byte[] audioData = frameBuffer.readBytes(audioSize);

				renderer.enqueueAudio(audioData, audioSize, videoChannel);
			}
			break;
			default:
				break;
		}

		p2ptransdk.P2PReaderFreeFrame(frame);
		return 1;
	}

	/**
	 * Must precede start; the handle is passed to session creation.
	 */
	public final int createReader() {
		readerHandle = p2ptransdk.P2PCreateReader();
		return 0;
	}

	public final int destroyReader() {
		if(readerHandle != 0) {
			p2ptransdk.P2PDeleteObject(readerHandle);
			readerHandle = 0;
		}
		return 0;
	}

	/**
	 * Allocates resultBuffer, which the decode path needs, so frames must not be processed before
	 * this runs.
	 */
	public final int start(int session, int channel, DataCallback dataCallback) {
		videoChannel = channel;
		callback = dataCallback;
		resultBuffer = new byte[1572864];
		sessionSource = session;

		PacketWriter packet = new PacketWriter(12);
		packet.writeInt(3);
		packet.writeInt(0);
		packet.writeInt(0);
		decoderHandle = p2ptransdk.P2PCreateFrameDecoder(1, 100, 512000);
		sessionHandle = p2ptransdk.P2PCreateSession(sessionSource, 3,
				readerHandle, packet.buffer, 12, 1, 120);
		renderer.start(callback);
		running = true;
		stopRequested = false;
		worker = new Thread(this);
		worker.start();

		return 0;
	}

	public final void setYOffset(int offset) {
		yOffset = offset;
	}

	/**
	 * Does nothing unless started and not yet stopped; joins the worker before the renderer and
	 * native objects are freed, so none is used after deletion.
	 */
	public final int stop() {
		if(stopRequested == false) {
			stopRequested = true;

			try {
				worker.join();
				// After the join, running is already false; this loop only waits if it is not.
				while(running) {
					Thread.sleep(1);
				}
			} catch(InterruptedException e) {
				;
			}
			renderer.stop();
			if(sessionHandle != 0) {
				p2ptransdk.P2PDeleteObject(sessionHandle);
				sessionHandle = 0;
			}
			if(decoderHandle != 0) {
				p2ptransdk.P2PDeleteFrameDecoder(decoderHandle);
				decoderHandle = 0;
			}
			// Reset so a later start waits for a keyframe again.
			skipFrames = true;
		}
		return 0;
	}

	/**
	 * Loops until stop sets the flag, then clears running to signal completion.
	 */
	@Override
	public final void run() {
		while(stopRequested == false) {
			if (seekEvent == null) {
				seekEvent = new MyEvent("com.auvilink.replay.seek");
			}
			if (eventBundle == null) {
				eventBundle = new Bundle();
			}
			int frame = p2ptransdk.P2PReaderGetFrame(readerHandle);
			int flag = 0;
			if(frame == 0) {
				flag = 0;
			}else{
				flag = 1;
				countBytes(p2ptransdk.P2PFrameGetLength(frame));

				int readerSize = p2ptransdk.P2PReaderGetSize(readerHandle);
				int frameLength = p2ptransdk.P2PFrameGetLength(frame);
				// Skips the sleep, so the next frame is polled at once.
				if(frameLength < 0 || frameLength > frameBuffer.data.length) {
					p2ptransdk.P2PReaderFreeFrame(frame);
					continue;
				}
				frameBuffer.position = 0;
				p2ptransdk.P2PFrameGetData(frame, frameBuffer.data, frameLength);
				frameBuffer.readShort();
				short frameType = frameBuffer.readShort();
				int highTime = frameBuffer.readInt();
				int lowTime = frameBuffer.readInt();
				long currentTime = SystemClock.uptimeMillis();
				if(currentTime - lastEventTime > 1000 && highTime != 0){
					lastEventTime = currentTime;
					eventBundle.putInt("highTime", highTime);
					eventBundle.putInt("lowTime", lowTime);
					seekEvent.set_bundle(eventBundle);
					EventBus.getDefault().post(seekEvent);
				}
				switch(frameType) {
					case 1:
					{
						if(readerSize >= 30) {
							skipFrames = true;
							break;
						}

						short option = frameBuffer.readShort();
						short channel = frameBuffer.readShort();
						int width = frameBuffer.readInt();
						int height = frameBuffer.readInt();
						int extraSize = frameBuffer.readInt();

						// must be a keyframe to resume streaming
						if(option == 1) {
							skipFrames = false;
						}

						if(skipFrames) {
							break;
						}

						p2ptransdk.P2PSetYOffset(decoderHandle, yOffset);

						int bytesDecoded = p2ptransdk.P2PFrameDecode(decoderHandle, frame);
						if(bytesDecoded <= 0) break;

						int resultLength = p2ptransdk.P2PGetResultHeaderLength(decoderHandle);
						if(resultLength < 0 || resultLength > frameBuffer.data.length) {
							p2ptransdk.P2PReleaseResultData(decoderHandle);
							break;
						}
						frameBuffer.position = 0;
						p2ptransdk.P2PGetResultHeader(decoderHandle, frameBuffer.data, resultLength);
						frameBuffer.readShort();
						frameBuffer.readShort();
						frameBuffer.readInt();
						frameBuffer.readInt();
						frameBuffer.readInt();
						frameBuffer.readInt();
						frameBuffer.readInt();
						int byteCount = frameBuffer.readInt();
						if(byteCount < 0 || byteCount > resultBuffer.length) {
							p2ptransdk.P2PReleaseResultData(decoderHandle);
							break;
						}
						p2ptransdk.P2PGetResultByteData(decoderHandle, resultBuffer, byteCount);

						renderer.enqueueImage(resultBuffer, width, height, videoChannel);
						p2ptransdk.P2PReleaseResultData(decoderHandle);
					}
					break;
					case 2:
					{
						short sampleRate = frameBuffer.readShort();
						short channelCount = frameBuffer.readShort();
						int audioSize = frameBuffer.readInt();
						if(audioSize < 0 || audioSize > frameLength - frameBuffer.position) {
							break;
						}
						byte[] audioData = frameBuffer.readBytes(audioSize);

						renderer.enqueueAudio(audioData, audioSize, videoChannel);
					}
					break;
					default:
						break;
				}

				p2ptransdk.P2PReaderFreeFrame(frame);

			}
			// Sleeps 10 ms only when the reader had no frame, so a backlog drains without delay.
			if(flag <= 0) {
				try {
					Thread.sleep(10);
				} catch(InterruptedException e) {
					;
				}
			}
		}

		running = false;
	}
}
