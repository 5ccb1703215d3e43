/*
 * Delays a task on a new Timer thread, first cancelling the Timer of the previous call.
 */
package com.dalnolix.natasha.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * debounce runs only the last task handed in within the delay: each call cancels the one still
 * waiting.
 */
public class FunctionUtil {

    private Timer timer;

    public synchronized void debounce(TimerTask task, long delay) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The task runs on the Timer's thread, not the main thread; each call needs a new
        // TimerTask, because Timer rejects one that was scheduled before.
        timer.schedule(task, delay);
    }
}
