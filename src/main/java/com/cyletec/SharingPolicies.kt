package com.cyletec

import kotlinx.coroutines.flow.SharingStarted

/**
 * The ways a shared flow is started: at once, on the first subscriber, or while there are
 * subscribers.
 */
object SharingPolicies {
    @JvmField
    val IMMEDIATE: SharingStarted = SharingStarted.Eagerly

    @JvmField
    val ON_DEMAND: SharingStarted = SharingStarted.Lazily

    @JvmField
    val standard: SharingStarted = SharingPolicy.DEFAULT

    /**
     * The while-subscribed start with its default timeouts; [defaultsMask] is the mask of the
     * defaulted arguments and is not read otherwise.
     */
    @JvmStatic
    fun whileActive(defaultsMask: Int): SharingStarted = SharingStarted.WhileSubscribed()
}
