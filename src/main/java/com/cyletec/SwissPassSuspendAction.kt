/*
 * Runs one suspend action on a SwissPassViewModel: kind 0 collects its configuration flow, and
 * every other kind fetches status.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewModel

class SwissPassSuspendAction(
    private val swissPass: SwissPassViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> runCollect()
            else -> runFetch()
        }
    }

    suspend fun runFetch() {
        swissPass.fetchStatus()
    }

    suspend fun runCollect() {
        // Suspends until the configuration flow completes, and gives each value to a fresh
        // stateful collector.
        swissPass.configuration.flowSource.collect(
            StatefulCollector(CollectorState(), ViewModelAction(swissPass, 16)),
        )
    }
}
