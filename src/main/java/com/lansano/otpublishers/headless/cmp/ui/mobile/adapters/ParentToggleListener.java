/*
 * Handles a click on one of a subgroup row's switches. It passes the subgroup's parent id, its own
 * groupId and the switch's current checked state to adapter.updateParentStatus, so the adapter can
 * update the parent group from the child. The type picks which switch is read and whether the last
 * argument is true.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyletec.IntMath;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public final class ParentToggleListener implements View.OnClickListener {

    /**
     * 0 reads the legitimate-interest switch, 1 the consent switch, and 2 or any other value the
     * non-IAB consent switch.
     */
    public final int type;

    public final DetailsAdapter adapter;
    public final JSONObject group;
    public final SubGroupViewHolder holder;

    public ParentToggleListener(int type /* 0-legitInt_toggle, 1-consent_toggle, 2-consent_toggle_non_iab */, @NonNull SubGroupViewHolder holder, @NonNull DetailsAdapter adapter, @NonNull JSONObject group) {
        this.type = type;
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final String TAG = "OTPCDetailsAdapter";
        switch (type) {
            case 0: {
                try {
                    // getString throws JSONException when the group has no parent, which is logged
                    // and skips the update; optString instead falls back to an empty groupId.
                    String parent = Objects.requireNonNull(group.getString("parent"));
                    String subGroup = Objects.requireNonNull(group.optString("groupId", ""));
                    // CompoundButton toggles before it calls its click listener, so isChecked
                    // already holds the new state. Only this branch passes true as the last
                    // argument.
                    adapter.updateParentStatus(parent, subGroup, holder.legitIntToggle.isChecked(), true);
                } catch (JSONException e) {
                    IntMath.logMessage("Error while updating parent status ", e.getMessage(), TAG);
                }
                break;
            }
            case 1: {
                try {
                    String parent = Objects.requireNonNull(group.getString("parent"));
                    String subGroup = Objects.requireNonNull(group.optString("groupId", ""));
                    adapter.updateParentStatus(parent, subGroup, holder.consentToggle.isChecked(), false);
                } catch (JSONException e) {
                    IntMath.logMessage("Error while setting parent status ", e.getMessage(), TAG);
                }
                break;
            }
            // Type 2 and any unlisted type read the non-IAB consent switch.
            case 2:
            default: {
                try {
                    String parent = Objects.requireNonNull(group.getString("parent"));
                    String subGroup = Objects.requireNonNull(group.optString("groupId", ""));
                    adapter.updateParentStatus(parent, subGroup, holder.consentToggleNonIab.isChecked(), false);
                } catch (JSONException e) {
                    IntMath.logMessage("Error while setting parent status ", e.getMessage(), TAG);
                }
            }
        }
    }
}
