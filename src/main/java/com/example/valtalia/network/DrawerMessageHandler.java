/*
 * Runs on the thread that owns this Android handler and turns numbered messages into work on one
 * shared OpenGLDrawer. Message 1 runs the drawer's timer step and may post a playing event.
 * Message 2 may mark the drawer for reconnect.
 */
package com.example.valtalia.network;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class DrawerMessageHandler
	extends Handler {
	
	private OpenGLDrawer drawer;
	
	DrawerMessageHandler(OpenGLDrawer _drawer) {
		super();
		this.drawer = _drawer;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // timer tick
			this.drawer.HandleTimer();
			// isSendPlayState latches after the first post, so the "playing" event goes out once
			// until something clears the flag.
			if (this.drawer.isPlaying && !drawer.isSendPlayState) {
				MyEvent event = new MyEvent("com.auvilink.playing");
                EventBus.getDefault().post(event);
                drawer.isSendPlayState = true;
			}
			break;

		case 2: // reconnect check
			this.drawer.nowTime = SystemClock.uptimeMillis();
			
			// Reconnect is flagged only when more than 3000 ms of uptime have passed since
			// startTime, a uuid is set, and playback is on.
			if (this.drawer.nowTime - this.drawer.startTime > 3000
					&& !TextUtils.isEmpty(this.drawer.uuid)
					&& this.drawer.isPlaying) {
				boolean flag = this.drawer.isReconnect;
				this.drawer.isReconnect = true;
			}
			break;
		}
		
		super.handleMessage(msg);
	}
	
}
