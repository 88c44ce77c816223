/*
 * Shows a bottom sheet summarising a finished journey: its stations, times, date, class, traveler,
 * dog and bike counts, and the price breakdown. The journey arrives as a parcelable argument, and
 * the view model is built from it and a shared provider. The view model's uiState drives the
 * sheet. createViewBinding looks up the layout's views by id and fails naming the first missing
 * one. onViewCreated sets the pending-ticket texts once, then redraws through showJourney on each
 * cached outcome while started; onResume reads the state once to decide whether to track the
 * screen.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import ch.sbb.mobile.android.vnext.common.atinternet.screens.EasyRideTripEndedScreen
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyStatus
import ch.sbb.mobile.android.vnext.common.views.DividerView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView

import androidx.viewbinding.ViewBindings
import com.cyletec.collectWhenStarted as collectState
class JourneyEndFragment : BaseBottomSheetDialogFragment<FragmentDialogJourneyEndBinding>() {

    companion object {
        val CLASS_NAME: String = JourneyEndFragment::class.java.canonicalName

        /** The ended journey (a LastJourneyDto), as the EasyRide tab hands it in. */
        const val ARG_LAST_JOURNEY_DATA = "ARG_LAST_JOURNEY_DATA"
    }

    /**
     * Lazy, so requireContext runs only on first use; touching this before the fragment is
     * attached would throw IllegalStateException.
     */
    private val tracker by lazy { Tracker.HOLDER.get(requireContext()) }

    private val viewModel by viewModels<JourneyEndViewModel> {
        viewModelFactory {
            initializer {
                // The initializer runs only when the view model is first created for this
                // fragment, so the arguments are read once per view model. A missing argument
                // throws IllegalArgumentException here.
                val lastJourney = requireNotNull(requireArguments().getParcelableCompat(ARG_LAST_JOURNEY_DATA, LastJourneyDto::class.java))
                JourneyEndViewModel(lastJourney, EasyRideViewModel.PROVIDER.get(requireContext()))
            }
        }
    }

    private val isPendingTicket by lazy {
        // Reads the same argument on its own and never throws for a missing one: the safe call
        // yields null, and null == PENDING_TICKET is false. It is computed once per fragment
        // instance.
        requireArguments().getParcelableCompat(ARG_LAST_JOURNEY_DATA, LastJourneyDto::class.java)?.lastJourneyStatus == LastJourneyStatus.PENDING_TICKET
    }

    override fun createViewBinding(view: View): FragmentDialogJourneyEndBinding {
        // id always holds the view being looked up, so after an early exit it names the missing
        // view for the error below.
        var id = R.id.checkinStation
        // Stops at the first required view that is missing and reports its id.
        run {
            // Each `?: return@run` leaves the block with id still set. The cast is nullable, so a
            // present view of another type throws ClassCastException instead of being reported as
            // missing.
            val checkinStation = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.checkinTime
            val checkinTime = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.checkoutStation
            val checkoutStation = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.checkoutStationPearl
            // Typed as plain View, so any view class is accepted under this id.
            val checkoutStationPearl: View = ViewBindings.findChildViewById(view, id) ?: return@run
            id = R.id.checkoutTime
            val checkoutTime = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.departurePearl
            val departurePearl: View = ViewBindings.findChildViewById(view, id) ?: return@run
            id = R.id.divider1
            // Looked up only to require its presence. The binding keeps neither this view nor the
            // other lookups whose results are discarded (the other dividers, the barrier, the
            // labels, the loading view and the progress bar).
            ViewBindings.findChildViewById(view, id) as DividerView? ?: return@run
            id = R.id.divider2
            ViewBindings.findChildViewById(view, id) as DividerView? ?: return@run
            id = R.id.divider3
            ViewBindings.findChildViewById(view, id) as DividerView? ?: return@run
            id = R.id.divider4
            val divider4 = ViewBindings.findChildViewById(view, id) as DividerView? ?: return@run
            id = R.id.dogAndBikeGroup
            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@run
            id = R.id.errorView
            val errorView = ViewBindings.findChildViewById(view, id) as ErrorView? ?: return@run
            id = R.id.journeyInfo
            val journeyInfo = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = R.id.journeyInvoicedPrice
            val journeyInvoicedPrice = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.journeyInvoicedPriceCurrency
            val journeyInvoicedPriceCurrency = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.journeyInvoicedPriceGroup
            val journeyInvoicedPriceGroup = ViewBindings.findChildViewById(view, id) as Group? ?: return@run
            id = R.id.journeyInvoicedPriceLabel
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.journeyInvoicedTotalPrice
            val journeyInvoicedTotalPrice = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.journeyInvoicedTotalPriceCurrency
            val journeyInvoicedTotalPriceCurrency = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.journeyInvoicedTotalPriceGroup
            val journeyInvoicedTotalPriceGroup = ViewBindings.findChildViewById(view, id) as Group? ?: return@run
            id = R.id.journeyInvoicedTotalPriceLabel
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.journeyPriceCalculating
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.journeyPriceCalculatingGroup
            val journeyPriceCalculatingGroup = ViewBindings.findChildViewById(view, id) as Group? ?: return@run
            id = R.id.journeyPricePendingInfo
            val journeyPricePendingInfo = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.loadingView
            ViewBindings.findChildViewById(view, id) as SbbLoadingView? ?: return@run
            id = R.id.previousTotalAmount
            val previousTotalAmount = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.previousTotalAmountCurrency
            val previousTotalAmountCurrency = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.previousTotalAmountGroup
            val previousTotalAmountGroup = ViewBindings.findChildViewById(view, id) as Group? ?: return@run
            id = R.id.previousTotalAmountLabel
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.priceCalculatingIndicator
            ViewBindings.findChildViewById(view, id) as GradientProgressBar? ?: return@run
            id = R.id.scrollableContent
            val scrollableContent = ViewBindings.findChildViewById(view, id) as NestedScrollView? ?: return@run
            id = R.id.travelClass
            val travelClass = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.travelDate
            val travelDate = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.travelerName
            val travelerName = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tripBikeCount
            val tripBikeCount = ViewBindings.findChildViewById(view, id) as TravelerBarCounterView? ?: return@run
            id = R.id.tripDogCount
            val tripDogCount = ViewBindings.findChildViewById(view, id) as TravelerBarCounterView? ?: return@run
            id = R.id.waitingForArrivalLocation
            val waitingForArrivalLocation = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = R.id.waitingForArrivalLocationError
            val waitingForArrivalLocationError = ViewBindings.findChildViewById(view, id) as ErrorView? ?: return@run
            // The root must be a FrameLayout, or the cast throws. Arguments are positional, so
            // their order must match the binding's constructor.
            return FragmentDialogJourneyEndBinding(
                view as FrameLayout, checkinStation, checkinTime,
                checkoutStation, checkoutStationPearl, checkoutTime, departurePearl, divider4,
                errorView, journeyInfo, journeyInvoicedPrice, journeyInvoicedPriceCurrency, journeyInvoicedPriceGroup,
                journeyInvoicedTotalPrice, journeyInvoicedTotalPriceCurrency, journeyInvoicedTotalPriceGroup, journeyPriceCalculatingGroup, journeyPricePendingInfo,
                previousTotalAmount, previousTotalAmountCurrency, previousTotalAmountGroup, scrollableContent, travelClass,
                travelDate, travelerName, tripBikeCount, tripDogCount, waitingForArrivalLocation,
                waitingForArrivalLocationError
            )
        }
        // Reached only when a lookup returned null. For example, if checkoutTime is missing, id
        // equals R.id.checkoutTime and the message carries that resource's name.
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_journey_end
    }

    override fun getTitle(): String {
        return requireContext().getString(R.string.easy_ride_trip_summary_title)
    }

    override fun isFullWidth(): Boolean {
        return true
    }

    /**
     * The current state is read once, with no collection: the ended journey's status, which the
     * sheet has from its start.
     */
    override fun onResume() {
        super.onResume()
        val state = viewModel.uiState.value
        // The cast assumes a cached outcome always carries LastJourneyData. Tracking fires on
        // every resume while the status is anything but IN_PROGRESS, PENDING_TICKET included; a
        // state that is not cached yet tracks nothing.
        if (state is CachedOutcome && (state.data as LastJourneyData).lastJourney.lastJourneyStatus != LastJourneyStatus.IN_PROGRESS) {
            tracker.trackScreenTransition(
                EasyRideTripEndedScreen,
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once, before collection starts. showJourney never writes these two texts, so they
        // last across every state update.
        if (isPendingTicket) {
            viewBinding.waitingForArrivalLocationError.setMessage(getString(R.string.my_ride_easyride_checkout_loading_screen_message))
            viewBinding.journeyPricePendingInfo.setText(R.string.my_ride_easyride_pending_ticket_alert_message_redesign)
        }

        // The price info icon shows for non-pending tickets only.
        viewBinding.journeyInfo.visibility = if (!isPendingTicket) View.VISIBLE else View.GONE
        // (Its click called viewModel.onPendingTicketTapped(), and the collector below set pendingTicketAlert from
        // viewModel.pendingTicketToRevoke: neither stands in any version, nor what a ticket to revoke is.)
        viewLifecycleOwner.collectState(viewModel.uiState) {
            // Any other state leaves the views as last drawn rather than clearing them.
            if (it is CachedOutcome) {
                showJourney(it.data as LastJourneyData)
            }
        }
    }

    /**
     * The ended journey: its stations and times, date, class, traveler, dogs and bikes; a journey not yet
     * computed waits for its arrival location. Its price (this journey's part, the day's new total and the
     * previous one, if any) shows once loaded; until then the price is calculating, and a failed load shows
     * the error.
     */
    private fun showJourney(data: LastJourneyData) {
        val binding = viewBinding
        val journeyData = data.lastJourney.lastJourneyData
        // With no journey data yet, only the waiting panel changes. The station, time and traveler
        // views keep whatever they showed before and are not cleared.
        binding.waitingForArrivalLocation.visibility = if (journeyData == null) View.VISIBLE else View.GONE
        if (journeyData != null) {
            val journey = journeyData.journey
            // Both times are parsed from ISO strings. A value in another format fails in the
            // parser before any view is written.
            val checkinTime = DateTimeUtils.parseIsoDateTime(journey.checkinTime)
            val checkoutTime = DateTimeUtils.parseIsoDateTime(journey.checkoutTime)
            binding.checkinStation.text = journey.departureStationName
            binding.checkinTime.text = DateTimeUtils.formatDateTimeLocalized(checkinTime, DatePattern.PATTERN_HOUR_MINUTE, requireContext())
            binding.checkoutStation.text = journey.arrivalStationName
            binding.checkoutTime.text = DateTimeUtils.formatDateTimeLocalized(checkoutTime, DatePattern.PATTERN_HOUR_MINUTE, requireContext())
            // The date comes from check-in only, so a journey past midnight shows the day it
            // started.
            binding.travelDate.text = DateTimeUtils.formatDateLocalized(checkinTime.toLocalDate(), DatePattern.PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR, requireContext())
            binding.travelClass.setText(journey.travelClass.stringRes)
            binding.travelerName.text = journeyData.travelerName
            binding.tripDogCount.setPositiveCountOrHide(journey.dogCount)
            binding.tripBikeCount.setPositiveCountOrHide(journey.bikeCount)
        }
        val detail = data.lastJourneyDetail
        // The three price states, traced: detail null and no failure shows only the calculating
        // group. A failed load with no detail shows only the error. A loaded detail shows both
        // invoiced groups. If detail is set and the failure flag is also true, the error and the
        // prices show together.
        binding.journeyPriceCalculatingGroup.visibility = if (detail == null && !data.detailFailedLoading) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (data.detailFailedLoading) View.VISIBLE else View.GONE
        binding.journeyInvoicedPriceGroup.visibility = if (detail != null) View.VISIBLE else View.GONE
        binding.journeyInvoicedTotalPriceGroup.visibility = if (detail != null) View.VISIBLE else View.GONE
        // The previous-total row needs a previousTotalPrice; a first journey of the day without
        // one keeps the group hidden.
        binding.previousTotalAmountGroup.visibility = if (detail?.previousTotalPrice != null) View.VISIBLE else View.GONE
        if (detail != null) {
            // Amount and currency go to separate views for each price, so each pair must be
            // written together.
            binding.journeyInvoicedPrice.text = detail.currentJourneyPrice.formatAmount(false)
            binding.journeyInvoicedPriceCurrency.text = detail.currentJourneyPrice.currency
            binding.journeyInvoicedTotalPrice.text = detail.totalPrice.formatAmount(false)
            binding.journeyInvoicedTotalPriceCurrency.text = detail.totalPrice.currency
            // With no previous total these texts become null, which TextView shows as empty; the
            // group is hidden in that case anyway.
            binding.previousTotalAmount.text = detail.previousTotalPrice?.formatAmount(false)
            binding.previousTotalAmountCurrency.text = detail.previousTotalPrice?.currency
        }
    }

    /**
     * This stays false: what set it (viewModel.pendingTicketToRevoke) stands in no version.
     */
    var pendingTicketAlert = false
}
