/*
 * Immutable event carrying one text string, which may be null.
 */
package com.android.pig.travel.monitor.event;

public final class TextEvent {
    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
