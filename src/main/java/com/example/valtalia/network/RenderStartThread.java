package com.example.valtalia.network;

/**
 * Saves the renderer's last-frame record (its StreamInfo) on its own thread.
 */
final class RenderStartThread extends Thread {
	private GlRenderer renderer;

	RenderStartThread(GlRenderer param) {
		renderer = param;
	}

	@Override
	public final void run() {
	   GlRenderer.access$3900(renderer, renderer.imageSaver);
	}
}
