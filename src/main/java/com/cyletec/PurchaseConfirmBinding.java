/*
 * Binds the views of a purchase confirmation layout held in a FrameLayout. bind looks up each
 * required child by ID, and only when all are found returns a binding whose fields hold them, with
 * getRoot giving back the frame. A missing view is reported by resource name and yields null
 * instead of a binding.
 */
package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.views.PurchaseInfoView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PurchaseConfirmBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SbbCheckbox biometricAuthCheckbox;
    public final MaterialButton confirmPurchaseButton;
    public final RecyclerView offerSummationList;
    public final StatusBoxView priceChangedStatusBox;
    public final PurchaseInfoView purchaseInfo;
    public final SbbCheckbox quickBuyCheckbox;
    public final NestedScrollView scrollView;

    /**
     * Parameter order matches the field order, and bind passes the views in this same order.
     */
    public PurchaseConfirmBinding(FrameLayout frameLayout, SbbCheckbox sbbCheckbox, MaterialButton materialButton, RecyclerView recyclerView, StatusBoxView statusBoxView, PurchaseInfoView purchaseInfoView, SbbCheckbox sbbCheckbox2, NestedScrollView nestedScrollView) {
        this.rootView = frameLayout;
        this.biometricAuthCheckbox = sbbCheckbox;
        this.confirmPurchaseButton = materialButton;
        this.offerSummationList = recyclerView;
        this.priceChangedStatusBox = statusBoxView;
        this.purchaseInfo = purchaseInfoView;
        this.quickBuyCheckbox = sbbCheckbox2;
        this.scrollView = nestedScrollView;
    }

    public static PurchaseConfirmBinding bind(View view) {
        // i always holds the ID being looked up, so when a lookup fails the nested ifs fall
        // through and the report below names exactly that view.
        int i = ResourceIds.biometricAuthCheckbox;
        SbbCheckbox sbbCheckbox = (SbbCheckbox) ViewBindings.findChildViewById(view, i);
        if (sbbCheckbox != null) {
            i = ResourceIds.confirmPurchaseButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
            if (materialButton != null) {
                i = ResourceIds.offerSummationList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = ResourceIds.priceChangedStatusBox;
                    StatusBoxView statusBoxView = (StatusBoxView) ViewBindings.findChildViewById(view, i);
                    if (statusBoxView != null) {
                        i = ResourceIds.purchaseInfo;
                        PurchaseInfoView purchaseInfoView = (PurchaseInfoView) ViewBindings.findChildViewById(view, i);
                        if (purchaseInfoView != null) {
                            i = ResourceIds.quickBuyCheckbox;
                            SbbCheckbox sbbCheckbox2 = (SbbCheckbox) ViewBindings.findChildViewById(view, i);
                            if (sbbCheckbox2 != null) {
                                i = ResourceIds.scrollview;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                if (nestedScrollView != null) {
                                    // settingsText must exist for binding to succeed, but it gets
                                    // no field in the binding.
                                    i = ResourceIds.settingsText;
                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                        // Casting view to FrameLayout throws ClassCastException if
                                        // the layout root is another view type.
                                        return new PurchaseConfirmBinding((FrameLayout) view, sbbCheckbox, materialButton, recyclerView, statusBoxView, purchaseInfoView, sbbCheckbox2, nestedScrollView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if priceChangedStatusBox is absent, the first three lookups pass, i is left
        // at its ID, and the message ends with that view's resource name; later views are not
        // looked up.
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // Callers must handle null, since bind returns no binding when any required view is
        // missing.
        return null;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
