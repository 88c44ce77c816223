package com.cyletec

/**
 * One warning of an infobox group, as the commute infobox shows it: the text and its spoken form.
 * Written from its caller (commuting InfoboxTripDto).
 */
data class InfoboxGroupWarning(
    val message: String,
    val messageAccessibility: String,
)
