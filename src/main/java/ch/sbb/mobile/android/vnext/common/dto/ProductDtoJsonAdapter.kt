/*
 * Reads and writes ProductDto as a JSON object for Moshi, using an Int adapter for id and string
 * adapters for the other fields. fromJson fills local variables in whatever name order the JSON
 * uses, records absent defaulted fields in a bit mask, and throws one JsonDataException that lists
 * every null or missing required value. Complete input goes through the ordinary constructor. Any
 * other input goes through the reflective default-argument constructor cached in constructorRef.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class ProductDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title", "info", "iconIdentifier")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Both info and iconIdentifier use this adapter, since each is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "info")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ProductDto" + ")"
    }

    override fun toJson(writer: JsonWriter, value_: ProductDto?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)

        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)

        writer.name("info")
        this.nullableStringAdapter.toJson(writer, value_.info)

        writer.name("iconIdentifier")
        this.nullableStringAdapter.toJson(writer, value_.iconIdentifier)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ProductDto? {
        var id: Int? = null
        var title: String? = null
        var info: String? = null
        var iconIdentifier: String? = null
        // Bit 0 stands for id and stays set. Bits 1 to 3 stand for title, info and iconIdentifier
        // and are cleared as each name is read, so any bit still set later tells the constructor
        // to use that parameter's default.
        var mask0 = 0xFFFFFFFF.toInt()
        var allSet = false
        reader.beginObject()
        var error: Set<String?> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // A JSON null id is reported here, and allSet then stops the later
                    // missing-property check from reporting the same id a second time.
                    if (id == null) {
                        error = error + Util.unexpectedNull("id",
                                "id", reader).message
                        allSet = true
                    }
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    // Title is non-null in the class, so an explicit JSON null counts as an error
                    // instead of falling back to the empty default.
                    if (title == null) {
                        error = error + Util.unexpectedNull("title",
                                "title", reader).message
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    info = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    iconIdentifier = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        if (id == null && !allSet) {
            error = error + Util.missingProperty("id", "id", reader).message
        }
        // After this check, id is non-null, and title is null only if it was absent; in that case
        // bit 1 is still set, so the mask sends construction down the reflective path.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }

        // Example: when all four names are present, bits 1, 2 and 3 are cleared from 0xFFFFFFFF,
        // which gives 0xFFFFFFF1.
        return if (mask0 == 0xFFFFFFF1.toInt()) {
            ProductDto(
                    id = id!!,
                    title = title!!,
                    info = info,
                    iconIdentifier = iconIdentifier
            )
        } else {
            // Some properties were absent, so the synthetic constructor fills in their defaults
            val constructorRef: Constructor<ProductDto> =
                    this.constructorRef ?: ProductDto::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Example: an object holding only id leaves mask0 at 0xFFFFFFFF, so title takes its
            // empty default and info and iconIdentifier become null. The trailing null fills the
            // DefaultConstructorMarker parameter.
            constructorRef.newInstance(id, title, info, iconIdentifier, mask0,
                    null)
        }
    }

    private var constructorRef: Constructor<ProductDto>? = null
}
