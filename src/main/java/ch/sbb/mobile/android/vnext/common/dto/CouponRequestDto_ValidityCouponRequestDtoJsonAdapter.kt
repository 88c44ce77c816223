/*
 * Converts the validity coupon request, which holds only an optional code, to and from JSON with
 * Moshi. fromJson never reports an error for content: a missing or null code simply yields an
 * object whose code is null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CouponRequestDto_ValidityCouponRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CouponRequestDto.ValidityCouponRequestDto>() {
    /**
     * Only one known key, so selectName returns 0 for "code" and -1 for anything else.
     */
    val options: JsonReader.Options = JsonReader.Options.of("code")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String {
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter").append('(').append("CouponRequestDto.ValidityCouponRequestDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CouponRequestDto.ValidityCouponRequestDto? {
        reader.beginObject()

        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // For example, {} and {"other":1} both produce an object with code null.
        return CouponRequestDto.ValidityCouponRequestDto(code)
    }

    /**
     * Passing null throws rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, validity: CouponRequestDto.ValidityCouponRequestDto?) {
        if (validity != null) {
            writer.beginObject()
            writer.name("code")
            stringAdapter.toJson(writer, validity.code)
            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
