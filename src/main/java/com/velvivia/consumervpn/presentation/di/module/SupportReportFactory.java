/*
 * Supplies the support-report CommentPoster on demand from WorkModule.provideSupportReport. The
 * factory holds the module and six providers, and each get resolves every one, then calls the
 * static provide, which calls the module and throws NullPointerException if it returns null.
 * Alongside the device details, e-mail sender, settings and credentials that the request also
 * uses, it passes the diagnostics log reader.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import app.comment.api.CommentPoster;
import app.comment.api.TextProvider;
import app.data.repo.SendEmailRepository;
import app.data.repo.DiagnosticsLogProvider;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the support report (with the diagnostics log) from WorkModule.provideSupportReport.
 */
public final class SupportReportFactory implements Provider<CommentPoster> {
  private final WorkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TextProvider> supportInfoProvider;

  private final Provider<SendEmailRepository> supportRepositoryProvider;

  /**
   * Of the two support-poster factories, only the report's takes a DiagnosticsLogProvider; the
   * request's does not.
   */
  private final Provider<DiagnosticsLogProvider> supportLogRepositoryProvider;

  private final Provider<CommonSettings> commonSettingsProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  /**
   * Application comes first here, before the support info; SupportRequestFactory takes these two
   * in the opposite order, so the two constructors can't be swapped by copying arguments.
   */
  public SupportReportFactory(WorkModule module, Provider<Application> applicationProvider, Provider<TextProvider> supportInfoProvider, Provider<SendEmailRepository> supportRepositoryProvider, Provider<DiagnosticsLogProvider> supportLogRepositoryProvider, Provider<CommonSettings> commonSettingsProvider, Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.supportInfoProvider = supportInfoProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.supportLogRepositoryProvider = supportLogRepositoryProvider;
    this.commonSettingsProvider = commonSettingsProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public CommentPoster get() {
    // All six dependencies are resolved in declaration order on each get, so building one report
    // also builds any unscoped log reader or e-mail sender it needs.
    return provide(module, applicationProvider.get(), supportInfoProvider.get(), supportRepositoryProvider.get(), supportLogRepositoryProvider.get(), commonSettingsProvider.get(), credentialsRepositoryProvider.get());
  }

  public static SupportReportFactory create(WorkModule module, Provider<Application> applicationProvider, Provider<TextProvider> supportInfoProvider, Provider<SendEmailRepository> supportRepositoryProvider, Provider<DiagnosticsLogProvider> supportLogRepositoryProvider, Provider<CommonSettings> commonSettingsProvider, Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new SupportReportFactory(module, applicationProvider, supportInfoProvider, supportRepositoryProvider, supportLogRepositoryProvider, commonSettingsProvider, credentialsRepositoryProvider);
  }

  /**
   * Arguments go to provideSupportReport in exactly this order; reordering same-typed ones here
   * would compile and misroute them.
   */
  public static CommentPoster provide(WorkModule instance, Application application, TextProvider supportInfo, SendEmailRepository supportRepository, DiagnosticsLogProvider supportLogRepository, CommonSettings commonSettings, CredentialsRepository credentialsRepository) {
    return Preconditions.checkNotNull(instance.provideSupportReport(application, supportInfo, supportRepository, supportLogRepository, commonSettings, credentialsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
