/*
 * Stores only the Application passed to its constructor and keeps it for the object's lifetime.
 */
package sync;

import android.app.Application;

/**
 * Per-worker helper that PushJobService receives from the application graph; it is built from
 * the Application.
 */
public class SyncRepository {
    private final Application application;

    public SyncRepository(Application application) {
        this.application = application;
    }
}
