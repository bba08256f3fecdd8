/*
 * Handler that passes every message to the base Handler.handleMessage, which does nothing, so
 * messages sent here have no effect.
 */
package com.example.valtalia.network;

import android.os.Handler;
import android.os.Message;


final class IdleHandler extends Handler {
	private P2pConnection client;
	
	IdleHandler(P2pConnection client) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}

}
