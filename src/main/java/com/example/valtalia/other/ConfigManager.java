package com.example.valtalia.other;

/**
 * Eagerly created singleton holding the connection settings.
 */
public final class ConfigManager {
    private static ConfigManager instance = new ConfigManager();
    private Settings settings = new Settings(this);

    public static ConfigManager getInstance() {
        return instance;
    }

    /**
     * Copies under the lock, so the six fields are read as one consistent set.
     */
    private Settings copySettings() {
        Settings copy = new Settings(this);
        synchronized (this) {
            copy.ip = this.settings.ip;
            copy.port = this.settings.port;
            copy.deviceId = this.settings.deviceId;
            copy.model = this.settings.model;
            copy.serial = this.settings.serial;
            copy.name = this.settings.name;
        }
        return copy;
    }

    /**
     * All six fields are written under one lock.
     */
    public final void setSettings(String ip, String port, String deviceId, String model, String serial, String name) {
        synchronized (this) {
            settings.ip = ip;
            settings.port = port;
            settings.deviceId = deviceId;
            settings.model = model;
            settings.serial = serial;
            settings.name = name;
        }
    }

}
