package com.android.pig.travel.monitor.event;

/**
 * Carries a label together with a line and column position.
 */
public final class TextPositionEvent {
    public String label;
    public int line;
    public int column;

    public TextPositionEvent(String label, int line, int column) {
        this.label = label;
        this.line = line;
        this.column = column;
    }
}
