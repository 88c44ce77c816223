package com.cyletec;

import java.util.ArrayList;
import java.util.List;

/**
 * Companion of {@link NavigationTab}: the tabs the bottom bar shows, in pager order. MyRide hides
 * tickets, shop and profile and shows the MyRide profile, community and settings tabs; BIBO shows
 * its own tab in place of EasyRide.
 */
public final class NavigationTabCompanion {
    public static List<NavigationTab> visibleTabs(boolean isMyRide, boolean isBibo) {
        List<NavigationTab> tabs = new ArrayList<>();
        for (NavigationTab tab : NavigationTab.values()) {
            if (isVisible(tab, isMyRide, isBibo)) {
                tabs.add(tab);
            }
        }
        if (isBibo) {
            tabs.remove(NavigationTab.MY_RIDE_BIBO);
            tabs.add(Math.min(2, tabs.size()), NavigationTab.MY_RIDE_BIBO);
        }
        return tabs;
    }

    private static boolean isVisible(NavigationTab tab, boolean isMyRide, boolean isBibo) {
        switch (tab) {
            case EASYRIDE:
                return !isBibo;
            case TICKETS_AND_TRAVELCARDS:
            case SHOP_AND_SERVICES:
            case PROFILE:
                return !isMyRide;
            case MY_RIDE_PROFILE:
            case MY_RIDE_COMMUNITY:
            case MY_RIDE_SETTINGS:
                return isMyRide;
            case MY_RIDE_BIBO:
                return isBibo;
            default:
                return true;
        }
    }
}
