package com.pi.upiqrcodegenerator.Database;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One process-wide executor for database work, which Room does not allow on the main thread.
 */
public class AppExecutors {
    private static AppExecutors sInstance;
    private final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static synchronized AppExecutors getInstance() {
        if (sInstance == null) {
            sInstance = new AppExecutors(Executors.newSingleThreadExecutor());
        }
        return sInstance;
    }

    /**
     * A single thread, so database tasks run in the order they were handed in.
     */
    public Executor diskIO() {
        return diskIO;
    }
}
