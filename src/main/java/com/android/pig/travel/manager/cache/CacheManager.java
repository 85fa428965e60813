/*
 * Lazily builds one shared instance holding a DestinationTable, and reports how many destinations
 * the table currently returns.
 */
package com.android.pig.travel.manager.cache;

import com.android.pig.travel.db.DestinationTable;

public class CacheManager {

    private DestinationTable store;
    private static volatile CacheManager instance;

    private CacheManager() {
        store = new DestinationTable();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock allows only one constructor call.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so no instance is needed; a null query result counts as 0.
     */
    public static int getCachedCount() {
        return DestinationTable.queryDestinations() != null ? DestinationTable
                .queryDestinations().size() : 0;
    }
}
