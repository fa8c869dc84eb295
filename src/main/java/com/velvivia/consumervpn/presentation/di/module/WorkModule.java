package com.velvivia.consumervpn.presentation.di.module;

import dagger.Module;

/**
 * The support request and report (SupportRequestFactory, SupportReportFactory).
 */
@Module
public final class WorkModule {
}
