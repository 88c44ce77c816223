package ch.sbb.mobile.android.vnext.main.shopandservices.international.processflow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import databinding.ViewInternationalProcessFlowBinding

import processflow.ProcessFlowStep

import u2.l0_2

class InternationalProcessFlowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewInternationalProcessFlowBinding.inflate(LayoutInflater.from(context), this)

    private val stepViews: Map<ProcessFlowStep, ImageView>

    private val stepGroups: Map<ProcessFlowStep, ImageView>

    private var stepClickListener: StepClickListener? = null

    init {
        // Both maps need an entry for every ProcessFlowStep, because setProcessFlowStep uses
        // getValue, which throws on a missing key.
        stepViews = mapOf(
            ProcessFlowStep.TRAVELLERS to binding.ipvProcessFlowTravellers,
            ProcessFlowStep.OUTBOUND to binding.ipvProcessFlowOutbound,
            ProcessFlowStep.RETURN to binding.ipvProcessFlowInbound,
            ProcessFlowStep.SEAT_RESERVATION to binding.ipvProcessFlowSeatReservation,
            ProcessFlowStep.CONFIRMATION to binding.ipvProcessFlowConfirmation
        )

        stepGroups = mapOf(
            ProcessFlowStep.TRAVELLERS to binding.ipvProcessFlowTravellersIndicator,
            ProcessFlowStep.OUTBOUND to binding.ipvProcessFlowOutboundIndicator,
            ProcessFlowStep.RETURN to binding.ipvProcessFlowInboundIndicator,
            ProcessFlowStep.SEAT_RESERVATION to binding.ipvProcessFlowSeatReservationIndicator,
            ProcessFlowStep.CONFIRMATION to binding.ipvProcessFlowConfirmationIndicator
        )
        // setOnClickListener also makes each view clickable. Until setProcessFlowStep runs, every
        // step responds to taps.
        stepViews.forEach { (step, view) -> view.setOnClickListener { onStepClicked(step, view) } }
    }

    private fun onStepClicked(step: ProcessFlowStep, clickedView: View) {
        stepClickListener?.onStepSelected(step)
    }

    fun setHasReturnConnection(hasReturnConnection: Boolean) {
        l0_2.a(this)
        // GONE removes the return step from the layout instead of only hiding it.
        binding.ipvProcessFlowInboundGroup.visibility = if (hasReturnConnection) View.VISIBLE else View.GONE
    }

    /**
     * Updates the process flow to the given [newStep].
     *
     * All steps up to and including [newStep] are marked as selected. Steps before [newStep] become
     * clickable and show their indicator; the return step only does so while the return connection is shown.
     */
    fun setProcessFlowStep(newStep: ProcessFlowStep) {
        l0_2.a(this)
        // Return-step state is taken from the current visibility. setHasReturnConnection must
        // therefore run before this method, or the return step's clickability will be stale.
        val hasReturn = binding.ipvProcessFlowInboundGroup.isVisible
        // This depends on the declaration order of the enum. For example, if newStep is the third
        // entry, the first three are selected and only the first two become clickable and show
        // their indicator.
        ProcessFlowStep.entries.forEach { step ->
            val isSelected = step.ordinal <= newStep.ordinal
            // A hidden return step stays unclickable even when it comes before newStep.
            val isCompletedStep = step.ordinal < newStep.ordinal && (step != ProcessFlowStep.RETURN || hasReturn)
            stepViews.getValue(step).isSelected = isSelected
            stepViews.getValue(step).isClickable = isCompletedStep
            stepGroups.getValue(step).isVisible = isCompletedStep
        }
    }

    /**
     * Sets a listener that will be notified when the user taps on a step of the process flow.
     *
     * This is optional; if not set, step taps are ignored.
     */
    fun setOnProcessFlowStepClickListener(listener: StepClickListener?) {
        stepClickListener = listener
    }

    interface StepClickListener {
        fun onStepSelected(step: ProcessFlowStep)
    }
}
