/*
 * Keeps one DeviceInfo for the process; it can be replaced field by field or read as a snapshot.
 * Both operations lock on the holder, so all six fields change and are copied together.
 */
package com.example.valtalia.model;

public final class DeviceInfoHolder {
    private static DeviceInfoHolder instance = null;

    private DeviceInfo deviceInfo = new DeviceInfo();

    /**
     * Created on the first call rather than when the class loads.
     */
    private static DeviceInfoHolder getInstance() {
        if (instance == null) {
            instance = new DeviceInfoHolder();
        }
        return instance;
    }

    private void setDeviceInfo(String deviceName, String devicePass, String deviceId, String p2pServerIp, String p2pServerPort, String deviceType) {
        synchronized (this) {
            deviceInfo.deviceName = deviceName;
            deviceInfo.devicePass = devicePass;
            deviceInfo.deviceId = deviceId;
            deviceInfo.p2pServerIp = p2pServerIp;
            deviceInfo.p2pServerPort = p2pServerPort;
            deviceInfo.deviceType = deviceType;
        }
    }

    /**
     * Returns a new DeviceInfo, so later setDeviceInfo calls leave a copy that was already handed
     * out unchanged.
     */
    private DeviceInfo copyDeviceInfo() {
        DeviceInfo copy = new DeviceInfo();
        synchronized (this) {
            copy.deviceName = deviceInfo.deviceName;
            copy.devicePass = deviceInfo.devicePass;
            copy.deviceId = deviceInfo.deviceId;
            copy.p2pServerIp = deviceInfo.p2pServerIp;
            copy.p2pServerPort = deviceInfo.p2pServerPort;
            copy.deviceType = deviceInfo.deviceType;
        }
        return copy;
    }
}
