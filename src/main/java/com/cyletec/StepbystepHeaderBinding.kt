package com.cyletec

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

/**
 * Stand-in written from its caller (StepbystepHeaderView): the views of the step-by-step header,
 * looked up by the header that inflates them.
 */
class StepbystepHeaderBinding(
    private val rootView: View,
    @JvmField val connectionBikeTravelerCount: TravelerBarCounterView,
    @JvmField val connectionDepartureTime: TextView,
    @JvmField val connectionDestinationTime: TextView,
    @JvmField val connectionDogTravelerCount: TravelerBarCounterView,
    @JvmField val connectionHumanTravelerCount: TravelerBarCounterView,
    @JvmField val connectionPearlCord: PearlCordView,
    @JvmField val connectionSubline: TextView,
    @JvmField val connectionSummary: ConnectionTitleLineView,
    @JvmField val connectionSummaryCollapsed: ConnectionTitleLineView,
    @JvmField val expandedContent: ConstraintLayout,
    @JvmField val headerContent: RoundFrameLayout,
    @JvmField val pearlCordContainer: LinearLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
