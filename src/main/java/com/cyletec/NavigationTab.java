/*
 * Enumerates the app's navigation tabs, each with a text label and an icon resource, and works out
 * which tabs are shown and in what order. availableTabs and getPosition both get the visible list
 * from NavigationTabCompanion.visibleTabs for a pair of flags. A tab's position is therefore its
 * index in that list for the same flags.
 */
package com.cyletec;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationTab {
    PLAN("Planen", DrawableResources3.ic_timetable),
    TRIPS("Reisen", DrawableResources3.ic_train_profile),
    EASYRIDE("EasyRide", DrawableResources3.ic_easyride_switch),
    TICKETS_AND_TRAVELCARDS("Billette & Abos", DrawableResources3.ic_qrcode),
    SHOP_AND_SERVICES("Shop & Services", DrawableResources3.ic_shop),
    PROFILE("Profil", DrawableResources3.ic_profil),
    MY_RIDE_PROFILE("myRIDE Profil", DrawableResources3.ic_profil),
    MY_RIDE_COMMUNITY("Community", DrawableResources3.ic_community),
    MY_RIDE_SETTINGS("Einstellungen", DrawableResources3.ic_settings),
    MY_RIDE_BIBO("myRIDE BIBO", DrawableResources3.ic_qrcode);

    /**
     * Holds the constants in declaration order, for getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final NavigationTabCompanion Companion = new NavigationTabCompanion();
    private final String atiChapter1;
    private final int waveIconResId;

    NavigationTab(String atiChapter1, int waveIconResId) {
        this.atiChapter1 = atiChapter1;
        this.waveIconResId = waveIconResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static List<NavigationTab> availableTabs(boolean isMyRide, boolean isBibo) {
        return NavigationTabCompanion.visibleTabs(isMyRide, isBibo);
    }

    public final String getAtiChapter1() {
        return this.atiChapter1;
    }

    /**
     * Returns null when this tab is absent from the visible list for the flags, otherwise its
     * zero-based index; for example, a tab third in the list gives 2. The flags go to visibleTabs
     * in the same order availableTabs uses, so one pair of flags gives consistent results.
     */
    public final Integer getPosition(boolean isEasyRideEnabled, boolean isMyRideEnabled) {
        NavigationTabCompanion companion = Companion;
        companion.getClass();
        int indexOf = NavigationTabCompanion.visibleTabs(isEasyRideEnabled, isMyRideEnabled).indexOf(this);
        if (indexOf >= 0) {
            return Integer.valueOf(indexOf);
        }
        return null;
    }

    public final int getWaveIconResId() {
        return this.waveIconResId;
    }
}
