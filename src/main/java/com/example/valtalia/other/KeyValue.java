/*
 * Mutable pair of a string key and a string value, with no checks on either.
 */
package com.example.valtalia.other;

public final class KeyValue {
    private String key;
    private String value;

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
