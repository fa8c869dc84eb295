package com.velvivia.consumervpn.presentation.features.support;

import android.os.Bundle;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;

/**
 * The contact-support screen: the view of the SupportPresenter contract.
 */
public final class ContactSupportActivity extends BaseActivity<SupportPresenter> implements SupportView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ComponentHolder.INSTANCE.createComponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showEmailAddress(String emailAddress) {
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
    }

    @Override
    public void showErrorMessage(String errorMessage) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void showSuccess() {
    }

    @Override
    public void showProgress(boolean running) {
    }
}
