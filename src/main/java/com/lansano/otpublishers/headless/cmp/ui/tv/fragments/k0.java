/*
 * Supplies accessibility behaviour for two views of an l0 instance, with the id choosing the view.
 * Id 0 handles a click by opening an e dialog for the vendor's policy URL. Any other id treats its
 * view as the consent checkbox, describing it as a checkable CheckBox and flipping r on click.
 * Actions other than click (16) fall back to the platform default.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

// Accessibility delegates of the vendor details fragment l0; the class id selects the view.
public final class k0 extends View.AccessibilityDelegate {
    public final int a;
    public final l0 b;

    public k0(l0 vendorDetailsFragment, int classId) {
        this.a = classId;
        this.b = vendorDetailsFragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        switch (this.a) {
            // Only id 1 reports itself as checkable with class name android.widget.CheckBox, so a
            // screen reader announces a checkbox whose state mirrors r. Other ids keep the default
            // node info, even though ids other than 0 still toggle r on click.
            case 1:
                view.getClass();
                accessibilityNodeInfo.getClass();
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                accessibilityNodeInfo.addAction(16);
                accessibilityNodeInfo.setCheckable(true);
                accessibilityNodeInfo.setClassName("android.widget.CheckBox");
                CompoundButton compoundButton = this.b.r;
                if (compoundButton != null) {
                    accessibilityNodeInfo.setChecked(compoundButton.isChecked());
                    return;
                } else {
                    // r is a Kotlin lateinit property, so building the node before r is set throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("consentCheckbox");
                    throw null;
                }
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        boolean z;
        l0 vendorDetailsFragment = this.b;
        view.getClass();
        switch (this.a) {
            case 0:
                if (action == 16) {
                    com.lansano.otpublishers.headless.UI.UIProperty.h uiProperty = l0.F;
                    JSONObject jSONObject = vendorDetailsFragment.v;
                    // A null v passes null as the URL, while a v with no "policyUrl" key passes
                    // the empty string that optString returns.
                    String optString = jSONObject != null ? jSONObject.optString("policyUrl") : null;
                    com.lansano.otpublishers.headless.cmp.ui.datamodels.c vendorModel = vendorDetailsFragment.C;
                    String str = vendorModel != null ? vendorModel.c : null;
                    // The e instance is filled in two ways: the bundle carries the "OTTVQrCode"
                    // argument, and o and p_2 are set directly on the object after construction.
                    e qrCodeFragment = new e();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("OTTVQrCode", "QRCode");
                    qrCodeFragment.setArguments(bundle2);
                    qrCodeFragment.o = optString;
                    qrCodeFragment.p_2 = str;
                    // t is static on e, so this value is shared by every e instance; it is
                    // assigned before show is called.
                    e.t = l0.F;
                    qrCodeFragment.show(vendorDetailsFragment.getChildFragmentManager(), "QRCode");
                    z = true;
                } else {
                    z = super.performAccessibilityAction(view, action, arguments);
                }
                return z;
            default:
                if (action == 16) {
                    com.lansano.otpublishers.headless.UI.UIProperty.h uiProperty2 = l0.F;
                    // y is set before the toggle, so it is already true when setChecked notifies
                    // any listener on r.
                    vendorDetailsFragment.y = true;
                    CompoundButton compoundButton = vendorDetailsFragment.r;
                    if (compoundButton != null) {
                        compoundButton.setChecked(!compoundButton.isChecked());
                        z = true;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("consentCheckbox");
                        throw null;
                    }
                } else {
                    z = super.performAccessibilityAction(view, action, arguments);
                }
                return z;
        }
    }
}
