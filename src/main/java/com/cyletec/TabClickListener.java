/*
 * Click handler for profile settings rows that navigates from the host fragment to a screen chosen
 * by an integer fixed at construction. Each click switches on that value, creates a new fragment
 * and either replaces the current screen through FragmentNavigation.replaceWithTransitions,
 * passing the clicked tab view, or for one case shows it as a dialog. Nothing is cached between
 * clicks, so every click builds a new fragment.
 */
package com.cyletec;

import android.view.View;
import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment;
import kotlin.collections.CollectionsKt;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Final, so a given listener always opens the same screen.
     */
    public final int destination;
    /**
     * The clicked row's view, handed to each transition as the sole element of a list.
     */
    public final View tab;
    /**
     * Host fragment from which every navigation starts.
     */
    public final BaseProfileSettingsFragment the;

    /**
     * Parameter order (fragment, tab, id) differs from field order; id becomes destination.
     */
    public TabClickListener(BaseProfileSettingsFragment fragment, View tab, int id) {
        this.destination = id;
        this.the = fragment;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals once, so every branch reads the same values.
        int destination = this.destination;
        View tab = this.tab;
        BaseProfileSettingsFragment baseProfileSettingsFragment = this.the;
        // Destinations 0 to 8, 10 and 11 map to fixed screens, and any other value opens the settings
        // screen. A new screen needs its own case placed before default.
        switch (destination) {
            case 0:
                int defaultValue = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment2 = baseProfileSettingsFragment;
                HelpOverviewFragment helpOverviewFragment = new HelpOverviewFragment();
                // Every replace call shares the trailing arguments null, 0 and 48; only the
                // fragment and its tag vary between cases.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment2, helpOverviewFragment, HelpOverviewFragment.Companion.getTAG(), CollectionsKt.listOf(tab), null, 0, 48);
                // Each case returns right after navigating, so none falls through into the next.
                return;
            case 1:
                int defaultValue2 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment3 = baseProfileSettingsFragment;
                LegalFragment legalFragment = new LegalFragment();
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment3, legalFragment, LegalFragment.Companion.getTAG(), CollectionsKt.listOf(tab), null, 0, 48);
                return;
            case 2:
                int defaultValue3 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment4 = baseProfileSettingsFragment;
                PersonalDataFragment personalDataFragment = new PersonalDataFragment();
                // Tagged with the fragment's canonical class name from its companion.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment4, personalDataFragment, PersonalDataFragment.Companion.getCanonicalClassName(), CollectionsKt.listOf(tab), null, 0, 48);
                return;
            case 3:
                int defaultValue4 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment5 = baseProfileSettingsFragment;
                TravelerListFragment travelerListFragment = new TravelerListFragment();
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment5, travelerListFragment, TravelerListFragment.CLASS_NAME, CollectionsKt.listOf(tab), null, 0, 48);
                return;
            case 4:
                int defaultValue5 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment6 = baseProfileSettingsFragment;
                WalletFragment walletFragment = new WalletFragment();
                // Wallet is tagged with its companion's request key prefix rather than a TAG
                // constant.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment6, walletFragment, WalletFragment.Companion.getRequestKeyPrefix(), CollectionsKt.listOf(tab), null, 0, 48);
                return;
            case 5:
                int defaultValue6 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment7 = baseProfileSettingsFragment;
                NumberPlatesFragment numberPlatesFragment = new NumberPlatesFragment();
                // Number plates use a static TAG field.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment7, numberPlatesFragment, NumberPlatesFragment.TAG, CollectionsKt.listOf(tab), null, 0, 48);
                return;
            case 6:
                int defaultValue7 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment8 = baseProfileSettingsFragment;
                NotificationSettingsFragment notificationSettingsFragment = new NotificationSettingsFragment();
                // Notification settings are tagged with the CANONICAL_NAME constant.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment8, notificationSettingsFragment, NotificationSettingsFragment.CANONICAL_NAME, CollectionsKt.listOf(tab), null, 0, 48);
                return;
            case 7:
                int defaultValue8 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment9 = baseProfileSettingsFragment;
                OffersAndAdvertisingFragment offersAndAdvertisingFragment = new OffersAndAdvertisingFragment();
                // The offers screen reads CANONICAL_NAME through its companion getter.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment9, offersAndAdvertisingFragment, OffersAndAdvertisingFragment.Companion.getCANONICAL_NAME(), CollectionsKt.listOf(tab), null, 0, 48);
                return;
            case 8:
                int defaultValue9 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment10 = baseProfileSettingsFragment;
                TicketingSettingsFragment ticketingSettingsFragment = new TicketingSettingsFragment();
                // Builds the same fragment with the same tag as the default branch, so
                // destinations 8 and 9 lead to the same screen.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment10, ticketingSettingsFragment, TicketingSettingsFragment.CLASS_NAME, CollectionsKt.listOf(tab), null, 0, 48);
                return;
            case 10:
                int defaultValue11 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment12 = baseProfileSettingsFragment;
                // The EasyRide contact form, a sheet shown over the screen as the EasyRide screen and feature show it.
                ContactFormFragment contactFormFragment = new ContactFormFragment();
                // Shown as a dialog over the host, without the tab view or transition arguments.
                FragmentNavigation.showDialog(baseProfileSettingsFragment12, contactFormFragment, ContactFormFragment.Companion.getTAG());
                return;
            case 11:
                int defaultValue12 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment13 = baseProfileSettingsFragment;
                DeveloperSettingsFragment developerSettingsFragment = new DeveloperSettingsFragment();
                // The tag is computed at click time from the class's canonical name.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment13, developerSettingsFragment, DeveloperSettingsFragment.class.getCanonicalName(), CollectionsKt.listOf(tab), null, 0, 48);
                return;
            default:
                int defaultValue10 = BaseProfileSettingsFragment.DEFAULT_VALUE;
                BaseProfileSettingsFragment baseProfileSettingsFragment11 = baseProfileSettingsFragment;
                // The "other settings" screen (SettingsFragment) stands in no version: the row opens the standing settings screen with the biometrics and quick-buy switches.
                TicketingSettingsFragment settingsFragment = new TicketingSettingsFragment();
                // Same call as case 8; e.g. destination 9 ends here and opens
                // TicketingSettingsFragment.
                FragmentNavigation.replaceWithTransitions(baseProfileSettingsFragment11, settingsFragment, TicketingSettingsFragment.CLASS_NAME, CollectionsKt.listOf(tab), null, 0, 48);
                return;
        }
    }
}
