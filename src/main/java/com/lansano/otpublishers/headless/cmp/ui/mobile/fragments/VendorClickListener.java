/*
 * Reports clicks on a vendor details screen's consent and legitimate-interest toggles as UI events
 * to the fragment's event listener, with the branch picked by the type code given at construction.
 * Each branch builds a payload from the vendor id and the toggle's checked state and hands it to
 * the listener directly, or logs an error when no listener is set. No consent value is written
 * here; only events are sent.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

import com.cyletec.EventPayload;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class VendorClickListener implements View.OnClickListener {
    public final int type;
    public final VendorDetailsFragment owner;

    public VendorClickListener(VendorDetailsFragment vendorDetailsFragment, int i) {
        this.type = i;
        this.owner = vendorDetailsFragment;
    }

    // type 0: vendor consent toggle, otherwise vendor legitimate interest toggle
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                VendorDetailsFragment vendorDetailsFragment = this.owner;
                EventPayload eventPayload = new EventPayload(15, 2);
                // A null vendor id is sent as an empty string, so the payload id is never null.
                eventPayload.id = vendorDetailsFragment.vendorId != null ? vendorDetailsFragment.vendorId : "";
                // Read after the click has flipped the toggle, so 1 means it is now checked and 0
                // unchecked.
                eventPayload.toggleStatus = vendorDetailsFragment.vendorConsentToggle.isChecked() ? 1 : 0;
                if (vendorDetailsFragment.eventListener != null) {
                    vendorDetailsFragment.eventListener.onEvent(eventPayload);
                } else {
                    OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                // The same payload object is reused: after the first delivery its type is set to
                // "iab" and it is sent again, so one consent click yields two listener calls, and
                // a listener that kept the first reference sees its type change.
                eventPayload.type = "iab";
                if (vendorDetailsFragment.eventListener != null) {
                    vendorDetailsFragment.eventListener.onEvent(eventPayload);
                    return;
                } else {
                    OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                    return;
                }
            // Any type other than 0 is treated as the legitimate-interest toggle and sends a
            // single event with no type set here.
            default:
                VendorDetailsFragment vendorDetailsFragment2 = this.owner;
                EventPayload eventPayload2 = new EventPayload(16, 2);
                eventPayload2.id = vendorDetailsFragment2.vendorId != null ? vendorDetailsFragment2.vendorId : "";
                eventPayload2.toggleStatus = vendorDetailsFragment2.vendorLegIntToggle.isChecked() ? 1 : 0;
                if (vendorDetailsFragment2.eventListener != null) {
                    vendorDetailsFragment2.eventListener.onEvent(eventPayload2);
                    return;
                } else {
                    OTLogger.log(6, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                    return;
                }
        }
    }
}
