/*
 * Carries one traveler's name, date of birth and three lists of abo entries.
 * TravelerDtoJsonAdapter reads it from JSON, and it travels between Android components as a
 * Parcelable. toTravelerModel turns it into a TravelerModel: it merges the plain and blue-card
 * abos into one set of SwissPass cards and folds the user-defined abos into one category and a set
 * of fare-network cards. writeToParcel and CREATOR must stay in step: first the three strings,
 * then each list as a count followed by its entries.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardCategory
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelerDto(
    val lastName: String? = null,
    val firstName: String? = null,
    val dateOfBirth: String? = null,
    val abos: List<TravelerAboDto> = emptyList(),
    val userDefinedAbos: List<TravelerAboDto> = emptyList(),
    val blueCardAbos: List<TravelerAboDto> = emptyList(),
) : Parcelable {

    /**
     * Returns null as soon as last name, first name or date of birth is missing, so a model is
     * produced only for a fully identified traveler.
     */
    fun toTravelerModel(): TravelerModel? {
        val lastName = lastName ?: return null
        val firstName = firstName ?: return null
        val dateOfBirth = dateOfBirth ?: return null
        // Plain abos convert with isHalfFare false and blue-card abos with true. Entries whose
        // conversion gives null are dropped, and the set removes duplicates.
        val swissPassCardModels = (abos.mapNotNull { it.toSwissPassCard(isHalfFare = false) } + blueCardAbos.mapNotNull {
            it.toSwissPassCard(isHalfFare = true)
        }).toSet()
        // The last non-null category of the user-defined abos wins
        var travelCardCategory = TravelCardCategory.NONE
        val fareNetworkCardModels = mutableSetOf<FareNetworkTravelCardModel>()
        // Each user-defined abo yields a category and a card, and either may be null. For example,
        // categories [A, null, B] end as B, and with no non-null category the result stays NONE.
        userDefinedAbos.map { it.resolveFareCard() }.forEach { (category, card) ->
            if (category != null) {
                travelCardCategory = category
            }
            if (card != null) {
                fareNetworkCardModels.add(card)
            }
        }
        return TravelerModel(
            null,
            lastName,
            firstName,
            dateOfBirth,
            travelCardCategory,
            false,
            fareNetworkCardModels,
            swissPassCardModels
        )
    }

    /**
     * True when at least one entry in any of the three lists has a fareNetwork. All lists empty
     * gives false.
     */
    fun hasAnyTravelCard(): Boolean =
         abos.any { it.fareNetwork != null } || userDefinedAbos.any { it.fareNetwork != null } || blueCardAbos.any { it.fareNetwork != null }

    /**
     * Compares the three identifying strings by plain equality, so two null first names count as
     * equal. The abo lists play no part.
     */
    fun matchesTraveler(travelerModel: TravelerModel) =
        this.firstName == travelerModel.firstName && this.lastName == travelerModel.lastName && this.dateOfBirth == travelerModel.dateOfBirth

    /**
     * This field order is the wire format that createFromParcel reads back. Reordering one side
     * without the other misreads every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lastName)
        out.writeString(firstName)
        out.writeString(dateOfBirth)
        out.writeInt(abos.size)
        abos.forEach { it.writeToParcel(out, flags) }
        out.writeInt(userDefinedAbos.size)
        userDefinedAbos.forEach { it.writeToParcel(out, flags) }
        out.writeInt(blueCardAbos.size)
        blueCardAbos.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TravelerDto> {
        /**
         * Reads in the same order as writeToParcel. Each count tells how many entries to read for
         * that list, and a count of zero gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): TravelerDto {
            return TravelerDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<TravelerAboDto>().apply {
                    repeat(parcel.readInt()) {
                        add(TravelerAboDto.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<TravelerAboDto>().apply {
                    repeat(parcel.readInt()) {
                        add(TravelerAboDto.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<TravelerAboDto>().apply {
                    repeat(parcel.readInt()) {
                        add(TravelerAboDto.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TravelerDto?> {
            return arrayOfNulls(size)
        }
    }
}
