/*
 * Converts HalfFarePlusBalanceDto to and from a JSON object with two required keys, mainLine and
 * statusMessages. fromJson reads keys in any order through a String adapter and a list adapter for
 * StatusMessageDto, and it skips unknown keys. Null values go to JsonErrors as they appear, and
 * absent keys go there after the object closes. A non-empty error set is thrown as one
 * JsonDataException; otherwise both values are non-null and the DTO is built. toJson writes both
 * keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HalfFarePlusBalanceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HalfFarePlusBalanceDto>() {

    /**
     * selectName returns 0 for mainLine and 1 for statusMessages, which matches the when branches
     * below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("mainLine", "statusMessages")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mainLine")

    val statusMessagesAdapter: JsonAdapter<List<StatusMessageDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, StatusMessageDto::class.java), emptySet(), "statusMessages")

    override fun fromJson(reader: JsonReader): HalfFarePlusBalanceDto? {
        reader.beginObject()
        var mainLine: String? = null
        var statusMessages: List<StatusMessageDto>? = null
        var errorSet = emptySet<String>()
        // Each flag marks a key that arrived as null, so that key is reported as an unexpected
        // null but not also as missing.
        var mainLineWasNull = false
        var statusMessagesWasNull = false
        while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    0 -> {
                        val mainLineValue = this.stringAdapter.fromJson(reader)
                        if (mainLineValue == null) {
                            errorSet = JsonErrors.unexpectedNull(
                                "mainLine",
                                "mainLine",
                                reader,
                                errorSet)
                            mainLineWasNull = true
                        } else {
                            mainLine = mainLineValue
                        }
                    }
                    1 -> {
                        // The list adapter reads the whole array with each element. A failure
                        // inside an element propagates from here rather than going into errorSet.
                        val statusMessagesValue = this.statusMessagesAdapter.fromJson(reader)
                        if (statusMessagesValue == null) {
                            errorSet = JsonErrors.unexpectedNull(
                                "statusMessages",
                                "statusMessages",
                                reader,
                                errorSet)
                            statusMessagesWasNull = true
                        } else {
                            statusMessages = statusMessagesValue
                        }
                    }
                    -1 -> { // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // Example: for {"mainLine":null}, the first branch sets mainLineWasNull, so this check is
        // skipped. statusMessages was never seen, so the next check passes it to missingProperty.
        if (!mainLineWasNull && mainLine == null) {
            errorSet = JsonErrors.missingProperty(
                "mainLine",
                "mainLine",
                reader,
                errorSet)
        }
        if (!statusMessagesWasNull && statusMessages == null) {
            errorSet = JsonErrors.missingProperty(
                "statusMessages",
                "statusMessages",
                reader,
                errorSet)
        }
        // The errors are joined with newlines into a single message, so one failed read can
        // describe several fields.
        if (errorSet.isEmpty().not()) {
            throw JsonDataException(errorSet.joinToString("\n"))
            return null
        }
        return HalfFarePlusBalanceDto(
            mainLine = mainLine!!,
            statusMessages = statusMessages!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: HalfFarePlusBalanceDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("mainLine")
        this.stringAdapter.toJson(writer, value.mainLine)
        writer.name("statusMessages")
        this.statusMessagesAdapter.toJson(writer, value.statusMessages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter"+"("+"HalfFarePlusBalanceDto"+")"
    }
}
