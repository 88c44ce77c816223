/*
 * Runs one of many developer-settings reset actions when a preference is clicked. The int given to
 * the constructor picks the switch branch, and each branch clears or rewrites stored state through
 * the fragment's settings stores, payment preferences or view models. Branches that change what
 * the settings screen shows also set override flags on the fragment. Ids 0 to 20 have their own
 * branches; any other id turns the onboarding flag off.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.Preference;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DeveloperSettingsClickAction implements PreferenceClickListener {

    /**
     * Source of every store, view model and context the branches use; it must be attached to a
     * context for the branches that call requireContext.
     */
    public final DeveloperSettingsFragment fragment;

    /**
     * Selects which developer setting action a click runs.
     */
    public final int actionId;

    public DeveloperSettingsClickAction(final DeveloperSettingsFragment fragment, final int id) {
        this.actionId = id;
        this.fragment = fragment;
    }

    /**
     * The clicked preference is never read; only actionId decides the work. Every branch finishes
     * before returning, except the one that launches a coroutine.
     */
    @Override
    public final void onPreferenceClick(final Preference preference) {
        switch (actionId) {
            case 0 -> {
                StringUtils.putBoolean(fragment.getCoreSettings().prefs,
                        "KEY_COMMUTE_ONBOARDING_COMPLETED", false);
            }
            case 1 -> {
                // Removing the key, rather than writing a value, makes later reads fall back to
                // their defaults.
                SharedPreferences sharedPreferences = fragment.getMyRideSettings().prefs;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.remove("KEY_LAST_PAYMENT_METHODS_SYNC_DATE_TIME");
                edit.apply();
            }
            case 2 -> {
                // Zeroes the allowed check-ins without Bluetooth, clears the pending and reset
                // check-in flags, and marks the override state changed.
                fragment.getCoreSettings().setAllowedCheckinsWithoutBluetooth(0);
                fragment.getCoreSettings().setPendingCheckIn(false);
                fragment.getCoreSettings().setCheckInReset(false);
                fragment.getOverrideState().changed = true;
            }
            case 3 -> {
                // Removes every cached style value in one batch: the JSON, URL and timestamp
                // entries for the light, dark and aerial variants and their _OLD copies. apply
                // writes them asynchronously.
                SharedPreferences sharedPreferences = ((MapStyleSettings) fragment.mapStyleSettings.getValue()).prefs;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.remove("KEY_MAPLIBRE_STYLE_JSON");
                edit.remove("KEY_MAPLIBRE_STYLE_JSON_DARK");
                edit.remove("KEY_MAPLIBRE_STYLE_JSON_AERIAL");
                edit.remove("KEY_MAPLIBRE_STYLE_JSON_OLD");
                edit.remove("KEY_MAPLIBRE_STYLE_JSON_DARK_OLD");
                edit.remove("KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP");
                edit.remove("KEY_MAPLIBRE_STYLE_JSON_CACHE_TIMESTAMP_OLD");
                edit.remove("KEY_MAPLIBRE_STYLE_URL");
                edit.remove("KEY_MAPLIBRE_STYLE_URL_DARK");
                edit.remove("KEY_MAPLIBRE_STYLE_URL_AERIAL");
                edit.remove("KEY_MAPLIBRE_STYLE_URL_OLD");
                edit.remove("KEY_MAPLIBRE_STYLE_URL_DARK_OLD");
                edit.apply();
            }
            case 4 -> {
                // Clears the stored state for four product types, then clears the payment method
                // in both the session store and the settings store.
                fragment.getMyRideSettings().clearState(ProductType.DEFAULT, null);
                fragment.getMyRideSettings().clearState(ProductType.INTERNATIONAL, null);
                fragment.getMyRideSettings().clearState(ProductType.EXPLORE_NATIONAL, null);
                fragment.getMyRideSettings().clearState(ProductType.PARKANDRAIL, null);
                fragment.getSessionStore().setPaymentMethod(null);
                ((BiboSettings) fragment.biboSettings.getValue()).setPaymentMethod(null);
            }
            case 5 -> {
                SharedPreferences sharedPreferences = fragment.getSessionStore().getPreferences();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Uses two separate editors on the same preferences: one clears the onboarding
                // flag and one resets the accepted terms version to "0.0". The sync fields are
                // then cleared and the controller is disabled.
                edit.putBoolean("KEY_ONBOARDING_COMPLETED", false);
                edit.apply();
                PaymentPreferences sessionStore = fragment.getSessionStore();
                sharedPreferences = sessionStore.getPreferences();
                edit = sharedPreferences.edit();
                edit.putString("KEY_LAST_AGB_VERSION_ACCEPTED", "0.0");
                edit.apply();
                fragment.getSessionStore()
                        .setPendingPutGtcDecisionVersion(null);
                fragment.getSessionStore()
                        .setLastFetchCustomerStateSyncDateTime(null);
                fragment.getSessionStore().setAgbUpdatePending(false);
                final EasyRideViewModel viewModel = (EasyRideViewModel) fragment.easyRideViewModel.getValue();
                final TrackingEvent event = EasyRideViewModel.TRACKING_EVENT;
                viewModel.getController().setEnabled(false);
            }
            case 6 -> {
                // Sets the allowed check-ins to 3 on the session store, then resets the
                // controller.
                fragment.getSessionStore().setAllowedCheckinsWithoutBluetooth(3);
                ((EasyRideViewModel) fragment.easyRideViewModel.getValue()).getController().reset();
            }
            case 7 -> {
                fragment.getSessionStore().setLastFetchCustomerStateSyncDateTime(null);
            }
            case 8 -> {
                // Ids 8, 9 and 10 all do the same thing. The cast needs the application context to
                // be the app's own application class.
                final Context applicationContext = fragment.requireContext().getApplicationContext();
                ((SbbApplication) applicationContext).reset();
            }
            case 9 -> {
                final Context applicationContext = fragment.requireContext().getApplicationContext();
                ((SbbApplication) applicationContext).reset();
            }
            case 10 -> {
                final Context applicationContext = fragment.requireContext().getApplicationContext();
                ((SbbApplication) applicationContext).reset();
            }
            case 11 -> {
                final SubscriptionViewModel viewModel = (SubscriptionViewModel) fragment.viewModelHolder.getValue();
                // The loading state is set before the coroutine starts. launch returns at once, so
                // the changed flag is set before registration finishes, and viewModelScope cancels
                // the work if the view model is cleared.
                viewModel.loadingState.update(new ViewState.Loading(false));
                final CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                final CoroutineDispatcher context = Dispatchers.getIO();
                BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                        new CompleteMyRideRegistration(viewModel, null));
                fragment.getOverrideState().changed = true;
            }
            case 12 -> {
                SharedPreferences sharedPreferences = fragment.getSettingsStore().prefs;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The offset is written before the summary refresh so that the refresh sees the
                // cleared value.
                edit.putLong("TIME_SHIFT_OFFSET", 0L);
                edit.apply();
                fragment.getOverrideState().timeShiftOverride = true;
                fragment.updateTimeShiftSummary();
            }
            case 13 -> {
                final Context context = fragment.requireContext();
                final AppPreferences preferences = fragment.getSettingsStore();
                String uriString = StringsKt.replace(StringsKt.trim(preferences.getEndpointUrl(
                                StringResourceIds3.pref_endpoints_my_ride_community_default, context, "MY_RIDE_COMMUNITY_BASEURL"))
                        .toString(), "\"", "", false);
                // Fall back to http when the configured URL has no scheme.
                if (!StringsKt.contains(uriString, "://", false)) {
                    uriString = "http://".concat(uriString);
                }
                final Uri uri = Uri.parse(uriString);
                final String action = "android.intent.action.VIEW";
                // Hands the URL to any app that handles an ACTION_VIEW intent.
                fragment.startActivity(new Intent(action, uri));
            }
            case 14 -> {
                ((SubscriptionViewModel) fragment.viewModelHolder.getValue()).refresh(MyRideSubscriptionModel.SMART);
                fragment.getOverrideState().changed = true;
            }
            case 15 -> {
                ((SubscriptionViewModel) fragment.viewModelHolder.getValue()).refresh(MyRideSubscriptionModel.BASIC);
                fragment.getOverrideState().changed = true;
            }
            case 16 -> {
                SharedPreferences sharedPreferences = ((BiboSettings) fragment.biboSettings.getValue()).getPrefs();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("KEY_BIBO_ONBOARDING_COMPLETED", false);
                edit.apply();
                fragment.getOverrideState().changed = true;
            }
            case 17 -> {
                StringUtils.putBoolean(fragment.getCoreSettings().prefs,
                        "KEY_IPV_COACH_MARKS_COMPLETED", false);
            }
            case 18 -> {
                // Clears the connection-detail coach-marks flag through an editor and the
                // saved-trip flag through the StringUtils helper.
                SharedPreferences sharedPreferences = fragment.getCoreSettings().prefs;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("KEY_CONNECTION_DETAIL_COACH_MARKS_COMPLETED", false);
                edit.apply();
                StringUtils.putBoolean(fragment.getCoreSettings().prefs,
                        "KEY_SAVED_TRIP_COACH_MARKS_COMPLETED", false);
            }
            case 19 -> {
                SharedPreferences sharedPreferences = fragment.getCoreSettings().prefs;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("KEY_HAS_SHOWN_EXPLORE_LOCATION_PERMISSION", false);
                edit.apply();
                fragment.getOverrideState().changed = true;
            }
            case 20 -> {
                StringUtils.putBoolean(fragment.getCoreSettings().prefs,
                        "KEY_SHOWED_EXPLORE_TAB", false);
            }
            default -> {
                // Reached by every id above 20 or below 0.
                fragment.getCoreSettings().setOnboardingFlagOff(false);
                return;
            }
        }
    }
}
