/*
 * Handles three clicks of the consent dialog, chosen by action. 0 opens the privacy policy page in
 * a viewer, 1 accepts every consent category and closes the dialog, and any other value opens the
 * consent settings screen.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ch.sbb.mobile.android.vnext.ConsentManagementSettingsActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

public final class ConsentClickListener implements View.OnClickListener {
    public final int action;
    public final ConsentManagementDialog fragment;

    public ConsentClickListener(ConsentManagementDialog fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ConsentManagementDialog fragment = this.fragment;
        switch (action) {
            case 0:
                String tag = ConsentManagementDialog.Companion.getTAG();
                String string = fragment.requireContext().getString(StringResourceIds2.url_privacy_policy);
                // The resource text is trimmed and every double quote is removed before parsing. A
                // value stored as a quoted string with surrounding spaces still yields a usable
                // address.
                String address = StringsKt.replace(StringsKt.trim(string).toString(), "\"", "", false);
                // links without a scheme are opened as http
                Uri uri = Uri.parse(!StringsKt.contains(address, "://", false) ? "http://".concat(address) : address);
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            case 1:
                // Accepting sets both performance and targeting consent and records consent
                // management version 1 in the analytics view model. The consent state is broadcast
                // after that.
                String tag2 = ConsentManagementDialog.Companion.getTAG();
                ((Analytics) fragment.secondaryViewModel.getValue()).setPerformanceConsentGiven(true);
                ((Analytics) fragment.secondaryViewModel.getValue()).setTargetingConsentGiven(true);
                ((Analytics) fragment.secondaryViewModel.getValue()).setConsentManagementVersion(1);
                Tracker tracker = (Tracker) fragment.consentViewModel.getValue();
                ConsentState2 state = ConsentState2.OPT_IN;
                // The analytics consent storage takes the given consent, as Tracker sets it from the
                // stored flag and ConsentSaveCoroutine after the consent SDK's answer.
                ConsentListener listener = ConsentListener.instance;
                // When ConsentListener.instance is unset, only the stored flags change and nothing
                // receives OPT_IN.
                if (listener != null) {
                    listener.setConsentState(state);
                }
                // The coroutine is launched in AppScope with the application context rather than
                // the fragment's. This way it holds nothing of the dialog that is dismissed on the
                // next line.
                Context applicationContext = fragment.requireContext().getApplicationContext();
                BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContextWarmupCoroutine(applicationContext, null, 0));
                fragment.dismiss();
                break;
            default:
                String tag3 = ConsentManagementDialog.Companion.getTAG();
                // Unlike the accept branch, this branch opens the settings screen without
                // dismissing the dialog.
                fragment.startActivity(new Intent(fragment.requireContext(), ConsentManagementSettingsActivity.class));
                break;
        }
    }
}
