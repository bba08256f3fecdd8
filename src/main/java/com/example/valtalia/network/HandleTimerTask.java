/*
 * Forwards each Timer run as a what-1 message to the drawer's m_msgHandler, which moves the tick
 * work off the Timer thread.
 */
package com.example.valtalia.network;

import android.os.Message;

import java.util.TimerTask;

final class HandleTimerTask
	extends TimerTask {

	private OpenGLDrawer drawer;
	
	HandleTimerTask(OpenGLDrawer _drawer) {
		super();
		this.drawer = _drawer;
	}
	
	@Override
	public final void run() {
		Message msg = new Message();
        msg.what = 1; // timer tick
        drawer.m_msgHandler.sendMessage(msg);
	}

}
