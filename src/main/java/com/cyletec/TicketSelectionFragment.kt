package com.cyletec
import com.cyletec.ErrorReporter2.throwNullPointer as failMissingView

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView

class TicketSelectionFragment : BaseDialogFragment2<DialogTicketSelectionBinding>() {

    // (Another version's view model, TicketSelectionViewModel with its tickets and uiState, stands
    // in no version: the picker lists the stored tickets itself, see onViewCreated.)

    /**
     * Registered as a property so the launcher exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    val ticketLauncher =
        registerForActivityResult(MultiModeResultContract(2)) {
            // ticketResult(it) left out: the handler stands in no version and nothing tells what it did with the result.
        }

    /**
     * Throws if called while no binding exists.
     */
    override fun getScrollView(): View? = viewBinding!!.ticketRecyclerView

    companion object {
        val TAG: String = TicketSelectionFragment::class.java.canonicalName!!
    }

    /**
     * id always holds the last view looked up, so the failure message names the first missing one.
     */
    override fun createViewBinding(
        view: View,
    ): DialogTicketSelectionBinding? {
        var id = R.id.errorView
        val errorView = ViewBindings.findChildViewById<ErrorView>(view, id)
        if (errorView != null) {
            id = R.id.loadingView
            val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id)
            if (loadingView != null) {
                id = R.id.ticketRecyclerView
                val ticketRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (ticketRecyclerView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    return DialogTicketSelectionBinding(view as ConstraintLayout, errorView, loadingView, ticketRecyclerView)
                }
            }
        }
        failMissingView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun getContentLayoutId(): Int = R.layout.dialog_ticket_selection

    override fun getTitle(): String = getString(R.string.label_refund_select_ticket_toobar_title)

    override fun isFullWidth(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        Tracker.getInstance(requireContext()).trackScreen(TrackingScreen("Billett auswählen", true), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The account's stored tickets other than the one to refund (ARG_TICKET_ID), one row each
        // (TicketingListAdapter mode 6); a row's tap answers the refund form under
        // REQUEST_CODE_TICKET (ClickHandler3 kind 21). The loading view shows until they are read.
        val binding = viewBinding!!
        val refundedTicketId = requireArguments().getString("ARG_TICKET_ID")
        binding.loadingView.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val tickets = AccountTicketRepository.getInstance(requireContext()).loadTickets().filter { it.ticketId != refundedTicketId }
            val rows = tickets.mapIndexed { index, ticket -> TicketItem(ticket, index == 0, index == tickets.size - 1, true) }
            binding.loadingView.visibility = View.GONE
            binding.ticketRecyclerView.adapter = TicketingListAdapter(rows, TicketSelectionListener(this@TicketSelectionFragment))
        }
    }
}
