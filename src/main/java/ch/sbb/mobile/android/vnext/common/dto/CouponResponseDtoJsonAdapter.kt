package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate

/**
 * Converts CouponResponseDto to and from JSON with Moshi. fromJson reads the object once and
 * treats code and title as required. subtitle, validFrom and validTo stay null when absent or
 * null. Problems with required keys are gathered in noSetArgs and raised together as one
 * JsonDataException after the object ends. toJson writes the five keys in a fixed order through
 * adapters created once when the adapter is constructed.
 */
class CouponResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CouponResponseDto>() {
    /**
     * Index order must match the when branches: 0 code, 1 title, 2 subtitle, 3 validFrom, 4
     * validTo.
     */
    val options: JsonReader.Options = JsonReader.Options.of("code", "title", "subtitle", "validFrom", "validTo")

    /**
     * Used for both code and title, the two required String fields.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Kept separate from stringAdapter even though it has the same type, and used only for
     * subtitle, which may be null.
     */
    val subtitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    /**
     * Shared by validFrom and validTo; this relies on the given Moshi instance supplying an
     * adapter for LocalDate.
     */
    val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "validFrom")

    override fun toString(): String {
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter").append('(').append("CouponResponseDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CouponResponseDto? {
        reader.beginObject()

        var code: String? = null
        var title: String? = null
        var subtitle: String? = null
        var validFrom: LocalDate? = null
        var validTo: LocalDate? = null

        var codeSet = false
        var titleSet = false

        var noSetArgs: Set<String> = emptySet()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // The value is skipped too, so an unknown nested object or array is consumed
                    // whole.
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // Marking the key as seen keeps the missing-property check from adding a
                        // second message for the same key.
                        noSetArgs = JsonErrors.unexpectedNull("code", "code", reader, noSetArgs)
                        codeSet = true
                    } else {
                        code = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        noSetArgs = JsonErrors.unexpectedNull("title", "title", reader, noSetArgs)
                        titleSet = true
                    } else {
                        title = result
                    }
                }
                2 -> {
                    // subtitle is optional, and a JSON null is stored as null without error.
                    subtitle = subtitleAdapter.fromJson(reader)
                }
                3 -> {
                    // Dates are optional; their format is decided entirely by the LocalDate
                    // adapter.
                    validFrom = localDateAdapter.fromJson(reader)
                }
                4 -> {
                    validTo = localDateAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Reached only when the key never appeared, e.g. {"title":"T"} yields a single message for
        // code.
        if (!codeSet && code == null) {
            noSetArgs = JsonErrors.missingProperty("code", "code", reader, noSetArgs)
        }
        if (!titleSet && title == null) {
            noSetArgs = JsonErrors.missingProperty("title", "title", reader, noSetArgs)
        }

        if (noSetArgs.isEmpty()) {
            // The non-null assertions rely on noSetArgs being empty, which only happens when both
            // code and title were read as non-null.
            return CouponResponseDto(code!!, title!!, subtitle, validFrom, validTo)
        } else {
            // All messages are joined with newlines, so a body missing both code and title reports
            // both at once.
            val arg0 = noSetArgs.joinToString("\n")
            throw JsonDataException(arg0)
            return null
        }
    }

    /**
     * Keys are written in the same order as the options list; a null subtitle or date is handed to
     * its adapter as is.
     */
    override fun toJson(writer: JsonWriter, couponResponse: CouponResponseDto?) {
        if (couponResponse != null) {
            writer.beginObject()
            writer.name("code")
            stringAdapter.toJson(writer, couponResponse.code)

            writer.name("title")
            stringAdapter.toJson(writer, couponResponse.title)

            writer.name("subtitle")
            subtitleAdapter.toJson(writer, couponResponse.subtitle)

            writer.name("validFrom")
            localDateAdapter.toJson(writer, couponResponse.validFrom)

            writer.name("validTo")
            localDateAdapter.toJson(writer, couponResponse.validTo)

            writer.endObject()
        } else {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
