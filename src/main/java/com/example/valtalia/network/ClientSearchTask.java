/*
 * Runs five native client scans, logging each count and sleeping 500 ms after each, about 2.5
 * seconds in all; an interrupt is printed and the loop carries on.
 */
package com.example.valtalia.network;

import android.util.Log;

import p2ptran.sdk.p2ptransdk;

final class ClientSearchTask implements Runnable
{
	@Override
	public final void run()
	{
		for (int i = 0; i < 5; i++)
		{
			p2ptransdk.P2PClientScan();
			Log.d("DeviceUtils", "searchCount:" + i);
			try
			{
				Thread.sleep(500);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
