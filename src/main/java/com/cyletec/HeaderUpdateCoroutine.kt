/*
 * Applies values collected from a flow to the EasyRide screen. With kind 0 it passes
 * SubscriptionInfo to the profile header; otherwise it treats the value as EasyRideHeaderState. It
 * then fills the header's title, info text and both counters, and adjusts accessibility and layout
 * by whether any info text results.
 */
package com.cyletec

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHeaderView

/**
 *
 * Collects profile data (kind 0) or header state (other kinds) into the EasyRide screen's views
 *
 */
class HeaderUpdateCoroutine(
    private val binding: FragmentEasyRideBinding,
    private val kind: Int
) : suspend (Any?) -> Unit {

    /**
     * The value is cast according to kind, so a value of the other type throws ClassCastException.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                binding.profileHeader.setProfileData(value as SubscriptionInfo)
            }
            else -> {
                val state = value as EasyRideHeaderState
                val header: EasyRideHeaderView = binding.easyRideHeader
                val headerBinding = header.binding
                val textTitle = headerBinding.title as TextView
                val container: View = headerBinding.container as RoundLinearLayout
                textTitle.text = state.title
                val textInfo = headerBinding.info

                // A newline joins description and bike warning only when both are present. A null
                // description with showBikeWarning true gives just the warning text.
                val builder = StringBuilder()
                val description = state.description
                if (description != null) {
                    builder.append(description)
                }
                if (state.showBikeWarning) {
                    if (builder.length > 0) {
                        builder.append("\n")
                    }
                    builder.append(header.context.getString(R.string.easyride_warning_bike))
                }
                textInfo.text = builder.toString()
                (headerBinding.primaryCounter as TravelerBarCounterView).setCount(state.primaryCount)
                (headerBinding.secondaryCounter as TravelerBarCounterView).setCount(state.secondaryCount)

                // Checked on the text just set. 1 marks the container important for accessibility
                // and 2 excludes it.
                val hasText: Boolean = Texts.isNotBlank(textInfo.text)
                val space: View = headerBinding.space as Space
                container.importantForAccessibility = if (hasText) 1 else 2

                // The transition starts before the params change so the move animates. hasText
                // true sets i to the space's id and k to -1; false swaps them, so exactly one
                // field points at the space.
                TransitionManager.beginDelayedTransition(header)
                val layoutParams: ViewGroup.LayoutParams? = container.layoutParams
                if (layoutParams != null) {
                    val params = layoutParams as yg1
                    params.i = if (hasText) space.id else -1
                    params.k = if (!hasText) space.id else -1
                    container.layoutParams = params
                } else {
                    // A container without layout params ends here instead of being updated.
                    ErrorThrower.throwNullPointer("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
                }
            }
        }
    }
}
