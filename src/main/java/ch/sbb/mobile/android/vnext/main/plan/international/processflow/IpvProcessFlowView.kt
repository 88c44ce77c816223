/*
 * A ConstraintLayout shows the steps of a booking flow as a row of images, one for each HeaderType
 * entry except TRAVELLERS, which has none. setProcessFlowStep marks the given step and the steps
 * before it as selected. It makes earlier steps that are visible clickable and shows their
 * indicators, and clicks on those images reach the registered StepClickListener.
 * setProcessFlowStep reads the visibility set by setHasReturnConnection and setHasSeatReservation,
 * so call those first for clickability to match. Each public change is animated with
 * TransitionManager.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.processflow

import viewbinding.IpvProcessFlowViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.cyletec.ConnectionDirection as HeaderType

class IpvProcessFlowView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = IpvProcessFlowViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * TRAVELLERS maps to null, so it never gets selection, click or indicator state.
     * setProcessFlowStep uses getValue, so a HeaderType entry missing from either map throws
     * NoSuchElementException.
     */
    private val stepViews: Map<HeaderType, ImageView?> = mapOf(
            HeaderType.TRAVELLERS to null,
            HeaderType.OUTBOUND to binding.ipvProcessFlowOutboundStep,
            HeaderType.RETURN to binding.ipvProcessFlowReturnStep,
            HeaderType.SEAT_RESERVATION to binding.ipvProcessFlowSeatReservationStep,
            HeaderType.CHECKOUT to binding.ipvProcessFlowCheckoutStep,
    )

    private val stepIndicators: Map<HeaderType, ImageView?> = mapOf(
            HeaderType.TRAVELLERS to null,
            HeaderType.OUTBOUND to binding.ipvProcessFlowOutboundIndicator,
            HeaderType.RETURN to binding.ipvProcessFlowReturnIndicator,
            HeaderType.SEAT_RESERVATION to binding.ipvProcessFlowSeatReservationIndicator,
            HeaderType.CHECKOUT to binding.ipvProcessFlowCheckoutIndicator,
    )

    private var listener: StepClickListener? = null

    init {
        // Null entries are skipped. The listener is read when the click happens, so a listener
        // registered later still receives clicks.
        stepViews.forEach { (type, view) -> view?.setOnClickListener { dispatchStepClick(type) } }
    }

    private fun dispatchStepClick(step: HeaderType) {
        listener?.onStepClick(step)
    }

    fun setHasReturnConnection(hasReturnConnection: Boolean) {
        // The delayed transition must start before the visibility change so that the change is
        // animated on the next layout pass.
        TransitionManager.beginDelayedTransition(this)
        binding.ipvProcessFlowInboundGroup.isVisible = hasReturnConnection
    }

    fun setHasSeatReservation(hasSeatReservation: Boolean) {
        TransitionManager.beginDelayedTransition(this)
        binding.ipvProcessFlowSeatReservationGroup.isVisible = hasSeatReservation
    }

    fun setOnProcessFlowStepClickListener(listener: StepClickListener?) {
        this.listener = listener
    }

    fun setProcessFlowStep(newStep: HeaderType) {
        TransitionManager.beginDelayedTransition(this)

        HeaderType.entries.forEach { step ->
            val stepActive = when (step) {
                HeaderType.RETURN -> binding.ipvProcessFlowInboundGroup.isVisible
                HeaderType.SEAT_RESERVATION -> binding.ipvProcessFlowSeatReservationGroup.isVisible
                else -> true
            }
            // Steps are compared by enum declaration order. The new step and every step declared
            // before it are selected, but the new step itself is never clickable.
            val isSelected = step.ordinal <= newStep.ordinal
            // Only earlier steps that are currently shown can be navigated back to
            val isClickable = step.ordinal < newStep.ordinal && stepActive
            stepViews.getValue(step)?.setSelected(isSelected)
            stepViews.getValue(step)?.setClickable(isClickable)
            // Indicator visibility follows clickability, so only steps the user can go back to
            // show an indicator.
            stepIndicators.getValue(step)?.isVisible = isClickable
        }
    }

    interface StepClickListener {
        fun onStepClick(step: HeaderType)
    }
}
