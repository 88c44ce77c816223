package com.cyletec

import com.cyletec.collectWhenStarted as collectWith
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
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
        val adapter = TicketPagerAdapter(
            fragment = this,
            offScreenLimit = false
        )

        val ticketBinding = binding!!
        ticketBinding.run {
            viewPager.adapter = adapter
            // Keeps one page on each side of the current page attached.
            viewPager.offscreenPageLimit = 1
            pageIndicator.attachToViewPager(viewPager, null)
        }

        // Every emission passes the full ticket list and the binding to the adapter.
        viewLifecycleOwner.collectWith(ticketViewModel.tickets, null) { tickets ->
            adapter.onTicketsLoaded(
                childBinding = ticketBinding,
                tickets = tickets
            )
        }
    }

    companion object {
        @JvmField
        val TAG: String = TicketSelectionDialogFragment::class.java.canonicalName!!

        @JvmStatic
        fun getTicketIdsArgs(fragment: TicketSelectionDialogFragment): TicketSelectionArgs {
            val bundle = fragment.requireArguments()
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val ticketIds = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("ARG_TICKET_IDS", Serializable::class.java) as List<String>?
            } else {
                bundle.getSerializable("ARG_TICKET_IDS") as List<String>?
            }
            // Throws IllegalArgumentException when the ticket ids argument is missing.
            requireNotNull(ticketIds)
            val ticketStore = TicketStore.getInstance(fragment.requireContext())
            return TicketSelectionArgs(ticketIds, ticketStore)
        }
    }
}
