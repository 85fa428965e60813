package com.android.pig.travel.module;

/**
 * A country that a phone number can belong to: its id, its name and its calling code (without
 * the plus sign, as the account names carry it: "86-139...").
 */
public final class CountryInfo {
    private final String id;
    private final String name;
    private final String code;

    public CountryInfo(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
