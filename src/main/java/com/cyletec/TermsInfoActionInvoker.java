package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * actionKind 0 opens the privacy policy URL (the privacy link of the purchase terms dialog's
 * marketing block). The other kind is in TermsInfoActionInvokerLibrary.
 */
public final class TermsInfoActionInvoker implements Function0 {
    public final int actionKind;
    public final TermsAndConditionsDialogFragment fragment;

    public TermsInfoActionInvoker(TermsAndConditionsDialogFragment fragment, int actionKind) {
        this.actionKind = actionKind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionKind;
        androidx.fragment.app.Fragment fragment = this.fragment;

        switch (i) {
            case 0: {
                String tag = TermsAndConditionsDialogFragment.CLASS_NAME;
                // requireContext throws if the fragment is not attached.
                String url = fragment.requireContext().getString(StringResourceIds2.url_privacy_policy);
                // Strip quotes and fall back to http when no scheme is given
                String cleanedUrl = StringsKt.replace(StringsKt.trim(url).toString(), "\"", "", false);
                Uri uri = Uri.parse(!StringsKt.contains(cleanedUrl, "://", false) ? "http://".concat(cleanedUrl) : cleanedUrl);
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));

                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("TermsInfoActionInvoker kind " + i + " is in TermsInfoActionInvokerLibrary");
        }
    }
}
