/*
 * Reads and writes the JSON form of a car-sharing map point detail with Moshi. The constructor
 * builds one adapter per value type. fromJson makes a single pass over the object's keys, maps
 * each key to a branch index through the options list, and decodes the value with the matching
 * adapter. It collects every problem as a message instead of stopping at the first one. Once the
 * whole object is consumed, it adds a message for each required key that never appeared, then
 * throws one JsonDataException that lists them all. toJson writes the seven properties in a fixed
 * order.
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

internal class CarSharingMapPoiDetailDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CarSharingMapPoiDetailDto>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of(
            "id",
            "name",
            "address",
            "providerLink",
            "categoryAvailabilities",
            "hintText",
            "provider"
    )

    /**
     * One String adapter serves id, name and provider alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val addressAdapter: JsonAdapter<MapPoiAddressDto> =
            moshi.adapter(MapPoiAddressDto::class.java, emptySet(), "address")
    private val providerLinkAdapter: JsonAdapter<ProviderLinkDto> =
            moshi.adapter(ProviderLinkDto::class.java, emptySet(), "providerLink")
    /**
     * The element type has to be spelled out with Types.newParameterizedType, because a plain List
     * class literal carries no element type at runtime.
     */
    private val categoryAvailabilitiesAdapter: JsonAdapter<List<SharingPoiCategoryAvailabilityDto>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, SharingPoiCategoryAvailabilityDto::class.java),
            emptySet(),
            "categoryAvailabilities"
    )
    /**
     * hintText is the only optional property: its fromJson branch records no error on null and it
     * gets no missing-property check, so absent or null both reach the constructor as null.
     */
    private val hintTextAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "hintText")

    override fun toString(): String = "GeneratedJsonAdapter(CarSharingMapPoiDetailDto)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CarSharingMapPoiDetailDto {
        // After the loop a null local means either the key never appeared or its value was JSON
        // null; the masks below tell those two cases apart.
        var id: String? = null
        var name: String? = null
        var address: MapPoiAddressDto? = null
        var providerLink: ProviderLinkDto? = null
        var categoryAvailabilities: List<SharingPoiCategoryAvailabilityDto>? = null
        var hintText: String? = null
        var provider: String? = null

        reader.beginObject()

        // Set to 1 when a property was explicitly null, so it is not reported as missing as well
        var null_mask0 = 0
        var null_mask1 = 0
        var null_mask2 = 0
        var null_mask3 = 0
        var null_mask4 = 0
        // null_mask5 belongs to provider (option index 6), because hintText needs no mask.
        var null_mask5 = 0

        // Messages are collected here rather than thrown, so one exception can report every bad or
        // missing field together.
        var error: Set<String?> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null is recorded as an error, but reading continues so that
                    // later fields are still checked.
                    if (id == null) {
                        error = error.plus(Util.unexpectedNull("id", "id", reader).message)
                        null_mask0 = 1
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        error = error.plus(
                                Util.unexpectedNull("name", "name", reader).message
                        )
                        null_mask1 = 1
                    }
                }

                2 -> {
                    address = addressAdapter.fromJson(reader)
                    if (address == null) {
                        error = error.plus(Util.unexpectedNull("address", "address", reader).message)
                        null_mask2 = 1
                    }
                }

                3 -> {
                    providerLink = providerLinkAdapter.fromJson(reader)
                    if (providerLink == null) {
                        error = error.plus(
                                Util.unexpectedNull("providerLink", "providerLink", reader).message
                        )
                        null_mask3 = 1
                    }
                }

                4 -> {
                    categoryAvailabilities = categoryAvailabilitiesAdapter.fromJson(reader)
                    if (categoryAvailabilities == null) {
                        error = error.plus(
                                Util.unexpectedNull("categoryAvailabilities", "categoryAvailabilities", reader).message
                        )
                        null_mask4 = 1
                    }
                }

                // A null hintText is accepted silently.
                5 -> hintText = hintTextAdapter.fromJson(reader)
                6 -> {
                    provider = stringAdapter.fromJson(reader)
                    if (provider == null) {
                        error = error.plus(
                                Util.unexpectedNull("provider", "provider", reader).message
                        )
                        null_mask5 = 1
                    }
                }
            }
        }
        // The object is closed before the missing-property checks, so the reader has consumed the
        // whole object when errors are thrown.
        reader.endObject()

        // Example: {"id": null} leaves id null with null_mask0 = 1, so only the unexpected-null
        // message from the loop remains. With no "id" key at all, the mask stays 0 and a
        // missing-property message is added here instead.
        if (id == null && null_mask0 == 0) {
            error = error.plus(
                    Util.missingProperty(
                            "id",
                            "id",
                            reader
                    ).message
            )
        }
        if (name == null && null_mask1 == 0) {
            error = error.plus(
                    Util.missingProperty(
                            "name",
                            "name",
                            reader
                    ).message
            )
        }
        if (address == null && null_mask2 == 0) {
            error = error.plus(
                    Util.missingProperty(
                            "address",
                            "address",
                            reader
                    ).message
            )
        }
        if (providerLink == null && null_mask3 == 0) {
            error = error.plus(
                    Util.missingProperty(
                            "providerLink",
                            "providerLink",
                            reader
                    ).message
            )
        }
        if (categoryAvailabilities == null && null_mask4 == 0) {
            error = error.plus(
                    Util.missingProperty(
                            "categoryAvailabilities",
                            "categoryAvailabilities",
                            reader
                    ).message
            )
        }
        if (provider == null && null_mask5 == 0) {
            error = error.plus(
                    Util.missingProperty(
                            "provider",
                            "provider",
                            reader
                    ).message
            )
        }
        // Messages are joined by newlines. For example, a missing name plus a null address gives a
        // two-line exception message.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }

        // These casts hold once error is empty: every required local that is still null has added
        // either an unexpected-null or a missing-property message above.
        return CarSharingMapPoiDetailDto(
                id as String, name as String, address as MapPoiAddressDto, providerLink as ProviderLinkDto,
                categoryAvailabilities as List<SharingPoiCategoryAvailabilityDto>, hintText,
                provider as String
        )
    }

    /**
     * Nullable values must go through nullSafe(), which handles null before this method is
     * reached.
     */
    override fun toJson(writer: JsonWriter, value: CarSharingMapPoiDetailDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including the optional hintText, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("providerLink")
        providerLinkAdapter.toJson(writer, value.providerLink)
        writer.name("categoryAvailabilities")
        categoryAvailabilitiesAdapter.toJson(writer, value.categoryAvailabilities)
        writer.name("hintText")
        hintTextAdapter.toJson(writer, value.hintText)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.endObject()
    }
}
