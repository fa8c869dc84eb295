/*
 * Supplies the support-screen presenter on demand. The factory keeps PresenterModule and four
 * providers, and each get resolves them all, then calls the static provide, which calls
 * provideSupportPresenter and null-checks the result.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import app.comment.api.CommentPoster;
import com.velvivia.consumervpn.presentation.features.support.SupportPresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the contact-support presenter from PresenterModule.provideSupportPresenter.
 */
public final class SupportPresenterFactory implements Provider<SupportPresenter> {
  private final PresenterModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * This and the next field are both Provider of CommentPoster, so nothing in the types stops a
   * caller of create from passing them in the wrong order; the request provider must come before
   * the report provider.
   */
  private final Provider<CommentPoster> supportRequestProvider;

  private final Provider<CommentPoster> supportReportProvider;

  public SupportPresenterFactory(PresenterModule module, Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CommentPoster> supportRequestProvider, Provider<CommentPoster> supportReportProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.supportRequestProvider = supportRequestProvider;
    this.supportReportProvider = supportReportProvider;
  }

  @Override
  public SupportPresenter get() {
    // Providers are resolved in declaration order on every get, so a new presenter gets freshly
    // resolved posters unless those bindings are scoped.
    return provide(module, applicationProvider.get(), schedulerProviderProvider.get(), supportRequestProvider.get(), supportReportProvider.get());
  }

  public static SupportPresenterFactory create(PresenterModule module, Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CommentPoster> supportRequestProvider, Provider<CommentPoster> supportReportProvider) {
    return new SupportPresenterFactory(module, applicationProvider, schedulerProviderProvider, supportRequestProvider, supportReportProvider);
  }

  public static SupportPresenter provide(PresenterModule instance, Application application, SchedulerProvider schedulerProvider, CommentPoster supportRequest, CommentPoster supportReport) {
    return Preconditions.checkNotNull(instance.provideSupportPresenter(application, schedulerProvider, supportRequest, supportReport), "Cannot return null from a non-@Nullable @Provides method");
  }
}
