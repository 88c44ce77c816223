package com.cyletec

import android.content.Context
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Written from its caller (ConnectionDetailListFragment, the transport hint dialog's result): hands
 * the ListDialog answer of TransportHintDialogs.createHintDialog to
 * TransportHintDialogs.handleDialogResult with the screen it is tracked on.
 */
class TransportHintResultListener(
    private val context: Context,
    private val trackingScreen: TrackingScreen?,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        TransportHintDialogs.handleDialogResult(context, trackingScreen, requestKey, bundle)
    }
}
