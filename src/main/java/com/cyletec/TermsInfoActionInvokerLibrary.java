package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import kotlin.jvm.functions.Function0;

/**
 * The kind of TermsInfoActionInvoker that no file of the tree builds (any kind but 0: a
 * PreconditionsCallback from the fragment arguments; PreconditionsCallback stands nowhere), moved
 * out of it as it stands; this file stays out of the build.
 */
public final class TermsInfoActionInvokerLibrary implements Function0 {
    public final int actionKind;
    public final TermsAndConditionsDialogFragment fragment;

    public TermsInfoActionInvokerLibrary(TermsAndConditionsDialogFragment fragment, int actionKind) {
        this.actionKind = actionKind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionKind;
        androidx.fragment.app.Fragment fragment = this.fragment;

        switch (i) {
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
