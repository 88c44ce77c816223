package com.cyletec

import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.journeycompanion.HangryButtonView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.ConnectionDetailCoachMarksView
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views.AlternativeConnectionFlapView
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views.ConnectionDetailHeaderView

/**
 * Stand-in written from its caller (ConnectionDetailFragment.createBinding): the views of
 * fragment_connection_detail_container.
 */
class ConnectionDetailViews(
    @JvmField val root: ConstraintLayout,
    @JvmField val alternativeConnectionFlap: AlternativeConnectionFlapView,
    @JvmField val coachMarksView: ConnectionDetailCoachMarksView,
    @JvmField val customActionHangryButton: HangryButtonView,
    @JvmField val detailsViewPager: ViewPager2,
    @JvmField val header: ConnectionDetailHeaderView,
    @JvmField val headerDarkener: RoundFrameLayout,
    @JvmField val toggleViewHangryButton: HangryButtonView,
    @JvmField val toolbar: SbbToolbar,
    @JvmField val underlapToolbarSpace: Space,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
