/*
 * Runnable that, each time it runs, posts a MyEvent tagged 20023 to the default EventBus without
 * setting a bundle.
 */
package com.example.valtalia.network;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class Event20023Poster implements Runnable
{
	private P2pConnection client;
	Event20023Poster(P2pConnection client)
	{
	}
	@Override
	public final void run()
	{
		MyEvent event20023 = new MyEvent("20023");
        EventBus.getDefault().post(event20023);
	}
}
