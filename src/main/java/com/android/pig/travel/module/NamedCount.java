/*
 * Plain public pair of a name and an integer count.
 */
package com.android.pig.travel.module;

public final class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
