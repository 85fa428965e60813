/*
 * A final toolbar whose protected constructor hands a null context to its parent.
 */
package com.android.pig.travel.view.actionbar;

import android.support.v7.widget.Toolbar;

public final class ActionBarMain extends Toolbar {

    protected ActionBarMain() {
        super(null);
    }

}
