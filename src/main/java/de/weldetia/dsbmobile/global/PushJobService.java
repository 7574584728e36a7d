/*
 * Runs as a WorkManager worker that reads a userId from its input data. Its constructor gets the
 * repositories injected through the application's Android injector. startWork finishes at once,
 * returning failure when no userId was given and success otherwise.
 */
package de.weldetia.dsbmobile.global;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import dagger.android.HasAndroidInjector;

import app.util.Logger;

import app.data.DataRepository;

import sync.SyncRepository;

import javax.inject.Inject;

public class PushJobService extends ListenableWorker {
    @Inject
    DataRepository repository;
    @Inject
    SyncRepository syncRepository;
    private long userId;

    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future =
                SettableFuture.create();

        Logger.debug("PushJobService", "onStartJob");

        // The future is already complete when returned, so no work runs after startWork. For
        // example, input data without userId yields the default -1 and thus failure.
        future.set(userId == -1 ? ListenableWorker.Result.failure() : ListenableWorker.Result.success());

        return future;
    }

    public PushJobService(Context context, WorkerParameters params) {
        super(context, params);

        Logger.debug("PushJobService", "onCreate");

        // The input is read in the constructor, so startWork only checks the stored value.
        userId = getInputData().getLong("userId", -1);

        // Throws ClassCastException unless the application context implements HasAndroidInjector.
        HasAndroidInjector injectorHolder = (HasAndroidInjector) App.getAppContext();
        injectorHolder.androidInjector().inject(this);
    }
}
