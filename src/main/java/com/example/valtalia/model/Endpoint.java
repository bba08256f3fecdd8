/*
 * Host and port pair kept by EndpointHolder; the short port reads as negative above 32767.
 */
package com.example.valtalia.model;

public final class Endpoint {
    public String host;
    public short port;
    private EndpointHolder holder;

    public Endpoint(EndpointHolder owner) {
    }
}
