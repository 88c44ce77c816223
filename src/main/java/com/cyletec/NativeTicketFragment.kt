/*
 * Shows one native ticket as a sheet page. It binds the ticket's views, tracks the screen and
 * loads the details through TicketViewUpdater jobs. When the page sits inside a
 * BaseDialogFragment2, loading waits until the bottom sheet is expanded. Otherwise it starts as
 * soon as the view is created. An argument can turn on a flow collection tied to the view
 * lifecycle, which keeps valid tickets at full brightness. Refund taps and expiry are passed up to
 * the carousel or the dialog that holds the page.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.NativeTicketDetailView
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.NativeTicketHeaderView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NativeTicketFragment : BaseSheetFragment(R.layout.fragment_native_ticket), TitleHost, DurationRefreshListener {

    val viewModel: TicketSharedViewModel by viewModels { TicketSharedViewModel.Factory(this) }

    companion object {
        const val NONE = 0

        init {
            NativeTicketFragment::class.java.canonicalName!!
        }
    }

    /**
     * Looks up each required child view in a fixed order: details, header, qrCode, refundStatus,
     * saleBadge, ticketBottom, ticketMain, ticketTop. `id` is set before each lookup, so if one is
     * missing, the failure message names the first missing view. After reporting it through
     * ErrorReporter2.fail, the method returns null.
     */
    override fun createBinding(view: View): ViewBinding? {
        var id = R.id.details
        val detailView = ViewBindings.findChildViewById<NativeTicketDetailView>(view, id)
        if (detailView != null) {
            id = R.id.header
            val headerView = ViewBindings.findChildViewById<NativeTicketHeaderView>(view, id)
            if (headerView != null) {
                id = R.id.qrCode
                val qrCode = ViewBindings.findChildViewById<ImageView>(view, id)
                if (qrCode != null) {
                    id = R.id.refundStatus
                    val refundStatus = ViewBindings.findChildViewById<View>(view, id)
                    if (refundStatus != null) {
                        // The refundStatus view is not stored as a plain view. It is bound as its
                        // own CornerTagBinding.
                        val cornerTagBinding = CornerTagBinding.bind(refundStatus)
                        id = R.id.saleBadge
                        val saleBadge = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (saleBadge != null) {
                            id = R.id.ticketBottom
                            val ticketBottom = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id)
                            if (ticketBottom != null) {
                                id = R.id.ticketMain
                                val roundConstraintLayout = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id)
                                if (roundConstraintLayout != null) {
                                    id = R.id.ticketTop
                                    val roundConstraintLayout1 = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id)
                                    if (roundConstraintLayout1 != null) {
                                        return TicketBindingImpl(view as ConstraintLayout, detailView, headerView, qrCode, cornerTagBinding, saleBadge, ticketBottom, roundConstraintLayout, roundConstraintLayout1)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter2.fail("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        return null
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // The screen transition is tracked on every resume, so returning to the page counts again.
        Tracker.getInstance(context).trackScreenTransition(TrackingScreen("Billett"), null)
    }

    override fun refreshIfStale(elapsed: Duration, flag: Boolean) {
        // Refreshes only once at least one hour has passed. For example, 59 minutes does nothing
        // and 60 minutes launches an update. The Boolean argument is not read.
        if (elapsed >= 1.toDuration(DurationUnit.HOURS)) {
            // This job runs in the fragment's lifecycleScope, not the view's, so it can outlive
            // the current view.
            lifecycleScope.launch(block = TicketViewUpdater(this, null, 0))
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val parentFragment = getParentFragment()
        // Inside a dialog parent, the details load is tied to the sheet being expanded. If the
        // sheet is already expanded, the load starts at once.
        if (parentFragment is BaseDialogFragment2<*>) {
            val sheetBehavior = bottomSheetBehavior
            if (sheetBehavior != null && sheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                launchDetailsJob()
            } else {
                val behavior = bottomSheetBehavior
                // If there is no bottom sheet behavior, no details job is launched on this path.
                if (behavior != null) {
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                // The callback removes itself on the first expansion. Later expand
                                // and collapse cycles therefore do not launch the job again.
                                behavior.removeBottomSheetCallback(this)
                                launchDetailsJob()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        } else {
            launchDetailsJob()
        }
        // getBoolean returns false when the argument is missing, so brightness handling is opt-in.
        if (requireArguments().getBoolean("ARG_MAX_BRIGHTNESS")) {
            val viewLifecycleOwner = getViewLifecycleOwner()
            val flow = viewModel.ticketState
            // Each non-null ticket valid now keeps the screen on at full brightness.
            LifecycleCollector.collect(viewLifecycleOwner, flow.filterNotNull(), null, TicketingCoroutine(this, null, 3))
        }
    }

    /**
     * The refund part's tap: the refund request of this ticket, as the carousel's options dialog
     * starts it (DialogResultHandler2 kind 0: PlaceCleanupTask kind 5 over the carousel's view
     * model and the ticket's page). Outside a carousel, or for a ticket it no longer lists,
     * nothing happens.
     */
    fun showRefundOptions(ticket: TicketDto) {
        val carousel = parentFragment as? TicketCarouselFragment ?: return
        val carouselViewModel = carousel.carouselViewModel
        // A null carousel value or a null ticket list also gives -1. Tickets are matched by
        // ticketId, not by identity.
        val position = carouselViewModel.ticketCarousel.value?.tickets?.indexOfFirst { it.ticketId == ticket.ticketId } ?: -1
        if (position < 0) return
        carouselViewModel.viewModelScope.launch(Dispatchers.IO) {
            PlaceCleanupTask(carouselViewModel, position, 5).invoke()
        }
    }

    /**
     * An expired ticket is no longer shown: the sheet that holds the page closes, or else the page
     * (in a carousel, the carousel) leaves its back stack.
     */
    fun onTicketExpired() {
        val parent = parentFragment
        // With no parent at all, this fragment's own parentFragmentManager pops the back stack.
        if (parent is BaseDialogFragment2<*>) parent.dismiss() else (parent ?: this).parentFragmentManager.popBackStack()
    }

    /**
     * Runs in the view lifecycle scope, so the details job is cancelled when the view is
     * destroyed. It is called either straight from onViewCreated or from the sheet callback.
     */
    fun launchDetailsJob() {
        val viewLifecycleOwner = getViewLifecycleOwner()
        viewLifecycleOwner.lifecycleScope.launch(block = TicketViewUpdater(this, null, 1))
    }
}
