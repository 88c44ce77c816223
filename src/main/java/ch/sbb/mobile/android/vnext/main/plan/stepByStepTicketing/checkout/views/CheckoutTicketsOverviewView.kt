/*
 * Shows a collapsible list of per-traveler ticket rows under a tappable header during checkout.
 * The constructor inflates the layout and resolves the three header views into a binding, throwing
 * if one is missing; bindTicketGroup then builds one traveler view per traveler, with outbound and
 * return leg rows and screen-reader descriptions. The expanded state lives in expanded, whose
 * setter calls updateExpansion. Collapsed, updateExpansion pins the view's height to the header's
 * height; expanded, it lets the view wrap its content, and in both cases it turns the arrow icon
 * to match. updateExpansion needs the view attached and the header measured, so it runs again on
 * attach and before the next draw, and the expanded flag survives recreation through SavedState.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutLegDetails
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTicketDetails
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTicketGroup
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutTravelerDetails
import com.cyletec.Tracker as AtiTrackingHelper
import com.cyletec.CheckoutTicketListBinding
import com.cyletec.CheckoutTravelerTicketView
import ch.sbb.mobile.android.vnext.R.integer as IntegerResources
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import com.cyletec.ReportItemBinding
import com.cyletec.ResourceIds
import com.cyletec.TextViewUtils
import androidx.viewbinding.ViewBindings
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
class CheckoutTicketsOverviewView(context: Context, attrs: AttributeSet?) : RoundLinearLayout(context, attrs, 0) {

    private val binding: CheckoutTicketListBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_checkout_ticket_overview, this)
        binding = run {
            // missingId always holds the id currently being looked up, so the exception below
            // names the first view not found; the lookups run in this fixed order and stop at the
            // first miss.
            var missingId = ResourceIds.expandTicketsIcon
            val expandTicketsIcon = ViewBindings.findChildViewById<ImageView>(this, missingId)
            if (expandTicketsIcon != null) {
                missingId = ResourceIds.yourTicketsHeader
                val yourTicketsHeader = ViewBindings.findChildViewById<RoundConstraintLayout>(this, missingId)
                if (yourTicketsHeader != null) {
                    missingId = ResourceIds.yourTicketsLabel
                    val yourTicketsLabel = ViewBindings.findChildViewById<TextView>(this, missingId)
                    if (yourTicketsLabel != null) {
                        return@run CheckoutTicketListBinding(
                            this,
                            expandTicketsIcon,
                            yourTicketsHeader,
                            yourTicketsLabel,
                            14
                        )
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    /**
     * Lazy, so the tracker instance is fetched only when the first click is tracked.
     */
    private val atiTrackingHelper: AtiTrackingHelper by lazy { AtiTrackingHelper.getInstance(context) }

    /**
     * Every assignment, including the one during state restore, reruns updateExpansion with
     * animation; the initializer false writes the backing field directly and does not call
     * updateExpansion.
     */
    var expanded = false
        set(value) {
            field = value
            updateExpansion(true)
        }

    init {
        orientation = LinearLayout.VERTICAL

        // In the layout editor the view is forced open and filled with two sample travelers so the
        // preview shows rows; updateExpansion returns early here because the view is not attached
        // yet.
        if (isInEditMode) {
            expanded = true
            bindTicketGroup(
                CheckoutTicketGroup(
                    "Ihre Billete", listOf(
                        CheckoutTravelerDetails(
                            "Olaf Scholz", "GA", CheckoutTicketDetails(
                                "Hinfahrt", listOf(
                                    CheckoutLegDetails(
                                        "SupersparpreisEuropa", listOf(
                                            "Berlin - Brüssel"
                                        )
                                    )
                                )
                            ), CheckoutTicketDetails(
                                "Rückfahrt", listOf(
                                    CheckoutLegDetails(
                                        "SupersparpreisEuropa", listOf(
                                            "Brüssel - Berlin"
                                        )
                                    )
                                )
                            )
                        ), CheckoutTravelerDetails(
                            "Käptn Scholz", "GA", CheckoutTicketDetails(
                                "Hinfahrt", listOf(
                                    CheckoutLegDetails(
                                        "SupersparpreisEuropa", listOf(
                                            "Berlin - Brüssel"
                                        )
                                    )
                                )
                            ), CheckoutTicketDetails(
                                "Rückfahrt", listOf(
                                    CheckoutLegDetails(
                                        "SupersparpreisEuropa", listOf(
                                            "Brüssel - Berlin"
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
        }

        (binding.yourTicketsHeader as RoundConstraintLayout).setOnClickListener {
            toggleExpanded()
        }
    }

    /**
     * The open state is read before the flip, so only opening is tracked and closing is not;
     * flipping through the property runs the animated update.
     */
    private fun toggleExpanded() {
        if (!expanded) {
            atiTrackingHelper.trackClick(
                TrackingClick(
                    "Aufklappen Billette",
                    TrackingScreen("Kauf bestätigen")
                )
            )
        }
        expanded = !expanded
    }

    /**
     * Replaces the traveler rows with one view per traveler in ticketGroup. travelers and each
     * ticket's legs are dereferenced with !!, so a null list throws a NullPointerException, while
     * an empty travelers list leaves only the first child.
     */
    fun bindTicketGroup(ticketGroup: CheckoutTicketGroup) {
        (binding.yourTicketsLabel as TextView).text = ticketGroup.groupId

        // Keeps only the first child and drops the views added by an earlier bind, so binding
        // twice replaces rows instead of appending them.
        if (childCount > 1) {
            removeViews(1, childCount - 1)
        }

        // Travelers stay hidden until the header has been laid out
        val ticketsVisible = (binding.yourTicketsHeader as RoundConstraintLayout).height != 0

        for (ticket in ticketGroup.travelers!!) {
            val travelerTicket = CheckoutTravelerTicketView(context)
            // Rows added as GONE are made visible later by updateExpansion, which sets every child
            // VISIBLE once the header has a height.
            travelerTicket.visibility = if (ticketsVisible) VISIBLE else GONE
            addView(travelerTicket)

            val travelerTicketBinding = travelerTicket.binding

            val travelerIdView = travelerTicketBinding.travelerIdView
            val travelerNameView = travelerTicketBinding.travelerNameView
            val outboundLegsContainer = travelerTicketBinding.outboundLegsContainer
            val outboundTitleView = travelerTicketBinding.outboundTitleView
            val returnLegsContainer = travelerTicketBinding.returnLegsContainer
            val returnTitleView = travelerTicketBinding.returnTitleView

            travelerIdView.text = ticket.travelerId
            TextViewUtils.setTextOrHide(travelerNameView, ticket.travelerName)

            val outbound = ticket.outboundTickets
            val returnTicket = ticket.returnTickets

            TextViewUtils.setTextOrHide(outboundTitleView, outbound.ticketId)
            // returnTickets may be null, in which case the return title receives null.
            TextViewUtils.setTextOrHide(returnTitleView, returnTicket?.ticketId)

            // Screen-reader text for the outbound legs: the ticket id, then for each leg its id
            // and its codes joined by spaces, each leg ending in a comma and two spaces; e.g. id
            // "Hinfahrt" with one leg "L1" having codes [A, B] gives "Hinfahrt L1 A B,  ".
            val outboundDescription = StringBuilder().apply {
                append(outbound.ticketId)
                append(" ")
            }

            for (leg in outbound.legs!!) {
                val legBinding = ReportItemBinding.inflateWithParent(
                    LayoutInflater.from(travelerTicket.context),
                    outboundLegsContainer
                )

                // On screen the codes appear one per line, but in the description they are
                // separated by spaces; a leg with null codes adds only its id to the description.
                TextViewUtils.setTextOrHide(legBinding.textView, leg.ticketCodes?.joinToString(separator = "\n"))
                legBinding.titleView.text = leg.legId

                outboundDescription.append(leg.legId).append(" ")
                if (leg.ticketCodes != null) {
                    outboundDescription.append(leg.ticketCodes.joinToString(" ")).append(",  ")
                }
            }

            outboundLegsContainer.contentDescription = outboundDescription

            // Unlike the outbound text, the return ticket id is added only when it is non-null.
            val returnDescription = StringBuilder().apply {
                if (returnTicket?.ticketId != null) {
                    append(returnTicket.ticketId)
                    append(" ")
                }
            }

            if (returnTicket != null) {
                for (leg in returnTicket.legs!!) {
                    val legBinding = ReportItemBinding.inflateWithParent(
                        LayoutInflater.from(travelerTicket.context),
                        returnLegsContainer
                    )
                    TextViewUtils.setTextOrHide(legBinding.textView, leg.ticketCodes?.joinToString(separator = "\n"))
                    legBinding.titleView.text = leg.legId

                    returnDescription.append(leg.legId).append(" ")
                    if (leg.ticketCodes != null) {
                        returnDescription.append(leg.ticketCodes.joinToString(" ")).append(",  ")
                    }
                }
            }

            returnLegsContainer.contentDescription = returnDescription
            // With no return ticket, the container keeps an empty description and is hidden.
            returnLegsContainer.visibility = if (returnTicket != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Applies expanded to the layout height, child visibility and icon rotation. It does nothing
     * while detached, and onAttachedToWindow calls it again. If the header has not been measured
     * yet (height 0), it runs once more, unanimated, just before the next draw.
     */
    fun updateExpansion(animate: Boolean) {

        if (!isAttachedToWindow) {
            return
        }

        val expandedHeight = (binding.yourTicketsHeader as RoundConstraintLayout).height

        if (expandedHeight == 0) {
            doOnPreDraw {
                updateExpansion(false)
            }
            return
        }

        // The transition starts on the parent so that siblings move along with the height change;
        // if the parent is not a ViewGroup, nothing is updated.
        val parent = parent as? ViewGroup ?: return

        if (animate) {
            TransitionManager.beginDelayedTransition(parent, AutoTransition())
        }

        // Collapsed, the height is pinned to the header's height, so traveler rows below it are
        // clipped; expanded, WRAP_CONTENT shows them all. Despite its name, expandedHeight is the
        // collapsed height.
        updateLayoutParams<ViewGroup.LayoutParams> {
            height = if (expanded) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                expandedHeight
            }
        }

        // Rows that bindTicketGroup added as GONE become visible here; when collapsed, clipping
        // hides them, not visibility.
        for (child in children) {
            child.visibility = View.VISIBLE
        }

        // The icon is turned 180 degrees while expanded and back to 0 while collapsed.
        val toRotation = if (expanded) {
            180f
        } else {
            0f
        }
        val icon = binding.expandTicketsIcon as ImageView

        if (animate) {
            // The animation length comes from the duration_fragment_transition integer resource.
            icon.animate()
                .setDuration(resources.getInteger(IntegerResources.duration_fragment_transition).toLong())
                .rotation(toRotation)
                .start()
        } else {
            icon.rotation = toRotation
        }
    }

    /**
     * Applies the current state without animation, since calls made before attach returned early.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateExpansion(animate = false)
    }

    /**
     * Only a SavedState carries the flag; any other state goes to the superclass unchanged.
     * Assigning expanded triggers an animated updateExpansion if the view is attached.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            expanded = state.expanded
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * If the superclass returns null, this returns null and the flag is not saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val s = super.onSaveInstanceState()
        return s?.let {
            SavedState(it).apply {
                expanded = this@CheckoutTicketsOverviewView.expanded
            }
        }
    }

    /**
     * Parcels the expanded flag after the superclass state; writeToParcel and the Parcel
     * constructor must read and write in the same order.
     */
    class SavedState : AbsSavedState {

        companion object {

            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = CheckoutTicketsOverviewViewCreator()
        }

        var expanded = false

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // Stored as 1 or 0, and any nonzero value reads back as true.
            parcel.writeInt(if (expanded) 1 else 0)
        }

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            expanded = parcel.readInt() != 0
        }

        constructor(parcelable: Parcelable) : super(parcelable)
    }
}

/**
 * Rebuilds SavedState from a parcel; the overload without a class loader passes null as the
 * loader.
 */
private class CheckoutTicketsOverviewViewCreator : Parcelable.ClassLoaderCreator<CheckoutTicketsOverviewView.SavedState> {

    override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): CheckoutTicketsOverviewView.SavedState {
        return CheckoutTicketsOverviewView.SavedState(parcel, loader)
    }

    override fun createFromParcel(parcel: Parcel): CheckoutTicketsOverviewView.SavedState? {
        return CheckoutTicketsOverviewView.SavedState(parcel, null)
    }

    override fun newArray(size: Int): Array<CheckoutTicketsOverviewView.SavedState?> {
        return arrayOfNulls(size)
    }
}
