/*
 * Maps each search view state onto the offer screen. Loading and success differ only in whether
 * the overview or the loading indicator is visible; both hide the error and IPV boxes and call
 * setBottomSheetState with false. On error, the exception's mobserv action picks one of three
 * layouts, and the method finishes by calling K(5) on the sheet behavior. Each call sets the
 * visibility of the overview, the loading indicator, the error view and the IPV box, so the latest
 * state fully replaces the previous one.
 */
package com.cyletec

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingImpression
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.state.ViewState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Collects the state after a connection search has been executed:
 * loading, success (connection overview) or error.
 * On error either the ipv step, the retry step or the "book outward only" button is displayed.
 */
internal class SearchResultsStateCollector(
    private val binding: TicketOfferBinding,
    private val fragment: BaseTicketOfferFragment,
    private val sheetBehavior: BottomSheetBehavior<*>
) {

    fun collect(state: ViewState) {
        val binding = binding
        val fragment = fragment
        val sheetBehavior = sheetBehavior

        when (state) {
            is ViewState.Loading -> {
                // INVISIBLE rather than GONE keeps the overview's layout space, so the screen does
                // not reflow while loading.
                binding.overview.visibility = View.INVISIBLE
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
                fragment.setBottomSheetState(sheetBehavior, false)
                binding.ipvStatusBox.visibility = View.GONE
            }

            is ViewState.Success -> {
                binding.overview.visibility = View.VISIBLE
                binding.loadingIndicator.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                fragment.setBottomSheetState(sheetBehavior, false)
                binding.ipvStatusBox.visibility = View.GONE
            }

            is ViewState.Error -> {
                val overview = binding.overview
                val ipvStep = binding.ipvStatusBox
                val retryStep = binding.errorView

                overview.visibility = View.INVISIBLE
                binding.loadingIndicator.visibility = View.GONE

                val exception = state.exception
                // Only FETCH_ROUTE_OFFERS shows the IPV step. GO_TO_WEBSHOP and every other action
                // take the retry path, and the webshop case gets a relabelled button.
                val isIpvError = exception.mobservAction == BackendErrorDto.MobservAction.FETCH_ROUTE_OFFERS
                val isWebshopError = exception.mobservAction == BackendErrorDto.MobservAction.GO_TO_WEBSHOP
                if (isIpvError) {
                    ipvStep.visibility = View.VISIBLE
                    ipvStep.bindButtonListener(ClickListenerFactory(fragment, 6))

                    val tracker = fragment.guestLazy.value
                    val screen = fragment.currentTrackingScreen()
                    // For a return leg the return date is required, and a null returnDateTime
                    // throws IllegalArgumentException here.
                    val searchDate = if (fragment.isOutbound()) {
                        fragment.offerViewModel.searchParams().outwardDateTime
                    } else {
                        requireNotNull(fragment.offerViewModel.searchParams().returnDateTime)
                    }
                    // Counts whole days from today in DateTimeUtils.zone to the search date; a
                    // past date gives a negative count.
                    val daysUntilDeparture = ChronoUnit.DAYS.between(
                        LocalDate.now(DateTimeUtils.zone),
                        searchDate.toLocalDate()
                    )
                    val impression = TrackingImpression(
                        name = "notification",
                        screen = screen,
                        level2 = "Alternative Verbindungen",
                        level3 = "IPV",
                        extras = mapOf("time_to_departure" to when {
                            // For example, 10 days gives "1", 90 gives "2" and 200 gives "3"; a
                            // negative count also falls into "1".
                            daysUntilDeparture < 30 -> "1"
                            daysUntilDeparture < 180 -> "2"
                            else -> "3"
                        }))
                    tracker.trackImpression(impression)
                    retryStep.visibility = View.GONE
                } else {
                    retryStep.visibility = View.VISIBLE
                    ipvStep.visibility = View.GONE

                    // The webshop case keeps the mapped error but replaces the retry label and
                    // icon with an external-link button.
                    val error = if (isWebshopError) {
                        exception.toUiError().copy(
                            retryLabel = R.string.ipv_absprung_button,
                            retryLabelIcon = R.drawable.ic_link_external
                        )
                    } else {
                        exception.toUiError()
                    }
                    retryStep.showUiError(error, onRetry = RetryAction(isWebshopError, fragment))

                    // Only BACKWARDS trips get extra handling: a webshop error adds a button to
                    // buy the outward leg only, and any other error hides the action controls.
                    if (fragment.getTripType() == TicketTripType.BACKWARDS) {
                        if (isWebshopError) {
                            retryStep.addPrimaryButton(
                                R.string.ipv_nighttrain_only_buy_outward_button,
                                ButtonAction(fragment, 10)
                            )
                        } else {
                            // Every child of the content container except images and texts is
                            // hidden, which leaves the icon and the message showing.
                            retryStep.binding.contentContainer.children
                                .filter { view -> view !is ImageView && view !is TextView }
                                .forEach { view -> ViewUtils.hide(view) }
                            // The bottom margin is cleared and l and k are set on the bottom
                            // view's params; the params are then reassigned so the view takes the
                            // change.
                            val rpv = retryStep.binding.bottomView
                            (rpv.layoutParams as ConstraintLayout.LayoutParams)
                                .let { layoutParams ->
                                    layoutParams.bottomMargin = 0
                                    layoutParams.l = 0
                                    layoutParams.k = -1
                                    rpv.layoutParams = layoutParams
                                }
                        }
                    }
                }
                // Runs on both error paths, after the IPV or retry box has been set up.
                sheetBehavior.K(5)
            }
        }
    }
}
