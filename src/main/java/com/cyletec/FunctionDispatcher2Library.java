package com.cyletec;

import android.view.View;

/*
 * FunctionDispatcher2's InsetsCallback half (onApplyInsets: the payment SDK's window-insets
 * listener, its ue.a), moved out of it as it stands; nothing in the app hands FunctionDispatcher2
 * out as an insets listener, so this file stays out of the build with the rest of that copy.
 */
final class FunctionDispatcher2Library implements InsetsCallback {

	@Override
	public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
		return ch.datatrans.payment.ue.a(view, insets);
	}
}
