/*
 * Lazily created single instance whose only work is to construct and hold an AutoReplyTable. It
 * has no methods beyond getInstance.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.db.AutoReplyTable;

public final class DbManager {

	private AutoReplyTable db;
	private static volatile DbManager instance;

	public static DbManager getInstance() {
		if (instance == null) {
			synchronized (DbManager.class) {
				if (instance == null) {
					instance = new DbManager();
				}
			}
		}
		return instance;
	}

	private DbManager() {
		db = new AutoReplyTable();
	}

}
