/*
 * Keeps a set of listeners held only by weak references, so registration never keeps a listener
 * alive. Entries whose listener has been collected are enqueued on the reference queue and purged
 * on the next add. Both add and remove compare by identity.
 */
package com.android.pig.travel.monitor;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WeakRefList<T> {
    /**
     * Collected listeners' references arrive here; add drains it.
     */
    protected ReferenceQueue<T> queue = new ReferenceQueue<>();
    /**
     * Iteration is weakly consistent, so scans do not throw ConcurrentModificationException during
     * concurrent adds or removes.
     */
    protected ConcurrentLinkedQueue<WeakReference<T>> listeners = new ConcurrentLinkedQueue<>();

    /**
     * 添加一个监听器<br/>
     * 监听器采用弱引用
     */
    public final void add(T listener) {
        if (listener == null)
            return;

        // 先从队列中把无用的引用移除掉
        Reference<? extends T> ref = null;
        while ((ref = queue.poll()) != null)
            listeners.remove(ref);

        // 添加到列表前先判断是否存在
        boolean existing = false;
        for (WeakReference<T> existingRef : listeners)
            if (existingRef.get() == listener) {
                existing = true;
                break;
            }

        // 没有才添加到列表
        if (!existing) {
            // Registering with the queue is what lets a later add find and drop this entry after
            // the listener is collected.
            WeakReference<T> newRef = new WeakReference<>(listener, queue);
            listeners.add(newRef);
            return;
        }
    }

    /**
     * 移除已经存在的监听器
     */
    public final void remove(T listener) {
        if (listener == null)
            return;

        // Removes only the first identity match and does not drain the queue, so collected entries
        // wait for the next add.
        for (WeakReference<T> ref : listeners)
            if (ref.get() == listener) {
                listeners.remove(ref);
                return;
            }
    }
}
