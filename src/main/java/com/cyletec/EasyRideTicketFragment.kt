package com.cyletec

import android.os.Bundle
import com.cyletec.LifecycleCollector.collect as collectInLifecycle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import kotlinx.coroutines.flow.MutableStateFlow
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.uicomponents.views.ListenableScrollView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
/**
 * Screen for a single travel ticket. FLAG_SECURE on the host activity's window is changed only
 * when isEmbedded is false, so an embedding host keeps control of its own window flags.
 */
class EasyRideTicketFragment : BaseBindingFragment<EasyRideTicketBinding>(R.layout.fragment_easy_ride_ticket_content) {

    /**
     * The ticket this page shows: the stored check-in's travel token (main or additional) with the
     * id of ARG_TRAVEL_TOKEN_ID, or null once no stored token has it.
     */
    val travelTokenFlow = MutableStateFlow<TravelTokenDto?>(null)

    fun loadTravelToken(): TravelTokenDto? {
        val id = arguments?.getString("ARG_TRAVEL_TOKEN_ID")
        val response = PaymentPreferences.getInstance(requireContext()).getTravelToken() ?: return null
        return (listOf(response.mainTravelToken) + response.additionalTravelTokens).firstOrNull { it.travelTokenId == id }
    }

    // (hideOnPause, EasyRideTicketInitializer kind 2, stood here: a Boolean whose source stands in no version.)
    /**
     * Embedded in a bottom sheet (TravelTokenTicketFragment), whose own window flags the sheet
     * sets and clears; shown as a page of EasyRideTicketFragment2 it is not.
     */
    val embeddedFlag = lazy { parentFragment is BaseBottomSheetDialogFragment<*> }

    val trackingViewModel = lazy { Tracker.getInstance(requireContext()) }

    /**
     * The cast throws if embeddedFlag does not yield a Boolean.
     */
    val isEmbedded: Boolean
        get() = embeddedFlag.value

