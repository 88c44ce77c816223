package com.cyletec

import com.cyletec.collectWhenStarted as collectWith
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView
import java.io.Serializable

class TicketSelectionDialogFragment : BaseBottomSheetDialogFragment<DialogTicketBinding>() {

    override fun getTitle(): CharSequence = getString(R.string.ticket_purchase_double_purchase_available_tickets_sheet_title)
    override fun getMarginRes(): Int? = null
    /**
     * Throws while no binding exists.
     */
    override fun getScrollView(): View = binding!!.scrollView
    override fun isFullWidth(): Boolean = true
    override fun getContentLayoutId(): Int = R.layout.dialog_ticket

    /**
     * The arguments are read only when the view model is first created.
     */
    private val ticketViewModel: TicketListViewModel by viewModels { getTicketIdsArgs(this) }

    override fun createBinding(view: View): DialogTicketBinding {
        var id = R.id.pageIndicator
        val pageIndicator = ViewBindings.findChildViewById<FloatingPageIndicatorView>(view, id)
        if (pageIndicator != null) {
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
            if (scrollView != null) {
                id = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                if (viewPager != null) {
                    // The root must be a ConstraintLayout or this cast throws.
                    return DialogTicketBinding(view as ConstraintLayout, pageIndicator, scrollView, viewPager)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One ticket page per ticket, as the ticket carousel shows them; a sheet of a purchase
        // warning leaves the screen brightness as it is.
        val adapter = TicketPageWrappedAdapter(this, false)

        val ticketBinding = binding!!
        ticketBinding.run {
            viewPager.adapter = adapter
            // Keeps one page on each side of the current page attached.
            viewPager.offscreenPageLimit = 1
            pageIndicator.attachToViewPager(viewPager, null)
        }

        // Every emission replaces the pages with the full ticket list; the indicator follows the
        // pager it is attached to.
        viewLifecycleOwner.collectWith(ticketViewModel.tickets, null) { tickets: List<TicketDto> ->
            adapter.submitList(tickets) {}
        }
    }

    companion object {
        @JvmField
        val TAG: String = TicketSelectionDialogFragment::class.java.canonicalName!!

        /**
         * The sheet of the given stored tickets (the duplicate-purchase warning's group: the
         * tickets of the group that are on this device).
         */
        @JvmStatic
        fun newInstance(ticketIds: List<String>): TicketSelectionDialogFragment =
            TicketSelectionDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("ARG_TICKET_IDS", ArrayList(ticketIds)) }
            }

        /** The view model factory: the tickets named by ARG_TICKET_IDS, read from the stored account tickets. */
        @JvmStatic
        fun getTicketIdsArgs(fragment: TicketSelectionDialogFragment): ViewModelProvider.Factory {
            val bundle = fragment.requireArguments()
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val ticketIds = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("ARG_TICKET_IDS", Serializable::class.java) as List<String>?
            } else {
                bundle.getSerializable("ARG_TICKET_IDS") as List<String>?
            }
            // Throws IllegalArgumentException when the ticket ids argument is missing.
            requireNotNull(ticketIds)
            val ticketRepository = AccountTicketRepository.getInstance(fragment.requireContext().applicationContext)
            return viewModelFactory { initializer { TicketListViewModel(ticketIds, ticketRepository) } }
        }
    }
}
