/*
 * Each invoke call reads the fragment's context at that moment, so it should run only while the
 * fragment is attached, since requireContext throws otherwise. Kinds 0 to 6 each resolve one
 * service through the provide method of a ServiceKey. Kind 7 returns the parent fragment. Every
 * other kind assembles a DeveloperSettingsHelper from two fresh lookups and two values the
 * fragment already holds.
 */
package com.cyletec;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment;
import kotlin.jvm.functions.Function0;

// Lazily creates the developer settings dependencies; kind selects which one.
public final class FragmentDependencyProvider2 implements Function0 {
    /**
     * Fixed at construction and used only to pick the branch in invoke. Values outside 0 to 7 all
     * take the default branch.
     */
    public final int kind;
    /**
     * Read only when invoke runs, never at construction, so building the provider does not touch
     * the fragment's context.
     */
    public final DeveloperSettingsFragment fragment;

    public FragmentDependencyProvider2(DeveloperSettingsFragment developerSettingsFragment, int i) {
        this.kind = i;
        this.fragment = developerSettingsFragment;
    }

    @Override
    public final Object invoke() {
        DeveloperSettingsFragment developerSettingsFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                ServiceKey serviceKey = AppPreferences.FACTORY;
                Context context = developerSettingsFragment.requireContext();
                // Forces a null check on the context before it reaches the factory; the same check
                // precedes every provide call below.
                context.getClass();
                return (AppPreferences) serviceKey.provide(context);
            }
            case 1: {
                ServiceKey serviceKey = Analytics.defaultConfig;
                Context context = developerSettingsFragment.requireContext();
                context.getClass();
                return (Analytics) serviceKey.provide(context);
            }
            case 2: {
                ServiceKey serviceKey = Cache.FACTORY;
                Context context = developerSettingsFragment.requireContext();
                context.getClass();
                return (Cache) serviceKey.provide(context);
            }
            case 3: {
                ServiceKey serviceKey = EasyRideViewModel.FACTORY;
                Context context = developerSettingsFragment.requireContext();
                context.getClass();
                return (EasyRideViewModel) serviceKey.provide(context);
            }
            case 4: {
                ServiceKey serviceKey = PaymentPreferences.FACTORY;
                Context context = developerSettingsFragment.requireContext();
                context.getClass();
                return (PaymentPreferences) serviceKey.provide(context);
            }
            case 5: {
                ServiceKey serviceKey = UserRepository.FACTORY;
                Context context = developerSettingsFragment.requireContext();
                context.getClass();
                return (UserRepository) serviceKey.provide(context);
            }
            case 6: {
                ServiceKey serviceKey = MapStylePrefs.FACTORY;
                Context context = developerSettingsFragment.requireContext();
                context.getClass();
                return (MapStylePrefs) serviceKey.provide(context);
            }
            case 7: {
                // The parent must be a DeveloperSettingsDialogFragment. A null parent throws
                // NullPointerException at getClass(), and any other type throws ClassCastException
                // at the cast.
                Fragment parentFragment = developerSettingsFragment.getParentFragment();
                parentFragment.getClass();
                return (DeveloperSettingsDialogFragment) parentFragment;
            }
            default: {
                // The uploader and the account manager are looked up from the context on each
                // call. The user repository comes from the fragment's bindingB delegate and the
                // cache from getMyRideSettings.
                ServiceKey serviceKey = StatisticsUploader.FACTORY;
                Context context = developerSettingsFragment.requireContext();
                context.getClass();
                StatisticsUploader statisticsUploader = (StatisticsUploader) serviceKey.provide(context);
                UserRepository value = (UserRepository) developerSettingsFragment.bindingB.getValue();
                ServiceKey settingsConfig = AccountManager.HOLDER;
                Context context2 = developerSettingsFragment.requireContext();
                context2.getClass();
                AccountManager accountManager = (AccountManager) settingsConfig.provide(context2);
                Cache myRideSettings = developerSettingsFragment.getMyRideSettings();
                return new DeveloperSettingsHelper(statisticsUploader, value, accountManager, myRideSettings);
            }
        }
    }
}
