/*
 * Holds a single private static boolean flag that starts out false.
 */
package com.example.valtalia.other;

public final class StatusFlags {
    private static boolean disableVideoPlayback = false;
}
