/*
 * Shows the detail screen for one ticket group. Its view model is built from the ARG_GROUP_ID
 * argument and two ticket repositories. createBinding checks each child view the layout needs and
 * throws, naming the first one missing. onCreateView reads the binding only after
 * super.onCreateView, makes the QR code toggle the info block, and holds the enter transition
 * until the view model emits a non-null UI state. onResume reports the screen to the tracker.
 */
package com.cyletec

import com.cyletec.collectWhenStarted as launchCollect
import ch.sbb.mobile.android.vnext.R.id as TagViewIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

import kotlinx.coroutines.flow.filterNotNull
import androidx.lifecycle.viewmodel.initializer

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
/**
 * The layout resource given to the base class is the view that createBinding below searches.
 */
class TicketGroupInfoFragment : BaseBindingFragment<FragmentTicketGroupInfoBinding>(
    LayoutRes.fragment_ticket_group_info,
) {

    // The group the ticket list opened this screen for (ARG_GROUP_ID) and the account ticket store.
    private val viewModelFactory = androidx.lifecycle.viewmodel.viewModelFactory {
        // The initializer runs only when viewModel is first accessed, so arguments and context
        // must already be attached; a missing ARG_GROUP_ID makes requireNotNull throw
        // IllegalArgumentException.
        initializer {
            JourneyNoticeViewModel(
                requireNotNull(requireArguments().getString("ARG_GROUP_ID")),
                AccountTicketRepository.getInstance(requireContext()),
                TicketRepository(requireContext().applicationContext, "TicketGroupInfo"),
            )
        }
    }
    /**
     * Scoped to this fragment by viewModels, so the factory runs only when no stored instance
     * exists yet.
     */
    private val viewModel: JourneyNoticeViewModel by viewModels { viewModelFactory }

    override fun createBinding(view: View): ViewBinding {
        // Starts at android.R.id.content so that a missing root ConstraintLayout child is the id
        // the final exception reports.
        var id = android.R.id.content
        // Leaves the loop with the id of the first view that is missing
        missing@ do {
            // Views checked only for presence are cast and then dropped; a view of the wrong type
            // fails with ClassCastException, not with the missing-view exception.
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: break@missing
            id = ViewIds.directionText
            val directionText = ViewBindings.findChildViewById(view, id) as ConnectionTitleLineView? ?: break@missing
            id = ViewIds.header
            ViewBindings.findChildViewById(view, id) as RoundFrameLayout? ?: break@missing
            id = ViewIds.headerTitle
            val headerTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: break@missing
            id = ViewIds.infos
            val infos = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: break@missing
            id = ViewIds.qrCode
            val qrCode = ViewBindings.findChildViewById(view, id) as ImageView? ?: break@missing
            id = ViewIds.refundLabel
            // Looked up untyped because its own child is resolved next; a missing inner tagValue
            // throws at once with that id, since id does not follow this nested lookup.
            val refundLabelView = ViewBindings.findChildViewById<View>(view, id) ?: break@missing
            val tagValueId = TagViewIds.tagValue
            val tagValue = ViewBindings.findChildViewById(refundLabelView, tagValueId) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + refundLabelView.resources.getResourceName(tagValueId),
                )
            // The cast throws ClassCastException if the refund label view is not a
            // CornerTagLayout.
            val refundLabel = CornerTagBinding(refundLabelView as CornerTagLayout, tagValue, 3)
            id = ViewIds.reservations
            val reservations = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: break@missing
            id = ViewIds.space
            ViewBindings.findChildViewById(view, id) as Space? ?: break@missing
            id = ViewIds.space2
            ViewBindings.findChildViewById(view, id) as Space? ?: break@missing
            id = ViewIds.ticketButtonHeader
            ViewBindings.findChildViewById(view, id) as TextView? ?: break@missing
            id = ViewIds.ticketInfo
            val ticketInfo = ViewBindings.findChildViewById(view, id) as RoundConstraintLayout? ?: break@missing
            id = ViewIds.toolbar
            ViewBindings.findChildViewById(view, id) as SbbToolbar? ?: break@missing
            // Reached only when every lookup succeeded, so returning here skips the throw after
            // the loop.
            return FragmentTicketGroupInfoBinding(
                view as ConstraintLayout,
                directionText,
                headerTitle,
                infos,
                qrCode,
                refundLabel,
                reservations,
                ticketInfo,
            )
        } while (false)
        // Reached only through break@missing, with id still naming the failed lookup; for example,
        // if directionText is found but header is not, the message names ViewIds.header.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The screen is tracked before super.onResume; a getInstance result that is not a Tracker
     * throws ClassCastException at the cast.
     */
    override fun onResume() {
        val configg = Tracker.DEFAULT_CONFIG
        val context = this.requireContext()
        val queries = configg.getInstance(context)
        val analyticsTracker = queries as Tracker
        val trackingScreen = TrackingScreen("Billette & Reservierungen")
        analyticsTracker.trackScreen(trackingScreen, null)
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Must run first: binding is read right after, and the !! throws if the base class has not
        // set it yet.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Holds the enter transition until the collector below sees a UI state.
        postponeEnterTransition()

        val binding = this.binding!!
        // (The ticket info row's click ran the view model's toggleTicketInfo, which stands in no version;
        // nothing tells what it toggled, so the row gets no listener.)
        // This visibility lives in the view only, not in the view model.
        binding.qrCode.setOnClickListener { binding.infos.isVisible = !binding.infos.isVisible }

        // filterNotNull drops null states, so the transition starts only on the first non-null
        // state the view model emits.
        launchCollect(viewLifecycleOwner, viewModel.uiState.filterNotNull(), null) { _ ->
            // (Here the state's title filled headerTitle and its reservations, each drawn by its
            // createView, replaced the reservation rows; the state type (built by SuspendTask kind
            // 22) stands in no version and nothing tells its members, so the views keep the layout's.)
            startPostponedEnterTransition()
        }
        return view
    }

    companion object {
        @JvmField
        val TAG: String = TicketGroupInfoFragment::class.java.canonicalName
    }
}
