/*
 * Stand-in for the consent SDK's preference centre (the SDK's own UI stays out of the build): a
 * plain dialog that lists the consent groups of the SDK's configuration with a switch each (the
 * strictly necessary one always on), an "Allow all" and a "Confirm my choices" button. Like the
 * SDK, it hands each switch and button to the app's event listener, saves the consent on either
 * button and then tells the listener that it was hidden.
 */
package com.lansano.otpublishers.headless.Internal;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lansano.otpublishers.headless.Public.OTEventListener;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public final class PreferenceCenterDialog extends DialogFragment {
    public static final String TAG = "OTPreferenceCenter";
    /** The tags of the buttons, as a test finds them. */
    public static final String ALLOW_ALL = "allowAll";
    public static final String CONFIRM = "confirmChoices";

    private OTPublishersHeadlessSDK sdk;
    private boolean hidden;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        sdk = new OTPublishersHeadlessSDK(requireContext());
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText("Privacy preference centre");
        list.addView(title);
        for (String[] group : OTPublishersHeadlessSDK.GROUPS) {
            Switch groupSwitch = new Switch(requireContext());
            groupSwitch.setTag(group[0]);
            groupSwitch.setText(group[1]);
            boolean necessary = group == OTPublishersHeadlessSDK.GROUPS[0];
            groupSwitch.setChecked(necessary || sdk.getPurposeConsentLocal(group[0]) == 1);
            groupSwitch.setEnabled(!necessary);
            groupSwitch.setOnCheckedChangeListener((view, checked) -> {
                sdk.updatePurposeConsent(group[0], checked);
                OTEventListener listener = OTPublishersHeadlessSDK.getEventListener();
                if (listener != null) {
                    listener.onPreferenceCenterPurposeConsentChanged(group[0], checked ? 1 : 0);
                }
            });
            list.addView(groupSwitch);
        }
        Button allowAll = new Button(requireContext());
        allowAll.setTag(ALLOW_ALL);
        allowAll.setText("Allow all");
        allowAll.setOnClickListener(view -> close(true));
        list.addView(allowAll);
        Button confirm = new Button(requireContext());
        confirm.setTag(CONFIRM);
        confirm.setText("Confirm my choices");
        confirm.setOnClickListener(view -> close(false));
        list.addView(confirm);
        ScrollView content = new ScrollView(requireContext());
        content.addView(list);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(content);
        return dialog;
    }

    private void close(boolean allowAll) {
        OTEventListener listener = OTPublishersHeadlessSDK.getEventListener();
        // Every group's switch is the choice, switched or not.
        for (String[] group : OTPublishersHeadlessSDK.GROUPS) {
            Switch groupSwitch = requireDialog().getWindow().getDecorView().findViewWithTag(group[0]);
            sdk.updatePurposeConsent(group[0], groupSwitch.isChecked());
        }
        sdk.saveConsent(allowAll ? "Preference Center - Allow All" : "Preference Center - Confirm");
        if (listener != null) {
            if (allowAll) {
                listener.onPreferenceCenterAcceptAll();
            } else {
                listener.onPreferenceCenterConfirmChoices();
            }
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        OTEventListener listener = OTPublishersHeadlessSDK.getEventListener();
        if (listener != null && !hidden) {
            hidden = true;
            listener.onHidePreferenceCenter();
        }
    }
}
