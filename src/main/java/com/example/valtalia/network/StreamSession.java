/*
 * Sends audio to a target over a native session. open creates the session and starts the shared
 * static capture with this as its sink, and consume forwards each chunk to send. close stops and
 * releases the capture and deletes the session, and only acts while a session is open.
 */
package com.example.valtalia.network;

import p2ptran.sdk.p2ptransdk;

public final class StreamSession implements DataSink {

	private static AudioCapture sessionController = new AudioCapture();

	private int targetId = 0;
	private int sessionHandle = 0;

	public final int close() {
		if(sessionHandle != 0) {
			sessionController.stop();
			sessionController.release();
			p2ptransdk.P2PDeleteObject(sessionHandle);
			sessionHandle = 0;
		}
		return 0;
	}

	public final int open(int target) {
		targetId = target;

		PacketWriter writer = new PacketWriter(4);
		writer.writeInt(1);
		sessionHandle = p2ptransdk.P2PCreateSession(targetId, 2, 0, writer.buffer, 4, 10, 1);
		sessionController.initialize();
		sessionController.start(this);
		return 0;
	}

	/**
	 * Returns the native result unchanged; a negative value ends the capture loop that calls it.
	 */
	public final int send(byte[] data, int length) {
		int result =  p2ptransdk.P2PSessionSend(sessionHandle, data, length);
		return result;
	}

	@Override
	public final int consume(byte[] data, int length) {
		send(data, length);
		return 0;
	}
}
