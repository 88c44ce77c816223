/*
 * Holds one traveler subscription as parsed from JSON and turns it into the app's travel card
 * models. Both `resolveFareCard` and `toSwissPassCard` first classify the raw `type` string
 * through `TravelCardType.find`, then branch on the result, deriving first or second class from
 * `aboClass`. Only the regional kind uses the nested fare network and zones. The class can also be
 * moved through an Android `Parcel`, where `writeToParcel` and `createFromParcel` must agree on
 * the same field order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardCategory
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

import com.squareup.moshi.JsonClass

import travelcard.TravelCardKind

@JsonClass(generateAdapter = true)
data class TravelerAboDto(
    val name: String,
    val type: String?,
    val subline: String?,
    val zones: List<String>?,
    val allZones: Boolean,
    val fareNetwork: FareNetworkDto?,
    val aboClass: String?,
    val validFrom: String?,
    val validUntil: String?,
    val easyRideAllowed: Boolean
) : Parcelable {

    /**
     * Returns a pair in which at most one side is set: the category for HALBTAX or GA, or the
     * fare-network model for REGIONAL. GENERIC, an unrecognised type, or REGIONAL without a fare
     * network give (null, null). For example, type "GA" with a class resolving to FIRST gives
     * (GA_FIRST, null).
     */
    fun resolveFareCard(): Pair<TravelCardCategory?, FareNetworkTravelCardModel?> {
        val travelClass = TravelClass.fromValue(aboClass)

        return when (TravelCardType.find(type)) {
            TravelCardType.HALBTAX -> Pair(
                TravelCardCategory.HALBTAX,
                null
            )
            // Any class other than FIRST, including one that did not resolve, falls back to
            // GA_SECOND.
            TravelCardType.GA -> Pair(
                if (travelClass == TravelClass.FIRST) TravelCardCategory.GA_FIRST else TravelCardCategory.GA_SECOND,
                null
            )
            TravelCardType.REGIONAL -> {
                // The local copy gives a single value that is null-checked once and then used in
                // the else branch.
                val fareNetwork = fareNetwork
                if (fareNetwork == null) {
                    Pair(null, null)
                } else Pair(
                    null,
                    fareNetwork.toTravelCardModel(allZones, travelClass, zones?.toSet())
                )
            }
            TravelCardType.GENERIC -> Pair(null, null)
            null -> Pair(null, null)
        }
    }

    /**
     * Builds the full card model and passes `blueCard` through unchanged. It returns null for an
     * unrecognised type or for REGIONAL without a fare network, whereas GENERIC still yields a
     * card of kind GENERIC with category NONE.
     */
    fun toSwissPassCard(blueCard: Boolean): SwissPassTravelCardModel? {
        val travelClass = TravelClass.fromValue(aboClass)
        return when (TravelCardType.find(type)) {
            TravelCardType.HALBTAX -> SwissPassTravelCardModel(
                null,
                TravelCardKind.GLOBAL,
                name,
                null,
                TravelCardCategory.HALBTAX,
                validFrom,
                validUntil,
                subline,
                easyRideAllowed,
                blueCard
            )
            TravelCardType.GA -> SwissPassTravelCardModel(
                null,
                TravelCardKind.GLOBAL,
                name,
                null,
                if (travelClass == TravelClass.FIRST) TravelCardCategory.GA_FIRST else TravelCardCategory.GA_SECOND,
                validFrom,
                validUntil,
                subline,
                easyRideAllowed,
                blueCard
            )
            TravelCardType.REGIONAL -> {
                val fareNetwork = fareNetwork
                // Only this branch fills the fare-network model, and its category is NONE, unlike
                // HALBTAX and GA, which carry a category and no model.
                if (fareNetwork == null) null else SwissPassTravelCardModel(
                    null,
                    TravelCardKind.FARE_NETWORK,
                    name,
                    fareNetwork.toTravelCardModel(allZones, travelClass, zones?.toSet()),
                    TravelCardCategory.NONE,
                    validFrom,
                    validUntil,
                    subline,
                    easyRideAllowed,
                    blueCard
                )
            }
            TravelCardType.GENERIC -> SwissPassTravelCardModel(
                null,
                TravelCardKind.GENERIC,
                name,
                null,
                TravelCardCategory.NONE,
                validFrom,
                validUntil,
                subline,
                easyRideAllowed,
                blueCard
            )
            null -> null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout: `createFromParcel` reads the same sequence, so
     * reordering or adding a field here must be mirrored there. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(type)
        writeString(subline)
        writeStringList(zones)
        writeInt(if (allZones) 1 else 0)
        // A presence marker precedes the nested object so the reader knows whether a fare network
        // follows, with 0 meaning null.
        if (fareNetwork == null) {
            writeInt(0)
        } else {
            writeInt(1)
            fareNetwork.writeToParcel(parcel, flags)
        }
        writeString(aboClass)
        writeString(validFrom)
        writeString(validUntil)
        writeInt(if (easyRideAllowed) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android uses to
     * rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TravelerAboDto> {
        override fun newArray(size: Int): Array<TravelerAboDto?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads in exactly the `writeToParcel` order. The name is forced non-null, so a parcel
         * holding a null name throws, and any nonzero int reads as true.
         */
        override fun createFromParcel(parcel: Parcel): TravelerAboDto {
            return with(parcel) {
                TravelerAboDto(
                    readString()!!,
                    readString(),
                    readString(),
                    createStringArrayList(),
                    readInt() != 0,
                    if (readInt() == 0) null else FareNetworkDto.CREATOR.createFromParcel(parcel),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0
                )
            }
        }
    }

    enum class TravelCardType(val type: String) {

        HALBTAX("HTA"),
        GA("GA"),
        REGIONAL("REGIONAL_TRAVELCARD"),
        GENERIC("GENERIC_TRAVELCARD");

        /**
         * Returns the serialized code, for example "REGIONAL_TRAVELCARD" for REGIONAL.
         */
        fun toShortString(): String {
            return type
        }

        companion object {

            // Matches either the serialized type or the constant name.
            fun find(type: String?): TravelCardType? {
                // Both "HTA" and "HALBTAX" give HALBTAX, while null or any unmatched string gives
                // null, and matching is case-sensitive.
                return values().find { it.type == type || it.name == type }
            }
        }
    }
}
