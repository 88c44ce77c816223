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
 * actionKind 0 opens the privacy policy URL. Any other value builds a PreconditionsCallback from
 * the fragment arguments.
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
                String cleanedUrl = StringsKt.replace(CharSequenceUtils.trim(url).toString(), "\"", "", false);
                Uri uri = Uri.parse(!CharSequenceUtils.contains(cleanedUrl, "://", false) ? "http://".concat(cleanedUrl) : cleanedUrl);
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));

                return Unit.INSTANCE;
            }
            default: {
                String tag = TermsAndConditionsDialogFragment.CLASS_NAME;
                Bundle requireArguments = fragment.requireArguments();
                // A missing ARG_PRECONDITIONS is logged and yields null instead of throwing.
                Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(requireArguments, "ARG_PRECONDITIONS", PurchasePreconditionsDto.class);
                PreconditionsCallback callback;
                if (parcelable != null) {
                    PurchasePreconditionsDto preconditions = (PurchasePreconditionsDto) parcelable;
                    callback = new PreconditionsCallback(preconditions, fragment, 1);
                } else {
                    Logger2.error("Required value was null.");
                    callback = null;
                }
                return callback;
            }
        }
    }
}
