/*
 * Plain holder for one stream's identity and connection fields; of its accessors, only getName,
 * setName and setModel are public.
 */
package com.example.valtalia.other;

public class StreamInfo {

    private int id;
    private String name;
    private String address;
    private byte[] key;
    private String serial;
    private String model;
    private String token;

    /**
     * Stores the caller's array itself, so later changes to it show through getKey.
     */
    private void setKey(byte[] key) {
        this.key = key;
    }

    private String getModel() {
        return this.model;
    }

    private String getSerial() {
        return this.serial;
    }

    private void setSerial(String serial) {
        this.serial = serial;
    }

    private String getAddress() {
        return this.address;
    }

    private void setAddress(String address) {
        this.address = address;
    }

    private String getToken() {
        return this.token;
    }

    private void setToken(String token) {
        this.token = token;
    }

    public final String getName() {
        return this.name;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setName(String name) {
        this.name = name;
    }

    private byte[] getKey() {
        return this.key;
    }
}
