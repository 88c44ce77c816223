/*
 * Parcelable ticket detail entry that combines a title, two lists of subtitle lines, a PriceModel,
 * optional place selections and a warning flag.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.summation

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor field, so PlaceSelectionDto must be a type it supports;
 * selectedPlaces may be null as well as empty.
 */
@Parcelize
data class TicketSummationTicketDetailsModel(
    val title: String,
    val subtitle: List<String>,
    val validFromNowSubtitleLines: List<String>,
    val price: PriceModel,
    val selectedPlaces: List<PlaceSelectionDto>?,
    val hasWarning: Boolean
) : Parcelable
