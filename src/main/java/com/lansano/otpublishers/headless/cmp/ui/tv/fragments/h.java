/*
 * Configures the dialog of a TV dialog fragment as it is shown; the id chooses which class the
 * stored SheetDismissFragment is cast to: 0 is k, 1 is o, 2 is v, 3 is a0, and any other value is
 * m0. Each case casts the DialogInterface to OtDialog and calls Helper.j.x on it only when
 * Helper.j.G accepts the activity and a per-screen tag. Each case also turns off cancelling, so
 * neither the back key nor a touch outside cancels the dialog. Cases 0, 2 and 3 also set a title,
 * while 1 and the default leave the title as it was.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;

import com.cyletec.OtDialog;
import com.cyletec.RequestConfig;
import com.cyletec.SheetDismissFragment;

import java.util.Arrays;

// Dialog show listeners of the TV dialog fragments; the class id selects the fragment.
public final class h implements DialogInterface.OnShowListener {
    public final int a;
    public final SheetDismissFragment b;

    public h(SheetDismissFragment dialogFragment, int classId) {
        this.a = classId;
        this.b = dialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int classId = this.a;
        SheetDismissFragment dialogFragment = this.b;
        switch (classId) {
            case 0: {
                // A stored fragment of the wrong class for its id throws ClassCastException here,
                // and a dialog that is not an OtDialog fails the same way on the cast below.
                k filterFragment = (k) dialogFragment;
                com.lansano.otpublishers.headless.UI.UIProperty.h uiProperty = k.C;
                dialog.getClass();
                OtDialog otDialog = (OtDialog) dialog;
                // The tag "OT_PConCreateDialog" is shared by k, v and m0, while o and a0 pass tags
                // of their own.
                if (com.lansano.otpublishers.headless.UI.Helper.j.G(filterFragment.getActivity(), "OT_PConCreateDialog")) {
                    com.lansano.otpublishers.headless.UI.Helper.j.x(filterFragment.requireActivity(), otDialog);
                }
                otDialog.setCancelable(false);
                otDialog.setCanceledOnTouchOutside(false);
                com.lansano.otpublishers.headless.UI.UIProperty.i titleProperty = k.D;
                // The title comes from the static k.D, so every k dialog reads the same object;
                // when k.D is null, setTitle receives null.
                otDialog.setTitle(titleProperty != null ? titleProperty.j : null);
                return;
            }
            case 1: {
                o sdkListFragment = (o) dialogFragment;
                dialog.getClass();
                OtDialog otDialog = (OtDialog) dialog;
                if (com.lansano.otpublishers.headless.UI.Helper.j.G(sdkListFragment.getActivity(), "OT_SDK_LISTonCreateDialog")) {
                    com.lansano.otpublishers.headless.UI.Helper.j.x(sdkListFragment.requireActivity(), otDialog);
                }
                otDialog.setCancelable(false);
                otDialog.setCanceledOnTouchOutside(false);
                return;
            }
            case 2: {
                v filterFragment = (v) dialogFragment;
                dialog.getClass();
                OtDialog otDialog = (OtDialog) dialog;
                if (com.lansano.otpublishers.headless.UI.Helper.j.G(filterFragment.getActivity(), "OT_PConCreateDialog")) {
                    com.lansano.otpublishers.headless.UI.Helper.j.x(filterFragment.requireActivity(), otDialog);
                }
                otDialog.setCancelable(false);
                otDialog.setCanceledOnTouchOutside(false);
                com.lansano.otpublishers.headless.UI.UIProperty.a titleProperty = v.I;
                // Same pattern as case 0, but the title is read from field n of the static v.I.
                otDialog.setTitle(titleProperty != null ? titleProperty.n : null);
                return;
            }
            case 3: {
                a0 vendorListFragment = (a0) dialogFragment;
                dialog.getClass();
                OtDialog otDialog = (OtDialog) dialog;
                if (com.lansano.otpublishers.headless.UI.Helper.j.G(vendorListFragment.getActivity(), "OT_VENDOR_LISTonCreateDialog")) {
                    com.lansano.otpublishers.headless.UI.Helper.j.x(vendorListFragment.requireActivity(), otDialog);
                }
                otDialog.setCancelable(false);
                otDialog.setCanceledOnTouchOutside(false);
                com.lansano.otpublishers.headless.UI.UIProperty.a vendorListProperty = vendorListFragment.I0;
                com.lansano.otpublishers.headless.Internal.Preferences.b preferences;
                RequestConfig config;
                String titlePrefix;
                // The prefix is read along the chain I0, A, b, value, with each step guarded, so
                // any null link leaves the prefix null; an object in b that is not a RequestConfig
                // throws ClassCastException instead.
                if (vendorListProperty != null && (preferences = vendorListProperty.A) != null && (config = (RequestConfig) preferences.b) != null) {
                    titlePrefix = (String) config.value;
                } else {
                    titlePrefix = null;
                }
                // String.format prints a null argument as "null". With prefix "Vendors" and j
                // "Partners" the title is "Vendors - Partners", but with I0 null it is "null -
                // null".
                otDialog.setTitle(String.format("%s - %s", Arrays.copyOf(new Object[]{titlePrefix, vendorListProperty != null ? vendorListProperty.j : null}, 2)));
                return;
            }
            default: {
                // m0 receives every id outside 0 to 3, including negative ones.
                m0 groupDetailsFragment = (m0) dialogFragment;
                int ignored = m0.u;
                dialog.getClass();
                OtDialog otDialog = (OtDialog) dialog;
                if (com.lansano.otpublishers.headless.UI.Helper.j.G(groupDetailsFragment.getActivity(), "OT_PConCreateDialog")) {
                    com.lansano.otpublishers.headless.UI.Helper.j.x(groupDetailsFragment.requireActivity(), otDialog);
                }
                otDialog.setCancelable(false);
                otDialog.setCanceledOnTouchOutside(false);
                return;
            }
        }
    }
}
