/*
 * User id and session token pair kept by SessionHolder.
 */
package com.example.valtalia.model;

public final class Session {
    public String userId;
    public String sessionToken;
    private SessionHolder holder;

    public Session(SessionHolder owner) {
    }
}
