/*
 * Shows a ticket in a WebView inside a sheet and renders it from the shared ticket view model.
 * When the fragment sits in a BaseDialogFragment2 whose sheet is not yet expanded, collecting the
 * ticket state waits until the sheet expands; otherwise it starts when the view is created. A
 * second collection keeps the screen bright when ARG_MAX_BRIGHTNESS is set, and refreshIfStale
 * reloads tickets through the view model.
 */
package com.cyletec
import com.cyletec.ErrorReporter2.throwNullPointer as failMissingView
import com.cyletec.DurationRefreshListener as DepDestListener

import com.cyletec.collectWhenStarted as observeWithLifecycle
import com.cyletec.collectWhenStarted
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class WebTicketFragment : BaseSheetFragment(
    R.layout.fragment_web_ticket
), DepDestListener {
    private val ticketViewModel: TicketSharedViewModel by viewModels { TicketSharedViewModel.Factory(this) }

    override fun refreshIfStale(timeUntilExpiration: Duration, isOnTicketPageFromOtherFragment: Boolean) {
        val staleThreshold = 1.toDuration(DurationUnit.HOURS)
        // Reloads only when at least an hour remains: 90 minutes left triggers loadTickets, 30
        // minutes does not.
        if (timeUntilExpiration >= staleThreshold) {
            lifecycleScope.launch { ticketViewModel.loadTickets() }
        }
    }

    override fun createBinding(view: View): ViewBinding? {
        val screenTicket = R.id.screenTicket
        val webView = ViewBindings.findChildViewById<WebView>(view, screenTicket)
        if (webView != null) {
            return WebContainerHolder(view as FrameLayout, webView)
        }
        // When the WebView is missing, the error reporter gets its resource name and no binding is
        // returned.
        failMissingView("Missing required view with ID: " + view.resources.getResourceName(screenTicket))
        return null
    }

    override fun onResume() {
        super.onResume()
        Tracker.getInstance(requireContext()).trackScreen(TrackingScreen("Billett"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (parentFragment is BaseDialogFragment2<*>) {
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                collectTicketState()
            } else {
                val behavior = bottomSheetBehavior
                behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    // Once the sheet is expanded the ticket is shown, as the native ticket does.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            // The callback removes itself first, so later expansions of the sheet
                            // do not start a second ticket collection.
                            behavior.removeBottomSheetCallback(this)
                            collectTicketState()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        } else {
            collectTicketState()
        }

        // This collection starts whether or not the sheet has expanded yet.
        if (requireArguments().getBoolean("ARG_MAX_BRIGHTNESS")) {
            // The screen is kept on at full brightness for each non-null ticket valid now.
            viewLifecycleOwner.observeWithLifecycle(ticketViewModel.ticketState.filterNotNull(), null, TicketRenderContinuation(this, null, 0))
        }
    }

    /**
     * Each call starts a new lifecycle-bound collection, so each path through onViewCreated calls
     * it only once.
     */
    fun collectTicketState() {
        viewLifecycleOwner.collectWhenStarted(ticketViewModel.ticketState, null, TicketRenderContinuation(this, null, 1))
    }
}
