package com.example.valtalia.network;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records 44.1 kHz mono 16-bit microphone audio and sends each read to the session.
 */
public final class AudioCaptureThread extends Thread {
	private static int sampleRate = 44100;
	@SuppressWarnings("deprecation")
	private static int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

	private StreamSession sender;

	private AudioCaptureThread(StreamSession sess) {
		sender = sess;
	}

	@Override
	public final void run() {
		// Twice the minimum size leaves headroom against overruns between reads.
		int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
				channelConfig, audioFormat) * 2;
		AudioRecord audioRecord = new AudioRecord(
				MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
				audioFormat, bufferSize);

		byte[] audioBuffer = new byte[bufferSize];
		audioRecord.startRecording();
		// The loop ends when a send fails, as it does once the session has ended; the recorder is
		// then stopped and released.
		while(true) {
			int length = audioRecord.read(audioBuffer, 0, audioBuffer.length);
			// Zero or error results from read are skipped, not sent.
			if (length > 0 && sender.send(audioBuffer, length) < 0) {
				break;
			}
		}
		audioRecord.stop();
		audioRecord.release();
	}
}
