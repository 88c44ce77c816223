package com.cyletec

import androidx.fragment.app.Fragment
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment
import kotlin.reflect.KClass

/**
 * The first fragment of each tab of the main screen. The myRIDE
 * profile, community and BIBO tabs have none here: their fragments are looked up by class name.
 */
enum class FancyTabEntry(val fancyTab: NavigationTab, val fragmentClass: KClass<out Fragment>?) {
    PLAN(NavigationTab.PLAN, SearchTags::class),
    TRIPS(NavigationTab.TRIPS, TripsRootFragment::class),
    EASYRIDE(NavigationTab.EASYRIDE, EasyRideFragment::class),
    TICKETS_AND_TRAVELCARDS(NavigationTab.TICKETS_AND_TRAVELCARDS, TicketsAndTravelcardsFragment::class),
    SHOP_AND_SERVICES(NavigationTab.SHOP_AND_SERVICES, ShopAndServicesFragment::class),
    PROFILE(NavigationTab.PROFILE, ProfileFragment::class),
    MY_RIDE_PROFILE(NavigationTab.MY_RIDE_PROFILE, null),
    MY_RIDE_COMMUNITY(NavigationTab.MY_RIDE_COMMUNITY, null),
    MY_RIDE_SETTINGS(NavigationTab.MY_RIDE_SETTINGS, SettingsTabFragment::class),
    MY_RIDE_BIBO(NavigationTab.MY_RIDE_BIBO, null),
}
