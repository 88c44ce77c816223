package com.cyletec

/**
 * The checkboxes of a ticket group and the option states their selections map to.
 */
data class CheckboxGroup(
    val checkboxOptions: List<CheckboxOption>,
    val optionStates: List<SelectedOptionState>,
)
