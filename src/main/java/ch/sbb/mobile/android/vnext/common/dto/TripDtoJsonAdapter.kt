/*
 * Converts TripDto to and from JSON with Moshi, recognising nine property names: the seven
 * constructor values plus the derived externalState and lastChangeTimestamp. fromJson gathers
 * every null or missing required value into one error set before building anything. It then
 * constructs the object and applies the derived properties afterwards, so they override the raw
 * strings they wrap. toJson writes all nine names, so each raw string appears next to its derived
 * view. connection and needsRefresh have no name here and are neither read nor written.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class TripDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripDto>() {
    /**
     * The order fixes the indices returned by selectName: 0 to 6 are the constructor values, and 7
     * and 8 are the derived properties; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "reconstructionContext",
            "subscriptionId", "ticketIds", "lastChangeDate", "deleted", "state", "externalState",
            "lastChangeTimestamp")

    /**
     * Shared by appId and reconstructionContext; subscriptionIdAdapter likewise serves
     * subscriptionId, lastChangeDate and state.
     */
    private val appIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    private val subscriptionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subscriptionId")

    private val ticketIdsAdapter: JsonAdapter<Set<String>?> = moshi.adapter(
            Types.newParameterizedType(MutableSet::class.java, String::class.java),
            emptySet(), "ticketIds")

    private val deletedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "deleted")

    private val externalStateAdapter: JsonAdapter<TripDto.ExternalState> = moshi.adapter(
            TripDto.ExternalState::class.java, emptySet(), "externalState")

    private val lastChangeTimestampAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "lastChangeTimestamp")

    override fun toString(): String = "GeneratedJsonAdapter(TripDto)"

    override fun fromJson(reader: JsonReader): TripDto {
        // Errors accumulate instead of throwing at the first bad property, so a single exception
        // reports every problem, joined by newlines.
        var _errors: Set<String?> = emptySet()
        reader.beginObject()
        var appId: String? = null
        var appIdSet = false
        var reconstructionContext: String? = null
        var reconstructionContextSet = false
        var subscriptionId: String? = null
        var ticketIds: Set<String>? = null
        var lastChangeDate: String? = null
        var deleted: Boolean? = null
        var deletedSet = false
        var state: String? = null
        var externalState: TripDto.ExternalState? = null
        var lastChangeTimestamp: Long? = null
        var lastChangeTimestampSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised names are skipped together with their values, so extra fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _raw_appId = appIdAdapter.fromJson(reader).also { appId = it }
                    if (_raw_appId == null) {
                        _errors = _errors + Util.unexpectedNull("appId",
                                "appId", reader).message
                        // Marking the property as seen keeps the missing-property check below from
                        // adding a second error for the same explicit null.
                        appIdSet = true
                    }
                }
                1 -> {
                    val _raw_reconstructionContext =
                            appIdAdapter.fromJson(reader).also { reconstructionContext = it }
                    if (_raw_reconstructionContext == null) {
                        _errors = _errors + Util.unexpectedNull(
                                "reconstructionContext", "reconstructionContext", reader).message
                        reconstructionContextSet = true
                    }
                }
                2 -> subscriptionId = subscriptionIdAdapter.fromJson(reader)
                3 -> ticketIds = ticketIdsAdapter.fromJson(reader)
                4 -> lastChangeDate = subscriptionIdAdapter.fromJson(reader)
                5 -> {
                    val _raw_deleted = deletedAdapter.fromJson(reader).also { deleted = it }
                    if (_raw_deleted == null) {
                        _errors = _errors + Util.unexpectedNull("deleted",
                                "deleted", reader).message
                        deletedSet = true
                    }
                }
                6 -> state = subscriptionIdAdapter.fromJson(reader)
                7 -> {
                    val _raw_externalState =
                            externalStateAdapter.fromJson(reader).also { externalState = it }
                    // externalState is optional, so only an explicit null is an error; it has no
                    // flag and no missing check.
                    if (_raw_externalState == null) {
                        _errors = _errors + Util.unexpectedNull("externalState",
                                "externalState", reader).message
                    }
                }
                8 -> {
                    lastChangeTimestamp = lastChangeTimestampAdapter.fromJson(reader)
                    // The flag separates an explicit null from an absent name: an explicit null
                    // still clears lastChangeDate after construction, while an absent name leaves
                    // it untouched.
                    lastChangeTimestampSet = true
                }
            }
        }
        reader.endObject()
        // Each required value that was neither read nor already reported as null gets a
        // missing-property error.
        if (!appIdSet && appId == null) {
            _errors = _errors + Util.missingProperty("appId", "appId",
                    reader).message
        }
        if (!reconstructionContextSet && reconstructionContext == null) {
            _errors = _errors + Util.missingProperty("reconstructionContext",
                    "reconstructionContext", reader).message
        }
        if (!deletedSet && deleted == null) {
            _errors = _errors + Util.missingProperty("deleted",
                    "deleted", reader).message
        }
        if (_errors.size > 0) {
            // For example, an object lacking both appId and deleted throws one exception whose
            // message has two lines.
            throw JsonDataException(_errors.joinToString("\n"))
        }
        val result0 = TripDto(
            appId = appId!!,
            reconstructionContext = reconstructionContext!!,
            subscriptionId = subscriptionId,
            ticketIds = ticketIds,
            lastChangeDate = lastChangeDate,
            deleted = deleted!!,
            state = state
        )
        // This runs after construction, so it overwrites state: an object holding state "OUTDATED"
        // and externalState "UPDATED" yields state "UPDATED".
        if (externalState != null) {
            result0.externalState = externalState!!
        }
        if (lastChangeTimestampSet) {
            // Likewise overwrites lastChangeDate, reformatting the epoch seconds with the REST
            // pattern, or clearing it when the value was null.
            result0.lastChangeTimestamp = lastChangeTimestamp
        }
        return result0
    }

    override fun toJson(writer: JsonWriter, value: TripDto?) {
        // Null is rejected outright; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("appId")
        appIdAdapter.toJson(writer, value.appId)
        writer.name("reconstructionContext")
        appIdAdapter.toJson(writer, value.reconstructionContext)
        writer.name("subscriptionId")
        subscriptionIdAdapter.toJson(writer, value.subscriptionId)
        writer.name("ticketIds")
        ticketIdsAdapter.toJson(writer, value.ticketIds)
        writer.name("lastChangeDate")
        subscriptionIdAdapter.toJson(writer, value.lastChangeDate)
        writer.name("deleted")
        deletedAdapter.toJson(writer, value.deleted)
        writer.name("state")
        subscriptionIdAdapter.toJson(writer, value.state)
        writer.name("externalState")
        // Taken from the getter, so an unrecognised state string is written here as REGULAR next
        // to its raw value.
        externalStateAdapter.toJson(writer, value.externalState)
        writer.name("lastChangeTimestamp")
        // Computed by parsing lastChangeDate on every write; a null date writes null.
        lastChangeTimestampAdapter.toJson(writer, value.lastChangeTimestamp)
        writer.endObject()
    }
}
