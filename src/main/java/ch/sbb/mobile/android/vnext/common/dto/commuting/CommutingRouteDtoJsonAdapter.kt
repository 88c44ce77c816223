/*
 * Converts a commuting route between a JSON object and CommutingRouteDto with Moshi, handing each
 * field to a nested adapter created when the adapter is built. Reading matches keys through the
 * options table and keeps values in local variables. Every problem goes into one error set, so a
 * single JsonDataException lists them all. createdAt, outwards, from and to must be present and
 * non-null; the other fields are optional, and an absent daysOfWeek becomes an empty list while an
 * absent paused stays false. Writing emits all twelve keys in the same order as the options table.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.time.DayOfWeek
import java.time.Instant

class CommutingRouteDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommutingRouteDto>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so inserting or
     * reordering a name shifts every when branch; a key not in this list yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("version", "createdAt", "outwards", "backwards", "from", "to", "via0", "via1", "via2", "daysOfWeek", "paused", "infobox")

    val versionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "version")

    val createdAtAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "createdAt")

    val outwardsAdapter: JsonAdapter<RouteDto> = moshi.adapter(RouteDto::class.java, emptySet(), "outwards")

    val backwardsAdapter: JsonAdapter<RouteDto?> = moshi.adapter(RouteDto::class.java, emptySet(), "backwards")

    /**
     * Both required stops, from and to, use this one adapter, so changing it affects both.
     */
    val stopAdapter: JsonAdapter<StopDto> = moshi.adapter(StopDto::class.java, emptySet(), "from")

    /**
     * The three optional stops via0, via1 and via2 share this adapter, and each of them may be
     * absent or null.
     */
    val viaStopAdapter: JsonAdapter<StopDto?> = moshi.adapter(StopDto::class.java, emptySet(), "via0")

    val daysOfWeekAdapter: JsonAdapter<List<DayOfWeek>> = moshi.adapter(Types.newParameterizedType(List::class.java, DayOfWeek::class.java), emptySet(), "daysOfWeek")

    val pausedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "paused")

    val infoboxAdapter: JsonAdapter<InfoboxRangeDto?> = moshi.adapter(InfoboxRangeDto::class.java, emptySet(), "infobox")

    /**
     * Consumes exactly one JSON object and keeps each known field in a local variable until the
     * end, then either builds the DTO or throws one JsonDataException that carries every collected
     * message. For example, {"createdAt": null} yields four messages: an unexpected null for
     * createdAt plus missing-property entries for outwards, from and to.
     */
    override fun fromJson(reader: JsonReader): CommutingRouteDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var version: String? = null
        var createdAt: Instant? = null
        // Each WasNull flag marks a required key that was present with an explicit null, so the
        // check after the loop does not report the same field a second time as missing.
        var createdAtWasNull: Boolean = false
        var outwards: RouteDto? = null
        var outwardsWasNull: Boolean = false
        var backwards: RouteDto? = null
        var from: StopDto? = null
        var fromWasNull: Boolean = false
        var to: StopDto? = null
        var toWasNull: Boolean = false
        var via0: StopDto? = null
        var via1: StopDto? = null
        var via2: StopDto? = null
        var daysOfWeek: List<DayOfWeek>? = null
        var paused: Boolean = false
        var infobox: InfoboxRangeDto? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = versionAdapter.fromJson(reader)
                }
                1 -> {
                    val value = createdAtAdapter.fromJson(reader)
                    // A null is recorded as an error instead of being thrown at once, so reading
                    // continues and later problems are reported together.
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("createdAt", "createdAt", reader, errors)
                        createdAtWasNull = true
                    } else {
                        createdAt = value
                    }
                }
                2 -> {
                    val value = outwardsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("outwards", "outwards", reader, errors)
                        outwardsWasNull = true
                    } else {
                        outwards = value
                    }
                }
                3 -> {
                    backwards = backwardsAdapter.fromJson(reader)
                }
                4 -> {
                    val value = stopAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("from", "from", reader, errors)
                        fromWasNull = true
                    } else {
                        from = value
                    }
                }
                5 -> {
                    val value = stopAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("to", "to", reader, errors)
                        toWasNull = true
                    } else {
                        to = value
                    }
                }
                6 -> {
                    via0 = viaStopAdapter.fromJson(reader)
                }
                7 -> {
                    via1 = viaStopAdapter.fromJson(reader)
                }
                8 -> {
                    via2 = viaStopAdapter.fromJson(reader)
                }
                // An explicit null for daysOfWeek is an error, whereas an absent key leaves the
                // local null, and it becomes an empty list at construction.
                9 -> {
                    val value = daysOfWeekAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("daysOfWeek", "daysOfWeek", reader, errors)
                    } else {
                        daysOfWeek = value
                    }
                    mask = mask and 0xfffffbff.toInt()
                }
                10 -> {
                    val value = pausedAdapter.fromJson(reader)
                    if (value == null) {
                        errors = JsonErrors.unexpectedNull("paused", "paused", reader, errors)
                    } else {
                        paused = value
                    }
                    mask = mask and 0xfffff7ff.toInt()
                }
                11 -> {
                    infobox = infoboxAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                -1 -> {
                    // A key that is not in the options table is skipped together with its whole
                    // value, nested objects included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // These checks run only after the whole object is consumed; a required field that is still
        // null here without its WasNull flag never appeared in the JSON.
        if (!createdAtWasNull && createdAt == null) {
            errors = JsonErrors.missingProperty("createdAt", "createdAt", reader, errors)
        }
        if (!outwardsWasNull && outwards == null) {
            errors = JsonErrors.missingProperty("outwards", "outwards", reader, errors)
        }
        if (!fromWasNull && from == null) {
            errors = JsonErrors.missingProperty("from", "from", reader, errors)
        }
        if (!toWasNull && to == null) {
            errors = JsonErrors.missingProperty("to", "to", reader, errors)
        }
        // The non-null assertions below cannot fail, because the four required locals are null
        // only when one of the checks above added an error.
        if (errors.isEmpty()) {
            // The first parameter and every parameter whose bit is still set in mask take their default values
            return CommutingRouteDto(
                null,
                version,
                createdAt!!,
                outwards!!,
                backwards,
                from!!,
                to!!,
                via0,
                via1,
                via2,
                daysOfWeek ?: listOf(),
                paused,
                infobox,
            )
        }
        // All messages are joined with newlines into one exception, so callers see every bad field
        // at once.
        throw JsonDataException(errors.joinToString("\n"))
        return null
    }

    /**
     * A null input throws instead of writing a JSON null; a nullable value has to go through
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: CommutingRouteDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Keys are written in the same order as the options table, and optional fields are passed
        // to their adapters even when they are null.
        writer.beginObject()
        writer.name("version")
        versionAdapter.toJson(writer, value_.version)
        writer.name("createdAt")
        createdAtAdapter.toJson(writer, value_.createdAt)
        writer.name("outwards")
        outwardsAdapter.toJson(writer, value_.outwards)
        writer.name("backwards")
        backwardsAdapter.toJson(writer, value_.backwards)
        writer.name("from")
        stopAdapter.toJson(writer, value_.from)
        writer.name("to")
        stopAdapter.toJson(writer, value_.to)
        writer.name("via0")
        viaStopAdapter.toJson(writer, value_.via0)
        writer.name("via1")
        viaStopAdapter.toJson(writer, value_.via1)
        writer.name("via2")
        viaStopAdapter.toJson(writer, value_.via2)
        writer.name("daysOfWeek")
        daysOfWeekAdapter.toJson(writer, value_.daysOfWeek)
        writer.name("paused")
        pausedAdapter.toJson(writer, value_.paused)
        writer.name("infobox")
        infoboxAdapter.toJson(writer, value_.infobox)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRouteDto)"
}
