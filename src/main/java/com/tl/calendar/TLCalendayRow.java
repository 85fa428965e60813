/*
 * A final LinearLayout subclass whose only member is a protected constructor.
 */
package com.tl.calendar;

import android.widget.LinearLayout;

public final class TLCalendayRow extends LinearLayout {
	protected TLCalendayRow() {
		super(null);
	}
}
