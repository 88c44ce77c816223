package com.cyletec

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Builds a [TermsWebViewDialog] for one set of terms, under the argument keys the dialog reads
 * (the licenses dialog of LegalLinkClickListener is built with the same keys).
 */
object TermsWebViewDialogs {

    @JvmStatic
    fun newInstance(titleRes: Int, termsType: TermsWebViewDialog.TermsType, trackingScreen: TrackingScreen?): TermsWebViewDialog =
        TermsWebViewDialog().apply {
            arguments = Bundle().apply {
                putInt("ARG_TITLE_RES", titleRes)
                putSerializable(TermsWebViewDialog.TERMS_TYPE, termsType)
                putParcelable(TermsWebViewDialog.ARG_TRACKING_SCREEN, trackingScreen)
            }
        }
}
