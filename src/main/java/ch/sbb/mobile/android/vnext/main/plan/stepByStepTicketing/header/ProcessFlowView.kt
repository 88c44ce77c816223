/*
 * Shows the step indicator of the ticketing flow. The constructor inflates the layout, checks that
 * every required child view exists, stops at the first one that is missing and wraps the found
 * views in a ProcessFlowBinding. Two maps tie each ConnectionDirection to its step icon and to its
 * check icon; TRAVELLERS has neither. setHasReturnConnection and setHasSeatReservation show or
 * hide the optional step groups with an animated transition. setProcessFlowStep then reads those
 * groups to mark steps up to the given one as selected and to show check icons on earlier, visible
 * steps, and icon clicks go to whatever listener is set at the time.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.views.DividerView
import com.cyletec.ConnectionDirection
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import com.cyletec.ProcessFlowBinding
import com.cyletec.ProcessFlowStepListener
import com.cyletec.ResourceIds
import androidx.viewbinding.ViewBindings
import androidx.transition.TransitionManager
class ProcessFlowView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * Read when a click happens by the listeners set up in init, so it can be set or replaced at
     * any time; while it is null, icon clicks do nothing.
     */
    private var processFlowStepListener: ProcessFlowStepListener? = null

    private val binding: ProcessFlowBinding

    /**
     * Step icon for each direction; TRAVELLERS maps to null because this layout has no view for
     * it, and every use of the values goes through a safe call.
     */
    private val stepIcons: Map<ConnectionDirection, ImageView?>
    /**
     * Check marks shown beside passed steps, keyed like stepIcons; both maps need a key for every
     * ConnectionDirection entry, because setProcessFlowStep reads them with getValue, which throws
     * for a missing key.
     */
    private val stepCheckIcons: Map<ConnectionDirection, ImageView?>

    init {
        LayoutInflater.from(context).inflate(LayoutRes.view_stepbystep_process_flow, this)

        // Fails with the resource name of the first view missing from the inflated layout
        fun missingView(id: Int): Nothing {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(id))
            throw NullPointerException()
        }

        // Each lookup must succeed or construction stops; the three dividers are only checked for
        // presence and are not kept.
        val checkout = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowCheckout) as ImageView?
            ?: missingView(ResourceIds.ipvProcessFlowCheckout)
        val checkoutCheck = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowCheckoutCheck) as ImageView?
            ?: missingView(ResourceIds.ipvProcessFlowCheckoutCheck)
        ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowDivider1) as DividerView?
            ?: missingView(ResourceIds.ipvProcessFlowDivider1)
        ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowDivider2) as DividerView?
            ?: missingView(ResourceIds.ipvProcessFlowDivider2)
        ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowDivider3) as DividerView?
            ?: missingView(ResourceIds.ipvProcessFlowDivider3)
        val inbound = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowInbound) as ImageView?
            ?: missingView(ResourceIds.ipvProcessFlowInbound)
        val inboundCheck = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowInboundCheck) as ImageView?
            ?: missingView(ResourceIds.ipvProcessFlowInboundCheck)
        val inboundGroup = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowInboundGroup) as Group?
            ?: missingView(ResourceIds.ipvProcessFlowInboundGroup)
        val outbound = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowOutbound) as ImageView?
            ?: missingView(ResourceIds.ipvProcessFlowOutbound)
        val outboundCheck = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowOutboundCheck) as ImageView?
            ?: missingView(ResourceIds.ipvProcessFlowOutboundCheck)
        val seatReservation = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowSeatReservation) as ImageView?
            ?: missingView(ResourceIds.ipvProcessFlowSeatReservation)
        val seatReservationCheck = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowSeatReservationCheck) as ImageView?
            ?: missingView(ResourceIds.ipvProcessFlowSeatReservationCheck)
        val seatReservationGroup = ViewBindings.findChildViewById(this, ResourceIds.ipvProcessFlowSeatReservationGroup) as Group?
            ?: missingView(ResourceIds.ipvProcessFlowSeatReservationGroup)

        binding = ProcessFlowBinding(
            this,
            checkout,
            checkoutCheck,
            inbound,
            inboundCheck,
            inboundGroup,
            outbound,
            outboundCheck,
            seatReservation,
            seatReservationCheck,
            seatReservationGroup,
        )

        stepIcons = mapOf(
            ConnectionDirection.TRAVELLERS to null,
            ConnectionDirection.OUTBOUND to outbound,
            ConnectionDirection.RETURN to inbound,
            ConnectionDirection.SEAT_RESERVATION to seatReservation,
            ConnectionDirection.CHECKOUT to checkout,
        )

        stepCheckIcons = mapOf(
            ConnectionDirection.TRAVELLERS to null,
            ConnectionDirection.OUTBOUND to outboundCheck,
            ConnectionDirection.RETURN to inboundCheck,
            ConnectionDirection.SEAT_RESERVATION to seatReservationCheck,
            ConnectionDirection.CHECKOUT to checkoutCheck,
        )

        // Only non-null icons get a listener; setting a click listener also makes an Android view
        // clickable, so the icons accept taps until the first setProcessFlowStep call sets their
        // clickable state.
        stepIcons.forEach { (direction, imageView) ->
            imageView?.setOnClickListener {
                processFlowStepListener?.respond(direction)
            }
        }
    }

    /**
     * Passing null to beginDelayedTransition uses the default transition, which animates the group
     * in or out. Call this before setProcessFlowStep, which reads the group's visibility to decide
     * whether the RETURN step may show its check icon.
     */
    fun setHasReturnConnection(hasReturnConnection: Boolean) {

        TransitionManager.beginDelayedTransition(this, null)
        binding.ipvProcessFlowInboundGroup.isVisible = hasReturnConnection
    }

    /**
     * Same ordering rule as above, for the SEAT_RESERVATION step.
     */
    fun setHasSeatReservation(hasSeatReservation: Boolean) {

        TransitionManager.beginDelayedTransition(this, null)
        binding.ipvProcessFlowSeatReservationGroup.isVisible = hasSeatReservation
    }

    fun setOnProcessFlowStepClickListener(processFlowStepListener: ProcessFlowStepListener?) {

        this.processFlowStepListener = processFlowStepListener
    }

    /**
     * Marks progress by comparing enum ordinals with newStep. For example, if newStep has ordinal
     * 3, a step with ordinal 1 is selected, clickable and shows its check icon. The step at 3 is
     * selected but not clickable, and its check icon is gone. A step at 4 is neither selected nor
     * clickable.
     */
    fun setProcessFlowStep(newStep: ConnectionDirection) {

        TransitionManager.beginDelayedTransition(this)
        TransitionManager.beginDelayedTransition(this, null)

        ConnectionDirection.entries.forEach { step ->

            val isAvailable = when (step) {

                ConnectionDirection.SEAT_RESERVATION -> binding.ipvProcessFlowSeatReservationGroup.isVisible
                ConnectionDirection.RETURN -> binding.ipvProcessFlowInboundGroup.isVisible
                else -> true
            }

            val isCompleted = step.ordinal <= newStep.ordinal
            val areCheckIconsVisible = step.ordinal < newStep.ordinal && isAvailable

            val stepIcon = stepIcons.getValue(step)
            val stepCheckIcon = stepCheckIcons.getValue(step)

            stepIcon?.isSelected = isCompleted
            stepIcon?.isClickable = areCheckIconsVisible
            stepCheckIcon?.isGone = areCheckIconsVisible.not()
        }
    }
}

/**
 * Private aliases that let the class read the two groups under their view-ID names.
 */
private val ProcessFlowBinding.ipvProcessFlowInboundGroup: Group get() = inboundGroup
private val ProcessFlowBinding.ipvProcessFlowSeatReservationGroup: Group get() = seatReservationGroup
