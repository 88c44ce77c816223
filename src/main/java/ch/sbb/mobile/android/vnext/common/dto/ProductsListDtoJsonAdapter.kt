/*
 * Reads and writes the single products field of ProductsListDto with Moshi, delegating the list
 * itself to an adapter for List of ProductDto. An absent key yields an empty list. An explicit
 * null is collected as an error and thrown once the object has been consumed. Unknown names are
 * skipped.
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

class ProductsListDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsListDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("products")

    private val productsAdapter: JsonAdapter<List<ProductDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductDto::class.java),
            emptySet(),
            "products",
        )

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ProductsListDto {
        var products: List<ProductDto>? = null
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"products":null} throws with one unexpected-null message, while {} and
                // {"other":1} both give an empty products list.
                0 -> {
                    val nonNullProducts = productsAdapter.fromJson(reader)
                    if (nonNullProducts == null) {
                        errors = errors +
                            Util.unexpectedNull(
                                "products",
                                "products",
                                reader,
                            ).message
                    } else {
                        products = nonNullProducts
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
        // The empty-list fallback applies only when the key was absent, since a null value has
        // already thrown above.
        return ProductsListDto(products ?: listOf())
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductsListDto?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    /**
     * 44 is a capacity hint; GeneratedJsonAdapter(ProductsListDto) is 37 characters long.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("ProductsListDto").append(')')
        }
}
