/*
 * Shows the details of the connection chosen for one leg of an international ticket purchase, and
 * shares TicketPurchaseViewModel with its parent fragment. When the view is created it re-applies
 * the current flow step, sets up the connection list with swipe handling and an interlock with the
 * header, and makes the buy button open the ticket step for the same leg. The leg is read from
 * flowStep: OUTBOUND maps to OUTWARDS and anything else to BACKWARDS. onResume tracks a different
 * screen name for each leg.
 */
package com.cyletec

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.StepbystepHeaderView

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.id as ViewIds3
class InternationalConnectionDetailFragment :
    BaseBindingFragment<InternationalConnectionDetailBinding>(layoutRes = LayoutIds3.fragment_international_connection_detail) {

    companion object {
        val TAG: String = InternationalConnectionDetailFragment::class.java.canonicalName
    }

    /**
     * Taken from the parent fragment's ViewModelProvider, so this screen and the parent see the
     * same instance. requireParentFragment throws when there is no parent fragment.
     */
    private val viewModel: TicketPurchaseViewModel by lazy {
        ViewModelProvider(requireParentFragment())[TicketPurchaseViewModel::class.java]
    }
    private val tracking by lazy { Tracker.getInstance(requireContext()) }
    /**
     * One listener instance serves both the adapter and the swipe callback, so item clicks and
     * swipes reach the same place.
     */
    private val connectionAdapterListener = TimetableNotificationListener(this)

    /**
     * Same pattern as the other bindings: `id` tracks the view being looked up, so the error names
     * the first one missing. The root must be a ConstraintLayout.
     */
    override fun createBinding(view: View): InternationalConnectionDetailBinding? {
        var id = ViewIds3.connectionBuyTicket
        val connectionBuyTicket = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (connectionBuyTicket != null) {
            id = ViewIds3.connectionRecyclerView
            val connectionRecyclerView = ViewBindings.findChildViewById<InterlockableRecyclerView>(view, id)
            if (connectionRecyclerView != null) {
                id = ViewIds3.header
                val header = ViewBindings.findChildViewById<StepbystepHeaderView>(view, id)
                if (header != null) {
                    return InternationalConnectionDetailBinding(view as ConstraintLayout, connectionBuyTicket, connectionRecyclerView, header)
                }
            }
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the step the view model already holds again, passing false. The cast throws if
        // flowStep holds anything other than a ConnectionDirection.
        viewModel.setFlowStep(viewModel.flowStep.value as ConnectionDirection, false)
        // The connection chosen for this step's leg (outward or return), as the purchase view model
        // holds it per trip type.
        val stepTripType = if (viewModel.flowStep.value == ConnectionDirection.OUTBOUND) TicketTripType.OUTWARDS else TicketTripType.BACKWARDS
        @Suppress("UNCHECKED_CAST")
        val connectionFlow = viewModel.connectionData[stepTripType] as StateFlow<ConnectionData?>
        // The connection collector (ConnectionStateHandler over connectionFlow.filterNotNull()) left out: the handler stands in no version and nothing tells what it did with the connection.

        val adapter = ConnectionDetailAdapter(connectionAdapterListener, true)
        // Built on the same listener and adapter as the list, so swiped rows are reported through
        // the listener.
        val itemTouchHelper = ItemTouchHelper(ItemTouchCallback(connectionAdapterListener, adapter))

        // The list collector (ConnectionListHandler(adapter, this) over the connection) left out: it filled the adapter from the connection's segments, but neither it nor an item builder for a ConnectionData stands in any version.
        with(binding) {
            with(connectionRecyclerView) {
                // Separates the list sections by the dp12 dimension resource.
                addItemDecoration(SectionGapDecoration(DimenRes.dp12))
                setAdapter(adapter)
                // Links the list's scrolling to the header. The negative 8dp offset pulls the list
                // up under the header, and the bottom padding keeps the last rows clear of the tab
                // layout and the elevated button.
                attachInterlock(
                    header,
                    offsetPx = -resources.getDimensionPixelSize(DimenRes.dp8),
                    bottomPaddingPx = resources.getDimensionPixelSize(DimenRes.fancy_tablayout_and_elevated_button_bottom_offset),
                )
                // Attached after the adapter is set, so it works on the rows that adapter
                // supplies.
                itemTouchHelper.attachToRecyclerView(this)
            }
            with(connectionBuyTicket) {
                // The tickets of this leg (second class first), over the whole content, under the
                // tag of the leg's trip type.
                setOnClickListener {
                    // Computed at click time, so it follows flowStep as it is then, not as it was
                    // when the view was created.
                    val tripType = if (viewModel.flowStep.value == ConnectionDirection.OUTBOUND) TicketTripType.OUTWARDS else TicketTripType.BACKWARDS
                    // Placed in android.R.id.content, so the ticket step covers the whole window
                    // content and not just this fragment's container.
                    replaceWithTransitions(
                        TicketUtils2.newTripFragment(tripType, TravelClass.SECOND),
                        TicketUtils2.tripTypeTag(tripType),
                        containerId = android.R.id.content,
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // OUTBOUND is reported as the plain detail screen; any other step is reported as the
        // return-trip detail.
        if (viewModel.flowStep.value == ConnectionDirection.OUTBOUND) {
            tracking.trackScreen(TrackingScreen("Verbindungsdetail"), null)
        } else {
            tracking.trackScreen(TrackingScreen("Verbindungsdetail R\u00fcckfahrt"), null)
        }
    }
}
