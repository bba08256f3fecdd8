/*
 * Static build settings with defaults: disabled, a package name, release build type, empty version
 * name and channel, version code -1.
 */
package com.example.valtalia.config;

public final class AppConfig {
    private static boolean enabled = false;
    private static String packageName = "com.example.planelib";
    private static String buildType = "release";
    private static String versionName = "";
    private static int versionCode = -1;
    private static String channel = "";
}
