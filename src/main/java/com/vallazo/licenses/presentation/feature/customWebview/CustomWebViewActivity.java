/*
 * Shows one web page in a WebView under a toolbar with an up button. onCreate sets the layout,
 * injects dependencies and installs the toolbar. bindPresenter attaches this activity as the
 * presenter's view, and the presenter then calls loadRequestedUrl. That method loads the URL
 * passed in the intent extra.
 */
package com.vallazo.licenses.presentation.feature.customWebview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.licenses.core.R;
import component.holder.LicenseComponentHolder;
import app.mvp.presenter.view.PresenterActivity;

import java.util.HashMap;

/**
 * Activity used to show the given website.
 */
public final class CustomWebViewActivity extends PresenterActivity<CustomWebViewPresenter>
        implements CustomWebViewView {

    // region PRIVATE FIELDS

    // Views already looked up, keyed by their id.
    private HashMap<Integer, View> viewCache;

    // endregion

    // region LIFECYCLE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view lookup, or findViewById would find nothing.
        setContentView(R.layout.activity_custom_web_view);
        LicenseComponentHolder.INSTANCE.obtainComponent(this).injectWebView(this);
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
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing id stores null, which reads back as absent, so it is looked up again on each
        // call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    // endregion

    // region OVERRIDES

    @Override
    public void loadRequestedUrl() {
        // With no such extra, nothing is loaded.
        String requestUrl = getIntent().getStringExtra("REQUEST_URL_KEY");
        if (requestUrl != null) {
            ((WebView) findCachedViewById(R.id.webview)).loadUrl(requestUrl);
        }
    }

    // endregion
}
