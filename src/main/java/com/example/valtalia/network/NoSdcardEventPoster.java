/*
 * Runnable that, each time it runs, posts a MyEvent tagged with the no-sdcard action string to the
 * default EventBus, without a bundle.
 */
package com.example.valtalia.network;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class NoSdcardEventPoster implements Runnable
{
	private P2pConnection client;
	NoSdcardEventPoster(P2pConnection client)
	{
	}
	@Override
	public final void run()
	{
		MyEvent eventNoSdcard = new MyEvent("com.auvilink.none_sdcard");
        EventBus.getDefault().post(eventNoSdcard);
	}
}
