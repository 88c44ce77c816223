/*
 * Converts TicketCatalogueDto to and from JSON with Moshi. fromJson walks the object once, matches
 * each name by its index in options, hands the value to that property's delegate adapter, and
 * collects problems in errorBuilder instead of stopping at the first one. After the object closes,
 * it checks required data and either builds the DTO or throws every message together. toJson
 * writes all eight properties in the same fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TicketCatalogueDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketCatalogueDto>() {
    /**
     * The index of each name here must match the when branches in fromJson: selectName returns 0
     * for travelOptionOffers through 7 for headerBottomNotification, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "travelOptionOffers",
        "productInformation",
        "datePicker",
        "reservationGroups",
        "forcedSingleTravelClass",
        "updatedTravelerIds",
        "modalNotification",
        "headerBottomNotification"
    )

    /**
     * Each delegate adapter is looked up once per instance from the given Moshi; list properties
     * use a parameterized List type so Moshi can resolve the element type.
     */
    private val travelOptionOffersAdapter: JsonAdapter<List<TicketCatalogueFilteredDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketCatalogueFilteredDto::class.java), emptySet(), "travelOptionOffers")

    private val productInformationAdapter: JsonAdapter<List<TicketOfferInformationDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketOfferInformationDto::class.java), emptySet(), "productInformation")

    private val datePickerAdapter: JsonAdapter<DatePickerDto> = moshi.adapter(DatePickerDto::class.java, emptySet(), "datePicker")

    private val reservationGroupsAdapter: JsonAdapter<List<ReservationGroupDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ReservationGroupDto::class.java), emptySet(), "reservationGroups")

    private val forcedSingleTravelClassAdapter: JsonAdapter<TravelClass> = moshi.adapter(TravelClass::class.java, emptySet(), "forcedSingleTravelClass")

    private val updatedTravelerIdsAdapter: JsonAdapter<List<UpdatedTravelerIdDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, UpdatedTravelerIdDto::class.java), emptySet(), "updatedTravelerIds")

    private val modalNotificationAdapter: JsonAdapter<BackendErrorDto> = moshi.adapter(BackendErrorDto::class.java, emptySet(), "modalNotification")

    private val headerBottomNotificationAdapter: JsonAdapter<HeaderBottomNotificationDto> = moshi.adapter(HeaderBottomNotificationDto::class.java, emptySet(), "headerBottomNotification")

    override fun fromJson(reader: JsonReader): TicketCatalogueDto? {
        // Holds the error messages gathered so far; each JsonErrors call gets the current set, and
        // its result replaces it.
        var errorBuilder = emptySet<String>()
        var travelOptionOffers: List<TicketCatalogueFilteredDto>? = null

        // true once an explicit null was reported for travelOptionOffers
        var travelOptionOffersIsSet = false
        var productInformation: List<TicketOfferInformationDto>? = null
        var datePicker: DatePickerDto? = null
        var reservationGroups: List<ReservationGroupDto>? = null
        var forcedSingleTravelClass: TravelClass? = null
        var updatedTravelerIds: List<UpdatedTravelerIdDto>? = null
        var modalNotification: BackendErrorDto? = null
        var headerBottomNotification: HeaderBottomNotificationDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->{
                    // A JSON null for this required list goes into errorBuilder, and the flag is
                    // set so the missing-property check after the loop does not report the same
                    // key a second time.
                    val value = travelOptionOffersAdapter.fromJson(reader)
                    if (value == null) {
                        errorBuilder = JsonErrors.unexpectedNull("travelOptionOffers", "travelOptionOffers", reader, errorBuilder)
                        travelOptionOffersIsSet = true
                    } else {
                        travelOptionOffers = value
                    }
                }
                1 ->{
                    // productInformation falls back to an empty list when the key is absent, but
                    // an explicit null is still recorded as an error.
                    productInformation = productInformationAdapter.fromJson(reader)
                    errorBuilder = productInformation?.let { errorBuilder } ?: JsonErrors.unexpectedNull("productInformation", "productInformation", reader, errorBuilder)
                }
                // These properties are nullable: a JSON null and a missing key both leave null,
                // and a repeated key overwrites the earlier value.
                2 -> datePicker = datePickerAdapter.fromJson(reader)
                3 -> reservationGroups = reservationGroupsAdapter.fromJson(reader)
                4 -> forcedSingleTravelClass = forcedSingleTravelClassAdapter.fromJson(reader)
                5 -> updatedTravelerIds = updatedTravelerIdsAdapter.fromJson(reader)
                6 -> modalNotification = modalNotificationAdapter.fromJson(reader)
                7 -> headerBottomNotification = headerBottomNotificationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Adds a missing-property error only when the key never appeared; for example {} gives one
        // missing-property error, while {"travelOptionOffers":null} gives only the unexpected-null
        // error.
        errorBuilder = if(!travelOptionOffersIsSet && travelOptionOffers == null) JsonErrors.missingProperty("travelOptionOffers", "travelOptionOffers", reader, errorBuilder) else errorBuilder
        return if (errorBuilder.isEmpty()) {
            // The !! relies on the checks above: both the null case and the absent case put a
            // message into errorBuilder, so an empty set means a non-null list was read.
            TicketCatalogueDto(
                travelOptionOffers!!,
                productInformation ?: emptyList(),
                datePicker,
                reservationGroups,
                forcedSingleTravelClass,
                updatedTravelerIds,
                modalNotification,
                headerBottomNotification
            )
        } else {
            // Reports every collected message in one exception, one message per line.
            throw JsonDataException(errorBuilder.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: TicketCatalogueDto?){
        // Throws on a null value instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        // Writes the names in the same order as options, each followed by whatever its delegate
        // writes, optional null fields included.
        writer.name("travelOptionOffers")
        travelOptionOffersAdapter.toJson(writer, value.travelOptionOffers)
        writer.name("productInformation")
        productInformationAdapter.toJson(writer, value.productInformation)
        writer.name("datePicker")
        datePickerAdapter.toJson(writer, value.datePicker)
        writer.name("reservationGroups")
        reservationGroupsAdapter.toJson(writer, value.reservationGroups)
        writer.name("forcedSingleTravelClass")
        forcedSingleTravelClassAdapter.toJson(writer, value.forcedSingleTravelClass)
        writer.name("updatedTravelerIds")
        updatedTravelerIdsAdapter.toJson(writer, value.updatedTravelerIds)
        writer.name("modalNotification")
        modalNotificationAdapter.toJson(writer, value.modalNotification)
        writer.name("headerBottomNotification")
        headerBottomNotificationAdapter.toJson(writer, value.headerBottomNotification)
        writer.endObject()
    }

    /**
     * Names the adapter after the DTO it handles, for logs and debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TicketCatalogueDto)"
    }
}
