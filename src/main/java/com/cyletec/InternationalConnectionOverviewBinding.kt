package com.cyletec

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.id as IdRes
import ch.sbb.mobile.android.vnext.main.plan.international.timetable.LimitedDepDestHeaderView

/**
 * Stand-in written from its caller (AlternativeConnectionsFragment): the views of
 * fragment_timetable_international_connection_overview that the overview looks up. The root is the
 * content container the list interlocks with.
 */
class InternationalConnectionOverviewBinding(
    @JvmField val contentContainer: FrameLayout,
    @JvmField val recyclerView: InterlockableRecyclerView,
    @JvmField val overviewLabel: TextView,
    @JvmField val headerView: LimitedDepDestHeaderView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = contentContainer

    companion object {
        /** Fails with the resource name of the first view the layout lacks. */
        @JvmStatic
        fun bind(view: View): InternationalConnectionOverviewBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return InternationalConnectionOverviewBinding(view as FrameLayout, find(IdRes.recyclerView), find(IdRes.overviewLabel), find(IdRes.headerView))
        }
    }
}
