// Stand-in for the Umeng push SDK (com.umeng.message, no registry serves it): told once push is
// disabled.
package com.umeng.message;

public interface IUmengUnregisterCallback {

    void onUnregistered(String registrationId);
}
