/*
 * Base for requesters that page through results, keeping a page number that starts at 1 and that
 * subclasses advance with nextPage.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;

public abstract class PagedRequester<T extends BaseView> extends BaseHandler<T> {

    private final int maxPageSize = 10;

    private int pageNo = 1;

    public final int getPageNo() {
        return pageNo;
    }

    public final boolean isFirstPage() {
        return pageNo == 1;
    }

    public final void resetPage() {
        pageNo = 1;
    }

    protected final void nextPage() {
        pageNo++;
    }

    /**
     * Returns 10 unless a subclass overrides it.
     */
    protected int getPageSize() {
        return maxPageSize;
    }
}
