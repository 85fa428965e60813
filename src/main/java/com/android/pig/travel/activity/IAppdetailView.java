/*
 * Lets an implementer hand out its InnerScrollable view through one getter.
 */
package com.android.pig.travel.activity;

import com.android.pig.travel.view.InnerScrollable;

public interface IAppdetailView {

    InnerScrollable getInnerScrollView();
}
