/*
 * Converts RealtimeInfoConnectionDto to and from a JSON object keyed by the wire names in the
 * options table. fromJson reads keys in any order, skips unknown ones, collects a message for
 * every required string that is null or absent, and throws them all together once the object is
 * closed. A bit mask records whether the two defaulted properties appeared, which picks between
 * passing parsed values and falling back to constructor defaults. toJson writes every property
 * back under the same wire names.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RealtimeInfoConnectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealtimeInfoConnectionDto>() {
    /**
     * The position of each name fixes the index selectName returns, so the cases in fromJson and
     * these strings must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "detailMsg",
            "detailsMsgAccessibility", "cancellationMsg", "platformChange", "isAlternative",
            "abfahrtIstZeit", "abfahrtIstDatum", "ankunftIstZeit", "ankunftIstDatum")

    /**
     * One instance serves all four optional string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "platformChange")

    /**
     * Typed as non-null, yet fromJson still checks its result, so a JSON null for isAlternative
     * becomes a reported error rather than a crash.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAlternative")

    /**
     * Shared by the four required strings; a null result is recorded as an error and never stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "departureActualTime")

    override fun toString(): String = "GeneratedJsonAdapter(RealtimeInfoConnectionDto)"

    override fun fromJson(reader: JsonReader): RealtimeInfoConnectionDto {
        // Errors are gathered rather than thrown at once, so one exception lists every problem,
        // and the set drops repeated messages.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var icon: String? = null
        var detailMsg: String? = null
        var detailsMsgAccessibility: String? = null
        var cancellationMsg: String? = null
        var platformChange: Boolean? = null
        var isAlternative = false
        // _mask0 starts with every bit set. Bits 0x10 and 0x20 match the fifth and sixth
        // constructor parameters, platformChange and isAlternative, and are cleared when their key
        // is read, so a bit that is still set means that key was absent.
        var _mask0 = -1
        var departureActualTime: String? = null
        // Each ...0 flag marks a required key that was present but null, so the absent-key check
        // after the loop does not report it a second time.
        var departureActualTime0 = false
        var departureActualDate: String? = null
        var departureActualDate0 = false
        var destinationActualTime: String? = null
        var destinationActualTime0 = false
        var destinationActualDate: String? = null
        var destinationActualDate0 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = nullableStringAdapter.fromJson(reader)
                1 -> detailMsg = nullableStringAdapter.fromJson(reader)
                2 -> detailsMsgAccessibility = nullableStringAdapter.fromJson(reader)
                3 -> cancellationMsg = nullableStringAdapter.fromJson(reader)
                4 -> {
                    platformChange = nullableBooleanAdapter.fromJson(reader)
                    // $mask is inverted
                    _mask0 = _mask0 and 0x10.inv()
                }
                5 -> {
                    // When the value is null the bit below is still cleared, but the recorded
                    // error makes fromJson throw before the mask is ever read.
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isAlternative", "isAlternative", reader).message
                    } else {
                        isAlternative = value
                    }
                    // $mask is inverted
                    _mask0 = _mask0 and 0x20.inv()
                }
                6 -> {
                    // A repeated key overwrites the earlier value, yet an error recorded for an
                    // earlier null stays in the set.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("departureActualTime", "abfahrtIstZeit", reader).message
                        departureActualTime0 = true
                    } else {
                        departureActualTime = value
                    }
                }
                7 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("departureActualDate", "abfahrtIstDatum",
                            reader).message
                        departureActualDate0 = true
                    } else {
                        departureActualDate = value
                    }
                }
                8 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("destinationActualTime", "ankunftIstZeit",
                            reader).message
                        destinationActualTime0 = true
                    } else {
                        destinationActualTime = value
                    }
                }
                9 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("destinationActualDate", "ankunftIstDatum",
                            reader).message
                        destinationActualDate0 = true
                    } else {
                        destinationActualDate = value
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
        // A null field with no flag means the key never appeared; for example, a payload without
        // abfahrtIstZeit adds one missing-property message.
        if (departureActualTime == null && !departureActualTime0) {
            errors = errors + Util.missingProperty("departureActualTime", "abfahrtIstZeit", reader).message
        }
        if (departureActualDate == null && !departureActualDate0) {
            errors = errors + Util.missingProperty("departureActualDate", "abfahrtIstDatum", reader).message
        }
        if (destinationActualTime == null && !destinationActualTime0) {
            errors = errors + Util.missingProperty("destinationActualTime", "ankunftIstZeit", reader).message
        }
        if (destinationActualDate == null && !destinationActualDate0) {
            errors = errors + Util.missingProperty("destinationActualDate", "ankunftIstDatum", reader).message
        }
        // Each required field that is still null has added an error above, so once this set is
        // empty the !! assertions below cannot fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -49 is -1 with bits 0x10 and 0x20 cleared (-1 and 0x10.inv() gives -17, then and
        // 0x20.inv() gives -49), meaning both optional keys were read and their parsed values are
        // passed as they are. If only platformChange was present, _mask0 stays at -17, bit 0x20 is
        // still set, and isAlternative falls back to false.
        return if (_mask0 == -49) {
            RealtimeInfoConnectionDto(
                icon = icon,
                detailMsg = detailMsg,
                detailsMsgAccessibility = detailsMsgAccessibility,
                cancellationMsg = cancellationMsg,
                platformChange = platformChange,
                isAlternative = isAlternative,
                departureActualTime = departureActualTime!!,
                departureActualDate = departureActualDate!!,
                destinationActualTime = destinationActualTime!!,
                destinationActualDate = destinationActualDate!!
            )
        } else {
            // Properties missing from the JSON take their constructor defaults.
            RealtimeInfoConnectionDto(
                icon = icon,
                detailMsg = detailMsg,
                detailsMsgAccessibility = detailsMsgAccessibility,
                cancellationMsg = cancellationMsg,
                platformChange = if ((_mask0 and 0x10) != 0) null else platformChange,
                isAlternative = if ((_mask0 and 0x20) != 0) false else isAlternative,
                departureActualTime = departureActualTime!!,
                departureActualDate = departureActualDate!!,
                destinationActualTime = destinationActualTime!!,
                destinationActualDate = destinationActualDate!!
            )
        }
    }

    /**
     * Writes the wire names in options order, so fromJson can read the output back. Null optional
     * values go through the nullable adapters, and whether those pairs appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RealtimeInfoConnectionDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("detailMsg")
        nullableStringAdapter.toJson(writer, value.detailMsg)
        writer.name("detailsMsgAccessibility")
        nullableStringAdapter.toJson(writer, value.detailsMsgAccessibility)
        writer.name("cancellationMsg")
        nullableStringAdapter.toJson(writer, value.cancellationMsg)
        writer.name("platformChange")
        nullableBooleanAdapter.toJson(writer, value.platformChange)
        writer.name("isAlternative")
        // isAlternative is always written, even when it holds its false default.
        booleanAdapter.toJson(writer, value.isAlternative)
        writer.name("abfahrtIstZeit")
        stringAdapter.toJson(writer, value.departureActualTime)
        writer.name("abfahrtIstDatum")
        stringAdapter.toJson(writer, value.departureActualDate)
        writer.name("ankunftIstZeit")
        stringAdapter.toJson(writer, value.destinationActualTime)
        writer.name("ankunftIstDatum")
        stringAdapter.toJson(writer, value.destinationActualDate)
        writer.endObject()
    }
}
