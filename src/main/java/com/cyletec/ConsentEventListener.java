/*
 * Reacts to preference-centre and vendor-list callbacks for one activity. Showing the preference
 * centre records a screen view, and the accept-all and confirm-vendor-choices buttons record
 * clicks against that same screen. Hiding the preference centre starts a background copy of the
 * decisions and closes the activity. Every other callback has an empty body, so those events are
 * ignored. All tracking goes through the Tracker held in host.config.
 */
package com.cyletec;

import android.app.Activity;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

import com.lansano.otpublishers.headless.Public.OTEventListener;
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConsentEventListener extends OTEventListener {
    /**
     * Its config field is the Tracker that every tracking call in this listener uses.
     */
    public final ConsentBootstrap host;
    /** The screen that shows the preference centre; it closes with the preference centre. */
    public final Activity activity;

    public ConsentEventListener(ConsentBootstrap consentBootstrap, Activity activity) {
        this.host = consentBootstrap;
        this.activity = activity;
    }

    @Override
    public final void allSDKViewsDismissed(String str) {
    }

    @Override
    public final void onBannerClickedAcceptAll() {
    }

    @Override
    public final void onBannerClickedRejectAll() {
    }

    @Override
    public final void onHideBanner() {
    }

    /**
     * The preference centre closed: the saved group decisions are copied into the app's preferences
     * (ContextWarmupCoroutine kind 2) and the screen that showed it closes.
     */
    @Override
    public final void onHidePreferenceCenter() {
        // The coroutine gets the application context, not the activity, so it can keep running
        // after finish() below closes the activity; launch returns at once and does not wait for
        // the work.
        BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ContextWarmupCoroutine(activity.getApplicationContext(), null, 2));
        activity.finish();
    }

    @Override
    public final void onHideVendorList() {
    }

    @Override
    public final void onPreferenceCenterAcceptAll() {
        // The TrackingScreen is built with the same arguments as in onShowPreferenceCenter, so the
        // click is recorded against the screen whose view was tracked there.
        this.host.config.trackClick(new TrackingClick("Alle zulassen",
                new TrackingScreen("Datenschutzeinstellungen", false, null, null, null, 30), null, null, null, 60));
    }

    @Override
    public final void onPreferenceCenterConfirmChoices() {
    }

    @Override
    public final void onPreferenceCenterPurposeConsentChanged(String str, int i) {
    }

    @Override
    public final void onPreferenceCenterPurposeLegitimateInterestChanged(String str, int i) {
    }

    @Override
    public final void onPreferenceCenterRejectAll() {
    }

    @Override
    public final void onShowBanner(OTUIDisplayReason oTUIDisplayReason) {
    }

    @Override
    public final void onShowPreferenceCenter(OTUIDisplayReason oTUIDisplayReason) {
        Tracker tracker = this.host.config;
        TrackingScreen screen = new TrackingScreen("Datenschutzeinstellungen", false, null, null, null, 30);
        tracker.trackScreenTransition(screen, null);
    }

    @Override
    public final void onShowVendorList() {
    }

    @Override
    public final void onVendorConfirmChoices() {
        // Uses the same screen arguments as the accept-all click; only the click label differs.
        this.host.config.trackClick(new TrackingClick("Meine Auswahl best\u00e4tigen",
                new TrackingScreen("Datenschutzeinstellungen", false, null, null, null, 30), null, null, null, 60));
    }

    @Override
    public final void onVendorListVendorConsentChanged(String str, int i) {
    }

    @Override
    public final void onVendorListVendorLegitimateInterestChanged(String str, int i) {
    }
}
