/*
 * Moshi adapter for JourneyBasedOffersDto in which every key is optional: a missing trip or string
 * stays null, and a missing productGroups becomes an empty list. The only error fromJson raises
 * itself is an explicit null for productGroups, reported through JsonDataException after the
 * object has been fully read. toJson always emits all four keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JourneyBasedOffersDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<JourneyBasedOffersDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("trip", "productGroups", "secondPositionWarning", "selectedOfferId")
    private val tripAdapter: JsonAdapter<ConnectionReferenceDto?> =
        moshi.adapter(ConnectionReferenceDto::class.java, emptySet(), "trip")
    /**
     * Built from a parameterized List<ProductGroupDto> type, so Moshi resolves an element adapter
     * for ProductGroupDto.
     */
    private val productGroupsAdapter: JsonAdapter<List<ProductGroupDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductGroupDto::class.java),
            emptySet(),
            "productGroups",
        )
    /**
     * One String? adapter serves both secondPositionWarning and selectedOfferId, since they share
     * a type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "secondPositionWarning")

    override fun toString(): String = "GeneratedJsonAdapter(JourneyBasedOffersDto)"

    override fun fromJson(reader: JsonReader): JourneyBasedOffersDto {
        var trip: ConnectionReferenceDto? = null
        var productGroups: List<ProductGroupDto>? = null
        var secondPositionWarning: String? = null
        var selectedOfferId: String? = null
        var errors = emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key occurs twice, the later value overwrites the earlier one.
                0 -> trip = tripAdapter.fromJson(reader)
                1 -> {
                    // productGroups is non-nullable in the DTO, so a JSON null is collected as an
                    // error rather than replaced by the empty-list default.
                    productGroups = productGroupsAdapter.fromJson(reader) ?: run {
                        errors += Util.unexpectedNull("productGroups", "productGroups", reader).message!!
                        null
                    }
                }

                2 -> secondPositionWarning = stringAdapter.fromJson(reader)
                3 -> selectedOfferId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside the options table are skipped together with their values, so
                    // extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // An absent productGroups is still null here and maps to emptyList, which matches the
        // constructor default.
        return JourneyBasedOffersDto(
            trip = trip,
            productGroups = productGroups ?: emptyList(),
            secondPositionWarning = secondPositionWarning,
            selectedOfferId = selectedOfferId,
        )
    }

    override fun toJson(writer: JsonWriter, value: JourneyBasedOffersDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trip")
        tripAdapter.toJson(writer, value.trip)
        writer.name("productGroups")
        productGroupsAdapter.toJson(writer, value.productGroups)
        writer.name("secondPositionWarning")
        stringAdapter.toJson(writer, value.secondPositionWarning)
        writer.name("selectedOfferId")
        stringAdapter.toJson(writer, value.selectedOfferId)
        writer.endObject()
    }
}
