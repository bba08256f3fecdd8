package com.example.valtalia.model;

import android.os.Build;

/**
 * A user's token record, held by TokenHolder.
 */
public final class Token {
    String userId;
    String token;

    /**
     * The holder argument is ignored, and userId and token stay null until set.
     */
    Token(TokenHolder holder) {
    }

    /** The Android API level the app runs on. */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
