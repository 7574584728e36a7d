package de.weldetia.dsbmobile.global;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    private static final Object LOCK = new Object();
    private static AppExecutors instance;

    /**
     * @return a singleton instance of the {@link AppExecutors} class.
     */
    public static synchronized AppExecutors getInstance() {
        // getInstance is itself synchronized, so only one thread reaches this check at a time and
        // only one shared instance is created.
        if (instance == null) {
            synchronized (LOCK) {
                // Disk tasks run one at a time in submission order; up to three network tasks run
                // concurrently.
                instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                        Executors.newFixedThreadPool(3),
                        new MainThreadExecutor());
            }
        }
        return instance;
    }

    /**
     * @return I/O Executor.
     */
    public Executor getDiskIO() {
        return diskIO;
    }

    /**
     * @param diskIO      an Executor for disk-related tasks.
     * @param networkIO   an Executor for network-related tasks.
     * @param mainThread  an Executor for the execution of tasks on the main thread.
     */
    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * Helper class for building an Executor bound to the main thread.
     */
    public static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so commands run on the UI thread in posting order. They run
         * later even when posted from the UI thread itself.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
