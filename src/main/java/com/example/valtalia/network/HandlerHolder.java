/*
 * Lazily created singleton meant to hold a Handler; getInstance uses the public no-arg
 * constructor, so that instance has a null handler.
 */
package com.example.valtalia.network;

import android.os.Handler;

/**
 * 持有Handler的单例
 *
 */

public final class HandlerHolder {
	private Handler handler;

	private static HandlerHolder instance;

	private HandlerHolder(Handler handler) {
		this.handler = handler;
	}

	public HandlerHolder() {
	}

	private static HandlerHolder getInstance() {
		if (instance == null) {
			instance = new HandlerHolder();
		}
		return instance;
	}

	private Handler getHandler() {
		return handler;
	}
}
