package com.android.pig.travel.callback;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds callbacks only through weak references, so registering a listener does not keep it alive.
 * Entries whose callback has been collected are pruned only at the next register.
 */
public final class WeakCallbackList<ICallback> {
    protected ReferenceQueue<ICallback> queue = new ReferenceQueue();
    protected ArrayList<WeakReference<ICallback>> refs = new ArrayList();

    public interface CallbackAction<T> {
        void invoke(T t);
    }

    public final void register(ICallback callback) {
        if (callback != null) {
            /**
             * 第一步 清理queue，把refs集合中已经被GC掉的元素给移除
             */
            while (true) {
                Reference<? extends ICallback> poll = this.queue.poll();
                if (poll == null) {
                    break;
                }
                this.refs.remove(poll);
            }
            /**
             * 第二步 判断refs集合中是否已经存在该callback，如果存在，则直接就return，避免了重复添加相同的callback
             */
            for (WeakReference<ICallback> weakReference : this.refs) {
                // This compares by identity, not equals(). Two equal but distinct callback objects
                // are both kept.
                if (weakReference.get() == callback) {
                    return;
                }
            }
            /**
             * 第三步 创建关联queue的弱引用，callback被回收后该引用会被放入queue，下次register时从refs集合中移除
             */
            WeakReference newRef = new WeakReference(callback, this.queue);

            /**
             * 第四步 把最近进来的callback，用一个weakReference包裹之后，再添加到refs集合中
             */
            this.refs.add(newRef);
        }
    }

    public final void unregister(ICallback callback) {
        if (callback != null) {
            for (WeakReference<ICallback> weakReference : this.refs) {
                if (weakReference.get() == callback) {
                    // The return right after the removal means the for-each iterator is never
                    // advanced over the changed list.
                    this.refs.remove(weakReference);
                    return;
                }
            }
        }
    }

    public final void dispatch(CallbackAction<ICallback> action) {
        // Cleared references are skipped but stay in refs. An exception thrown by one callback is
        // printed and the rest still run. The loop runs over a copy, so a callback may register or
        // unregister (as ItineraryUpdateManager's does) while a dispatch is running.
        for (WeakReference<ICallback> weakReference : new ArrayList<>(this.refs)) {
            ICallback callback = weakReference.get();
            if (callback != null) {
                try {
                    action.invoke(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
