package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel

/**
 * A group of ticket options as offered: its options (in the order of the option groups), the
 * option group sections, the checkbox options, the reason shown when the group is empty, and the
 * route its bundle follows.
 */
data class TicketGroup(
    val id: String,
    val matchingKey: String,
    val title: String,
    val options: List<TicketOption>,
    val optionGroups: List<OptionGroupSection>?,
    val checkboxOptionGroup: CheckboxGroup?,
    val emptyGroupReason: StatusMessageModel?,
    val router: BundleReader,
)
