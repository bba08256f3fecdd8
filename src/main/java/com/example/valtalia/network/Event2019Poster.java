/*
 * Posts a MyEvent tagged 2019 without a bundle; ModeEventPoster posts the same tag with a mode
 * bundle.
 */
package com.example.valtalia.network;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class Event2019Poster implements Runnable
{
	private P2pConnection client;
	Event2019Poster(P2pConnection client)
	{
	}
	@Override
	public final void run()
	{
		MyEvent event2019 = new MyEvent("2019");
        EventBus.getDefault().post(event2019);
	}
}
