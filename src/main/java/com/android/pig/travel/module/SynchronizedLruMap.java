/*
 * A LinkedHashMap in access order that drops its least recently used entry once it holds more than
 * 24. Lookups, puts, size and clear each run under one private lock.
 */
package com.android.pig.travel.module;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU集合, 自动清理旧的条目
 */
public final class SynchronizedLruMap<K, V> extends LinkedHashMap<K, V> {
    private final Object lock;
    private int maxSize;

    /**
     * 创建一个LRU集合, 默认24个条目限制
     */
    public SynchronizedLruMap() {
        // The third argument, true, selects access order, so get() and put() move a key to the end
        // and the eldest entry is the least recently used; 10 is only the starting capacity.
        super(10, 0.75f, true);

        lock = new Object();
        maxSize = 24;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // 清理旧条目
        return size() > maxSize;
    }

    @Override
    public boolean containsKey(Object key) {
        synchronized (lock) {
            return super.containsKey(key);
        }
    }

    @Override
    public V get(Object key) {
        synchronized (lock) {
            return super.get(key);
        }
    }

    @Override
    public V put(K key, V value) {
        synchronized (lock) {
            return super.put(key, value);
        }
    }

    @Override
    public int size() {
        synchronized (lock) {
            return super.size();
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            super.clear();
        }
    }
}
