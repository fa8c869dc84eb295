/*
 * Dagger module for the support posters: both methods return a CommentPoster, one a SupportRequest
 * and one a SupportReport. Both are built from the same text provider, application, email
 * repository, common settings and credentials; only the report also takes the diagnostics log
 * provider.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;

import app.comment.api.CommentPoster;
import app.comment.api.TextProvider;
import app.data.repo.SendEmailRepository;
import app.data.repo.DiagnosticsLogProvider;
import app.support.SupportReport;
import app.support.SupportRequest;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;
import dagger.Module;
import dagger.Provides;

/**
 * The support request and report (SupportRequestFactory, SupportReportFactory).
 */
@Module
public final class WorkModule {

    @Provides
    public final CommentPoster provideSupportRequest(TextProvider supportInfo, Application application,
            SendEmailRepository supportRepository, CommonSettings commonSettings,
            CredentialsRepository credentialsRepository) {
        // SupportRequest takes the text provider first and the application second, the reverse of
        // SupportReport's constructor below.
        return new SupportRequest(supportInfo, application, supportRepository, commonSettings,
                credentialsRepository);
    }

    @Provides
    public final CommentPoster provideSupportReport(Application application, TextProvider supportInfo,
            SendEmailRepository supportRepository, DiagnosticsLogProvider supportLogRepository,
            CommonSettings commonSettings, CredentialsRepository credentialsRepository) {
        return new SupportReport(application, supportInfo, supportRepository, supportLogRepository,
                commonSettings, credentialsRepository);
    }
}
