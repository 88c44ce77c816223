/*
 * Converts ProductOptionDto to and from JSON with Moshi. fromJson reads the four known names into
 * nullable locals and skips unknown ones. It collects an error for an explicit null in offers or
 * preferredOption and throws all errors together after the object ends. Absent offers and
 * preferredOption are filled in directly with an empty list and false, so no reflection or bit
 * mask is needed. toJson writes the four names in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ProductOptionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductOptionDto>() {
    /**
     * This order fixes the selectName results: mainLine 0, subLine 1, offers 2, preferredOption 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "mainLine",
            "subLine",
            "offers",
            "preferredOption",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mainLine",
        )

    /**
     * Elements are read by whatever adapter Moshi supplies for ProductOfferDto.
     */
    private val offersAdapter: JsonAdapter<List<ProductOfferDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductOfferDto::class.java),
            emptySet(),
            "offers",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "preferredOption",
        )

    /**
     * mainLine and subLine are nullable and have no fallback, so an absent key and a null value
     * both give null. Example: {"offers":null} records one unexpected-null error and throws, while
     * {} returns an empty offer list with preferredOption false.
     */
    @Suppress("LongMethod")
    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ProductOptionDto {
        var mainLine: String? = null

        var subLine: String? = null

        var offers: List<ProductOfferDto>? = null

        var preferredOption: Boolean? = null

        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    mainLine =
                        stringAdapter.fromJson(reader)
                1 ->
                    subLine =
                        stringAdapter.fromJson(reader)
                2 -> {
                    val nonNullOffers = offersAdapter.fromJson(reader)
                    if (nonNullOffers == null) {
                        errors = errors +
                            Util.unexpectedNull(
                                "offers",
                                "offers",
                                reader,
                            ).message
                    } else {
                        offers = nonNullOffers
                    }
                }
                3 -> {
                    val nonNullPreferredOption = booleanAdapter.fromJson(reader)
                    if (nonNullPreferredOption == null) {
                        errors = errors +
                            Util.unexpectedNull(
                                "preferredOption",
                                "preferredOption",
                                reader,
                            ).message
                    } else {
                        preferredOption = nonNullPreferredOption
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }
        // The fallbacks take effect only when a key was absent, because an explicit null has
        // already thrown above.
        return ProductOptionDto(
            mainLine = mainLine,
            subLine = subLine,
            offers = offers ?: listOf(),
            preferredOption = preferredOption ?: false,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductOptionDto?,
    ) {
        // A top-level null is rejected; nullSafe() wraps this adapter to write a JSON null
        // instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainLine")
        stringAdapter.toJson(writer, value.mainLine)
        writer.name("subLine")
        stringAdapter.toJson(writer, value.subLine)
        writer.name("offers")
        offersAdapter.toJson(writer, value.offers)
        writer.name("preferredOption")
        booleanAdapter.toJson(writer, value.preferredOption)
        writer.endObject()
    }

    /**
     * 43 is a capacity hint; GeneratedJsonAdapter(ProductOptionDto) is 38 characters long.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("ProductOptionDto").append(')')
        }
}
