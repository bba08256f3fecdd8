// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): the SDK's work
// queue setting. The stand-in does no background work, so the flag is only kept.
package com.umeng.socialize.common;

public class QueuedWork {

    public static boolean isUseThreadPool = true;
}
