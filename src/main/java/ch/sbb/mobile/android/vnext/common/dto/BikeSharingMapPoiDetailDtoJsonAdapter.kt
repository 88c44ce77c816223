/*
 * Converts BikeSharingMapPoiDetailDto to and from a JSON object with Moshi, using sub-adapters
 * looked up once at construction. fromJson walks the object's keys and keeps the values in locals.
 * After the loop it turns null or absent required fields into messages and throws them together as
 * one JsonDataException. Every field except footpathResourceUrl is required and none has a
 * default, so a single constructor call builds the result. toJson emits the seven keys in the same
 * order as the option list.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderLinkDto

class BikeSharingMapPoiDetailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BikeSharingMapPoiDetailDto>() {
    /**
     * selectName gives each name its position here, 0 to 6, and the when branches in fromJson rely
     * on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "provider",
        "providerLink", "footpathResourceUrl", "categoryAvailabilities", "address")

    /**
     * One adapter reads id, name and provider alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val providerLinkAdapter: JsonAdapter<ProviderLinkDto> =
        moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "footpathResourceUrl")

    /**
     * The element type SharingPoiCategoryAvailabilityDto is supplied through a parameterized List
     * type.
     */
    private val categoryAvailabilitiesAdapter: JsonAdapter<List<SharingPoiCategoryAvailabilityDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SharingPoiCategoryAvailabilityDto::class.java), emptySet(), "categoryAvailabilities")

    private val addressAdapter: JsonAdapter<MapPoiAddressDto> =
        moshi.adapter(MapPoiAddressDto::class.java, emptySet(), "address")

    /**
     * Reads one JSON object from its opening brace to its closing brace, or throws
     * JsonDataException when required data is null or absent.
     */
    override fun fromJson(reader: JsonReader): BikeSharingMapPoiDetailDto {
        // null and missing values are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var provider: String? = null
        var providerLink: ProviderLinkDto? = null
        var footpathResourceUrl: String? = null
        var categoryAvailabilities: List<SharingPoiCategoryAvailabilityDto>? = null
        var address: MapPoiAddressDto? = null
        // There is one flag per required field, set when the key held null so the check after the
        // loop does not also report it as missing. footpathResourceUrl needs no flag because it is
        // optional.
        var idWasNull = false
        var nameWasNull = false
        var providerWasNull = false
        var providerLinkWasNull = false
        var categoryAvailabilitiesWasNull = false
        var addressWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        nameWasNull = true
                    } else {
                        name = result
                    }
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("provider", "provider", reader).message
                        providerWasNull = true
                    } else {
                        provider = result
                    }
                }
                3 -> {
                    val result = providerLinkAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("providerLink", "providerLink", reader).message
                        providerLinkWasNull = true
                    } else {
                        providerLink = result
                    }
                }
                // Null and absence both end as null for this optional field.
                4 -> {
                    footpathResourceUrl = nullableStringAdapter.fromJson(reader)
                }
                // An empty array is valid and gives an empty list. Only a JSON null here is an
                // error.
                5 -> {
                    val result = categoryAvailabilitiesAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("categoryAvailabilities",
                                "categoryAvailabilities", reader).message
                        categoryAvailabilitiesWasNull = true
                    } else {
                        categoryAvailabilities = result
                    }
                }
                6 -> {
                    val result = addressAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("address", "address", reader).message
                        addressWasNull = true
                    } else {
                        address = result
                    }
                }
            }
        }
        // A key that repeats is overwritten by each later non-null value.
        reader.endObject()
        // These checks fire only for keys that never appeared. For example, an object with every
        // key except address reaches this point with one missing-property message, for address.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        if (!providerWasNull && provider == null) {
            errors = errors + Util.missingProperty("provider", "provider", reader).message
        }
        if (!providerLinkWasNull && providerLink == null) {
            errors = errors + Util.missingProperty("providerLink", "providerLink", reader).message
        }
        if (!categoryAvailabilitiesWasNull && categoryAvailabilities == null) {
            errors = errors + Util.missingProperty("categoryAvailabilities",
                    "categoryAvailabilities", reader).message
        }
        if (!addressWasNull && address == null) {
            errors = errors + Util.missingProperty("address", "address", reader).message
        }
        // One exception carries all collected messages, one per line. A response with both a null
        // id and no address reports both problems.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // No error was recorded, so every required local holds a value read in the loop and each
        // !! holds.
        return BikeSharingMapPoiDetailDto(
            id = id!!,
            name = name!!,
            provider = provider!!,
            providerLink = providerLink!!,
            footpathResourceUrl = footpathResourceUrl,
            categoryAvailabilities = categoryAvailabilities!!,
            address = address!!
        )
    }

    /**
     * A null value is rejected outright, and callers that need null support must wrap the adapter
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: BikeSharingMapPoiDetailDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("providerLink")
        providerLinkAdapter.toJson(writer, value.providerLink)
        writer.name("footpathResourceUrl")
        nullableStringAdapter.toJson(writer, value.footpathResourceUrl)
        writer.name("categoryAvailabilities")
        // An empty list is passed to the list adapter like any other, so fromJson can read it back
        // as a valid value.
        categoryAvailabilitiesAdapter.toJson(writer, value.categoryAvailabilities)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BikeSharingMapPoiDetailDto)"
}
