// Stand-in for the Baidu location SDK (com.baidu.location, no registry serves it): how a
// LocationClient locates: with or without GPS, once or every scanSpan milliseconds.
package com.baidu.location;

public class LocationClientOption {

    private boolean openGps;
    private int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    /** 0 locates once per start; 1000 ms or more locates again every scanSpan ms. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }
}
