/*
 * Runnable that, each time it runs, posts a MyEvent tagged with the replay-success action string
 * to the default EventBus, without setting a bundle.
 */
package com.example.valtalia.network;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class ReplaySuccessEventPoster implements Runnable
{
	private P2pConnection client;
	ReplaySuccessEventPoster(P2pConnection client)
	{
	}
	@Override
	public final void run()
	{
		MyEvent eventGetReplaySuccess = new MyEvent("com.auvilink.getreplay.success");
        EventBus.getDefault().post(eventGetReplaySuccess);
	}
}
