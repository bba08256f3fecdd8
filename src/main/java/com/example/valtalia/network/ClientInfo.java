/*
 * Holds a client's string id and numeric type, which BroadcastHandler copies into client-state
 * broadcasts.
 */
package com.example.valtalia.network;

public final class ClientInfo
{
	public String clientId;
	public int clientType;
	private P2pConnection client;
	
	public ClientInfo(P2pConnection connection)
	{
	}
}
