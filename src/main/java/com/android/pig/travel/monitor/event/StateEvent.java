/*
 * Mutable event whose page can be read and written, while its total can only be set.
 */
package com.android.pig.travel.monitor.event;

public final class StateEvent {

    private int page;

    private int total;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
