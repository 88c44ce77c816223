/*
 * Click handler for a guest profile dialog, with an action code fixed at construction that picks
 * what it does. Code 0 opens the terms web view dialog over the fragment. Any other code builds a
 * guest profile from the view model's fields and returns it through the parent fragment manager
 * under the request code stored in the dialog's arguments. It then dismisses the dialog.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile;

import java.time.LocalDate;
import kotlin.text.StringsKt;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final GuestProfileDialog fragment;

    public DialogActionClickListener(GuestProfileDialog fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        GuestProfileDialog fragment = this.fragment;
        switch (action) {
            // Shows the general terms dialog on top of this one and leaves the guest dialog open.
            case 0: {
                String className = GuestProfileDialog.className;
                String tag = TermsWebViewDialog.CLASS_NAME;
                FragmentNavigation.show(fragment,
                        TermsWebViewDialogs.newInstance(AppStrings.title_agbs_normal, TermsWebViewDialog.TermsType.VNEXT,
                        new TrackingScreen("", false, null, null, null, 30)), TermsWebViewDialog.CLASS_NAME);
                return;
            }
            // Every code other than 0 lands here, so a new action needs its own case above this
            // one.
            default: {
                String className = GuestProfileDialog.className;
                Bundle arguments = fragment.requireArguments();
                // The request code comes from the dialog's arguments and is the key the result is
                // delivered under, so the dialog must be created with ARG_REQUEST_CODE set.
                String requestCode = BundleUtils.requireString("ARG_REQUEST_CODE", arguments);
                Bundle resultBundle = new Bundle();
                // First and last names have surrounding whitespace trimmed, so "  A  " becomes
                // "A"; the birth date and email pass through unchanged.
                resultBundle.putParcelable("RESULT_KEY_GUEST_PROFILE", new GuestProfile(StringsKt.trim((String) fragment.getViewModel().firstName.getValue()).toString(),
                        StringsKt.trim((String) fragment.getViewModel().lastName.getValue()).toString(),
                        (LocalDate) fragment.getViewModel().birthDate.getValue(),
                        (String) fragment.getViewModel().email.getValue()));

                fragment.getParentFragmentManager().setFragmentResult(requestCode, resultBundle);
                // The state-loss variant lets the click close the dialog even after the host has
                // saved its state.
                fragment.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
