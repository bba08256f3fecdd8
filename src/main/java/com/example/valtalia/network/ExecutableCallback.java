/*
 * Callback contract with one action that takes no arguments and returns nothing.
 */
package com.example.valtalia.network;

public interface ExecutableCallback {
	public void execute();
}
