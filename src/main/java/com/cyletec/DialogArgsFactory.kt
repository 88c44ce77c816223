package com.cyletec

import android.os.Bundle

import androidx.core.os.bundleOf

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Stand-in written from its callers: builds a [SimpleDialogFragment] with the arguments it reads
 * (request code, title and text as resources or strings, the button labels, the tracking screen
 * and the extra result bundle). The trailing int of the callers' forms is accepted and not used:
 * the values they pass are taken as given.
 */
internal object DialogArgsFactory {

    @JvmStatic
    @JvmOverloads
    fun create(
        requestCode: String,
        titleRes: Int,
        textRes: Int,
        positive: Int = 0,
        negative: Int = 0,
        neutral: Int = 0,
        trackingScreen: TrackingScreen? = null,
        defaults: Int = 0,
    ): SimpleDialogFragment = SimpleDialogFragment().apply {
        arguments = bundleOf(
            "ARG_REQUEST_CODE" to requestCode,
            "ARG_TITLE_RES" to titleRes,
            "ARG_TEXT_RES" to textRes,
            "ARG_POSITIVE" to positive,
            "ARG_NEGATIVE" to negative,
            "ARG_NEUTRAL" to neutral,
            "ARG_TRACKING_SCREEN" to trackingScreen,
        )
    }

    @JvmStatic
    fun create(
        requestCode: String,
        title: String?,
        text: String?,
        positive: Int,
        negative: Int,
        trackingScreen: TrackingScreen?,
        extraResultBundle: Bundle?,
        defaults: Int,
    ): SimpleDialogFragment = SimpleDialogFragment().apply {
        arguments = bundleOf(
            "ARG_REQUEST_CODE" to requestCode,
            "ARG_TITLE" to title,
            "ARG_TEXT" to text,
            "ARG_POSITIVE" to positive,
            "ARG_NEGATIVE" to negative,
            "ARG_TRACKING_SCREEN" to trackingScreen,
            "ARG_EXTRA_RESULT_BUNDLE" to extraResultBundle,
        )
    }

    @JvmStatic
    fun createDialog(
        requestCode: String, title: String?, text: String?, positive: Int, negative: Int,
        trackingScreen: TrackingScreen?, extraResultBundle: Bundle?, defaults: Int,
    ): SimpleDialogFragment = create(requestCode, title, text, positive, negative, trackingScreen, extraResultBundle, defaults)

    @JvmStatic
    fun newInstance(
        requestCode: String, title: String?, text: String?, positive: Int, negative: Int,
        trackingScreen: TrackingScreen?, extraResultBundle: Bundle?, defaults: Int,
    ): SimpleDialogFragment = create(requestCode, title, text, positive, negative, trackingScreen, extraResultBundle, defaults)

    @JvmStatic
    fun newArgs(
        requestCode: String, title: String?, text: String?, positive: Int, negative: Int,
        trackingScreen: TrackingScreen?, extraResultBundle: Bundle?, defaults: Int,
    ): SimpleDialogFragment = create(requestCode, title, text, positive, negative, trackingScreen, extraResultBundle, defaults)

    @JvmStatic
    fun createConfirmDialog(
        requestCode: String, title: String?, text: String?, positive: Int, negative: Int,
        trackingScreen: TrackingScreen?, extraResultBundle: Bundle?, defaults: Int,
    ): SimpleDialogFragment = create(requestCode, title, text, positive, negative, trackingScreen, extraResultBundle, defaults)

    @JvmStatic
    fun createConfirmation(
        requestCode: String, titleRes: Int, textRes: Int, positive: Int, negative: Int, neutral: Int,
        trackingScreen: TrackingScreen?, defaults: Int,
    ): SimpleDialogFragment = create(requestCode, titleRes, textRes, positive, negative, neutral, trackingScreen, defaults)

    @JvmStatic
    fun createInfoDialog(
        requestCode: String, titleRes: Int, textRes: Int, positive: Int, negative: Int, neutral: Int,
        trackingScreen: TrackingScreen?, defaults: Int,
    ): SimpleDialogFragment = create(requestCode, titleRes, textRes, positive, negative, neutral, trackingScreen, defaults)
}
