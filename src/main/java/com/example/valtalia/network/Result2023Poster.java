/*
 * When run, posts a MyEvent tagged 2023 whose bundle carries the stored result int under the key
 * resule, the same key that Result2047Poster and Result2057Poster use.
 */
package com.example.valtalia.network;

import android.os.Bundle;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

final class Result2023Poster implements Runnable
{
	private P2pConnection client;
	private int result;
	Result2023Poster(P2pConnection client, int result)
	{
		this.result = result;
	}
	@Override
	public final void run()
	{
		MyEvent event2023 = new MyEvent("2023");
        Bundle bundle2023 = new Bundle();
        bundle2023.putInt("resule", result);
        event2023.set_bundle(bundle2023);
        EventBus.getDefault().post(event2023);
	}
}
