/*
 * Lists software licenses in a vertical RecyclerView with dividers, under a toolbar with an up
 * button. A tap on an item passes the license to the presenter. The presenter pushes the list back
 * through showLicenses. For a tapped license it then calls either openWebsite, which hands the URL
 * to the injected LicenseHelper, or showUnsecureWebsiteMessage, which shows a long toast.
 * featureNavigator is filled during onCreate, before any item can be tapped.
 */
package com.vallazo.licenses.presentation.feature.licenseList;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.licenses.core.R;
import license.model.SoftwareLicense;
import component.holder.LicenseComponentHolder;
import app.mvp.presenter.view.PresenterActivity;
import app.navigation.LicenseHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.vallazo.licenses.presentation.feature.licenseList.adapter.LicenseListAdapter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity used to show the list of software licenses.
 */
public final class SoftwareLicensesActivity extends PresenterActivity<SoftwareLicensesPresenter>
        implements SoftwareLicensesView {

    // region PRIVATE FIELDS

    private final LicenseListAdapter licensesAdapter = new LicenseListAdapter(new Function1<SoftwareLicense, Unit>() {
        @Override
        public Unit invoke(SoftwareLicense softwareLicense) {
            // The adapter's Kotlin Function1 callback must return Unit, so Unit.INSTANCE is
            // returned after forwarding the selection.
            getPresenter().onLicenseSelected(softwareLicense);
            return Unit.INSTANCE;
        }
    });

    // Views already looked up, keyed by their id.
    private HashMap<Integer, View> viewCache;

    // endregion

    // region FIELDS

    @Inject
    public LicenseHelper featureNavigator;

    // endregion

    // region LIFECYCLE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_software_licenses_list);
        // Fills featureNavigator; openWebsite depends on it.
        LicenseComponentHolder.INSTANCE.obtainComponent(this).injectLicenses(this);

        // Looked up after setContentView so the RecyclerView exists.
        RecyclerView licensesList = (RecyclerView) findCachedViewById(R.id.licensesList);
        licensesList.setAdapter(licensesAdapter);
        // A LinearLayoutManager with no orientation argument gives a vertical list, which matches
        // the VERTICAL dividers added below.
        licensesList.setLayoutManager(new LinearLayoutManager(this));
        licensesList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    // endregion

    // region BINDINGS

    @Override
    public void bindPresenter() {
        getPresenter().attachView(this);
    }

    // endregion

    // region VIEWS

    public View findCachedViewById(int id) {
        // Same lazy cache as elsewhere: the map is created on first use, and ids not found are
        // looked up again each time.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    // endregion

    // region OVERRIDES

    @Override
    public void showLicenses(@NonNull List<SoftwareLicense> softwareLicenseList) {
        // Replaces the adapter's whole list with the one delivered by the presenter.
        licensesAdapter.setSoftwareLicenseList(softwareLicenseList);
    }

    @Override
    public void openWebsite(@NonNull String website) {
        featureNavigator.openUrl(website);
    }

    @Override
    public void showUnsecureWebsiteMessage(@NonNull String website) {
        // The website is passed as the format argument of the warning string.
        String message = getString(R.string.software_licenses_message_label_unsecure_page, website);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    // endregion
}
