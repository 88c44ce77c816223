package com.cyletec

import android.os.Bundle

import androidx.core.os.bundleOf

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.UiError

/**
 * Stand-in written from its callers: builds an [ErrorDialogFragment] with the arguments it reads
 * (request code, error, the positive, link and negative button labels as resources, the title,
 * plain-text labels, the async positive button flag, the tracking screen and the extra result
 * bundle). The trailing int of the callers' forms is accepted and not used: the values they pass
 * are taken as given.
 */
object ErrorDialogFactory {

    @JvmStatic
    @JvmOverloads
    fun newErrorDialog(
        requestCode: String = "",
        error: UiError,
        positive: Int = 0,
        link: Int = 0,
        negative: Int = 0,
        title: String? = null,
        positiveText: String? = null,
        secondaryButtonText: String? = null,
        isAsyncPositiveButton: Boolean = false,
        trackingScreen: TrackingScreen? = null,
        extraResultBundle: Bundle? = null,
        defaults: Int = 0,
    ): ErrorDialogFragment = ErrorDialogFragment().apply {
        arguments = bundleOf(
            "ARG_REQUEST_CODE" to requestCode,
            "ARG_UI_ERROR" to error,
            "ARG_POSITIVE" to positive,
            "ARG_LINK" to link,
            "ARG_NEGATIVE" to negative,
            "ARG_DIALOG_TITLE" to title,
            "ARG_POSITIVE_TEXT" to positiveText,
            "ARG_NEGATIVE_TEXT" to secondaryButtonText,
            "ARG_IS_ASYNC_POS_BUTTON" to isAsyncPositiveButton,
            "ARG_TRACKING_SCREEN" to trackingScreen,
            "ARG_EXTRA_RESULT_BUNDLE" to extraResultBundle,
        )
    }

    @JvmStatic
    @JvmOverloads
    fun create(
        requestCode: String = "",
        error: UiError,
        positive: Int = 0,
        link: Int = 0,
        negative: Int = 0,
        title: String? = null,
        positiveText: String? = null,
        secondaryButtonText: String? = null,
        isAsyncPositiveButton: Boolean = false,
        trackingScreen: TrackingScreen? = null,
        extraResultBundle: Bundle? = null,
        defaults: Int = 0,
    ): ErrorDialogFragment = newErrorDialog(
        requestCode, error, positive, link, negative, title, positiveText, secondaryButtonText,
        isAsyncPositiveButton, trackingScreen, extraResultBundle, defaults,
    )

    @JvmStatic
    @JvmOverloads
    fun newInstance(
        requestCode: String = "",
        error: UiError,
        positive: Int = 0,
        link: Int = 0,
        negative: Int = 0,
        title: String? = null,
        positiveText: String? = null,
        secondaryButtonText: String? = null,
        isAsyncPositiveButton: Boolean = false,
        trackingScreen: TrackingScreen? = null,
        extraResultBundle: Bundle? = null,
        defaults: Int = 0,
    ): ErrorDialogFragment = newErrorDialog(
        requestCode, error, positive, link, negative, title, positiveText, secondaryButtonText,
        isAsyncPositiveButton, trackingScreen, extraResultBundle, defaults,
    )

    @JvmStatic
    @JvmOverloads
    fun newDialog(
        requestCode: String = "",
        error: UiError,
        positive: Int = 0,
        link: Int = 0,
        negative: Int = 0,
        title: String? = null,
        positiveText: String? = null,
        secondaryButtonText: String? = null,
        isAsyncPositiveButton: Boolean = false,
        trackingScreen: TrackingScreen? = null,
        extraResultBundle: Bundle? = null,
        defaults: Int = 0,
    ): ErrorDialogFragment = newErrorDialog(
        requestCode, error, positive, link, negative, title, positiveText, secondaryButtonText,
        isAsyncPositiveButton, trackingScreen, extraResultBundle, defaults,
    )
}
