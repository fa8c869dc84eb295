package com.velvivia.consumervpn.presentation.di;

import androidx.appcompat.app.c;
import androidx.lifecycle.d0;
import androidx.lifecycle.f0;

import com.velvivia.consumervpn.presentation.di.component.ActivitySubcomponent;

/**
 * View model holding an activity subcomponent across recreations of the same activity.
 */
public final class ComponentViewModel extends d0 {
	public static final Factory INSTANCE = new Factory();

	private ActivitySubcomponent component;

	// Called when the view model is cleared; releases the held component.
	@Override
	protected void d() {
		component = null;
		super.d();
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
		 * Returns the view model scoped to this activity, creating it on first request.
		 */
		public final <C extends c> ComponentViewModel get(C context) {
			d0 viewModel = f0.a(context).a(ComponentViewModel.class);
			return (ComponentViewModel) viewModel;
		}
	}
}
