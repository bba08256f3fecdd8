/*
 * Keeps one shared Endpoint created with the class. Setting and copying both lock on the holder,
 * so host and port change and are read as a pair, and each copy is a new object.
 */
package com.example.valtalia.model;

public final class EndpointHolder {
    private static EndpointHolder instance = new EndpointHolder();

    private Endpoint endpoint = new Endpoint(this);

    private static EndpointHolder getInstance() {
        return instance;
    }

    private void setEndpoint(String host, short port) {
        synchronized (this) {
            endpoint.host = host;
            endpoint.port = port;
        }
    }

    private Endpoint copyEndpoint() {
        Endpoint copy = new Endpoint(this);
        synchronized (this) {
            copy.host = endpoint.host;
            copy.port = endpoint.port;
        }
        return copy;
    }
}
