/*
 * Passes clicks on the consent and legitimate-interest toggles of a group details screen to the
 * owning fragment, picking the branch from the type code given at construction. Types 0 and 1
 * handle the parent consent toggle and its NonIab twin, 2 the parent legitimate-interest toggle, 3
 * and 4 the group consent toggles, and any other value the group legitimate-interest toggle. Each
 * branch reads the toggle's checked state at click time, which a CompoundButton has already
 * flipped before onClick runs. In branches 0 to 2 a JSONException is logged and swallowed, so
 * writes that already ran stay in place.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;
import android.widget.CompoundButton;

import com.cyletec.EventPayload;
import com.cyletec.LogUtil;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.Helper.TextViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 4 map to specific toggles, and every other value,
     * negatives included, falls to the default legitimate-interest branch.
     */
    public final int type;
    public final GroupDetailsFragment owner;

    public GroupClickListener(GroupDetailsFragment groupDetailsFragment, int i) {
        this.type = i;
        this.owner = groupDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        JSONArray optJSONArray;
        JSONArray optJSONArray2;
        switch (this.type) {
            case 0:
                try {
                    GroupDetailsFragment groupDetailsFragment = this.owner;
                    String str = groupDetailsFragment.groupId;
                    // Parent consent is written first from the toggle's new state, and the toggle
                    // itself is passed along as well.
                    groupDetailsFragment.updateParentConsent(str, groupDetailsFragment.parentGroupConsentToggle.isChecked(), this.owner.parentGroupConsentToggle);
                    GroupDetailsFragment groupDetailsFragment2 = this.owner;
                    String str2 = groupDetailsFragment2.groupId;
                    CompoundButton compoundButton = groupDetailsFragment2.parentGroupConsentToggle;
                    JSONObject jSONObject = groupDetailsFragment2.groupObject;
                    // Group consent is written only when the group JSON has a non-empty
                    // firstPartyCookies array; a null group object, a missing key or a length of 0
                    // skips it. For example, a group with two first-party cookies and a
                    // now-checked toggle calls updateGroupConsent(groupId, true).
                    if (!(jSONObject == null || (optJSONArray = jSONObject.optJSONArray("firstPartyCookies")) == null || optJSONArray.length() <= 0)) {
                        groupDetailsFragment2.updateGroupConsent(str2, compoundButton.isChecked());
                    }
                    // Runs last, after both consent writes, with false as its second argument;
                    // branch 2 passes true for its legitimate-interest toggle.
                    groupDetailsFragment2.updateParentToggle(groupDetailsFragment2.parentGroupConsentToggle, false);
                    return;
                } catch (JSONException e) {
                    LogUtil.logError("Error in setting subgroup consent parent for parentGroupConsentToggle ", e.getMessage(), "OneTrust");
                    return;
                }
            // Same steps as case 0, reading and passing the NonIab parent toggle instead.
            case 1:
                try {
                    GroupDetailsFragment groupDetailsFragment3 = this.owner;
                    String str3 = groupDetailsFragment3.groupId;
                    groupDetailsFragment3.updateParentConsent(str3, groupDetailsFragment3.parentGroupConsentToggleNonIab.isChecked(), this.owner.parentGroupConsentToggleNonIab);
                    GroupDetailsFragment groupDetailsFragment4 = this.owner;
                    String str4 = groupDetailsFragment4.groupId;
                    CompoundButton compoundButton2 = groupDetailsFragment4.parentGroupConsentToggleNonIab;
                    JSONObject jSONObject2 = groupDetailsFragment4.groupObject;
                    if (!(jSONObject2 == null || (optJSONArray2 = jSONObject2.optJSONArray("firstPartyCookies")) == null || optJSONArray2.length() <= 0)) {
                        groupDetailsFragment4.updateGroupConsent(str4, compoundButton2.isChecked());
                    }
                    groupDetailsFragment4.updateParentToggle(groupDetailsFragment4.parentGroupConsentToggleNonIab, false);
                    return;
                } catch (JSONException e2) {
                    LogUtil.logError("Error in setting subgroup consent parent for parentGroupConsentToggleNonIab ", e2.getMessage(), "OneTrust");
                    return;
                }
            case 2:
                try {
                    GroupDetailsFragment groupDetailsFragment5 = this.owner;
                    String str5 = groupDetailsFragment5.groupId;
                    boolean isChecked = groupDetailsFragment5.parentGroupLegitIntToggle.isChecked();
                    // With no SDK instance the legitimate-interest write is skipped, but the UI
                    // event is still built and the toggle still updated.
                    OTPublishersHeadlessSDK oTPublishersHeadlessSDK = groupDetailsFragment5.sdk;
                    if (oTPublishersHeadlessSDK != null) {
                        oTPublishersHeadlessSDK.updatePurposeLegitInterest(str5, isChecked);
                    }
                    // The payload carries the group id and the new state as 1 for checked or 0 for
                    // unchecked; it is sent only when the fragment's textViewHelper exists, even
                    // though sendUIEvent is a static call.
                    EventPayload eventPayload = new EventPayload(11, 2);
                    eventPayload.id = str5;
                    eventPayload.toggleStatus = isChecked ? 1 : 0;
                    if (groupDetailsFragment5.textViewHelper != null) {
                        TextViewHelper.sendUIEvent(eventPayload, groupDetailsFragment5.eventListener);
                    }
                    // The toggle update comes before updateParentToggle, which gets true here,
                    // unlike the consent branches, which pass false.
                    groupDetailsFragment5.updateLegIntToggle(groupDetailsFragment5.parentGroupLegitIntToggle, isChecked);
                    groupDetailsFragment5.updateParentToggle(groupDetailsFragment5.parentGroupLegitIntToggle, true);
                    return;
                } catch (JSONException e3) {
                    LogUtil.logError("Error in setting subgroup consent parent for parentGroupLegitIntToggle ", e3.getMessage(), "OneTrust");
                    return;
                }
            // Group consent toggle: unlike case 0 there is no firstPartyCookies check, so
            // updateGroupConsent runs on every click, and updateParentToggle is not called.
            case 3:
                GroupDetailsFragment groupDetailsFragment7 = this.owner;
                String str6 = groupDetailsFragment7.groupId;
                groupDetailsFragment7.updateParentConsent(str6, groupDetailsFragment7.groupConsentToggle.isChecked(), this.owner.groupConsentToggle);
                this.owner.updateGroupConsent(this.owner.groupId, this.owner.groupConsentToggle.isChecked());
                return;
            // Same as case 3, for the NonIab group consent toggle.
            case 4:
                GroupDetailsFragment groupDetailsFragment8 = this.owner;
                String str7 = groupDetailsFragment8.groupId;
                groupDetailsFragment8.updateParentConsent(str7, groupDetailsFragment8.groupConsentToggleNonIab.isChecked(), this.owner.groupConsentToggleNonIab);
                this.owner.updateGroupConsent(this.owner.groupId, this.owner.groupConsentToggleNonIab.isChecked());
                return;
            // Type 5 or any other unmatched code: the same SDK write and event as case 2 for the
            // group legitimate-interest toggle, but with no updateParentToggle call and no catch
            // block.
            default:
                GroupDetailsFragment groupDetailsFragment9 = this.owner;
                String str8 = groupDetailsFragment9.groupId;
                boolean isChecked2 = groupDetailsFragment9.groupLegIntToggle.isChecked();
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK2 = groupDetailsFragment9.sdk;
                if (oTPublishersHeadlessSDK2 != null) {
                    oTPublishersHeadlessSDK2.updatePurposeLegitInterest(str8, isChecked2);
                }
                EventPayload eventPayload2 = new EventPayload(11, 2);
                eventPayload2.id = str8;
                eventPayload2.toggleStatus = isChecked2 ? 1 : 0;
                if (groupDetailsFragment9.textViewHelper != null) {
                    TextViewHelper.sendUIEvent(eventPayload2, groupDetailsFragment9.eventListener);
                }
                groupDetailsFragment9.updateLegIntToggle(groupDetailsFragment9.groupLegIntToggle, isChecked2);
                return;
        }
    }
}
