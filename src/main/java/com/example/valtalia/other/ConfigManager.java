/*
 * Keeps one process-wide, eagerly created set of device settings behind the manager's lock.
 * setSettings overwrites all six fields and copySettings returns a fresh Settings holding them.
 * Both hold the same monitor, so a copy cannot mix fields from two different setSettings calls.
 */
package com.example.valtalia.other;

public final class ConfigManager {
    private static ConfigManager instance = new ConfigManager();
    private Settings settings = new Settings(this);

    public static ConfigManager getInstance() {
        return instance;
    }

    private Settings copySettings() {
        // The copy object is built outside the lock; only the field reads need it.
        Settings copy = new Settings(this);
        synchronized (this) {
            copy.serialNumber = this.settings.serialNumber;
            copy.ipAddress = this.settings.ipAddress;
            copy.productName = this.settings.productName;
            copy.maxStorage = this.settings.maxStorage;
            copy.freeStorage = this.settings.freeStorage;
            copy.recordPercent = this.settings.recordPercent;
        }
        return copy;
    }

    public final void setSettings(String serialNumber, String ipAddress, String productName, String maxStorage, String freeStorage, String recordPercent) {
        synchronized (this) {
            settings.serialNumber = serialNumber;
            settings.ipAddress = ipAddress;
            settings.productName = productName;
            settings.maxStorage = maxStorage;
            settings.freeStorage = freeStorage;
            settings.recordPercent = recordPercent;
        }
    }

}
