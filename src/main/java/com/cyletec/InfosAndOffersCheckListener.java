package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.checkbox.CheckStateListener;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;

import java.util.List;

public final class InfosAndOffersCheckListener implements CheckStateListener {

    public final InfosAndOffersView infosView;

    public InfosAndOffersCheckListener(InfosAndOffersView infosView) {
        this.infosView = infosView;
    }

    /**
     * A check and an uncheck both act. If no entry checkbox is checked at that moment,
     * the master switch is turned off. An empty entry list counts as none checked.
     */
    @Override
    public final void onStateChanged(
            SbbCheckbox checkbox,
            SbbCheckbox.CheckState checkState,
            boolean checked
    ) {
        InfosAndOffersView offersView = infosView;
        boolean anyChecked = false;
        List<CheckboxEntry> checkboxEntries = offersView.checkboxEntries;
        if (checkboxEntries != null && !checkboxEntries.isEmpty()) {
            for (CheckboxEntry entry : checkboxEntries) {
                Object entryCheckbox = entry.getView();
                entryCheckbox.getClass();
                if (((SbbCheckbox) entryCheckbox).isChecked()) {
                    anyChecked = true;
                    break;
                }
            }
        }

        if (!anyChecked) {
            InfosAndOffersBinding binding = offersView.binding;
            ((SbbSwitch) binding.switchView).setChecked(false);
            Context context = offersView.getContext();
            context.getClass();
            // Action 64 is ACTION_ACCESSIBILITY_FOCUS, so a screen reader lands on the switch
            // that just changed.
            if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                ((SbbSwitch) binding.switchView).performAccessibilityAction(64, null);
            }
        }

        // Notifies on every check and uncheck, whether or not the switch changed.
        offersView.notifySelectionChanged();
    }
}
