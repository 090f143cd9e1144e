package com.garvibex.jewelhunter.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, one task after another. */
public class ThreadUtil {

    private static final ExecutorService SUB_THREAD = Executors.newSingleThreadExecutor();

    public static void executeOnSubThread(Runnable runnable) {
        SUB_THREAD.execute(runnable);
    }
}
