package ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import kotlinx.parcelize.Parcelize

/**
 * An international travel card shown under its traveler in the traveler selection.
 */
@Parcelize
data class InternationalTravelCardListItem(
    val internationalTravelcardModel: InternationalTravelcardModel
) : Parcelable
