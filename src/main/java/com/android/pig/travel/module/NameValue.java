/*
 * Immutable pair of a key string and a value string, both fixed at construction.
 */
package com.android.pig.travel.module;

public final class NameValue {

    private String key;

    private String value;

    public NameValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
