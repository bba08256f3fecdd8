package com.example.valtalia.network;

/**
 * Saves the renderer's last-frame record (its StreamInfo) on its own thread.
 */
final class RenderStartThread extends Thread {
	private GlRenderer renderer;

	RenderStartThread(GlRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void run() {
	   GlRenderer.saveDeviceInfo(renderer, renderer.lastImageInfo);
	}
}
