/*
 * Builds signed parameter arrays for authenticated requests and keeps request state in static
 * fields shared by every caller: the last URL, the last timestamp, and the current latitude and
 * longitude. Each getParam overload records the URL, puts sign, timestamp and memberId first, and
 * then appends up to four caller key-value pairs in order. The sign is an uppercased MD5 of the
 * URL path, the user's access token and the timestamp. getSign refreshes the shared timestamp
 * before getTime reads it, so both entries in one array agree.
 */
package caltevex.pro.httprequest.http;

import caltevex.pro.dao.UserData;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.MD5Util;

public class BaseParam {
    /**
     * Seconds value reused across calls: only getSign replaces it, and getTime fills it once if it
     * is still null.
     */
    private static String time;
    public static String url;

    /**
     * Both coordinates are sent as empty strings until some other code assigns them.
     */
    public static String latitude = "";//纬度
    public static String longitude = "";//经度

    public static String getUrl() {
        return url;
    }

    public static void setUrl(String url) {
        BaseParam.url = url;
    }

    public static String getTime() {
        if (time == null) {
            time = "" + DateUtil.getSecondsForSystemTime();
        }
        return time;
    }

    public static String getString(String str) {
        if (str == null) {
            return "";
        } else {
            return str;
        }
    }

    public static String getSign(String url, UserData userData) {
        String host = "http://api.clinic.example";
        String path = url.substring(host.length(), url.length());
        String token = userData.getAccessToken();
        // The fresh timestamp is stored before hashing, so the getTime call here and the timestamp
        // entry built next both return this same value.
        time = "" + DateUtil.getSecondsForSystemTime();
        return MD5Util.getMd5(path + token + getTime()).toUpperCase();
    }

    public static OkHttpClientManager.Param[] getParam(String url, UserData userData) {
        setUrl(url);
        // Array elements are evaluated left to right, so sign runs before timestamp and both use
        // the same refreshed time.
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                };
    }

    /**
     * Extra values go in unchanged rather than through getString, so a null val stays null.
     */
    public static OkHttpClientManager.Param[] getParam(String url, UserData userData, String key, String val) {
        setUrl(url);
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param(key, val),

                };
    }

    public static OkHttpClientManager.Param[] getParam(String url, UserData userData, String key, String val, String key2, String val2) {
        setUrl(url);
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param(key, val),
                        new OkHttpClientManager.Param(key2, val2),

                };
    }

    public static OkHttpClientManager.Param[] getParam(String url, UserData userData, String key, String val, String key2, String val2, String key3, String val3) {
        setUrl(url);
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param(key, val),
                        new OkHttpClientManager.Param(key2, val2),
                        new OkHttpClientManager.Param(key3, val3),

                };
    }

    public static OkHttpClientManager.Param[] getParam(String url, UserData userData, String key, String val, String key2, String val2, String key3, String val3, String key4, String val4) {
        setUrl(url);
        return new OkHttpClientManager.Param[]
                {
                        new OkHttpClientManager.Param("sign", getSign(url, userData)),
                        new OkHttpClientManager.Param("timestamp", getTime()),
                        new OkHttpClientManager.Param("memberId", userData.getMemberId()),
                        new OkHttpClientManager.Param(key, val),
                        new OkHttpClientManager.Param(key2, val2),
                        new OkHttpClientManager.Param(key3, val3),
                        new OkHttpClientManager.Param(key4, val4),

                };
    }

}
