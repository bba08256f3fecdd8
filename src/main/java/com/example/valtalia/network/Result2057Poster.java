/*
 * When run, posts a MyEvent tagged 2057 whose bundle carries the stored result int under the key
 * resule, as Result2023Poster does.
 */
package com.example.valtalia.network;

import android.os.Bundle;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class Result2057Poster implements Runnable
{
	private P2pConnection client;
	private int result;
	Result2057Poster(P2pConnection client, int result)
	{
		this.result = result;
	}
	@Override
	public final void run()
	{
		MyEvent event = new MyEvent("2057");
        Bundle bundle = new Bundle();
        bundle.putInt("resule", result);
        event.set_bundle(bundle);
        EventBus.getDefault().post(event);
	}
}
