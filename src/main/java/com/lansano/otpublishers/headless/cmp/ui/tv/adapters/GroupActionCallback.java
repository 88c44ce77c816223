/*
 * Declares three notifications a host can receive: dismiss, a position change carrying the new
 * index, and refresh.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters;

public interface GroupActionCallback {
    void onDismiss();

    void onPositionChanged(int position);

    void onRefresh();
}
