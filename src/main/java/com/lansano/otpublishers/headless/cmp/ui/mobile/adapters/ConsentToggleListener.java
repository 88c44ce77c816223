/*
 * Reacts to a change on one of three switches in a subgroup row. It reads the row's groupId from
 * the group JSON and records the new state through the adapter's SDK object. It then sends an
 * EventPayload to the adapter's event listener and recolors that switch. The type given at
 * construction picks the switch and whether purpose consent or legitimate interest is updated. The
 * holder, adapter and group are only read here.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.cyletec.EventPayload;
import com.cyletec.IntMath;
import com.lansano.otpublishers.headless.UI.Helper.TextViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built per row with the row's holder and group, so each callback acts only on the subgroup it was
 * created for.
 */
public final class ConsentToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Picks the branch in onCheckedChanged: 0 and 1 update purpose consent for the consent and
     * non-IAB switches, while 2 and any other value update legitimate interest.
     */
    public final int type;

    public final SubGroupViewHolder holder;
    public final JSONObject group;
    public final DetailsAdapter adapter;

    /**
     * The type numbering differs from ParentToggleListener, where 0 means the legitimate-interest
     * switch.
     */
    public ConsentToggleListener(int type /* 0-consent_toggle, 1-consent_toggle_non_iab,2-legitInt_toggle */, @NonNull SubGroupViewHolder holder, @NonNull DetailsAdapter adapter, @NonNull JSONObject group) {
        this.type = type;
        this.holder = holder;
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same tag in every branch, so log lines from this listener are grouped with the adapter's
        // own.
        final String TAG = "OTPCDetailsAdapter";
        switch (type) {
            case 0: {
                final SwitchCompat containerView = holder.consentToggle;
                String activeText = adapter.toggleTrackColor;
                String groupId = null;
                try {
                    // getString throws JSONException when the group has no groupId, which leads to
                    // the catch below before anything is updated.
                    groupId = group.getString("groupId");
                    adapter.otPublishersHeadlessSDK.updatePurposeConsent(groupId, isChecked);
                    EventPayload event = new EventPayload(7, 2);
                    event.categoryId = groupId;
                    // The event carries the new state as 1 for checked and 0 for unchecked.
                    event.consentStatus = isChecked ? 1 : 0;
                    TextViewHelper.sendEvent(event, adapter.eventListener);
                } catch (JSONException e) {
                    IntMath.logMessage("Error while updating consent status ", e.getMessage(), TAG);

                    // Returning skips the recolor, so on a missing groupId the switch keeps its
                    // old colors and no event is sent.
                    return;
                }

                Context context = adapter.context;

                // The track color is toggleTrackColor in both states; only the thumb color follows
                // isChecked, so unchecking passes toggleThumbColorOff.
                if (isChecked) {
                    TextViewHelper.applySwitchColors(context, containerView, activeText, adapter.toggleThumbColorOn);
                } else {
                    TextViewHelper.applySwitchColors(context, containerView, activeText, adapter.toggleThumbColorOff);
                }
                break;
            }
            case 1: {
                // Same steps as case 0, but recolors the non-IAB consent switch.
                final SwitchCompat containerView = holder.consentToggleNonIab;
                String activeText = adapter.toggleTrackColor;
                String groupId = null;
                try {
                    groupId = group.getString("groupId");
                    adapter.otPublishersHeadlessSDK.updatePurposeConsent(groupId, isChecked);
                    EventPayload event = new EventPayload(7, 2);
                    event.categoryId = groupId;
                    event.consentStatus = isChecked ? 1 : 0;
                    TextViewHelper.sendEvent(event, adapter.eventListener);
                } catch (JSONException e) {
                    IntMath.logMessage("Error while updating consent status ", e.getMessage(), TAG);

                    return;
                }

                Context context = adapter.context;

                if (isChecked) {
                    TextViewHelper.applySwitchColors(context, containerView, activeText, adapter.toggleThumbColorOn);
                } else {
                    TextViewHelper.applySwitchColors(context, containerView, activeText, adapter.toggleThumbColorOff);
                }
                break;
            }
            // Type 2 and any unlisted type land here, so an unexpected type value updates
            // legitimate interest instead of failing.
            case 2:
            default: {
                final SwitchCompat containerView = holder.legitIntToggle;
                String activeText = adapter.toggleTrackColor;
                String groupId = null;
                try {
                    groupId = group.getString("groupId");
                    // Unlike the two cases above, this records legitimate interest, not purpose
                    // consent, and the event is built with a different first argument.
                    adapter.otPublishersHeadlessSDK.updatePurposeLegitInterest(groupId, isChecked);
                    EventPayload event = new EventPayload(11, 2);
                    event.categoryId = groupId;
                    event.consentStatus = isChecked ? 1 : 0;
                    TextViewHelper.sendEvent(event, adapter.eventListener);
                } catch (JSONException e) {
                    IntMath.logMessage("Error while updating LI status ", e.getMessage(), TAG);

                    return;
                }

                Context context = adapter.context;

                if (isChecked) {
                    TextViewHelper.applySwitchColors(context, containerView, activeText, adapter.toggleThumbColorOn);
                } else {
                    TextViewHelper.applySwitchColors(context, containerView, activeText, adapter.toggleThumbColorOff);
                }
            }
        }
    }
}
