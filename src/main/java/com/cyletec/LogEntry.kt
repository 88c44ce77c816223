package com.cyletec

import java.time.LocalTime

/**
 * One line of the in-app debug log: the message, its highlight colors for dark and light mode
 * (0 = no highlight), its tags and when it was logged. Written from its callers (CheckInManager,
 * LogUploadContinuation, EasyRideSliderBoxView, MultiTypeAdapter's log rows).
 */
data class LogEntry @JvmOverloads constructor(
    val message: String,
    val darkColor: Int = 0,
    val lightColor: Int = 0,
    val tags: List<String> = emptyList(),
    val timestamp: Lazy<String> = lazyOf(LocalTime.now().toString()),
) {
    val value: String
        get() = message
}
