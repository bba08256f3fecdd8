package com.example.valtalia.network;

/**
 * Runs the renderer's render routine on its own thread.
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
