package caltevex.pro.baiduservice;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

import caltevex.pro.httprequest.http.ParamManager;

/**
 * Keeps the latest fix as the latitude and longitude that requests send (ParamManager).
 */
public class BDLocationListener extends BDAbstractLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Kept as text, and each fix overwrites the last, so requests carry the newest position.
        ParamManager.latitude = String.valueOf(location.getLatitude());
        ParamManager.longitude = String.valueOf(location.getLongitude());
    }
}
