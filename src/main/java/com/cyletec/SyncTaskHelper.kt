/*
 * Turns pointer events of types 4 and 5 on the main pass into start and release messages sent
 * through syncer. pendingJob holds the token of the started job, so a start is skipped while one
 * is pending and a release is sent only when one is pending. Cancel and detach release the pending
 * token without suspending.
 */
package com.cyletec

import kotlinx.coroutines.launch

class SyncTaskHelper : BaseDrawModifier(), CallbackListener2 {

    lateinit var syncer: RenewalCallback

    private var pendingJob: SyncJobToken? = null

    private suspend fun startPending() {
        if (pendingJob == null) {
            val token = SyncJobToken()
            syncer.send(token)
            pendingJob = token
        }
    }

    private suspend fun finishPending() {
        val token = pendingJob
        if (token != null) {
            syncer.send(SyncJobRelease(token))
            pendingJob = null
        }
    }

    override fun onPointerEvent(
        event: PointerTracker2,
        pass: SnapPhase,
        bounds: Long,
    ) {
        // Events on any pass other than Main are ignored, so each pointer event is handled once.
        if (pass != SnapPhase.Main) return

        when (event.eventType) {
            4 -> coroutineScope.launch { startPending() }

            5 -> coroutineScope.launch { finishPending() }
        }
    }

    override fun onCancel() = cancelPending()

    override fun onDetach() = cancelPending()

    private fun cancelPending() {
        val token = pendingJob
        if (token != null) {
            // trySend does not suspend, so it can be called from onCancel and onDetach; its result
            // is ignored, and the token is cleared either way.
            syncer.trySend(SyncJobRelease(token))
            pendingJob = null
        }
    }
}
