/*
 * Caches an activity subcomponent in a ViewModel tied to an activity, so it outlives recreation of
 * that activity and is dropped when the ViewModel is cleared.
 */
package com.velvivia.consumervpn.presentation.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.velvivia.consumervpn.presentation.di.component.ActivitySubcomponent;

public final class ComponentViewModel extends ViewModel {
	public static final Factory INSTANCE = new Factory();

	private ActivitySubcomponent component;

	// Called when the view model is cleared; releases the held component.
	@Override
	protected void onCleared() {
		component = null;
		super.onCleared();
	}

	public final ActivitySubcomponent getComponent() {
		return component;
	}

	public final void setComponent(ActivitySubcomponent component) {
		this.component = component;
	}

	public static final class Factory {
		private Factory() {
		}

		/**
		 * ViewModelProviders keys the instance by class in the activity's store, so repeated calls
		 * for one activity, and calls after it is recreated, return the same object.
		 */
		public final <C extends AppCompatActivity> ComponentViewModel get(C context) {
			return ViewModelProviders.of(context).get(ComponentViewModel.class);
		}
	}
}
