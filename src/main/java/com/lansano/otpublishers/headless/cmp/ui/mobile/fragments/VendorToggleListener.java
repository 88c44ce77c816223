/*
 * Applies checked-state changes of a vendor details screen's consent and legitimate-interest
 * toggles. It writes the new value for the vendor under the "iab" type through the fragment's SDK,
 * then restyles the toggle with the fragment's on or off color. Type 0 selects consent; any other
 * value selects legitimate interest. Unlike a click listener it fires on every checked change,
 * including setChecked calls from code, so setting these toggles from code also writes to the SDK.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.widget.CompoundButton;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.Helper.TextViewHelper;

public final class VendorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final VendorDetailsFragment owner;

    public VendorToggleListener(VendorDetailsFragment vendorDetailsFragment, int i) {
        this.type = i;
        this.owner = vendorDetailsFragment;
    }

    // type 0: vendor consent toggle, otherwise vendor legitimate interest toggle
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                VendorDetailsFragment vendorDetailsFragment = this.owner;
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = vendorDetailsFragment.sdk;
                if (oTPublishersHeadlessSDK != null) {
                    // A null vendor id is passed as an empty string; with no SDK instance the
                    // write is skipped, but the styling below still runs.
                    oTPublishersHeadlessSDK.updateVendorConsent("iab", vendorDetailsFragment.vendorId != null ? vendorDetailsFragment.vendorId : "", z);
                }
                // True styles with onColor and false with offColor; styling is skipped when the
                // fragment has no textViewHelper, and requireContext throws if the fragment is no
                // longer attached. It styles the fragment's vendorConsentToggle field, not the
                // compoundButton argument.
                if (z) {
                    if (vendorDetailsFragment.textViewHelper != null) {
                        TextViewHelper.setToggleStyle(vendorDetailsFragment.requireContext(), vendorDetailsFragment.vendorConsentToggle, vendorDetailsFragment.toggleTheme, vendorDetailsFragment.onColor);
                        return;
                    }
                    return;
                } else if (vendorDetailsFragment.textViewHelper != null) {
                    TextViewHelper.setToggleStyle(vendorDetailsFragment.requireContext(), vendorDetailsFragment.vendorConsentToggle, vendorDetailsFragment.toggleTheme, vendorDetailsFragment.offColor);
                    return;
                } else {
                    return;
                }
            // Same steps as the consent branch, using updateVendorLegitInterest and styling
            // vendorLegIntToggle instead.
            default:
                VendorDetailsFragment vendorDetailsFragment2 = this.owner;
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK2 = vendorDetailsFragment2.sdk;
                if (oTPublishersHeadlessSDK2 != null) {
                    oTPublishersHeadlessSDK2.updateVendorLegitInterest("iab", vendorDetailsFragment2.vendorId != null ? vendorDetailsFragment2.vendorId : "", z);
                }
                if (z) {
                    if (vendorDetailsFragment2.textViewHelper != null) {
                        TextViewHelper.setToggleStyle(vendorDetailsFragment2.requireContext(), vendorDetailsFragment2.vendorLegIntToggle, vendorDetailsFragment2.toggleTheme, vendorDetailsFragment2.onColor);
                        return;
                    }
                    return;
                } else if (vendorDetailsFragment2.textViewHelper != null) {
                    TextViewHelper.setToggleStyle(vendorDetailsFragment2.requireContext(), vendorDetailsFragment2.vendorLegIntToggle, vendorDetailsFragment2.toggleTheme, vendorDetailsFragment2.offColor);
                    return;
                } else {
                    return;
                }
        }
    }
}
