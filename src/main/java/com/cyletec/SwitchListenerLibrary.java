package com.cyletec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;

import java.util.Iterator;
import androidx.lifecycle.ViewModelKt;

/**
 * The kinds of SwitchListener 0, 1, 2, 4 and 5, moved out of it as they stand; SwitchListener hands these
 * kinds on to this class (SwitchViewHolder builds kind 1).
 */
final class SwitchListenerLibrary implements SwitchChangeListener {
    public final int kind;
    public final Object value;

    SwitchListenerLibrary(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onCheckedChanged(SbbSwitch sbbSwitch, boolean checked, boolean userAction) {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                CommuteCreateFragment commuteCreateFragment = (CommuteCreateFragment) obj;
                String str = CommuteCreateFragment.canonicalName;
                // Only user toggles reach the view model, so programmatic setChecked calls do not
                // write the flag back.
                if (userAction) {
                    StringUtils.setFlag(checked, commuteCreateFragment.getViewModel().switchEnabled, null);
                }
                return;
            case 1:
                ModuleListItemHolder moduleListItemHolder = (ModuleListItemHolder) obj;
                if (userAction) {
                    ModuleListDialogFragment moduleListDialogFragment = moduleListItemHolder.fragment;
                    String str2 = ModuleListDialogFragment.canonicalName;
                    TicketStateViewModel viewModel = moduleListDialogFragment.getViewModel();
                    Context requireContext = moduleListDialogFragment.requireContext();
                    // Starts the coroutine in the view model's scope and passes the fragment's
                    // context.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RouteLoadCoroutine(viewModel, checked, requireContext, null, 1));
                }
                return;
            case 2:
                InfosAndOffersView infosAndOffersView = (InfosAndOffersView) obj;
                int i3 = InfosAndOffersView.DEFAULT_FLAGS;
                // Checkbox visibility follows every change, whether from the user or not, but
                // stays hidden without marketing permissions.
                infosAndOffersView.setCheckboxesVisible(checked && infosAndOffersView.hasMarketingPermissions);
                // Only a user toggle cascades to every checkbox, followed by one selection
                // notification after the loop.
                if (userAction) {
                    Iterator iterator = infosAndOffersView.checkboxEntries.iterator();
                    while (iterator.hasNext()) {
                        Object checkbox = ((CheckboxEntry) iterator.next()).checkbox;
                        ((SbbCheckbox) checkbox).setChecked(checked);
                    }
                    infosAndOffersView.notifySelectionChanged();
                }
                return;
            case 4:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                String str4 = SettingsFragment.canonicalName;
                StringUtils.putBoolean(settingsFragment.getAppPreferences().prefs, "KEY_COCKPIT_USER_ENABLED", checked);
                return;
            case 5:
                PersonalDataFragment personalDataFragment = (PersonalDataFragment) obj;
                String str5 = PersonalDataFragment.canonicalClassName;
                StringUtils.putBoolean(((Cache) personalDataFragment.preferencesLazy.getValue()).prefs, "KEY_DISPLAY_DIGITAL_SWISSPASS_FLAG", checked);
                return;
            default:
            	throw new IllegalArgumentException("kind " + i);
        }
    }
}
