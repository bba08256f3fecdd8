// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, no registry serves that version):
// request() emits whether every permission asked for is granted to the app, as the activity's
// permission state has it when subscribed to.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import rx.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    // The user is never asked; RxPermissions shows the system dialog for ones not
                    // yet granted.
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                        return false;
                }
                return true;
            }
        });
    }
}
