// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): its global
// settings; DEBUG makes the stand-in log what it answers.
package com.umeng.socialize;

public class Config {

    public static boolean DEBUG = false;
}
