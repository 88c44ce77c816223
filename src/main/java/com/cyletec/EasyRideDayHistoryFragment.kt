/*
 * Shows one day's ride history. The day comes from the ARG_DAY argument and becomes a DayModel
 * that backs the fragment-scoped view model; the screen shows it as a localised header title above
 * a list. createBinding checks every required child view before building the binding.
 * onViewCreated attaches the adapter, two collectors bound to the view lifecycle and the
 * pull-to-refresh listener, and onResume reports a screen view to the tracker. A logged-out auth
 * state makes the host commit its init fragment. Both the view model factory and view setup need
 * ARG_DAY; without it each reports a missing value and stops.
 */
package com.cyletec

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHistoryHeaderView
import java.io.Serializable
import java.time.LocalDate

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.id as ViewIds
class EasyRideDayHistoryFragment :
    BaseBindingFragment<EasyRideDayHistoryBinding>(LayoutIds5.fragment_easy_ride_day_history), EasyRideHistoryListener {

    /**
     * Fixed at true and returned from shouldObserveViewModel.
     */
    val shouldShowToolbar = true

    // The fragment-scoped view model, made by createDayModel's factory (FragmentFactoryProducer
    // kind 0 in the compiled form).
    val viewModel: Lazy<EasyRideDayHistoryViewModel> =
        viewModels { createDayModel(this)!! }

    override fun shouldObserveViewModel(): Boolean = shouldShowToolbar

    /**
     * Each lookup assigns id before it runs, so when a lookup fails, the error names the first
     * missing view. For example, if header is absent, id still holds header's id when the message
     * is built. The two Space views and the toolbar are checked but are not kept in the binding.
     */
    override fun createBinding(view: View): EasyRideDayHistoryBinding? {
        var id = android.R.id.content
        if (ViewBindings.findChildViewById(view, android.R.id.content) as ConstraintLayout? != null) {
            id = ViewIds.errorView
            val errorView = ViewBindings.findChildViewById(view, id) as ErrorView?
            if (errorView != null) {
                id = ViewIds.header
                val header = ViewBindings.findChildViewById(view, id) as EasyRideHistoryHeaderView?
                if (header != null) {
                    id = ViewIds.historyRecyclerView
                    val historyRecyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                    if (historyRecyclerView != null) {
                        id = ViewIds.loadingView
                        val loadingView = ViewBindings.findChildViewById(view, id) as SbbLoadingView?
                        if (loadingView != null) {
                            id = ViewIds.space
                            if (ViewBindings.findChildViewById(view, id) as Space? != null) {
                                id = ViewIds.space2
                                if (ViewBindings.findChildViewById(view, id) as Space? != null) {
                                    id = ViewIds.swipeRefreshLayout
                                    val swipeRefreshLayout = ViewBindings.findChildViewById(view, id) as SbbSwipeRefreshLayout?
                                    if (swipeRefreshLayout != null) {
                                        id = ViewIds.toolbar
                                        if (ViewBindings.findChildViewById(view, id) as SbbToolbar? != null) {
                                            return EasyRideDayHistoryBinding(
                                                view as ConstraintLayout,
                                                errorView,
                                                header,
                                                historyRecyclerView,
                                                loadingView,
                                                swipeRefreshLayout,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any missing view; the null return only takes effect if fail returns
        // normally.
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun setAuthState(pw: AuthState) {
        // As the history it belongs to, the day leaves only on a logout (the base delivers the
        // current state when the view is created). Only acts when a host fragment is found.
        if (pw.isLoggedIn) return
        val zg = findHost()
        if (zg != null) {
            TabHostFragment.commitInitFragment(zg)
        }
    }

    /**
     * Runs on every resume, so coming back to this screen from another one reports it again.
     */
    override fun onResume() {
        super.onResume()
        val m = Tracker.DEFAULT_CONFIG
        val context = requireContext()
        val t =
            (m.getInstance(context) as Tracker)
        t.trackScreenTransition(TrackingScreen("EasyRide Reisen Detail", false, null, null, null, 30), null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val tm = binding
        val c2 = tm.header
        val arguments = requireArguments()
        // From API 33 the typed getSerializable overload is used; earlier versions use the untyped
        // call with a cast, which also yields null when the key is absent.
        val a: LocalDate? = if (Build.VERSION.SDK_INT >= 33)
            arguments.getSerializable("ARG_DAY", LocalDate::class.java)
        else
            arguments.getSerializable("ARG_DAY") as LocalDate?

        if (a == null) {
            Logger5.reportMissing("Required value was null.")
            return
        }
        val vs = DatePattern.PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR
        val context2 = requireContext()
        c2.title = DateTimeUtils.formatDateLocalized(a, vs, context2)
        // The rows' listener is this screen (ServiceHolder kind 8 over it in the compiled form).
        val i = MultiTypeAdapter(this as EasyRideHistoryListener)

        tm.historyRecyclerView.setAdapter(i)

        // Both collectors are tied to the view's lifecycle owner rather than the fragment's, so
        // they end with the view. historyState gets the binding, the adapter and this fragment,
        // while refreshState gets only the binding.
        val viewLifecycleOwner = getViewLifecycleOwner()
        LifecycleCollector.collect(viewLifecycleOwner, (viewModel.value).historyState, null, SuspendStepContinuation(tm, i, this, null, 2))

        val viewLifecycleOwner2 = getViewLifecycleOwner()
        LifecycleCollector.collect(viewLifecycleOwner2, (viewModel.value).refreshState, null, FlowCollectorHelper(tm, null, 22))

        // A pull-to-refresh gesture is handled by PageTransformer over this fragment.
        tm.swipeRefreshLayout.setOnRefreshListener(PageTransformer(this, 23))

    }

    companion object {
        @JvmField
        val CANONICAL_NAME: String = EasyRideDayHistoryFragment::class.java.canonicalName

        /**
         * Repeats the ARG_DAY lookup from onViewCreated and pairs the day with the EasyRideApi
         * instance obtained for this context; a missing day is reported and null is returned.
         */
        @JvmStatic
        fun createDayModel(ht: EasyRideDayHistoryFragment): DayModel? {
            val context = ht.requireContext()
            val bundle = ht.requireArguments()
            val serializable: Serializable?

            serializable = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("ARG_DAY", LocalDate::class.java) else bundle.getSerializable(
                "ARG_DAY"
            ) as LocalDate?

            if (serializable == null) {
                Logger5.reportMissing("Required value was null.")
                return null
            }

            val date = serializable as LocalDate
            val gl = EasyRideApi.serviceHolder.getInstance(context) as EasyRideApi

            return DayModel(date, gl)
        }
    }
}
