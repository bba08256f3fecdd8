// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location, no registry serves it):
// while started, reports to its listeners the fix that Android's LocationManager last had (GPS
// first when the option opens GPS, else the network's), once per start or every scanSpan ms, on
// the main thread. With no fix, or no location permission, nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started)
                return;
            Location fix = lastKnownFix();
            // Android's coordinates go out unconverted; the SDK gives them in the option's
            // coordinate type.
            if (fix != null) {
                for (BDAbstractLocationListener listener : listeners)
                    listener.onReceiveLocation(new BDLocation(fix.getLatitude(), fix.getLongitude()));
            }
            if (option.getScanSpan() >= 1000)
                main.postDelayed(this, option.getScanSpan());
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started)
            return;
        started = true;
        main.post(locate);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location fix = option.isOpenGps() ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException noPermissionOrProvider) {
            return null;
        }
    }
}
