/*
 * Holds one travel card as read from JSON and passed between Android components as a Parcelable,
 * and turns it into the domain model. The validity dates stay as strings and are parsed to
 * LocalDate lazily, on first use. isValidNow compares today's date against those parsed bounds.
 * toTravelCardModel copies the fields into SwissPassTravelCardModel and builds a fare-network
 * model only for regional cards.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SwissPassTravelCardDto(
    val name: String,
    val travelCardType: SwissPassType,
    val subtitleLines: List<String>?,
    val accessibilitySubtitle: String?,
    val contractState: TravelCardContractState?,
    val contractFamily: TravelCardContractFamily?,
    val contractId: String?,
    val halfFarePlusContractPositionId: String?,
    val orderId: String?,
    val zones: List<String>?,
    val allZones: Boolean?,
    val fareNetwork: FareNetworkDto?,
    val travelClass: TravelClass?,
    val validFrom: String?,
    val validTo: String?,
    val depositFrom: String?,
    val depositTo: String?,
    val easyRideAllowed: Boolean,
    val easyRideDisplayMode: EasyRideDisplayMode,
    val statusMessages: List<StatusMessageDto>
) : Parcelable {

    /**
     * Parsed once, on first access, in ISO yyyy-MM-dd form. A malformed string throws
     * DateTimeParseException here rather than when the object is built.
     */
    val validityStart: LocalDate? by lazy { validFrom?.let { LocalDate.parse(it) } }
    val validityEnd: LocalDate? by lazy { validTo?.let { LocalDate.parse(it) } }

    /**
     * Both bounds are inclusive, and a missing bound is open. With validFrom set and validTo null,
     * every day from validFrom on returns true. On the end day itself isAfter is false, so that
     * day still counts. "Now" comes from the system default clock and zone.
     */
    fun isValidNow(): Boolean {
        val start = validityStart ?: LocalDate.MIN
        val end = validityEnd ?: LocalDate.MAX
        val now = LocalDate.now()
        return now.isBefore(start).not() && now.isAfter(end).not()
    }

    /**
     * fareNetworkModel is null unless the card type is REGIONAL and fareNetwork is present. In
     * that model a null allZones becomes false, a null travelClass defaults to SECOND, and zones
     * becomes a set, which drops duplicates. isOevgActivated is passed through unchanged,
     * including null.
     */
    fun toTravelCardModel(isOevgActivated: Boolean?): SwissPassTravelCardModel {
        val fareNetworkModel = fareNetwork.takeIf {
            travelCardType == SwissPassType.REGIONAL
        }?.let {
            FareNetworkTravelCardModel(
                null,
                it.id,
                it.easyRideId,
                it.name,
                it.zalririxId,
                allZones == true,
                travelClass ?: TravelClass.SECOND,
                zones?.toSet()
            )
        }
        // The card type is derived with toTravelCardType from the raw travelClass, which may be
        // null; the SECOND default applies only to the fare-network model above. The first
        // argument is always null here.
        return SwissPassTravelCardModel(
            null,
            name,
            travelCardType,
            subtitleLines,
            accessibilitySubtitle,
            contractState,
            contractFamily,
            contractId,
            halfFarePlusContractPositionId,
            orderId,
            isOevgActivated,
            fareNetworkModel,
            travelCardType.toTravelCardType(travelClass),
            validFrom,
            validTo,
            depositFrom,
            depositTo,
            easyRideAllowed,
            easyRideDisplayMode,
            statusMessages
        )
    }
}
