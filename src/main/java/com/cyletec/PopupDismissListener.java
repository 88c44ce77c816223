package com.cyletec;

import android.widget.PopupWindow;

/**
 * Holds no state of its own. Each dismissal is passed straight to the presenter.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	public final PopupMenuPresenter presenter;

	/**
	 * @param presenter The presenter to notify when the popup is dismissed.
	 */
	public PopupDismissListener(PopupMenuPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * Forwards the popup's dismissal to the presenter.
	 */
	@Override
	public final void onDismiss() {
		presenter.onDismiss();
	}
}
