/*
 * Keeps one shared Credentials created with the class. Setting and copying both lock on the
 * holder, so user name and password are read and written as a pair, and copyCredentials returns a
 * new object that later updates leave unchanged.
 */
package com.example.valtalia.model;

public final class CredentialsHolder {
    private static CredentialsHolder instance = new CredentialsHolder();

    private Credentials credentials = new Credentials(this);

    private static CredentialsHolder getInstance() {
        return instance;
    }

    private void setCredentials(String userName, String password) {
        synchronized (this) {
            credentials.userName = userName;
            credentials.password = password;
        }
    }

    private Credentials copyCredentials() {
        Credentials copy = new Credentials(this);
        synchronized (this) {
            copy.userName = credentials.userName;
            copy.password = credentials.password;
        }
        return copy;
    }
}
