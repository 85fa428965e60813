/*
 * Holds only a scenic spot's name, in a public, mutable field.
 */
package com.android.pig.travel.module.json;

/**
 * 行程中的一个景点.
 */
public final class ScenicModel {
    public String name;

    public ScenicModel(String name) {
        this.name = name;
    }
}
