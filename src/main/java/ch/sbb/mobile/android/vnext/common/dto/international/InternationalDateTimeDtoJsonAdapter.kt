/*
 * Converts JSON objects to and from InternationalDateTimeDto with Moshi, and requires
 * localizedTime, localizedDate and timestamp as non-null strings. fromJson reads keys in any order
 * and skips unknown ones. It reports each null or absent property into missingProperties, then,
 * once the whole object is read, either builds the DTO or throws one JsonDataException. The DTO's
 * lazy derived values are never read or written here. timestamp passes through as text without
 * being parsed.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalDateTimeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalDateTimeDto>() {

    /**
     * Indexes 0 to 2 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localizedTime", "localizedDate", "timestamp")

    /**
     * One String adapter is enough, because all three properties are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "localizedTime")

    override fun fromJson(reader: JsonReader): InternationalDateTimeDto {
        var localizedTime: String? = null
        var localizedDate: String? = null
        var timestamp: String? = null
        // These flags are set only in the null branches below.
        var localizedTime1Set = false
        var localizedDate1Set = false
        var timestamp1Set = false
        var missingProperties = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // On null, the run block records the problem and keeps the current value. So a
                    // duplicate key holding null after a valid string leaves the string in place,
                    // but the null is still reported.
                    localizedTime = stringAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("localizedTime", "localizedTime", reader, missingProperties)
                        localizedTime1Set = true
                        localizedTime
                    }
                }
                1 -> {
                    localizedDate = stringAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("localizedDate", "localizedDate", reader, missingProperties)
                        localizedDate1Set = true
                        localizedDate
                    }
                }
                2 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: run {
                        missingProperties = JsonErrors.unexpectedNull("timestamp", "timestamp", reader, missingProperties)
                        timestamp1Set = true
                        timestamp
                    }
                }
                -1 -> {
                    // Unknown names are not consumed by selectName, so both the name and its value
                    // are skipped. Extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property already reported as null is not reported again as missing.
        if (!localizedTime1Set && localizedTime == null) {
            missingProperties = JsonErrors.missingProperty("localizedTime", "localizedTime", reader, missingProperties)
        }
        if (!localizedDate1Set && localizedDate == null) {
            missingProperties = JsonErrors.missingProperty("localizedDate", "localizedDate", reader, missingProperties)
        }
        if (!timestamp1Set && timestamp == null) {
            missingProperties = JsonErrors.missingProperty("timestamp", "timestamp", reader, missingProperties)
        }

        // Every null path above goes through JsonErrors, which is what the non-null assertions
        // below rely on.
        if (missingProperties.isEmpty()) {
            return InternationalDateTimeDto(
                    localizedTime = localizedTime!!,
                    localizedDate = localizedDate!!,
                    timestamp = timestamp!!,
            )
        } else {
            throw JsonDataException(missingProperties.joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: InternationalDateTimeDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Only the three strings are written, so the ignored derived values never reach JSON.
        writer.beginObject()
        writer.name("localizedTime")
        stringAdapter.toJson(writer, value.localizedTime)
        writer.name("localizedDate")
        stringAdapter.toJson(writer, value.localizedDate)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalDateTimeDto)"
    }
}
