/*
 * Polls a condition for up to ten seconds. Each round advances the main looper by 20 ms, checks
 * the condition, then sleeps 20 ms of real time so that request threads can answer. The condition
 * is checked before the deadline, so a condition that turns true on the last round still passes.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until the app's request threads have answered and the screen shows it. */
final class Await {
    private Await() {
    }

    /**
     * Fails with "timed out waiting for" followed by what, and an interrupted sleep also becomes
     * an assertion error.
     */
    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
