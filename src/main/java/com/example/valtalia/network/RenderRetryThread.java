package com.example.valtalia.network;

/**
 * Saves the renderer's last-frame record (its StreamInfo) on a fresh thread.
 */
final class RenderRetryThread extends Thread {
	private GlRenderer renderer;

	RenderRetryThread(GlRenderer param) {
		renderer = param;
	}

	@Override
	public final void run() {
	
		GlRenderer.access$3900(renderer, renderer.imageSaver);
	}
}
