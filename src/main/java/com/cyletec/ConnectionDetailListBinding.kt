package com.cyletec

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.id as IdRes
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbIpvLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import com.google.android.material.button.MaterialButton

/**
 * Stand-in written from its caller (ConnectionDetailListFragment): the views of
 * fragment_connection_detail_list the detail list looks up: the legs list under its pull-to-refresh,
 * the error and full-screen loading views and the buy-ticket button.
 */
class ConnectionDetailListBinding(
    @JvmField val root: FrameLayout,
    @JvmField val connectionRecyclerView: InterlockableRecyclerView,
    @JvmField val swipeRefreshLayout: SbbSwipeRefreshLayout,
    @JvmField val connectionErrorView: ErrorView,
    @JvmField val screenLoadingView: SbbIpvLoadingView,
    @JvmField val connectionBuyTicket: MaterialButton,
) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        /** Fails with the resource name of the first view the layout lacks. */
        @JvmStatic
        fun bind(view: View): ConnectionDetailListBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ConnectionDetailListBinding(
                view as FrameLayout,
                find(IdRes.connectionRecyclerView),
                find(IdRes.swipeRefreshLayout),
                find(IdRes.connectionErrorView),
                find(IdRes.screenLoadingView),
                find(IdRes.connectionBuyTicket),
            )
        }
    }
}
