package com.cyletec

/**
 * One checkbox of a ticket group: its title, subtitle lines and whether it must be checked.
 */
data class CheckboxOption(
    val subtitleLines: List<String>,
    val title: String,
    val mandatory: Boolean,
)
