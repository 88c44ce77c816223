/*
 * Callback that sets the view model's state to Success each time it receives true. A false value
 * leaves the state unchanged, and it returns Unit either way.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;

public final class SuccessEmitter implements SuspendCallback {
	public final RefreshViewModel viewModel;

	public SuccessEmitter(RefreshViewModel refreshViewModel) {
		this.viewModel = refreshViewModel;
	}

	@Override
	public final Object emit(Object value, SuspendContinuation continuation) {
		if (((Boolean) value).booleanValue()) {
			StateHolder viewState = this.viewModel.viewState;
			// Throws NullPointerException here if viewState is null, before any update.
			viewState.getClass();
			viewState.updateState((Object) null, (Object) ViewState.Success.instance);
		}
		return kotlin.Unit.INSTANCE;
	}
}
