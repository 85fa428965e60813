/*
 * Mutable progress holder. Progress and max can be both read and set, while step can only be set.
 */
package com.android.pig.travel.monitor.event;

public final class ProgressEvent {
    private int progress;
    private int max;
    private int step;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
