/*
 * Converts AccommodationItemDto to and from a JSON object with the keys typeInfos and textInfo,
 * passing each value to an adapter taken from the Moshi instance at construction. Reading accepts
 * keys in any order and stores values in nullable locals. Problems are gathered in an error set
 * instead of failing at once, and the DTO is built only after the object is closed and the set is
 * empty. Writing always emits both keys in the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccommodationItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccommodationItemDto>() {

    /**
     * selectName returns the position in this list: 0 for typeInfos, 1 for textInfo, -1 for any
     * other key; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "typeInfos",
        "textInfo"
    )

    /**
     * The List<AccommodationTypeInfoDto> type is built at runtime because a class literal cannot
     * carry the generic element type.
     */
    private val typeInfosAdapter: JsonAdapter<List<AccommodationTypeInfoDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AccommodationTypeInfoDto::class.java
            ), emptySet(), "typeInfos"
        )

    private val textInfoAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "textInfo")

    override fun toString() = "GeneratedJsonAdapter(AccommodationItemDto)"

    override fun fromJson(reader: JsonReader): AccommodationItemDto? {

        var typeInfos: List<AccommodationTypeInfoDto>? = null
        // Each _Errors flag marks a key that was present but null, so the later missing-property
        // check does not report the same field a second time.
        var typeInfos_Errors = false

        var textInfo: String? = null
        var textInfo_Errors = false
        // errorMessage is replaced by each JsonErrors call, which receives the set built so far.
        var errorMessage: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    val temp_typeInfos = typeInfosAdapter.fromJson(reader)
                    if (temp_typeInfos == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "typeInfos",
                            "typeInfos",
                            reader,
                            errorMessage
                        )
                        typeInfos_Errors = true
                    } else {
                        // If typeInfos appears twice, the last non-null value wins.
                        typeInfos = temp_typeInfos
                    }
                }

                1 -> {
                    val temp_textInfo = textInfoAdapter.fromJson(reader)
                    if (temp_textInfo == null) {
                        errorMessage = JsonErrors.unexpectedNull(
                            "textInfo",
                            "textInfo",
                            reader,
                            errorMessage
                        )
                        textInfo_Errors = true
                    } else {
                        textInfo = temp_textInfo
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-property checks, so those checks see every key in the
        // object.
        reader.endObject()
        // Example: for {"typeInfos":null}, typeInfos_Errors is true, so only textInfo gets a
        // missing-property report here.
        if (!typeInfos_Errors && typeInfos == null) {
            errorMessage = JsonErrors.missingProperty(
                "typeInfos",
                "typeInfos",
                reader,
                errorMessage
            )
        }

        if (!textInfo_Errors && textInfo == null) {
            errorMessage = JsonErrors.missingProperty(
                "textInfo",
                "textInfo",
                reader,
                errorMessage
            )
        }

        // The non-null assertions rely on the error set being non-empty whenever a field was left
        // unset.
        if (errorMessage.isEmpty()) {
            return AccommodationItemDto(typeInfos!!, textInfo!!)
        } else {
            // All collected problems are reported together as one exception, one per line.
            throw JsonDataException(errorMessage.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccommodationItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Keys are written in a fixed order, typeInfos before textInfo, whatever order they had
        // when read.
        writer.beginObject()
        writer.name("typeInfos")
        typeInfosAdapter.toJson(writer, value_.typeInfos)
        writer.name("textInfo")
        textInfoAdapter.toJson(writer, value_.textInfo)
        writer.endObject()
    }
}
