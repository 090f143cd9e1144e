package com.garvibex.jewelhunter.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, one task after another. */
public class ThreadUtil {

    private static final ExecutorService SUB_THREAD = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sub-thread");
        thread.setDaemon(true);
        return thread;
    });

    public static void executeOnSubThread(Runnable runnable) {
        SUB_THREAD.execute(runnable);
    }
}
