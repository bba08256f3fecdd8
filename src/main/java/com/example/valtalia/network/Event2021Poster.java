/*
 * Runnable that, each time it runs, posts a MyEvent tagged 2021 to the default EventBus without
 * setting a bundle.
 */
package com.example.valtalia.network;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class Event2021Poster implements Runnable
{
	private P2pConnection client;
	Event2021Poster(P2pConnection client)
	{
	}
	@Override
	public final void run()
	{
		MyEvent event2021 = new MyEvent("2021");
        EventBus.getDefault().post(event2021);
	}
}
