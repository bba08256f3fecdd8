package com.example.valtalia.network;

/**
 * Looks up the connected devices that DeviceManager registers.
 */
public final class ClientManager {

    /** The connection of the device with this id, or null when it is not added. */
    public static P2pConnection findClient(String deviceId) {
        // This only forwards, so DeviceManager decides the null and lookup rules.
        return DeviceManager.findClient(deviceId);
    }
}
