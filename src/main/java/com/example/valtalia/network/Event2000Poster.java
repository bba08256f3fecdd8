/*
 * Runnable that, each time it runs, posts a MyEvent tagged 2000 to the default EventBus without
 * setting a bundle.
 */
package com.example.valtalia.network;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class Event2000Poster implements Runnable
{
	private P2pConnection client;
	Event2000Poster(P2pConnection client)
	{
	}
	@Override
	public final void run()
	{
		MyEvent event = new MyEvent("2000");
        EventBus.getDefault().post(event);
	}
}
