package caltevex.pro.util;

import android.net.Uri;

import caltevex.pro.dao.UserData;

/**
 * Addresses of the web pages the app shows in SharedWeb. A page that needs the doctor gets the
 * doctor's id, a timestamp and a sign made like the API's (MD5 of path, token and time).
 */
public class WebUrl {
    private static final String HOST = "http://clinic.example";

    public static final String shopping = HOST + "/mall/index";
    public static final String myorder = HOST + "/mall/order";
    public static final String ads = HOST + "/mall/address";

    /**
     * The page with the doctor's id and sign added to its query.
     */
    public static String getUrl(String url, UserData user) {
        // The same time text goes into both the sign and the query, so the server can recompute
        // the sign.
        String time = "" + DateUtil.getSecondsForSystemTime();
        // Only the path is signed, not the host or query: for HOST + "/h5/feedback" the signed
        // text is "/h5/feedback" + token + time. The token itself is never sent.
        String sign = MD5Util.getMd5(Uri.parse(url).getPath() + user.getAccessToken() + time).toUpperCase();
        // appendQueryParameter encodes each value and adds it after any existing query, e.g.
        // ".../detail?consumerId=5&memberId=...".
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("memberId", user.getMemberId())
                .appendQueryParameter("timestamp", time)
                .appendQueryParameter("sign", sign)
                .build().toString();
    }

    /**
     * A client's brushing record (call getUrl on it).
     */
    public static String getYzId(String memberId) {
        // The id goes in unencoded.
        return HOST + "/h5/consumer/detail?consumerId=" + memberId;
    }

    /**
     * A periodontal treatment's brushing details of the month (call getUrl on it).
     */
    public static String getYzXq(String dentalMethodId) {
        return HOST + "/h5/dental/detail?dentalMethodId=" + dentalMethodId;
    }

    /**
     * A client's insurance policy.
     */
    public static String getBx(String memberId, UserData user) {
        return getUrl(HOST + "/h5/policy/detail?consumerId=" + memberId, user);
    }

    /**
     * The feedback form.
     */
    public static String getFK(UserData user) {
        return getUrl(HOST + "/h5/feedback", user);
    }
}
