package com.android.pig.travel.module;

public final class PickerIntItem implements com.bigkoo.pickerview.c.a_2 {

    private int value;

    public PickerIntItem(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String b() {
        return String.valueOf(value);
    }
}
