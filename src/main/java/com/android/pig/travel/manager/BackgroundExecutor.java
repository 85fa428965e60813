/*
 * Process-wide executor with a lazily created single instance. It owns a pool of ten low-priority
 * worker threads for immediate tasks and a one-thread scheduler for delayed ones. execute() hands
 * work to the pool and schedule() hands it to the scheduler. shutdown() stops both and drops the
 * instance, so the next getInstance() builds a fresh executor.
 */
package com.android.pig.travel.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundExecutor {

    /**
     * volatile, so the double-checked locking in getInstance sees a fully built object.
     */
    private static volatile BackgroundExecutor instance = null;
    private static Object             lock     = new Object();
    private ExecutorService           workers  = null;
    private ScheduledExecutorService  scheduler;

    public static BackgroundExecutor getInstance(){
        if(instance == null){
            synchronized (lock) {
                if (instance == null)
                    instance =new BackgroundExecutor();
            }
        }
        return instance;
    }

    private BackgroundExecutor() {
        // Fixed at 10 threads; any further tasks wait in the pool's queue.
        workers = Executors.newFixedThreadPool(10, new TaskThreadFactory());
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public final void schedule(Runnable command) {
        // The delay is 1000 microseconds, that is, one millisecond.
        scheduler.schedule(command, 1000, TimeUnit.MICROSECONDS);
    }

    public final void execute(Runnable task) {
        // submit wraps the task in a Future that is not kept, so any exception the task throws is
        // held inside that Future and not reported.
        workers.submit(task);
    }

    /**
     * Stops the worker pool and the scheduler, each only after its queued tasks finish.
     */
    public final void shutdown() {
        workers.shutdown();
        scheduler.shutdown();
        workers = null;
        // The next getInstance() creates a new object with a new pool and a new scheduler.
        instance = null;
    }

    private static final class TaskThreadFactory implements ThreadFactory {

        /**
         * Thread pool ID number
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        /**
         * Thread group
         */
        private final ThreadGroup          group;

        /**
         * Current thread ID number
         */
        private final AtomicInteger        threadNumber = new AtomicInteger(1);

        /**
         * Thread name prefix
         */
        private final String               namePrefix;

        TaskThreadFactory() {
            SecurityManager sm = System.getSecurityManager();

            group = (sm != null) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // poolNumber is static, so each factory takes the next number: the first factory names
            // threads pool-1-temporary-thread-, the second pool-2-temporary-thread-.
            namePrefix = "pool-" + poolNumber.getAndIncrement() + "-temporary-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the choice to the VM. Thread numbers start at 1 per
            // factory, giving names like pool-1-temporary-thread-1.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);

            // New threads inherit daemon status and priority from the creating thread, so both are
            // forced here: non-daemon and minimum priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }

            if (t.getPriority() != Thread.MIN_PRIORITY) {
                t.setPriority(Thread.MIN_PRIORITY);
            }

            return t;
        }

    }

}
