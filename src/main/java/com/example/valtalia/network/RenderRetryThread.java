package com.example.valtalia.network;

/**
 * Runs the renderer's render routine again on a fresh thread.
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
