/*
 * Keeps one shared Token created with the class. User id and token value are set and copied under
 * the holder's lock so they stay paired, and copyToken returns a new Token.
 */
package com.example.valtalia.model;

public final class TokenHolder {
    private static TokenHolder instance = new TokenHolder();

    private Token token = new Token(this);

    private static TokenHolder getInstance() {
        return instance;
    }

    private void setToken(String userId, String tokenValue) {
        synchronized (this) {
            token.userId = userId;
            token.token = tokenValue;
        }
    }

    private Token copyToken() {
        Token copy = new Token(this);
        synchronized (this) {
            copy.userId = token.userId;
            copy.token = token.token;
        }
        return copy;
    }
}
