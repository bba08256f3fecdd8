/*
 * Serializable bean for one device list entry. It holds id, name, devicePass, sharing state and
 * who shared it, P2P server host and int port, type, and a liveBroadcast value. Fields are reached
 * only through the private accessors, and toString renders them all with snake_case labels.
 */
package com.example.valtalia.model;

import java.io.Serializable;

public final class DeviceListItem implements Serializable {
    private String deviceId;
    private String deviceName;
    private boolean share;
    private String sharedBy;
    private String devicePass;
    private int p2pServerPort;
    private String p2pServerIp;
    private String type;
    private int liveBroadcast;

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    private void setDevicePass(String devicePass) {
        this.devicePass = devicePass;
    }

    private void setShare(boolean share) {
        this.share = share;
    }

    private void setSharedBy(String sharedBy) {
        this.sharedBy = sharedBy;
    }

    private void setP2pServerIp(String p2pServerIp) {
        this.p2pServerIp = p2pServerIp;
    }

    private void setP2pServerPort(int p2pServerPort) {
        this.p2pServerPort = p2pServerPort;
    }

    private void setType(String type) {
        this.type = type;
    }

    private void setLiveBroadcast(int liveBroadcast) {
        this.liveBroadcast = liveBroadcast;
    }

    private String getDeviceId() {
        return deviceId;
    }

    private String getDeviceName() {
        return deviceName;
    }

    private String getDevicePass() {
        return devicePass;
    }

    private boolean isShare() {
        return share;
    }

    private String getSharedBy() {
        return sharedBy;
    }

    private String getP2pServerIp() {
        return p2pServerIp;
    }

    private int getP2pServerPort() {
        return p2pServerPort;
    }

    private String getType() {
        return type;
    }

    private int getLiveBroadcast() {
        return liveBroadcast;
    }

    @Override
    public final String toString() {
        // String fields appear in single quotes, and a null prints as 'null'. share, the port and
        // liveBroadcast appear unquoted. ShareDeviceList uses this text for each of its lines.
        return "DeviceListItemBean{device_id='" + deviceId +
                "', device_name='" + deviceName +
                "', device_pass='" + devicePass +
                "', share=" + share +
                ", shared_by='" + sharedBy +
                "', p2pserver_port=" + p2pServerPort +
                ", p2pserver_ip='" + p2pServerIp +
                "', type='" + type +
                "', live_broadcast=" + liveBroadcast + "}";
    }
}
