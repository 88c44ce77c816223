/*
 * Decides whether an event is sampled in. It returns false when no reception subscriber is enabled
 * or when the settings disable it. Otherwise a random threshold is compared with the sampling
 * rate.
 */
package com.cyletec

import kotlin.coroutines.CoroutineContext

class RolloutEvaluator(val remoteFlags: RemoteRemoteFlagStore, private val flagSource: FractionPair, private val settings: SamplingSettings, private val transport: EventTransport, private val dispatcher: CoroutineContext) {
    suspend fun evaluate(): Boolean {
        val receptions = ReceptionRegistry.getReceptions().values
        if (receptions.none { it.subscriber.isEnabled() }) return false
        settings.refresh()
        // A local setting wins over a remote one, and the check counts as enabled when both are
        // null.
        val enabled = settings.localSettings.isEnabled() ?: settings.remoteSettings.isEnabled() ?: true
        if (!enabled) return false
        // sampled in only when the random value lies within the configured rate
        if(threshold <= settings.samplingRate())
            return true
        return false
    }

    private companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Drawn once when the companion initializes, so every call in the process gets the same
         * outcome for a given rate; for example 0.3 against a rate of 0.5 gives true.
         */
        val threshold = Math.random()
    }
}
