/*
 * Single-method callback invoked with no arguments to signal that work has completed.
 */
package com.example.valtalia.network;

/**
 * 完成时的回调接口
 *
 */
public interface Callback {
	public void onComplete();
}
