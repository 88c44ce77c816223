/*
 * Shows the daily EasyRide trip history as a pull-to-refresh list and passes payment-method
 * results on to the payment view model. The history view model is built by a factory over the
 * application-level payment view model, so both work on the same payment state. onCreate registers
 * three fragment-result listeners whose keys start with the class's canonical name.
 * openPaymentMethodSelection chooses which of the two payment keys a selection comes back under.
 * onViewCreated wires the refresh gesture, the adapter and a scroll listener, then collects
 * historyItems; each emission also stops the refresh spinner. A logout sends the hosting tab back
 * to its first screen.
 */
package com.cyletec
import com.cyletec.FragmentResults as FragmentResultHandler

import android.os.Bundle
import android.view.View
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHistoryHeaderView


import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.id as EasyRideIds
import ch.sbb.mobile.android.vnext.R.layout as EasyRideLayouts
import com.cyletec.LifecycleCollector as LifecycleFlows
class EasyRideDailyHistoryFragment : BaseBindingFragment<DailyHistoryBinding>(EasyRideLayouts.fragment_easy_ride_daily_history) {

    /**
     * Lazy and keyed by the application context rather than the fragment's, so the provider's
     * app-wide instance is shared with other screens.
     */
    val paymentViewModel: EasyRideViewModel by lazy {
        EasyRideViewModel.provider.get(requireContext().applicationContext)
    }
    // agbViewModel (FareNetworkSelectionViewModel, its onPaymentMethodConfirmed) stands in no version.
    val easyRideViewModel: EasyRideDailyHistoryViewModel by viewModels {
        EasyRideDailyHistoryViewModel.Factory(paymentViewModel)
    }

    /**
     * Constant true, which makes the base class observe the view model.
     */
    val backNavigationAllowed = true

    companion object {
        @JvmField
        val canonicalName = EasyRideDailyHistoryFragment::class.java.canonicalName!!
        /**
         * Prefixing with the canonical name gives keys unique to this fragment class.
         */
        val REQUEST_KEY_SELECT_PAYMENT_METHOD =
            "${canonicalName}REQUEST_KEY_SELECT_PAYMENT_METHOD"
        val REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE =
            "${canonicalName}REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE"
        val REQUEST_KEY_ERROR = "${canonicalName}REQUEST_KEY_ERROR"
    }

    override fun shouldObserveViewModel(): Boolean = backNavigationAllowed

    /**
     * Each required child is looked up in turn, and id always holds the last ID tried. The first
     * null ends the run block with id naming the missing view. For example, a layout without
     * historyRecyclerView leaves id at that ID, and the message reports its resource name. The
     * spaces and the toolbar are checked but not kept in the binding.
     */
    override fun createBinding(view: View): DailyHistoryBinding? {
        var id = android.R.id.content
        run {
            if ((ViewBindings.findChildViewById(view, id) as ConstraintLayout?) == null) return@run
            id = EasyRideIds.errorView
            val errorView = ViewBindings.findChildViewById(view, id) as ErrorView? ?: return@run
            id = EasyRideIds.header
            val header = ViewBindings.findChildViewById(view, id) as EasyRideHistoryHeaderView? ?: return@run
            id = EasyRideIds.historyRecyclerView
            val historyRecyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = EasyRideIds.loadingView
            val loadingView = ViewBindings.findChildViewById(view, id) as SbbLoadingView? ?: return@run
            id = EasyRideIds.space
            if ((ViewBindings.findChildViewById(view, id) as Space?) == null) return@run
            id = EasyRideIds.space2
            if ((ViewBindings.findChildViewById(view, id) as Space?) == null) return@run
            id = EasyRideIds.swipeRefreshLayout
            val swipeRefreshLayout = ViewBindings.findChildViewById(view, id) as SbbSwipeRefreshLayout? ?: return@run
            id = EasyRideIds.toolbar
            if ((ViewBindings.findChildViewById(view, id) as SbbToolbar?) == null) return@run
            return DailyHistoryBinding(
                view as ConstraintLayout,
                errorView,
                header,
                historyRecyclerView,
                loadingView,
                swipeRefreshLayout,
            )
        }
        // Reached only when a lookup in the run block came back null.
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * The history is the logged-in account's: a logout leaves it for the tab's first screen. The
     * base delivers the current state when the view is created, so a logged-in state stays.
     */
    override fun setAuthState(state: AuthState) {
        if (state.isLoggedIn) return
        findHost()?.let { TabHostFragment.commitInitFragment(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two payment keys differ only in the flag passed on: false here and true for the
        // charge key, matching the key chosen in openPaymentMethodSelection.
        FragmentResultHandler.listen(this, REQUEST_KEY_SELECT_PAYMENT_METHOD) { _, result ->
            paymentViewModel.onPaymentMethodSelected(result, false)
        }
        FragmentResultHandler.listen(this, REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE) { _, result ->
            paymentViewModel.onPaymentMethodSelected(result, true)
        }
        // The error result's bundle is ignored; it only triggers a reload of the history.
        FragmentResultHandler.listen(this, REQUEST_KEY_ERROR) { _, _ ->
            easyRideViewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not just the first.
        val context = requireContext()
        (Tracker.DEFAULT_CONFIG.getInstance(context) as Tracker)
            .track(TrackingScreen("EasyRide Reisen Liste"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = easyRideViewModel
        val context = requireContext()
        // The header flow launched in the context's scope here (FlowLaunchers, viewModel.header)
        // stands in no version.

        val historyBinding = binding

        // The spinner is not stopped here; the next historyItems emission turns it off.
        historyBinding.swipeRefreshLayout.setOnRefreshListener {
            easyRideViewModel.refresh()
        }

        // The rows' clicks are the history mode's own (ClickListener2 kinds 13 and 18).
        val historyAdapter = TicketingListAdapter(ScreenCallbacks(this))
        historyBinding.historyRecyclerView.apply {
            addItemDecoration(SpacingItemDecoration(0, null, null))
            adapter = historyAdapter

            // The scroll listener is added only when the RecyclerView already has a layout
            // manager, and that manager is assumed to be a LinearLayoutManager.
            val manager = layoutManager
            if (manager != null) {
                addOnScrollListener(HistoryScrollListener(this@EasyRideDailyHistoryFragment, historyAdapter, manager as LinearLayoutManager))
            }
        }

        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed and restarts
        // with a new view.
        LifecycleFlows.collect(viewLifecycleOwner, easyRideViewModel.historyItems, null) { items ->
            historyBinding.swipeRefreshLayout.isRefreshing = false
            historyAdapter.submitList(items)
        }
        // The payment view model's paymentMethodSelection and dialogEvents flows, collected here
        // into agbViewModel and onDialogEvent, stand in no version.
    }

    /**
     * Opens the payment method selection for the outstanding payment; its result comes back under
     * the charge key when [immediateCharge] is set, else under the plain selection key.
     */
    fun openPaymentMethodSelection(immediateCharge: Boolean) {
        val application = requireContext().applicationContext as ch.sbb.mobile.android.vnext.SbbApplication
        // For example, immediateCharge true selects the charge key, whose listener calls
        // onPaymentMethodSelected(result, true).
        val requestKey = if (immediateCharge) {
            REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_IMMEDIATE_CHARGE
        } else {
            REQUEST_KEY_SELECT_PAYMENT_METHOD
        }
        application.openPaymentMethodSelection(this, requestKey, true, false)
    }
}
