package com.example.valtalia.network;

/**
 * Saves the renderer's last-frame record (its StreamInfo) on a fresh thread.
 */
final class RenderRetryThread extends Thread {
	private GlRenderer renderer;

	RenderRetryThread(GlRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public final void run() {
	
		GlRenderer.saveDeviceInfo(renderer, renderer.lastImageInfo);
	}
}
