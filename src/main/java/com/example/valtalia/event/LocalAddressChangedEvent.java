/*
 * Event type posted on the EventBus to signal that the local address changed.
 */
package com.example.valtalia.event;

/**
 * 本地IP改变的事件
 *
 */

public final class LocalAddressChangedEvent {
	private String address;	//新的地址


}
