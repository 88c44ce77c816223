/*
 * Converts TravelTokenResponseDto to and from a JSON object with three properties, checkinId,
 * mainTravelToken and additionalTravelTokens, all required and non-null. The constructor gets one
 * delegate adapter per property from the given Moshi, and fromJson and toJson pass each value to
 * its delegate. When reading, every null or missing property goes into one error set before
 * anything fails, so a single JsonDataException reports all problems. When writing, the three
 * names are emitted in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TravelTokenResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelTokenResponseDto>() {
    val options: JsonReader.Options
    val checkinIdAdapter: JsonAdapter<String>
    val mainTravelTokenAdapter: JsonAdapter<TravelTokenDto.PersonTravelToken>
    val additionalTravelTokensAdapter: JsonAdapter<List<TravelTokenDto>>

    init {
        // The position of each name here is the index selectName returns below, 0 for checkinId
        // through 2 for additionalTravelTokens, so reordering this list means renumbering the when
        // branches.
        options = JsonReader.Options.of("checkinId", "mainTravelToken", "additionalTravelTokens")
        val annotations = emptySet<Annotation>()
        checkinIdAdapter = moshi.adapter(String::class.java, annotations, "checkinId")
        mainTravelTokenAdapter = moshi.adapter(TravelTokenDto.PersonTravelToken::class.java, annotations, "mainTravelToken")
        val listType = Types.newParameterizedType(List::class.java, TravelTokenDto::class.java)
        additionalTravelTokensAdapter = moshi.adapter(listType, annotations, "additionalTravelTokens")
    }

    override fun fromJson(reader: JsonReader): TravelTokenResponseDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var checkinIdSet = false
        var mainTravelTokenSet = false
        var additionalTravelTokensSet = false
        var checkinId: String? = null
        var mainTravelToken: TravelTokenDto.PersonTravelToken? = null
        var additionalTravelTokens: List<TravelTokenDto>? = null
        while (reader.hasNext()) {
            val x = reader.selectName(options)
            when (x) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = checkinIdAdapter.fromJson(reader)
                    // The flag marks the field as already reported, so the missingProperty check
                    // after the loop skips it. With a repeated key the last non-null value is
                    // stored, but an earlier null's error remains, so null followed by "a" for
                    // checkinId still fails.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("checkinId", "checkinId", reader, errors)
                        checkinIdSet = true
                    } else checkinId = value
                }
                1 -> {
                    val value = mainTravelTokenAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("mainTravelToken", "mainTravelToken", reader, errors)
                        mainTravelTokenSet = true
                    } else mainTravelToken = value
                }
                2 -> {
                    val value = additionalTravelTokensAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("additionalTravelTokens", "additionalTravelTokens", reader, errors)
                        additionalTravelTokensSet = true
                    } else additionalTravelTokens = value
                }
            }
        }
        reader.endObject()
        // A field counts as missing only when it was neither assigned nor reported as null.
        if (!checkinIdSet && checkinId == null) errors = JsonErrors.missingProperty("checkinId", "checkinId", reader, errors)
        if (!mainTravelTokenSet && mainTravelToken == null) errors = JsonErrors.missingProperty("mainTravelToken", "mainTravelToken", reader, errors)
        if (!additionalTravelTokensSet && additionalTravelTokens == null) errors = JsonErrors.missingProperty("additionalTravelTokens", "additionalTravelTokens", reader, errors)
        // The !! depend on the checks above having recorded an error for every field that is still
        // null. When errors exist, every message is joined with newlines into one exception.
        return if (errors.size == 0) TravelTokenResponseDto(checkinId!!, mainTravelToken!!, additionalTravelTokens!!) else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: TravelTokenResponseDto?) {
        if (value != null) {
            writer.beginObject()
            writer.name("checkinId")
            checkinIdAdapter.toJson(writer, value.checkinId)
            writer.name("mainTravelToken")
            mainTravelTokenAdapter.toJson(writer, value.mainTravelToken)
            writer.name("additionalTravelTokens")
            additionalTravelTokensAdapter.toJson(writer, value.additionalTravelTokens)
            writer.endObject()
        } else {
            // A null value is refused rather than written; wrapping this adapter with Moshi's
            // nullSafe() handles null before this method is reached.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TravelTokenResponseDto)"
    }
}
