/*
 * Converts StationBasedOffersDto to and from a JSON object with the keys productGroups and
 * selectedOfferId. fromJson reads the keys in any order and records in a bitmask which ones
 * appeared. It gathers null errors and throws them together once the object has ended. It then
 * picks the constructor call that leaves absent properties at their Kotlin defaults. toJson always
 * writes both keys in a fixed order, using delegate adapters looked up once from Moshi in the
 * constructor.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StationBasedOffersDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationBasedOffersDto>() {
    /**
     * selectName returns indexes in this order: 0 is productGroups, 1 is selectedOfferId, and -1
     * is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productGroups",
        "selectedOfferId")

    private val productGroupsAdapter: JsonAdapter<List<ProductGroupDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductGroupDto::class.java),
            emptySet(), "productGroups")

    private val selectedOfferIdAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "selectedOfferId")

    override fun fromJson(reader: JsonReader): StationBasedOffersDto? {
        var errors: Set<String?> = emptySet()
        var productGroups: List<ProductGroupDto>? = null
        var selectedOfferId: String? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = productGroupsAdapter.fromJson(reader)
                    // An explicit null for the non-null list is reported but does not stop
                    // reading, so every such error ends up in one exception.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("productGroups", "productGroups",
                                reader).message
                    } else {
                        productGroups = value
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // Null is a valid value here, and because the key was present it is passed
                    // explicitly instead of the default.
                    selectedOfferId = selectedOfferIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value and unknown keys are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Properties absent from the JSON fall back to the constructor defaults.
        val hasProductGroups = (mask0 and 0x1) == 0
        val hasSelectedOfferId = (mask0 and 0x2) == 0
        return when {
            hasProductGroups && hasSelectedOfferId -> StationBasedOffersDto(
                productGroups = productGroups as List<ProductGroupDto>,
                selectedOfferId = selectedOfferId
            )
            hasProductGroups -> StationBasedOffersDto(
                productGroups = productGroups as List<ProductGroupDto>
            )
            hasSelectedOfferId -> StationBasedOffersDto(
                selectedOfferId = selectedOfferId
            )
            else -> StationBasedOffersDto()
        }
    }

    override fun toJson(writer: JsonWriter, value: StationBasedOffersDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productGroups")
        productGroupsAdapter.toJson(writer, value.productGroups)
        writer.name("selectedOfferId")
        selectedOfferIdAdapter.toJson(writer, value.selectedOfferId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("StationBasedOffersDto").append(')')
        }
}
