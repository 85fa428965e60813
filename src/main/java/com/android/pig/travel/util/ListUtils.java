/*
 * Null-tolerant list helpers: a null list counts as size 0 and empty, and getOrNull returns null
 * for a null list or out-of-range index instead of throwing.
 */
package com.android.pig.travel.util;

import java.util.List;

public final class ListUtils {

	public static int safeSize(List<?> list) {
		if (list == null) {
			return 0;
		}
		return list.size();
	}

	public static boolean isListEmpty(List<?> list) {
		return list == null || list.size() == 0;
	}

	public static <T> T getOrNull(List<T> list, int i) {
		if (i >= 0 && i < safeSize(list)) {
			return list.get(i);
		}

		return null;
	}

}
