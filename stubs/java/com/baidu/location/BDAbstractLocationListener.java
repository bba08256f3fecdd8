// Stand-in for the Baidu location SDK (com.baidu.location, no registry serves it): what a
// LocationClient reports its fixes to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
