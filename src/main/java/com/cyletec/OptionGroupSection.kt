package com.cyletec

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOptionGroupIcon
import kotlinx.parcelize.Parcelize

/**
 * One option group of a ticket group model: its id, icon, title, the matching keys of the options
 * it holds and the id of its product information. Written from its caller (TicketGroupDto's model
 * conversion).
 */
@Parcelize
data class OptionGroupSection(
    val id: String,
    val imageIdentifier: TicketOptionGroupIcon?,
    val title: String,
    val optionGroupMatchingKeys: List<String>,
    val informationId: String?,
) : Parcelable
