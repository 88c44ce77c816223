/*
 * Reads and writes DestinationDto as a JSON object with seven properties. uic, title, subtitle,
 * imageUrl and imageBlurHash are required non-null strings and go through the null and missing
 * checks. coordinates and price are optional and may be null or absent. One String adapter serves
 * all five strings, and separate nullable adapters handle CoordinatesDto and
 * PriceDto.PriceAmountDto. A bit mask records whether coordinates appeared, and its value picks
 * which constructor call builds the result.
 */
package ch.sbb.mobile.android.vnext.common.dto.explore

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DestinationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationDto>() {
    val options: JsonReader.Options
    val stringAdapter: JsonAdapter<String>
    val coordinatesAdapter: JsonAdapter<CoordinatesDto?>
    /**
     * Declared with nullable types because their results are stored directly, null included,
     * without any check.
     */
    val priceAdapter: JsonAdapter<PriceDto.PriceAmountDto?>

    init {
        // Index order used by the when branches below: 0 uic, 1 title, 2 subtitle, 3 coordinates,
        // 4 price, 5 imageUrl, 6 imageBlurHash.
        options = JsonReader.Options.of("uic", "title", "subtitle", "coordinates", "price", "imageUrl", "imageBlurHash")
        val annotations = emptySet<Annotation>()
        // Reused for all five string properties, not only uic.
        stringAdapter = moshi.adapter(String::class.java, annotations, "uic")
        coordinatesAdapter = moshi.adapter(CoordinatesDto::class.java, annotations, "coordinates")
        priceAdapter = moshi.adapter(PriceDto.PriceAmountDto::class.java, annotations, "price")
    }

    override fun fromJson(reader: JsonReader): DestinationDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        // -9 once "coordinates" was read; otherwise bit 3 stays set and coordinates falls back to null
        var mask = -1
        var uicSet = false
        var titleSet = false
        var subtitleSet = false
        var imageUrlSet = false
        var imageBlurHashSet = false
        var uic: String? = null
        var title: String? = null
        var subtitle: String? = null
        var coordinates: CoordinatesDto? = null
        var price: PriceDto.PriceAmountDto? = null
        var imageUrl: String? = null
        var imageBlurHash: String? = null
        while (reader.hasNext()) {
            val x = reader.selectName(options)
            when (x) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("uic", "uic", reader, errors)
                        uicSet = true
                    } else uic = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("title", "title", reader, errors)
                        titleSet = true
                    } else title = value
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("subtitle", "subtitle", reader, errors)
                        subtitleSet = true
                    } else subtitle = value
                }
                3 -> {
                    // There is no null check here: a JSON null leaves coordinates null and still
                    // clears the mask bit.
                    coordinates = coordinatesAdapter.fromJson(reader)
                    mask = -9
                }
                // price has neither a flag nor a mask bit. Whether it is absent or null, it stays
                // null and adds no error.
                4 -> price = priceAdapter.fromJson(reader)
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("imageUrl", "imageUrl", reader, errors)
                        imageUrlSet = true
                    } else imageUrl = value
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("imageBlurHash", "imageBlurHash", reader, errors)
                        imageBlurHashSet = true
                    } else imageBlurHash = value
                }
            }
        }
        reader.endObject()
        // Only the five string fields are checked; coordinates and price never add to the error
        // set.
        if (!uicSet && uic == null) errors = JsonErrors.missingProperty("uic", "uic", reader, errors)
        if (!titleSet && title == null) errors = JsonErrors.missingProperty("title", "title", reader, errors)
        if (!subtitleSet && subtitle == null) errors = JsonErrors.missingProperty("subtitle", "subtitle", reader, errors)
        if (!imageUrlSet && imageUrl == null) errors = JsonErrors.missingProperty("imageUrl", "imageUrl", reader, errors)
        if (!imageBlurHashSet && imageBlurHash == null) errors = JsonErrors.missingProperty("imageBlurHash", "imageBlurHash", reader, errors)
        if (errors.size == 0) {
            // mask only ever holds -1 or -9, so this branch runs exactly when a coordinates key
            // was present, even one with a null value.
            if (mask == -9) {
                return DestinationDto(uic!!, title!!, subtitle!!, coordinates, price, imageUrl!!, imageBlurHash!!)
            }
            // This is reached with mask still -1. Here -1 and 8 is 8, which is non-zero, so
            // coordinates is passed as null, matching the local that was never assigned; by
            // contrast, -9 and 8 would be 0.
            return DestinationDto(uic!!, title!!, subtitle!!, if ((mask and 8) != 0) null else coordinates, price, imageUrl!!, imageBlurHash!!)
        }
        // Thrown when any required string field is null or absent, with all messages joined by
        // newlines.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: DestinationDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("uic")
            stringAdapter.toJson(writer, value.uic)
            writer.name("title")
            stringAdapter.toJson(writer, value.title)
            writer.name("subtitle")
            stringAdapter.toJson(writer, value.subtitle)
            writer.name("coordinates")
            // coordinates and price are handed to their adapters even when null.
            coordinatesAdapter.toJson(writer, value.coordinates)
            writer.name("price")
            priceAdapter.toJson(writer, value.price)
            writer.name("imageUrl")
            stringAdapter.toJson(writer, value.imageUrl)
            writer.name("imageBlurHash")
            stringAdapter.toJson(writer, value.imageBlurHash)
            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DestinationDto)"
    }
}
