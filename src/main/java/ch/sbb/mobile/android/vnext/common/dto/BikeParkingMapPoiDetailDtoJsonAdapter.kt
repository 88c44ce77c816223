/*
 * Reads and writes BikeParkingMapPoiDetailDto as a JSON object with Moshi, using sub-adapters
 * looked up once in the constructor. fromJson matches keys against a fixed option list and keeps
 * the values in locals. After the loop it checks for nulls and absent required keys, and throws
 * every problem together in one JsonDataException. openingHours is the only field with a
 * constructor default, so a bit mask records whether it was read and picks the constructor call.
 * toJson writes the seven keys back in a fixed order.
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

class BikeParkingMapPoiDetailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BikeParkingMapPoiDetailDto>() {
    /**
     * selectName returns the position of a name in this list, so the order must match the when
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "footpathResourceUrl", "providerLink", "category", "capacity", "openingHours")

    /**
     * Shared by id, name and category, which are all non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Kept apart from stringAdapter because footpathResourceUrl may be null without that counting
     * as an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "footpathResourceUrl")

    private val providerLinkAdapter: JsonAdapter<ProviderLinkDto> =
        moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "capacity")

    private val openingHoursAdapter: JsonAdapter<List<OpeningHoursDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OpeningHoursDto::class.java),
        emptySet(), "openingHours")

    override fun fromJson(reader: JsonReader): BikeParkingMapPoiDetailDto {
        // null and missing values are collected and reported together at the end
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var footpathResourceUrl: String? = null
        var providerLink: ProviderLinkDto? = null
        var category: String? = null
        var capacity: Int? = null
        var openingHours: List<OpeningHoursDto>? = null
        // These flags tell a key that was present with null apart from a key that was absent. The
        // checks after the loop then do not add a second message for a field already reported as
        // null.
        var idWasNull = false
        var nameWasNull = false
        var providerLinkWasNull = false
        var categoryWasNull = false
        var capacityWasNull = false
        // All bits start set. Bit 6 matches option index 6 (openingHours) and is cleared when that
        // key is read, so mask0 becomes 0xffffffbf if openingHours is present and stays -1 if not.
        var mask0 = -1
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
                // A null footpathResourceUrl and an absent one both leave null here, and neither
                // adds an error.
                2 -> {
                    footpathResourceUrl = nullableStringAdapter.fromJson(reader)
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
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("category", "category", reader).message
                        categoryWasNull = true
                    } else {
                        category = result
                    }
                }
                5 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("capacity", "capacity", reader).message
                        capacityWasNull = true
                    } else {
                        capacity = result
                    }
                }
                6 -> {
                    val result = openingHoursAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("openingHours", "openingHours", reader).message
                    } else {
                        openingHours = result
                    }
                    // openingHours was present, so its default value is not used
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        // If a key repeats, its local keeps the last non-null value, but any null occurrence has
        // already added an error.
        reader.endObject()
        // A missing-property message is added only when a key never appeared. For example,
        // {"name":"x"} reports id as missing, while {"id":null} gets only the unexpected-null
        // message from the loop. openingHours has no such check because it has a default.
        if (!idWasNull && id == null) {
            errors = errors + Util.missingProperty("id", "id", reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        if (!providerLinkWasNull && providerLink == null) {
            errors = errors + Util.missingProperty("providerLink", "providerLink", reader).message
        }
        if (!categoryWasNull && category == null) {
            errors = errors + Util.missingProperty("category", "category", reader).message
        }
        if (!capacityWasNull && capacity == null) {
            errors = errors + Util.missingProperty("capacity", "capacity", reader).message
        }
        // Because errors is a Set, identical messages appear once. The rest are joined one per
        // line into a single exception.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This point is reached only when no error was recorded, so the !! casts hold. Example:
        // JSON that includes openingHours gives mask0 == 0xffffffbf, so the list that was read is
        // passed on. A null openingHours has already caused the exception above.
        return if (mask0 == 0xffffffbf.toInt()) {
            BikeParkingMapPoiDetailDto(
                id = id!!,
                name = name!!,
                footpathResourceUrl = footpathResourceUrl,
                providerLink = providerLink!!,
                category = category!!,
                capacity = capacity!!,
                openingHours = openingHours!!
            )
        } else {
            // openingHours never appeared, so it is left out and the constructor's emptyList()
            // default applies.
            BikeParkingMapPoiDetailDto(
                id = id!!,
                name = name!!,
                footpathResourceUrl = footpathResourceUrl,
                providerLink = providerLink!!,
                category = category!!,
                capacity = capacity!!
            )
        }
    }

    /**
     * Rejects a null value. footpathResourceUrl is handed to the nullable adapter even when it is
     * null, and every key is written under the same name fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: BikeParkingMapPoiDetailDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("footpathResourceUrl")
        nullableStringAdapter.toJson(writer, value.footpathResourceUrl)
        writer.name("providerLink")
        providerLinkAdapter.toJson(writer, value.providerLink)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("capacity")
        intAdapter.toJson(writer, value.capacity)
        writer.name("openingHours")
        openingHoursAdapter.toJson(writer, value.openingHours)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BikeParkingMapPoiDetailDto)"
}
