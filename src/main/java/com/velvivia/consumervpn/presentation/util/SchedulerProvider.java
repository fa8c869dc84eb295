package com.velvivia.consumervpn.presentation.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app's subscribers use: the work on io, the results on the main thread.
 */
public final class SchedulerProvider {

    /**
     * Schedulers.io is a pool that grows on demand, meant for blocking work such as disk and
     * network calls.
     */
    public Scheduler io() {
        return Schedulers.io();
    }

    /**
     * Views may only be touched on the Android main thread, so results for the UI are observed
     * here.
     */
    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
