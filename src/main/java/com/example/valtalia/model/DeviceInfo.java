/*
 * Plain mutable record of one device's name, devicePass, id, P2P server host and port, and type.
 */
package com.example.valtalia.model;

public final class DeviceInfo {
    public String deviceName;
    public String devicePass;
    public String deviceId;
    public String p2pServerIp;
    public String p2pServerPort;
    public String deviceType;
}
