package caltevex.pro.baiduservice;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client (held by the application, see BaiduBaseApplication): screens set
 * its option, start it, and register a listener for the fixes until they stop it. Building it
 * uses no map SDK service, so it may be made before SDKInitializer runs.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        // The default option is applied here, so a client started without setLocationOption still
        // uses GPS and a 3000 ms span.
        client = new LocationClient(context);
        client.setLocOption(getDefaultLocationClientOption());
    }

    /** GPS on, a new fix every 3 seconds while started. */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setScanSpan(3000);
        return option;
    }

    public void setLocationOption(LocationClientOption option) {
        // This replaces the whole option, and settings missing from the new one are not taken from
        // the default.
        client.setLocOption(option);
    }

    public void registerListener(BDLocationListener listener) {
        // A listener gets every fix until it is unregistered, so a screen that skips
        // unregisterListener keeps receiving them.
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
