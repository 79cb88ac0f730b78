/*
 * Small helpers for moving work between threads: a new thread per task, a post to the main looper,
 * and a repeating timer task that counts its calls.
 */
package com.lanvotec.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

public class ThreadUtils {

    public interface SchedulerCallback {
        // count: the calls so far, this one included; the callback cancels tm to stop
        void run(Timer tm, int count);
    }

    public static void runInThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    public static void runInUIThread(Runnable runnable) {
        // Always posted, never run inline, even when the caller is already on the main thread; it
        // runs after the current message.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void Scheduler(SchedulerCallback callback, long delay, long period) {
        // A daemon timer, so a schedule that nobody cancels does not keep the JVM alive.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            private int count = 0;

            @Override
            public void run() {
                // schedule with a delay and a period runs at fixed delay: with delay 500 and
                // period 1000, the calls come at about 500 ms (count 1), then 1500 ms (count 2),
                // and so on until tm.cancel().
                callback.run(timer, ++count);
            }
        }, delay, period);
    }
}
