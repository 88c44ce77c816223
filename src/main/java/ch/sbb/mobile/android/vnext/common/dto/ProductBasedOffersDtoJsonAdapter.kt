/*
 * Converts ProductBasedOffersDto to and from JSON objects for Moshi, handing each field's value to
 * an adapter taken from the Moshi instance at construction. toJson writes all three names in a
 * fixed order. fromJson accepts them in any order, skips unknown names, and gathers every null or
 * missing-field problem into one JsonDataException before it builds the object. If both defaulted
 * fields were read, it calls the plain constructor. Otherwise it passes a bit mask to the Kotlin
 * default-argument constructor, which it looks up by reflection once and caches in constructorRef.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class ProductBasedOffersDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductBasedOffersDto>() {
    /**
     * The order of names here fixes the indices that selectName returns: 0 for validFrom, 1 for
     * productGroups, 2 for selectedOfferId, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("validFrom",
        "productGroups", "selectedOfferId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "validFrom")

    private val nullableProductGroupDtoListAdapter:
            JsonAdapter<List<ProductGroupDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductGroupDto::class.java),
                    emptySet(), "productGroups")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "selectedOfferId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ProductBasedOffersDto" + ")"
    }

    override fun toJson(writer: JsonWriter, value_: ProductBasedOffersDto?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("validFrom")
        this.stringAdapter.toJson(writer, value_.validFrom)

        writer.name("productGroups")
        this.nullableProductGroupDtoListAdapter.toJson(writer, value_.productGroups)

        // Whether a null selectedOfferId is written as null or dropped along with its name depends
        // on the writer's serializeNulls setting.
        writer.name("selectedOfferId")
        this.nullableStringAdapter.toJson(writer, value_.selectedOfferId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ProductBasedOffersDto? {
        var validFrom: String? = null
        var productGroups: List<ProductGroupDto>? = null
        var selectedOfferId: String? = null
        // Each set bit marks a constructor parameter still to be defaulted. Bits 1 and 2 are
        // cleared as productGroups and selectedOfferId are read, while bit 0, for the required
        // validFrom, always stays set.
        var mask0 = 0xFFFFFFFF.toInt()
        var allSet = false
        reader.beginObject()
        // Problems are collected instead of thrown at once, so a single exception reports every
        // bad field, and the set keeps only one copy of identical messages.
        var error: Set<String?> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    validFrom = this.stringAdapter.fromJson(reader)
                    if (validFrom == null) {
                        error = error +
                                Util.unexpectedNull("validFrom", "validFrom", reader).message
                        // Setting allSet keeps the missing-property check after the loop from
                        // adding a second message for a validFrom that was present but null.
                        allSet = true
                    }
                }
                1 -> {
                    productGroups = this.nullableProductGroupDtoListAdapter.fromJson(reader)
                    if (productGroups == null) {
                        error = error +
                                Util.unexpectedNull("productGroups",
                                        "productGroups", reader).message
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    selectedOfferId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        if (validFrom == null && !allSet) {
            error = error +
                    Util.missingProperty("validFrom", "validFrom", reader).message
        }
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }

        // The error check above guarantees that validFrom is non-null here. Example: if both
        // optional names were present, bits 1 and 2 are cleared from 0xFFFFFFFF, which gives
        // 0xFFFFFFF9, and the plain constructor runs with no defaults.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            ProductBasedOffersDto(
                    validFrom = validFrom!!,
                    productGroups = productGroups!!,
                    selectedOfferId = selectedOfferId
            )
        } else {
            // Some properties were absent, so the synthetic constructor fills in their defaults
            val constructorRef: Constructor<ProductBasedOffersDto> =
                    this.constructorRef ?: ProductBasedOffersDto::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: JSON holding only validFrom and selectedOfferId leaves mask0 at 0xFFFFFFFB.
            // Bit 1 is still set, so the constructor substitutes the empty list for productGroups.
            // The trailing null fills the marker parameter.
            constructorRef.newInstance(validFrom, productGroups, selectedOfferId, mask0,
                    null)
        }
    }

    private var constructorRef: Constructor<ProductBasedOffersDto>? = null
}
