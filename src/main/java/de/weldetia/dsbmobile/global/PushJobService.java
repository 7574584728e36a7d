package de.weldetia.dsbmobile.global;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import app.util.Logger;

import repository.ListView;

import sync.SyncRepository;

import javax.inject.Inject;

public class PushJobService extends ListenableWorker {
    @Inject
    ListView repository;
    @Inject
    SyncRepository syncRepository;
    private long userId;

    @Override
    public ListenableFuture<Result> o() {
        SettableFuture<Result> future =
                SettableFuture.C();

        Logger.debug("PushJobService", "onStartJob");

        // The future is completed at once, so no work is left pending. The outcome depends only on
        // whether userId is still -1, the default given for "userId".
        future.B(userId == -1 ? ListenableWorker.Result.c() : ListenableWorker.Result.a());

        return future;
    }

    public PushJobService(Context context, WorkerParameters params) {
        super(context, params);

        Logger.debug("PushJobService", "onCreate");

        userId = g().i("userId", -1);

        // Throws ClassCastException unless the application context implements e9.e_2.
        e9.e_2 injectorHolder = (e9.e_2) App.getAppContext();
        injectorHolder.e().a(this);
    }
}
