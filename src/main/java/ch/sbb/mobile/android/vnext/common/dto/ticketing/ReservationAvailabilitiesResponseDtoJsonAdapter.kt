/*
 * Converts ReservationAvailabilitiesResponseDto to and from JSON, treating coaches, placeFeatures,
 * serviceAttributes and accommodationTypes as required and the last three properties as optional.
 * fromJson reads each known name through its own Moshi adapter and skips unknown names. It gathers
 * unexpected-null and missing-property errors in errorBuilder and throws them together as one
 * JsonDataException once the object has ended. The bit mask mask0 records which optional
 * properties actually appeared, so absent ones receive the data class defaults of false and null.
 * toJson writes all seven properties in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ReservationAvailabilitiesResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationAvailabilitiesResponseDto>() {

    /**
     * selectName returns the position in this list, so the order here must match the when branches
     * 0 through 6 in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "coaches", "placeFeatures", "serviceAttributes", "accommodationTypes",
        "displayTravelDirection", "modalNotification", "subjectToFeeNoPlaceSelectedStatusMessage"
    )

    val coachesAdapter: JsonAdapter<List<CoachDto>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, CoachDto::class.java), emptySet(), "coaches"
    )

    val placeFeaturesAdapter: JsonAdapter<List<PlaceFeatureDto>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, PlaceFeatureDto::class.java), emptySet(), "placeFeatures"
    )

    val serviceAttributesAdapter: JsonAdapter<List<ServiceAttributeDto>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, ServiceAttributeDto::class.java), emptySet(), "serviceAttributes"
    )

    val accommodationTypesAdapter: JsonAdapter<List<AccommodationTypeInfoDto>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, AccommodationTypeInfoDto::class.java), emptySet(), "accommodationTypes"
    )

    /**
     * Resolved for the primitive boolean type, to match the non-null Boolean property.
     */
    val displayTravelDirectionAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "displayTravelDirection"
    )

    val modalNotificationAdapter: JsonAdapter<BackendErrorDto?> = moshi.adapter(
        BackendErrorDto::class.java, emptySet(), "modalNotification"
    )

    val subjectToFeeNoPlaceSelectedStatusMessageAdapter: JsonAdapter<StatusMessageDto?> = moshi.adapter(
        StatusMessageDto::class.java, emptySet(), "subjectToFeeNoPlaceSelectedStatusMessage"
    )

    /**
     * Example: an object with only the four lists and "displayTravelDirection": true clears bit
     * 0x10, which leaves mask0 at -17. Since that is not -113, the second constructor call keeps
     * true and substitutes null for the two absent optional fields.
     */
    override fun fromJson(reader: JsonReader): ReservationAvailabilitiesResponseDto? {
        var coaches: List<CoachDto>? = null
        var placeFeatures: List<PlaceFeatureDto>? = null
        var serviceAttributes: List<ServiceAttributeDto>? = null
        var accommodationTypes: List<AccommodationTypeInfoDto>? = null
        // Starts at the data class default, so an absent key yields false.
        var displayTravelDirection = false
        var modalNotification: BackendErrorDto? = null
        var subjectToFeeNoPlaceSelectedStatusMessage: StatusMessageDto? = null
        // Set when a field was present but null, so it is not reported as missing as well
        var coachesWasNull = false
        var placeFeaturesWasNull = false
        var serviceAttributesWasNull = false
        var accommodationTypesWasNull = false
        // Bits 0x10, 0x20 and 0x40 are cleared once the matching optional field has been read
        var mask0 = -1
        var errorBuilder: Set<*> = emptySet<Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and an error already recorded for a
            // null is never removed.
            when (reader.selectName(options)) {
                0 -> {
                    coaches = coachesAdapter.fromJson(reader)
                    if (coaches == null) {
                        errorBuilder = JsonErrors.unexpectedNull("coaches", "coaches", reader, errorBuilder)
                        coachesWasNull = true
                    }
                }
                1 -> {
                    placeFeatures = placeFeaturesAdapter.fromJson(reader)
                    if (placeFeatures == null) {
                        errorBuilder = JsonErrors.unexpectedNull("placeFeatures", "placeFeatures", reader, errorBuilder)
                        placeFeaturesWasNull = true
                    }
                }
                2 -> {
                    serviceAttributes = serviceAttributesAdapter.fromJson(reader)
                    if (serviceAttributes == null) {
                        errorBuilder = JsonErrors.unexpectedNull("serviceAttributes", "serviceAttributes", reader, errorBuilder)
                        serviceAttributesWasNull = true
                    }
                }
                3 -> {
                    accommodationTypes = accommodationTypesAdapter.fromJson(reader)
                    if (accommodationTypes == null) {
                        errorBuilder = JsonErrors.unexpectedNull("accommodationTypes", "accommodationTypes", reader, errorBuilder)
                        accommodationTypesWasNull = true
                    }
                }
                4 -> {
                    // A JSON null here records an error and leaves the local at false, so the
                    // parse fails anyway.
                    val readValue = displayTravelDirectionAdapter.fromJson(reader)
                    if (readValue == null) {
                        errorBuilder = JsonErrors.unexpectedNull("displayTravelDirection", "displayTravelDirection", reader, errorBuilder)
                    } else {
                        displayTravelDirection = readValue
                    }
                    // Clears bit 0x10 even when the value was null, which marks the key as seen.
                    mask0 = (mask0 and 0xffffffef.toInt())
                }
                5 -> {
                    // JSON null and absence both give null here; only absence leaves bit 0x20 set.
                    modalNotification = modalNotificationAdapter.fromJson(reader)
                    mask0 = (mask0 and 0xffffffdf.toInt())
                }
                6 -> {
                    subjectToFeeNoPlaceSelectedStatusMessage =
                        subjectToFeeNoPlaceSelectedStatusMessageAdapter.fromJson(reader)
                    // Clears bit 0x40. With 0x10, 0x20 and 0x40 all removed from -1, mask0 becomes
                    // -113.
                    mask0 = (mask0 and 0xffffffbf.toInt())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-property errors are added only for required lists that were never seen, never
        // for ones already reported as null.
        if (!coachesWasNull && coaches == null) {
            errorBuilder = JsonErrors.missingProperty("coaches", "coaches", reader, errorBuilder)
        }
        if (!placeFeaturesWasNull && placeFeatures == null) {
            errorBuilder = JsonErrors.missingProperty("placeFeatures", "placeFeatures", reader, errorBuilder)
        }
        if (!serviceAttributesWasNull && serviceAttributes == null) {
            errorBuilder = JsonErrors.missingProperty("serviceAttributes", "serviceAttributes", reader, errorBuilder)
        }
        if (!accommodationTypesWasNull && accommodationTypes == null) {
            errorBuilder = JsonErrors.missingProperty("accommodationTypes", "accommodationTypes", reader, errorBuilder)
        }
        // Every recorded problem is thrown at once, after the object has been fully consumed.
        if (errorBuilder.isNotEmpty()) {
            throw JsonDataException(errorBuilder.joinToString("\n"))
            return null
        }
        // All optional fields were read
        if (mask0 == -113) {
            // Every optional key appeared, so the values that were read are passed through
            // unchanged.
            return ReservationAvailabilitiesResponseDto(
                coaches!!, placeFeatures!!, serviceAttributes!!, accommodationTypes!!,
                displayTravelDirection, modalNotification, subjectToFeeNoPlaceSelectedStatusMessage
            )
        }
        // Fallback for when at least one optional key was absent: each bit that is still set
        // replaces that argument with the data class default, which is false for
        // displayTravelDirection and null for the other two.
        return ReservationAvailabilitiesResponseDto(
            coaches!!, placeFeatures!!, serviceAttributes!!, accommodationTypes!!,
            if ((mask0 and 0x10) != 0) false else displayTravelDirection,
            if ((mask0 and 0x20) != 0) null else modalNotification,
            if ((mask0 and 0x40) != 0) null else subjectToFeeNoPlaceSelectedStatusMessage
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ReservationAvailabilitiesResponseDto?) {
        // A null DTO is refused; wrapping the adapter with nullSafe() is needed to write a JSON
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // All seven names are written, the optional ones included, each by its own property
        // adapter.
        writer.beginObject()
        writer.name("coaches")
        coachesAdapter.toJson(writer, value.coaches)
        writer.name("placeFeatures")
        placeFeaturesAdapter.toJson(writer, value.placeFeatures)
        writer.name("serviceAttributes")
        serviceAttributesAdapter.toJson(writer, value.serviceAttributes)
        writer.name("accommodationTypes")
        accommodationTypesAdapter.toJson(writer, value.accommodationTypes)
        writer.name("displayTravelDirection")
        displayTravelDirectionAdapter.toJson(writer, value.displayTravelDirection)
        writer.name("modalNotification")
        modalNotificationAdapter.toJson(writer, value.modalNotification)
        writer.name("subjectToFeeNoPlaceSelectedStatusMessage")
        subjectToFeeNoPlaceSelectedStatusMessageAdapter.toJson(
            writer, value.subjectToFeeNoPlaceSelectedStatusMessage
        )
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReservationAvailabilitiesResponseDto)"
    }
}
