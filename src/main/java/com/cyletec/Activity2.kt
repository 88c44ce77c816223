package com.cyletec

import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.ProcessFlowView

/**
 * Stand-in written from its callers (ExploreContainerFragment): a container screen of the ticketing
 * flow with a toolbar and a process-flow header, told when the login state changes.
 */
interface Activity2 {

    val hasToolbar: Boolean

    val processFlowView: ProcessFlowView

    /**
     * Nothing happens by default, as in BaseBindingFragment.setAuthState.
     */
    fun setAuthState(authState: AuthState) {
        applyAuthState(authState, this)
    }

    companion object {
        @JvmStatic
        fun applyAuthState(authState: AuthState, host: Activity2) {
        }
    }
}
