/*
 * Supplies the support-request CommentPoster on demand from WorkModule.provideSupportRequest. The
 * factory holds the module and five providers for device details, Application, e-mail sender,
 * settings and credentials, and each get resolves them all before calling the static provide. It
 * differs from the report factory in taking no diagnostics log reader.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.app.Application;
import app.comment.api.CommentPoster;
import app.comment.api.TextProvider;
import app.data.repo.SendEmailRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the support request from WorkModule.provideSupportRequest.
 */
public final class SupportRequestFactory implements Provider<CommentPoster> {
  private final WorkModule module;

  private final Provider<TextProvider> supportInfoProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SendEmailRepository> supportRepositoryProvider;

  private final Provider<CommonSettings> commonSettingsProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  /**
   * Support info comes before Application here, the reverse of SupportReportFactory, because each
   * constructor follows its own module method's parameter order.
   */
  public SupportRequestFactory(WorkModule module, Provider<TextProvider> supportInfoProvider, Provider<Application> applicationProvider, Provider<SendEmailRepository> supportRepositoryProvider, Provider<CommonSettings> commonSettingsProvider, Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.module = module;
    this.supportInfoProvider = supportInfoProvider;
    this.applicationProvider = applicationProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.commonSettingsProvider = commonSettingsProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public CommentPoster get() {
    // Every dependency is resolved on each get in declaration order, so an unscoped e-mail sender
    // is rebuilt for each request poster.
    return provide(module, supportInfoProvider.get(), applicationProvider.get(), supportRepositoryProvider.get(), commonSettingsProvider.get(), credentialsRepositoryProvider.get());
  }

  public static SupportRequestFactory create(WorkModule module, Provider<TextProvider> supportInfoProvider, Provider<Application> applicationProvider, Provider<SendEmailRepository> supportRepositoryProvider, Provider<CommonSettings> commonSettingsProvider, Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new SupportRequestFactory(module, supportInfoProvider, applicationProvider, supportRepositoryProvider, commonSettingsProvider, credentialsRepositoryProvider);
  }

  /**
   * Arguments are forwarded in the module method's order; a null result throws
   * NullPointerException with the message below.
   */
  public static CommentPoster provide(WorkModule instance, TextProvider supportInfo, Application application, SendEmailRepository supportRepository, CommonSettings commonSettings, CredentialsRepository credentialsRepository) {
    return Preconditions.checkNotNull(instance.provideSupportRequest(supportInfo, application, supportRepository, commonSettings, credentialsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
