/*
 * Opens one legal item of a LegalFragment when a link is clicked, chosen by the action code fixed
 * at construction. Codes 0, 2, 4 and 5 show a TermsWebViewDialog through FragmentNavigation, and
 * code 1 starts ConsentManagementSettingsActivity. Code 3, code 6 and every other value open a URL
 * string resource with an ACTION_VIEW intent, and 6 and the default record a tracked click before
 * opening.
 */
package com.cyletec;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.ConsentManagementSettingsActivity;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import kotlin.text.StringsKt;

public final class LegalLinkClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 6 falls to the default branch, which opens the
     * url_my_ride_privacy_policy link.
     */
    public final int action;
    public final LegalFragment fragment;

    public LegalLinkClickListener(LegalFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LegalFragment legalFragment = this.fragment;
        switch (action) {
            case 0: {
                // Passes no tracking screen, unlike the dialogs for codes 2 and 5.
                FragmentNavigation.show(legalFragment, TermsWebViewDialogs.newInstance(StringResourceIds.title_agbs_park_and_rail, TermsWebViewDialog.TermsType.PARK_AND_RAIL, null), TermsWebViewDialog.CLASS_NAME);
                return;
            }
            case 1: {
                // requireContext throws IllegalStateException if the fragment is detached, so a
                // click that arrives after detaching fails here.
                legalFragment.startActivity(new Intent(legalFragment.requireContext().getApplicationContext(), ConsentManagementSettingsActivity.class));
                return;
            }
            case 2: {
                FragmentNavigation.show(legalFragment, TermsWebViewDialogs.newInstance(StringResourceIds.title_agbs_normal, TermsWebViewDialog.TermsType.VNEXT, new TrackingScreen("AGB", false, null, null, null, 30)), TermsWebViewDialog.CLASS_NAME);
                return;
            }
            case 3: {
                String string = legalFragment.requireContext().getString(StringResourceIds.url_privacy_policy);
                // Trims the resource text and removes every double quote, so a value stored as a
                // quoted string with spaces around it yields just the address.
                String url = StringsKt.replace(StringsKt.trim(string).toString(), "\"", "", false);
                Uri uri = Uri.parse(!StringsKt.contains(url, "://", false) ? "http://".concat(url) : url);
                legalFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 4: {
                int labelLicenses = StringResourceIds.label_licenses;
                TermsWebViewDialog.LicenseType licenseType = TermsWebViewDialog.LicenseType.ABOUT_LIBRARIES;
                TrackingScreen screen = new TrackingScreen("Lizenzen", false, null, null, null, 30);
                // Unlike the other dialog cases, this one fills its argument bundle by hand with a
                // title resource, a license type instead of a terms type, and a tracking screen.
                TermsWebViewDialog termsWebViewDialog = new TermsWebViewDialog();
                Bundle extras = new Bundle();
                extras.putInt("ARG_TITLE_RES", labelLicenses);
                extras.putSerializable("ARG_LICENSE", licenseType);
                extras.putParcelable("ARG_TRACKING_SCREEN", screen);
                termsWebViewDialog.setArguments(extras);
                FragmentNavigation.show(legalFragment, termsWebViewDialog, TermsWebViewDialog.CLASS_NAME);
                return;
            }
            case 5: {
                FragmentNavigation.show(legalFragment, TermsWebViewDialogs.newInstance(StringResourceIds.easyride_agb_title, TermsWebViewDialog.TermsType.EASY_RIDE, new TrackingScreen("EasyRide AGB", false, null, null, null, 30)), TermsWebViewDialog.CLASS_NAME);
                return;
            }
            case 6: {
                // The click is recorded before the link is opened, so it is logged even if
                // starting the viewer then throws.
                Tracker.getInstance(legalFragment.requireContext())
                        .trackClick(new TrackingClick("myRIDE AGB",
                        new TrackingScreen("Rechtliches", false, null, null, null, 30), null, null, null, 60));
                String string = legalFragment.getString(StringResourceIds.url_my_ride_terms_and_conditions);
                String url = StringsKt.replace(StringsKt.trim(string).toString(), "\"", "", false);
                Uri uri = Uri.parse(!StringsKt.contains(url, "://", false) ? "http://".concat(url) : url);
                legalFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            // Same steps as case 6, but with the privacy policy resource and its own tracking
            // label.
            default: {
                Tracker.getInstance(legalFragment.requireContext())
                        .trackClick(new TrackingClick("myRIDE Datenschutzbestimmung",
                        new TrackingScreen("Rechtliches", false, null, null, null, 30), null, null, null, 60));
                String string = legalFragment.getString(StringResourceIds.url_my_ride_privacy_policy);
                String url = StringsKt.replace(StringsKt.trim(string).toString(), "\"", "", false);
                Uri uri = Uri.parse(!StringsKt.contains(url, "://", false) ? "http://".concat(url) : url);
                legalFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
        }
    }
}
