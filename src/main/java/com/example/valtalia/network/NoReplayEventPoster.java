/*
 * Runnable that, each time it runs, posts a MyEvent tagged with the no-replay action string to the
 * default EventBus, without a bundle.
 */
package com.example.valtalia.network;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class NoReplayEventPoster implements Runnable
{
	private P2pConnection client;
	NoReplayEventPoster(P2pConnection client)
	{
	}
	@Override
	public final void run()
	{
		MyEvent eventNoReplay = new MyEvent("com.auvilink.none_replay");
        EventBus.getDefault().post(eventNoReplay);
	}
}
