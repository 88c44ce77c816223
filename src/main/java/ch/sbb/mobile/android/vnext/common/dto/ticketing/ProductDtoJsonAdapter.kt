/*
 * Converts ProductDto to and from JSON objects with Moshi. fromJson walks the object once and maps
 * each key through options to an index. It reads the value with the matching per-property adapter
 * and collects every null or missing-property error in one set, which it throws as a single
 * JsonDataException after the object is closed. Only id is required: when their keys are absent,
 * title, iconIdentifier and defaultTravelerType fall back to "", null and TravelerType.PERSON,
 * tracked by bits in mask0. toJson writes the four keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.TravelerType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unchecked_cast", "DEPRECATION", "NAMED_ARGUMENTS_NOT_ALLOWED", "UNUSED_EXPRESSION")
public class ProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDto>() {
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ProductDto").append(')') }
    /**
     * The order of these names fixes the indices that selectName returns, so it must stay in step
     * with branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "iconIdentifier",
        "defaultTravelerType")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * fromJson never checks this adapter's result, so a JSON null for iconIdentifier is kept as
     * null and not reported.
     */
    private val iconIdentifierAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "iconIdentifier")

    private val defaultTravelerTypeAdapter: JsonAdapter<TravelerType> =
        moshi.adapter(TravelerType::class.java, emptySet(), "defaultTravelerType")

    public override fun fromJson(reader: JsonReader): ProductDto? {
        var id: Int? = null
        var title: String? = null
        var iconIdentifier: String? = null
        var defaultTravelerType: TravelerType? = null
        var missing: Set<String> = emptySet()
        // A cleared bit marks a defaulted property that was present in the JSON.
        var mask0: Int = -1
        reader.beginObject()
        // Set only when id arrived as an explicit JSON null, so the missing-property check after
        // the loop does not report id a second time.
        var hasCurlyHeaders: Boolean = false
        while (reader.hasNext()) {
            val index: Int = reader.selectName(this.options)
            when (index) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) {
                        missing = JsonErrors.unexpectedNull("id", "id", reader, missing)
                        hasCurlyHeaders = true
                    }
                }
                1 -> {
                    title = this.titleAdapter.fromJson(reader)
                    // A null title is recorded as an error, but its bit is still cleared below;
                    // the non-empty missing set then makes fromJson throw before title!! can run.
                    if (title == null) {
                        missing = JsonErrors.unexpectedNull("title", "title", reader, missing)
                    }
                    // -1 and 0x2.inv() leaves every bit except 0x2 set, so the later test (mask0
                    // and 0x2) == 0 picks the parsed title instead of the empty default.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    iconIdentifier = this.iconIdentifierAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    defaultTravelerType = this.defaultTravelerTypeAdapter.fromJson(reader)
                    if (defaultTravelerType == null) {
                        missing = JsonErrors.unexpectedNull("defaultTravelerType", "defaultTravelerType",
                            reader, missing)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"A"} has no id and no null flag, so a missing-property error is
        // added and the call throws.
        if (hasCurlyHeaders.not() and (id==null)) {
            missing = JsonErrors.missingProperty("id", "id", reader, missing)
        }
        // The set is empty only when id is non-null, so id!! cannot fail; {"id":3} alone yields
        // ProductDto(3, "", null, TravelerType.PERSON).
        if (missing.isEmpty()) {
            return newInstance(
                id = id!!,
                title = if ((mask0 and 0x00000002) == 0) {
                    title!!
                } else {
                    ""
                },
                iconIdentifier = if ((mask0 and 0x00000004) == 0) {
                    iconIdentifier
                } else {
                    null
                },
                defaultTravelerType = if ((mask0 and 0x00000008) == 0) {
                    defaultTravelerType!!
                } else {
                    TravelerType.PERSON
                },
            )
        }
        throw JsonDataException(missing.joinToString("\n"))
        return null
    }

    public override fun toJson(writer: JsonWriter, value: ProductDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, value.id)
            writer.name("title")
            this.titleAdapter.toJson(writer, value.title)
            writer.name("iconIdentifier")
            this.iconIdentifierAdapter.toJson(writer, value.iconIdentifier)
            writer.name("defaultTravelerType")
            this.defaultTravelerTypeAdapter.toJson(writer, value.defaultTravelerType)
            writer.endObject()
            return
        }
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    private fun newInstance(
        id: Int,
        title: String,
        iconIdentifier: String?,
        defaultTravelerType: TravelerType,
    ): ProductDto = ProductDto(
        id,
        title,
        iconIdentifier,
        defaultTravelerType
    )

}
