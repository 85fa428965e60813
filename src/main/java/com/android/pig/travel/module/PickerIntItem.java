/*
 * Wraps an int so the pickerview library can show it. The text shown is the decimal form of the
 * value, so 7 gives "7".
 */
package com.android.pig.travel.module;

public final class PickerIntItem implements com.bigkoo.pickerview.model.IPickerViewData {

    private int value;

    public PickerIntItem(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return String.valueOf(value);
    }
}
