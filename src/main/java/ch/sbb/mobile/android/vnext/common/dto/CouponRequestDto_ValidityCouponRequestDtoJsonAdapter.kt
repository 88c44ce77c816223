package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapterProvider
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.NullValueGuard
import com.cyletec.NoneValue
import com.cyletec.JsonOptions

/**
 * This DTO has no required field, so a payload with unknown keys, or an empty object, still
 * parses.
 */
class CouponRequestDto_ValidityCouponRequestDtoJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapter<CouponRequestDto.ValidityCouponRequestDto>() {
    val options: JsonOptions = JsonOptions.of("code")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, NoneValue.INSTANCE, "code")

    override fun toString(): String {
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter").append('(').append("CouponRequestDto.ValidityCouponRequestDto").append(')')
        return sb.toString()
    }

    override fun read(reader: JsonReader): CouponRequestDto.ValidityCouponRequestDto? {
        reader.beginObject()

        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If code appears twice, the last value wins. A JSON null leaves it null.
                    code = stringAdapter.read(reader)
                }
            }
        }
        reader.endObject()

        // A DTO is always returned here; "{}" gives one with a null code.
        return CouponRequestDto.ValidityCouponRequestDto(code)
    }

    override fun write(writer: JsonWriter, validity: CouponRequestDto.ValidityCouponRequestDto?) {
        // A null DTO is not written as JSON null; it goes to NullValueGuard instead.
        if (validity != null) {
            writer.beginObject()
            writer.name("code")
            stringAdapter.write(writer, validity.code)
            writer.endObject()
        } else {
            NullValueGuard.throwNullValue()
        }
    }
}
