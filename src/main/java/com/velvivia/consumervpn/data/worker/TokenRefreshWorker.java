package com.velvivia.consumervpn.data.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.di.component.AppComponent;

import javax.inject.Inject;

import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import sdk.client.core.domain.gateway.session.SessionRepository;

/**
 * Background renewal of the session's token, with the account, token and connection interactors.
 * The renewal itself comes with the workers' issue.
 */
public final class TokenRefreshWorker extends Worker {

    @Inject
    public AuthRepository authRepository;

    @Inject
    public SessionRepository sessionRepository;

    @Inject
    public VpnService vpnService;

    public TokenRefreshWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        AppComponent component = ComponentHolder.INSTANCE.getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}
