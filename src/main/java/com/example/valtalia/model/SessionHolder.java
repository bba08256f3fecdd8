/*
 * Keeps one shared Session created with the class. User id and token are written and copied under
 * the holder's lock so they stay paired, and copySession returns a new object.
 */
package com.example.valtalia.model;

public final class SessionHolder {
    private static SessionHolder instance = new SessionHolder();

    private Session session = new Session(this);

    private static SessionHolder getInstance() {
        return instance;
    }

    private void setSession(String userId, String sessionToken) {
        synchronized (this) {
            session.userId = userId;
            session.sessionToken = sessionToken;
        }
    }

    private Session copySession() {
        Session copy = new Session(this);
        synchronized (this) {
            copy.userId = session.userId;
            copy.sessionToken = session.sessionToken;
        }
        return copy;
    }
}
