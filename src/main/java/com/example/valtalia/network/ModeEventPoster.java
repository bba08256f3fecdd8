/*
 * When run, posts a MyEvent tagged 2019 whose bundle holds the mode byte under the key mode. The
 * byte is widened to an int, so a mode of -1 arrives as -1, not 255.
 */
package com.example.valtalia.network;

import android.os.Bundle;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class ModeEventPoster implements Runnable
{
	private P2pConnection client;
	private byte mode;
	ModeEventPoster(P2pConnection client, byte mode)
	{
		this.mode = mode;
	}
	@Override
	public final void run()
	{
		MyEvent event = new MyEvent("2019");
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        event.set_bundle(bundle);
        EventBus.getDefault().post(event);
	}
}
