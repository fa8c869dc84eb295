/*
 * Loads the license list and decides what a tap on a license does. The license stream is built
 * once in the constructor. Each start subscribes to it on the IO scheduler and delivers results on
 * the main thread to the view, if one is still attached. Errors go to LoggingErrorConsumer.
 * Subscriptions are collected and disposed in destroy. onLicenseSelected opens only https websites
 * and shows a warning for anything else.
 */
package com.vallazo.licenses.presentation.feature.licenseList;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import license.interactor.ObtainSoftwareLicensesInteractor;
import license.model.SoftwareLicense;

public final class SoftwareLicensesPresenterImpl implements SoftwareLicensesPresenter {

    // region FIELDS

    @NonNull
    private final Observable<List<SoftwareLicense>> licenses;
    @NonNull
    private final CompositeDisposable disposables;

    @Nullable
    private SoftwareLicensesView view;

    // endregion

    // region CONSTRUCTORS

    /**
     * Public constructor
     *
     * @param obtainSoftwareLicensesInteractor Obtain software licenses interator.
     */
    public SoftwareLicensesPresenterImpl(
            @NonNull ObtainSoftwareLicensesInteractor obtainSoftwareLicensesInteractor) {
        disposables = new CompositeDisposable();

        // execute is called once, here; the resulting stream is subscribed only in start.
        licenses = obtainSoftwareLicensesInteractor.execute().toObservable();
    }

    // endregion

    // region OVERRIDES

    @Override
    public void onLicenseSelected(@NonNull SoftwareLicense softwareLicense) {
        boolean isHttpsUrl = URLUtil.isHttpsUrl(softwareLicense.getWebsite());

        if (isHttpsUrl) {
            SoftwareLicensesView view = getView();
            if (view != null) {
                view.openWebsite(softwareLicense.getWebsite());
            }
        } else {
            SoftwareLicensesView view = getView();
            if (view != null) {
                view.showUnsecureWebsiteMessage(softwareLicense.getWebsite());
            }
        }
    }

    @Override
    public void start() {
        Disposable disposable = licenses.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (licensesList) -> {
                            // The view is checked when the result arrives, because it may have
                            // been detached since start.
                            SoftwareLicensesView view = getView();
                            if (view != null) {
                                view.showLicenses(licensesList);
                            }
                        }
                        , LoggingErrorConsumer.INSTANCE);

        // Added so destroy cancels a load that is still running.
        disposables.add(disposable);
    }

    @Override
    public void pause() {
        SoftwareLicensesPresenter.DefaultImpls.pause(this);
    }

    @Override
    public void destroy() {
        // After this, a disposed CompositeDisposable also disposes anything added later, so a
        // start after destroy delivers nothing.
        disposables.dispose();

        SoftwareLicensesPresenter.DefaultImpls.destroy(this);
    }

    @Override
    public void attachView(@NonNull SoftwareLicensesView view) {
        SoftwareLicensesPresenter.DefaultImpls.attachView(this, view);
    }

    @Nullable
    @Override
    public SoftwareLicensesView getView() {
        return this.view;
    }

    @Override
    public void setView(@Nullable SoftwareLicensesView view) {
        this.view = view;
    }

    // endregion
}
