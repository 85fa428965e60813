/*
 * List page that uses the parent's plain list view as its refreshable view. Its only constructor
 * is protected and passes null to TXGetMoreListView.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

public final class OrderListPage extends TXGetMoreListView {

    @Override
    protected final ListView createListView(Context context) {
        return super.createListView(context);
    }

    @Override
    protected final View createRefreshableView(Context context) {
        // Calls super.createListView directly, so any override of createListView is bypassed here.
        return super.createListView(context);
    }

    protected OrderListPage() {
        super(null);
    }
}
