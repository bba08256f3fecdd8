/*
 * Runnable that, each time it runs, posts a MyEvent tagged 1006 to the default EventBus without
 * setting a bundle.
 */
package com.example.valtalia.network;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class Event1006Poster implements Runnable
{
	private P2pConnection client;
	Event1006Poster(P2pConnection client)
	{
	}
	@Override
	public final void run()
	{
		MyEvent event = new MyEvent("1006");
        EventBus.getDefault().post(event);
	}
}
