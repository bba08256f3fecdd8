/*
 * Holds a frame's height, width, pixel ints and a reader; all private.
 */
package com.example.valtalia.network;

public final class FrameHolder {

	private int frameHeight;
	private int frameWidth;
	private int[] frameData;
	private ReplayReader reader;

	private FrameHolder(ReplayReader replayReader) {
	}
}