    /**
     * Looks up the required children in a fixed order and stops at the first one missing. id
     * always holds the last ID tried, so the failure report names exactly that view.
     */
    override fun createBinding(view: View): ViewBinding? {
        var id = R.id.easyRideTicketData
        val easyRideTicketData = ViewBindings.findChildViewById(view, id) as ListenableScrollView?
        if (easyRideTicketData != null) {
            id = R.id.fqCode
            val fqCode = ViewBindings.findChildViewById(view, id) as TextView?
            if (fqCode != null) {
                id = R.id.header
                val header = ViewBindings.findChildViewById(view, id) as EasyRideTicketHeaderView?
                if (header != null) {
                    id = R.id.loadingView
                    val loadingView = ViewBindings.findChildViewById(view, id) as SbbLoadingView?
                    if (loadingView != null) {
                        id = R.id.statusBox
                        val statusBox = ViewBindings.findChildViewById(view, id) as StatusBoxView?
                        if (statusBox != null) {
                            id = R.id.ticketClass
                            val ticketClass = ViewBindings.findChildViewById(view, id) as TextView?
                            if (ticketClass != null) {
                                id = R.id.ticketDepartureStation
                                val ticketDepartureStation = ViewBindings.findChildViewById(view, id) as TextView?
                                if (ticketDepartureStation != null) {
                                    id = R.id.ticketId
                                    val ticketId = ViewBindings.findChildViewById(view, id) as TextView?
                                    if (ticketId != null) {
                                        id = R.id.ticketQrCode
                                        val ticketQrCode = ViewBindings.findChildViewById(view, id) as RoundImageView?
                                        if (ticketQrCode != null) {
                                            id = R.id.ticketUserBirthdate
                                            val ticketUserBirthdate = ViewBindings.findChildViewById(view, id) as TextView?
                                            if (ticketUserBirthdate != null) {
                                                id = R.id.ticketUserName
                                                val ticketUserName = ViewBindings.findChildViewById(view, id) as TextView?
                                                if (ticketUserName != null) {
                                                    id = R.id.ticketValidityDescription
                                                    val ticketValidityDescription = ViewBindings.findChildViewById(view, id) as TextView?
                                                    if (ticketValidityDescription != null) {
                                                        // The layout root must be a ConstraintLayout or this
                                                        // cast throws.
                                                        return EasyRideTicketBinding(
                                                            view as ConstraintLayout,
                                                            easyRideTicketData,
                                                            fqCode,
                                                            header,
                                                            loadingView,
                                                            statusBox,
                                                            ticketClass,
                                                            ticketDepartureStation,
                                                            ticketId,
                                                            ticketQrCode,
                                                            ticketUserBirthdate,
                                                            ticketUserName,
                                                            ticketValidityDescription,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The binding stays null in that case.
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * The flag is set on the activity window, not on this view. Clearing it here stops it from
     * outliving the ticket screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!isEmbedded) {
            requireHostActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * When not embedded, the flag stays set only if the fragment is being removed (onDestroyView
     * clears it then). Every other pause clears it.
     */
    override fun onPause() {
        super.onPause()
        // (storeCPAttemptedRationale(this) stood here: it stands in no version; nothing tells what it stores.)
        if (!isEmbedded) {
            // (A first branch on hideOnPause, clearing the flag on every pause, stood here: its flag stands in no version.)
            if (!this.isRemoving) {
                requireHostActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A check-out while the page was away removes its token.
        travelTokenFlow.value = loadTravelToken()
        val tracker = trackingViewModel.value as Tracker
        // The same screen is tracked with a flag telling whether it is shown inside a bottom
        // sheet.
        val inBottomSheet = this.parentFragment is BaseBottomSheetDialogFragment<*>
        tracker.trackScreen(TrackingScreen("Fahrausweis", inBottomSheet, null, null, null, 28), null)
        // (checkCPAttemptedRationale(this) stood here: it stands in no version; nothing tells what it checks.)

        val logger = CheckInLogger.provider.getInstance(requireContext()) as CheckInLogger
        val paymentPreferences = PaymentPreferences.getInstance(requireContext())
        // The travel-token tag is always the first tag. The check-in tag ("CHECKIN-ID:" and the
        // id) is added only when a travel token is stored and its checkinId is non-null.
        val tags = buildList {
            add(CheckinType.TRAVEL_TOKEN)
            val travelToken: TravelTokenResponseDto? = paymentPreferences.getTravelToken()
            if (travelToken != null) {
                val checkinId: String? = travelToken.checkinId
                if (checkinId != null) {
                    add(CheckinType(checkinId))
                }
            }
        }
        logger.log(LogEntry("TravelToken displayed", 0, 0, tags.map { it.label }), false)
        // This runs on every resume, including the first one, so flags cleared in onPause are
        // restored when the screen returns.
        if (!isEmbedded) {
            requireHostActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As an overlay, the header lies flat and no top padding is added. Otherwise the root gets
        // top padding and the content is offset by the tab layout's bottom offset.
        val asOverlayScreen = this.parentFragment is BaseBottomSheetDialogFragment<*>
        val bp = this.binding!!
        if (asOverlayScreen) {
            bp.header.elevation = 0f
        } else {
            bp.rootView.updatePadding(top = resources.getDimensionPixelSize(R.dimen.dp8))
        }

        // The content keeps clear of what lies below it (the sheet's edge, or the tab bar's
        // offset), and the header collapses as the content scrolls up and expands as it scrolls
        // back; when the scroll settles, the header snaps to the nearer end.
        val header = bp.header
        bp.easyRideTicketData.updatePadding(
            bottom = if (asOverlayScreen) resources.getDimensionPixelSize(R.dimen.dp8) else resources.getDimensionPixelSize(R.dimen.fancy_tablayout_bottom_offset)
        )
        bp.easyRideTicketData.setScrollListener(object : ListenableScrollView.ScrollListener {
            override fun onScroll(scrollBy: Int) = header.adjustHeight(scrollBy)

            override fun onSettled() {
                val current = header.currentCollapsibleViewHeight
                if (current - header.collapsedHeight < header.expandedHeight - current) header.collapse() else header.expand()
            }
        })

        // The collector is bound to the view lifecycle, so it stops with the view and never
        // touches a destroyed binding. The page shows the token's traveler, class, check-in
        // station, ids and validity; once its token is gone (checked out) the sheet closes.
        travelTokenFlow.value = loadTravelToken()
        bp.loadingView.setContentLoading(false)
        collectInLifecycle(viewLifecycleOwner, travelTokenFlow, null) { token ->
            if (token == null) {
                // In the sheet the sheet closes; a pager page is removed by its pager.
                (parentFragment as? BaseBottomSheetDialogFragment<*>)?.dismiss()
                return@collectInLifecycle
            }
            bp.header.setUserName(token.fullName)
            bp.ticketUserName.text = token.fullName
            bp.ticketUserBirthdate.text = DateTimeUtils.format(token.dateOfBirth, DatePattern.PATTERN_DAY_MONTH_YEAR)
            bp.ticketClass.text =
                if (token is TravelTokenDto.PersonTravelToken) getString(token.classLevel.stringRes) else ""
            bp.ticketDepartureStation.text = token.checkinStationName
            bp.ticketId.text = token.travelTokenId
            bp.fqCode.text = token.fqCode
            bp.fqCode.visibility = if (token.fqCode != null) View.VISIBLE else View.GONE
            bp.ticketValidityDescription.text = token.validityDescription
            bp.ticketQrCode.requestLayout()
        }

        val ticketQrCode = bp.ticketQrCode
        // The listener runs on every layout change of the QR image, so it follows later size
        // changes and not only the first layout: the code is drawn at the image's size.
        ticketQrCode.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            val token = travelTokenFlow.value
            if (token != null && right > left && bottom > top) {
                ticketQrCode.setImageBitmap(QrCodeGenerator.createQrCode(right - left, bottom - top, token.qrCodeContent))
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = EasyRideTicketFragment::class.java.canonicalName
    }
}
