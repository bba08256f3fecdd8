/*
 * Polls the device's IPv4 address every two seconds on its own thread and reacts when it changes.
 * Each pass prefers the Wi-Fi address and falls back to the first non-loopback IPv4 address of any
 * interface. A new address is stored, handed to the native SDK with P2PSetLocalAddr and announced
 * on the default EventBus. start must run before stop, because stop joins the thread that start
 * created.
 */
package com.example.valtalia.network;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import de.greenrobot.event.EventBus;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import com.example.valtalia.event.LocalAddressChangedEvent;

import p2ptran.sdk.p2ptransdk;

public final class IpAddressMonitor implements Runnable {
	private Context context = null;
	/**
	 * Starts empty, so the first address found always counts as a change and is reported.
	 */
	private String localAddress = new String();
	private boolean running = false;
	/**
	 * Written by stop on another thread, so volatile for the poll loop to see it.
	 */
	private volatile boolean stopped = true;
	private Thread thread = null;

	@SuppressWarnings("deprecation")
	private String getWifiIp() {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = wifiInfo.getIpAddress();
		String ip = String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
				(ipAddress >>> 24));
		return ip;
	}

	private static String getLocalIpv4() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface networkInterface = en.nextElement();

				for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress ip4 = enumIpAddr.nextElement();
					// Skips loopback and non-IPv4 addresses and returns the first remaining one;
					// returns null when none is found or enumeration throws.
					if ((ip4.isLoopbackAddress()) || (!(ip4 instanceof Inet4Address))) {
						continue;
					} else {
						return ip4.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
		}
		return null;
	}

	@SuppressWarnings("deprecation")
	private int updateLocalAddress() {
		String ip = null;
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = wifiInfo.getIpAddress();
		ip = String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
				(ipAddress >>> 24));

		if ((ip == null) || ip.equalsIgnoreCase("0.0.0.0") || ip.equalsIgnoreCase("")) {
			ip = getLocalIpv4();
		}
		if ((ip != null) && (!localAddress.equalsIgnoreCase(ip))) {
			localAddress = ip;
			p2ptransdk.P2PSetLocalAddr(ip, 0);
			EventBus.getDefault().post(new LocalAddressChangedEvent());
		}
		return 0;
	}

	public final int stop() {

		stopped = true;
		try {
			// The loop only sees stopped between passes, so the join can wait up to one two-second
			// sleep.
			thread.join();
			while (running) {
				Thread.sleep(1);
			}
		} catch (InterruptedException e) {
		}
		return 0;
	}

	public final int start(Context context) {
		this.context = context;

		// running is set before the thread starts, so stop cannot see false while the loop may
		// still run.
		running = true;
		stopped = false;
		thread = new Thread(this);
		thread.start();
		return 0;
	}

	public final String getLocalAddress() {
		return localAddress;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void run() {
		while (!stopped) {
			String ip = null;

			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();
			ip = String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
					(ipAddress >>> 24));

			if ((ip == null) || ip.equalsIgnoreCase("0.0.0.0") || ip.equalsIgnoreCase("")) {
				ip = getLocalIpv4();
			}

			if ((ip != null) && (!localAddress.equalsIgnoreCase(ip))) {
				localAddress = ip;
				p2ptransdk.P2PSetLocalAddr(ip, 0);
				EventBus.getDefault().post(new LocalAddressChangedEvent());
			}
			try {
				// An interrupt only cuts this sleep short; the loop keeps going until stopped is
				// true.
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
			}
		}
		running = false;
	}
}
