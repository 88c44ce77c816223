package com.cyletec

/**
 * Stand-in written from its caller (ProcessFlowView): told which step of the purchase flow was
 * tapped.
 */
fun interface ProcessFlowStepListener {
    fun respond(direction: ConnectionDirection)
}
