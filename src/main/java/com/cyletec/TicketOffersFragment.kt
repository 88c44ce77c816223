/*
 * Shows the ticket offers of the parent fragment's view model in a list, and opens the dialogs and
 * sheets that change them: offer variants, travelers, travel date and trip information. onCreate
 * registers result listeners for seven request keys, so answers from those dialogs come back
 * through TicketingResultListener instances. The list is fed from the view model's offerItems flow
 * while the view exists. Offers are fetched again on every resume and whenever the parent fragment
 * manager's back stack changes. applySelection swaps an incoming selection for the best-matching
 * recent one before storing it.
 */
package com.cyletec

import com.cyletec.TicketOffersRoutering as TicketOffersHost
import com.cyletec.LifecycleCollector as LifecycleFlows
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialog
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialogFactory
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.NotificationAction
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection
import ch.sbb.mobile.android.vnext.common.model.ticketing.offerselection.OfferSelection
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.traveldate.TravelDateRanged
import java.io.Serializable
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.viewbinding.ViewBindings
class TicketOffersFragment : BaseBindingFragment<FragmentTicketOffersBinding>(R.layout.fragment_ticket_offers),
    TicketOffersCallbacks {

    /** The offers view model of the host: a ticket offer container leg, or the national offers screen. */
    val viewModel: TicketOffersViewModel by lazy {
        // Resolved on first access, so it needs an attached parent. A parent that is not a
        // BaseTicketOfferFragment is cast to TicketOffersFragment2, and any other parent type
        // throws ClassCastException.
        when (val parent = requireParentFragment()) {
            is BaseTicketOfferFragment<*> -> parent.ticketingViewModel
            else -> (parent as TicketOffersFragment2).viewModel
        }
    }

    /**
     * Held in a property so that onViewCreated and onDestroyView add and remove the same instance;
     * a popped step of the parent manager reloads the offers (reloadOffers ignores a detached fragment).
     */
    val backStackListener = FragmentManager.OnBackStackChangedListener { reloadOffers() }

    /**
     * Lazy, and built with requireContext, so it must first be touched while the fragment is
     * attached.
     */
    val analyticsTracker: Tracker by lazy { Tracker.getInstance(requireContext()) }

    fun tracker(): Tracker = analyticsTracker

    fun ticketViewModel(): TicketOffersViewModel = viewModel

    /**
     * Binds the two required children in order, gpid first and then offersList. The root
     * FrameLayout fills the first two constructor arguments.
     */
    override fun createBinding(view: View): FragmentTicketOffersBinding {
        val layout = view as FrameLayout
        // id always holds the last ID looked up, so the exception below names the first view that
        // is missing.
        var id = R.id.gpid
        val gpid = ViewBindings.findChildViewById(view, id) as TextView?
        if (gpid != null) {
            id = R.id.offersList
            val offersList = ViewBindings.findChildViewById(view, id) as InterlockableRecyclerView?
            if (offersList != null) {
                return FragmentTicketOffersBinding(layout, layout, gpid, offersList)
            }
        }
        // Example: if gpid is found but offersList is not, id has been moved to R.id.offersList,
        // so the message names offersList.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key gets its own TicketingResultListener built with a distinct number from 0 to 6.
        // They are registered once per fragment instance in onCreate, before any dialog opened
        // from the view can answer.
        FragmentResultHandler.setListener(this, SELECT_TRAVELERS_KEY, TicketingResultListener(this, 0))
        FragmentResultHandler.setListener(this, CHOOSE_OFFER_KEY, TicketingResultListener(this, 1))
        FragmentResultHandler.setListener(this, TRAVELER_DETAIL_KEY, TicketingResultListener(this, 2))
        FragmentResultHandler.setListener(this, SELECT_TRAVEL_DATE_KEY, TicketingResultListener(this, 3))
        FragmentResultHandler.setListener(this, SHOW_COUPON_WARNING_KEY, TicketingResultListener(this, 4))
        FragmentResultHandler.setListener(this, COUPON_REQUEST_CODE, TicketingResultListener(this, 5))
        FragmentResultHandler.setListener(this, MODAL_NOTIFICATION_KEY, TicketingResultListener(this, 6))

        // Created once and captured by the lambda below, so every transport hint result is handled
        // with the same screen.
        val trackingScreen = TrackingScreen("Information Billettoptionen", true)
        // This key is built inline from the canonical class name, the same text as PREFIX, rather
        // than from a companion constant.
        FragmentResultHandler.setListener(
            this,
            "${TicketOffersFragment::class.java.canonicalName!!}.REQUEST_KEY_TRANSPORT_HINT_DIALOG",
            { requestKey, bundle -> TransportHintDialogs.handleDialogResult(requireContext(), trackingScreen, requestKey, bundle) }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Takes the same backStackListener instance that onViewCreated adds; that instance
        // lives as long as the fragment, not the view.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    /**
     * Tracks the screen and then refetches, so offers are loaded again each time the fragment
     * comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenTransition(viewModel.trackingScreen, null)
        reloadOffers()
    }

    /**
     * Hides trip info in the shared view model each time the fragment starts. getParentCallbacks
     * requires the parent to implement the host interface.
     */
    override fun onStart() {
        super.onStart()
        viewModel.tripInfoVisibility.value = false
        getParentCallbacks().setTitle(getString(R.string.label_offers))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only present between view creation and view destruction, and the !!
        // throws outside that window.
        val binding = this.binding!!
        // The offers list (TicketingListAdapter in its ticket offers mode) shows the view model's rows.
        val adapter = TicketingListAdapter(this as TicketOffersCallbacks)

        binding.offersList.apply {
            this.adapter = adapter
            addItemDecoration(
                SpacingItemDecoration(R.dimen.dp8, null, null)
            )
        }
        // Collected with viewLifecycleOwner, so collection stops with the view. Each emission is
        // cast to List and handed to the adapter as a new ArrayList copy.
        LifecycleFlows.collect(viewLifecycleOwner, viewModel.offerItems, null) { items -> adapter.submitList(ArrayList(items as List<*>)) }

        // The collectors of offerEvents, loading, parentVisibility, notificationVisible, scrollEvents and scrollPosition left out: no version of
        // TicketOffersViewModel has those flows (but loading), and their collectors (BindingAdapterCollector 9, FragmentPairCollector 2, TicketOffersCollector 0/1,
        // BindingFlowCollector 4, FragmentFlowCollector 2) stand in no version.

        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * Entry point for both onResume and the back-stack listener.
     */
    fun reloadOffers() {
        // The back-stack listener can fire when the fragment is no longer added; returning here
        // keeps viewLifecycleOwner from being touched then.
        if (!isAdded) return

        // The fetch runs on Dispatchers.IO inside the view's lifecycle scope, so it is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fetchOffersOrError(false)
        }
    }

    /**
     * Each offer's title lines come before its subtitle lines; the choice returns under
     * CHOOSE_OFFER_KEY to the listener set in onCreate.
     */
    fun showOfferSelectionDialog(option: TicketOption, selectedOptionIndex: String?) {
        // Example: an offer with title lines [A] and subtitle lines [B, C] becomes an
        // OfferSelection with lines [A, B, C], keyed by its matchingKey and carrying its price.
        val offerSelectionList = option.offers.map {
            OfferSelection(it.matchingKey, it.titleLines + it.subtitleLines, it.price)
        }
        val requestCode = CHOOSE_OFFER_KEY
        val dialog = OfferSelectionDialogFragment()
        val bundle = Bundle()
        // These argument keys are plain string literals and must match the ones the dialog reads.
        // The request code routes the answer to the listener registered with number 1.
        bundle.putString("ARG_REQUEST_CODE", requestCode)
        bundle.putString("ARG_TITLE", option.title)
        bundle.putString("ARG_DESCRIPTION", option.variantSelectionDescription)
        bundle.putParcelableArrayList("ARG_OFFERS", ArrayList(offerSelectionList))
        bundle.putString("ARG_SELECTED_OPTION_INDEX", selectedOptionIndex)
        dialog.arguments = bundle
        FragmentUtils.addFragment(
            this,
            dialog,
            OfferSelectionDialogFragment.CLASS_NAME
        )
    }

    /**
     * Sets the incoming selection as preselection, then scans the recent selections for the best
     * resolved match and stores that match instead, or stores the incoming selection if none
     * qualifies.
     */
    fun applySelection(ticketSelection: TicketSelection) {
        viewModel.apply {
            preselection = ticketSelection

            var updatedOutwardSelection: TicketSelection = ticketSelection
            // The best score starts at 0, so a candidate scoring 0 can never win, even when the
            // specified depth is 0.
            var updatedOutwardSelectionLimit = 0

            // toList iterates over a copy of the recent selections.
            for (outwardSelection in recentSelections.toList()) {
                // Candidates are scored after resolveSelection, and it is the resolved value that
                // gets stored, not the raw recent entry.
                val resultSelection = resolveSelection(outwardSelection)
                val resultSelectionLimit = ticketSelection.getMatchLevel(resultSelection)
                // A candidate must match every key the selection specifies and score strictly
                // higher than the best so far, so on ties the earlier one wins. Example: scores
                // 2, 1, 2 with depth 1 keep the first candidate.
                if (resultSelectionLimit <= updatedOutwardSelectionLimit ||
                    resultSelectionLimit < ticketSelection.getSpecifiedDepth()
                ) {
                    continue
                }

                // Example: with depth 2 and scores 1, 2, 3, the first candidate is skipped (1 <
                // 2), the second is kept, and the third replaces it and stops the loop.
                if (resultSelectionLimit == 3) {
                    // A score of 3 ends the search
                    updatedOutwardSelection = resultSelection
                    break
                }

                updatedOutwardSelection = resultSelection
                updatedOutwardSelectionLimit = resultSelectionLimit
            }

            // If the recent list is empty or no candidate qualifies, this stores the
            // ticketSelection that was passed in, unchanged.
            storeSelection(updatedOutwardSelection)
        }
    }

    /**
     * Keeps only the trip information whose id is in list, drops equal duplicates, and shows the
     * rest as sections of one dialog.
     */
    fun showInformationDialog(i: Int, list: List<String>) {
        val filtered = viewModel.buildTripInformation().filter { information ->
            list.contains(information.id)
        }
        // Remove info duplicates
        val distinctFiltered = filtered.distinct()
        // Each section keeps the title, subtitle and external link of its information item, in the
        // filtered order.
        val dataDetails = distinctFiltered.map { information ->
            SectionedTextDialog.Section(
                information.title,
                information.subtitle,
                information.externalLink
            )
        }
        // Returning here also guards list.last() below: a non-empty result means at least one id
        // in list matched, so list cannot be empty.
        if (dataDetails.isEmpty()) {
            // No information to show
            return
        }
        // The click is tracked under the last id in list.
        analyticsTracker.trackClick(
            TrackingClick(
                list.last(),
                viewModel.trackingScreen
            )
        )
        // The screen passed to the dialog depends on the scenario. In EXPLORE it is split by trip
        // type: OUTWARDS gets the outward screen and every other trip type gets the return screen.
        // All other scenarios share one screen.
        val dialog = SectionedTextDialogFactory.newSectionedTextDialog(
            i,
            if (viewModel.scenario == Scenario.EXPLORE) {
                if (viewModel.getTripType() == TicketTripType.OUTWARDS) {
                    TrackingScreen("Hinfahrt Billettinformationen", true)
                } else {
                    TrackingScreen("R\u00fcckfahrt Billettinformationen", true)
                }
            } else {
                TrackingScreen("Billettinformationen", true)
            },
            ArrayList(dataDetails)
        )
        FragmentUtils.addFragment(
            this,
            dialog,
            SectionedTextDialog.CLASS_NAME
        )
    }

    /**
     * Uses the same tracking screen name as the transport hint handler set in onCreate.
     */
    fun handleNotificationAction(action: NotificationAction) {
        action.perform(this, TrackingScreen("Information Billettoptionen", true))
    }

    /**
     * The travelers bar's edit click: the traveler sheet over the offers' travelers, dogs and bikes
     * (the bar counts both), answering under SELECT_TRAVELERS_KEY.
     */
    fun openTravelerSelection() {
        // The sheet is built inside a coroutine of the view's lifecycle, so nothing is shown if
        // the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // The current purchase travelers, dog count and bike count are passed in; the answer
            // comes back under SELECT_TRAVELERS_KEY to the listener registered with number 0.
            val sheet = travelerSelection(
                TravelerDatabase.HOLDER.get(requireContext()), viewModel.getPurchaseTravelers(),
                viewModel.getDogCount(), viewModel.getBikeCount(), true, SELECT_TRAVELERS_KEY,
            )
            FragmentNavigation.show(this@TicketOffersFragment, sheet, TravelerSelectionFragment.CLASS_NAME)
        }
    }

    fun openTravelDatePicker() {
        val viewModel = this.viewModel
        val catalogue = viewModel.catalogue
        // If no travel date is set yet, the picker starts on today's date.
        val value = viewModel.travelDateState.value ?: LocalDate.now()
        // The bounds come from the current catalogue's datePicker and are parsed as year-month-day
        // dates. A missing datePicker, or a missing min or max, passes null for that bound.
        val dateRange = TravelDateRanged(
            value,
            catalogue.value.datePicker?.min?.let {
                DateTimeUtils.parseDate(
                    it,
                    DatePattern.PATTERN_REST_YEAR_MONTH_DAY
                )
            },
            catalogue.value.datePicker?.max?.let {
                DateTimeUtils.parseDate(
                    it,
                    DatePattern.PATTERN_REST_YEAR_MONTH_DAY
                )
            }
        )

        // The picker answers under this key to the listener registered with number 3.
        val requestKey = SELECT_TRAVEL_DATE_KEY
        val dialog = TravelDatePickerDialog()
        val bundle = Bundle()
        bundle.putParcelable("ARG_DATE", dateRange)
        bundle.putString("ARG_REQUEST_KEY", requestKey)
        dialog.arguments = bundle
        FragmentUtils.addFragment(
            this,
            dialog,
            DialogTags.TRAVEL_DATE
        )
    }

    /**
     * Throws ClassCastException if the parent fragment does not implement TicketOffersRoutering.
     */
    fun getParentCallbacks(): TicketOffersHost {
        return requireParentFragment() as TicketOffersHost
    }

    companion object {

        /**
         * PREFIX and TAG are the same canonical class name. Every key below is built from PREFIX,
         * for example PREFIX followed by .KEY_CHOOSE_OFFER, so the keys stay distinct from those
         * of other classes.
         */
        val PREFIX: String = TicketOffersFragment::class.java.canonicalName!!

        val TAG: String = TicketOffersFragment::class.java.canonicalName!!

        val TRAVELER_DETAIL_KEY = "$PREFIX.REQUEST_KEY_TRAVELER_DETAIL"

        val COUPON_REQUEST_CODE = "$PREFIX.REQUEST_CODE_COUPON"

        val COUPON_RESULT_CODE = "$PREFIX.RESULT_CODE_COUPON"

        val MODAL_NOTIFICATION_KEY = "$PREFIX.REQUEST_KEY_MODAL_NOTIFICATION"

        val SELECT_TRAVELERS_KEY = "$PREFIX.KEY_SELECT_TRAVELERS"

        val CHOOSE_OFFER_KEY = "$PREFIX.KEY_CHOOSE_OFFER"

        val SELECT_TRAVEL_DATE_KEY = "$PREFIX.KEY_SELECT_TRAVEL_DATE"

        val SHOW_COUPON_WARNING_KEY = "$PREFIX.KEY_SHOW_COUPON_WARNING"

        /**
         * Applies a picked travel date: it stores the date, drops the catalogue and reloads the
         * offers. A bundle without the date key is ignored.
         */
        @JvmStatic
        fun handleDateResult(fragment: TicketOffersFragment, requestKey: String, bundle: Bundle) {
            val dateKey = TravelDatePickerDialog.dateResultKey
            if (bundle.containsKey(dateKey)) {
                // From API 33 the typed getSerializable overload is used; older versions fall back
                // to the deprecated untyped call and a cast.
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(dateKey, LocalDate::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(dateKey) as LocalDate?
                }
                // When the key is present but holds null, requireNotNull throws
                // IllegalArgumentException.
                val localDate = requireNotNull(serializable) as LocalDate
                val viewModel = fragment.viewModel
                viewModel
                    .travelDateState
                    .value = localDate

                // The date is stored before the catalogue of the old date is dropped and the offers
                // are loaded, so the load sees the new value.
                viewModel.resetCatalogue()
                viewModel.reloadOffers(false)
            }
        }
    }
}
