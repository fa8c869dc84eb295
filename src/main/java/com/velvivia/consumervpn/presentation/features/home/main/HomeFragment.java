package com.velvivia.consumervpn.presentation.features.home.main;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.velvivia.consumervpn.presentation.base.view.BaseFragment;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Inject;

/**
 * The connection view of the home screen.
 */
public final class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentView {

    @Inject
    public FeatureNavigator navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ComponentHolder.INSTANCE.createComponent((AppCompatActivity) requireActivity()).inject(this);
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }
}
