package com.android.pig.travel.monitor.event;

/**
 * Mutable event with a settable value and a counter that starts at zero and only goes up, by one
 * per increment.
 */
public final class CounterEvent {
    private int value;

    private int counter;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getCounter() {
        return counter;
    }

    public void incrementCounter() {
        counter++;
    }
}
