/*
 * Reads and writes ProductsListDto as a JSON object with a single products array, and hands each
 * element to the adapter Moshi supplies for ProductDto. An absent products key yields an empty
 * list. An explicit null is collected as an error and thrown as JsonDataException.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unchecked_cast", "DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED", "UNUSED_EXPRESSION")
public class ProductsListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsListDto>() {
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ProductsListDto").append(')') }
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Types.newParameterizedType builds the List<ProductDto> type, so Moshi returns a list adapter
     * whose elements go through the ProductDto adapter.
     */
    private val productsAdapter: JsonAdapter<List<ProductDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductDto::class.java),
        emptySet(), "products")

    public override fun fromJson(reader: JsonReader): ProductsListDto? {
        var products: List<ProductDto>? = null
        var missing: Set<String> = emptySet()
        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(this.options)
            when (index) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so unknown keys are skipped
                    // name first, then value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    products = this.productsAdapter.fromJson(reader)
                    if (products == null) {
                        missing = JsonErrors.unexpectedNull("products", "products", reader, missing)
                    }
                    // Bit 0 is cleared even after a null, so the default is not used; the pending
                    // error then makes fromJson throw before products!! is reached.
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        if (missing.isEmpty()) {
            return newInstance(
                products = if ((mask0 and 0x00000001) == 0) {
                    products!!
                } else {
                    emptyList()
                },
            )
        }
        throw JsonDataException(missing.joinToString("\n"))
        return null
    }

    public override fun toJson(writer: JsonWriter, value: ProductsListDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("products")
            this.productsAdapter.toJson(writer, value.products)
            writer.endObject()
            return
        }
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    private fun newInstance(products: List<ProductDto>): ProductsListDto = ProductsListDto(
        products
    )

}
