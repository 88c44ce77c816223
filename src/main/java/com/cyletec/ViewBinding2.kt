package com.cyletec

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.views.NavigationBarPadding
import ch.sbb.mobile.android.vnext.common.views.StatusBarPadding
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView

/**
 * Views of the main activity layout (activity_main): the tab bar, its tab icons, the pager and the
 * system bar paddings.
 */
class ViewBinding2(
    private val rootView: View,
    @JvmField val fancyTabs: View,
    @JvmField val navigationBarPadding: NavigationBarPadding,
    @JvmField val statusBarBackground: StatusBarPadding?,
    @JvmField val statusBarPadding: StatusBarPadding,
    @JvmField val tabCommunity: RoundImageView,
    @JvmField val tabEasyride: RoundImageView,
    @JvmField val tabMyRideBibo: RoundImageView,
    @JvmField val tabMyRideProfile: RoundImageView,
    @JvmField val tabPlanning: RoundImageView,
    @JvmField val tabProfile: RoundImageView,
    @JvmField val tabSettings: RoundImageView,
    @JvmField val tabShop: RoundImageView,
    @JvmField val tabTickets: RoundImageView,
    @JvmField val tabTrips: RoundImageView,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
