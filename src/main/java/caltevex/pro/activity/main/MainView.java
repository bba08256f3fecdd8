/*
 * Callback through which MainPresenter delivers the newest app version.
 */
package caltevex.pro.activity.main;

public interface MainView  {
    void getAppVersionSuccess(int versionCode, String downloadLink, String versionDesc);
}
