package com.cyletec

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTicketUpsellHintType
import kotlinx.parcelize.Parcelize

/**
 * The upsell hint of a ticket offer: its accessibility label, label and icon. Written from its caller
 * (TicketGroupDto's model conversion of the variant's upsell hint).
 */
@Parcelize
data class OptionInfo(
    val accessibilityLabel: String,
    val label: String,
    val icon: InternationalTicketUpsellHintType,
) : Parcelable
