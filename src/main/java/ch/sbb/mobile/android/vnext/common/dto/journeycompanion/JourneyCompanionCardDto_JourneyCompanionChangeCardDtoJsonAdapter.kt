/*
 * Converts JourneyCompanionCardDto.JourneyCompanionChangeCardDto to and from JSON with Moshi,
 * using the same seven keys, the same shared delegates and the same null rules as the access-card
 * adapter. The differences are that cardState is decoded with the change-card state type and the
 * result is a change card. fromJson collects every problem before failing, so one response reports
 * all of its rejected properties together. toJson must be given a non-null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.timetable.RtActionInfoDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime

/** Generated adapter for [JourneyCompanionCardDto.JourneyCompanionChangeCardDto]. */
class JourneyCompanionCardDto_JourneyCompanionChangeCardDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<JourneyCompanionCardDto.JourneyCompanionChangeCardDto>() {
    /**
     * The index of each name is its branch number in fromJson; for example, "rtActionInfos" maps
     * to 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "showCardFrom",
            "showCardUntil",
            "rokasLegIdentifier",
            "formationReferenceRokasLegIdentifier",
            "formationPath",
            "rtActionInfos",
            "cardState",
        )

    /**
     * Serves both timestamps, showCardFrom and showCardUntil, as one ZonedDateTime adapter.
     */
    private val showCardFromAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "showCardFrom")
    /**
     * A non-null String delegate for the required leg identifier; a null result from it is handled
     * in branch 2.
     */
    private val rokasLegIdentifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rokasLegIdentifier")
    /**
     * Also decodes and encodes formationPath, the other optional string.
     */
    private val formationReferenceRokasLegIdentifierAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "formationReferenceRokasLegIdentifier")
    /**
     * The type argument is inferred from the generic call, and the parameterized type tells Moshi
     * to decode each array element as an RtActionInfoDto.
     */
    private val rtActionInfosAdapter = moshi.adapter<List<RtActionInfoDto>>(
        Types.newParameterizedType(List::class.java, RtActionInfoDto::class.java),
        emptySet(),
        "rtActionInfos",
    )
    /**
     * Looked up by exact class, so cardState JSON is read as the change-card state and never as
     * the access-card one.
     */
    private val cardStateAdapter: JsonAdapter<JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto> =
        moshi.adapter(JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto::class.java, emptySet(), "cardState")

    /**
     * Consumes one JSON object from the reader and returns a ChangeCardDto, or throws a
     * JsonDataException that lists every problem found.
     */
    override fun fromJson(reader: JsonReader): JourneyCompanionCardDto.JourneyCompanionChangeCardDto? {
        var showCardFrom: ZonedDateTime? = null
        var showCardUntil: ZonedDateTime? = null
        var rokasLegIdentifier: String? = null
        var formationReferenceRokasLegIdentifier: String? = null
        var formationPath: String? = null
        var rtActionInfos: List<RtActionInfoDto>? = null
        var cardState: JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto? = null
        // a flag turns false once its field was reported as an unexpected null
        var showCardFromMissing = true
        var showCardUntilMissing = true
        var rokasLegIdentifierMissing = true
        var rtActionInfosMissing = true
        var cardStateMissing = true
        // Starts empty, and only a non-empty set at the end blocks construction.
        var errorsSet: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and each known key is matched once for every time it
            // occurs.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val showCardFromLocal = showCardFromAdapter.fromJson(reader)
                    if (showCardFromLocal == null) {
                        // Recording the error instead of throwing lets parsing go on, so later
                        // properties are still checked.
                        errorsSet = JsonErrors.unexpectedNull(
                            "showCardFrom", "showCardFrom", reader, errorsSet
                        )
                        showCardFromMissing = false
                    } else {
                        showCardFrom = showCardFromLocal
                    }
                }
                1 -> {
                    // The null check mirrors showCardFrom's but reports under the showCardUntil
                    // name.
                    val showCardUntilLocal = showCardFromAdapter.fromJson(reader)
                    if (showCardUntilLocal == null) {
                        errorsSet = JsonErrors.unexpectedNull(
                            "showCardUntil", "showCardUntil", reader, errorsSet
                        )
                        showCardUntilMissing = false
                    } else {
                        showCardUntil = showCardUntilLocal
                    }
                }
                2 -> {
                    val rokasLegIdentifierLocal = rokasLegIdentifierAdapter.fromJson(reader)
                    if (rokasLegIdentifierLocal == null) {
                        errorsSet = JsonErrors.unexpectedNull(
                            "rokasLegIdentifier", "rokasLegIdentifier", reader, errorsSet
                        )
                        rokasLegIdentifierMissing = false
                    } else {
                        rokasLegIdentifier = rokasLegIdentifierLocal
                    }
                }
                3 -> {
                    val formationReferenceRokasLegIdentifierLocal =
                        formationReferenceRokasLegIdentifierAdapter.fromJson(reader)
                    // This property is optional, so a null value is accepted and the flags are
                    // left untouched.
                    formationReferenceRokasLegIdentifier = formationReferenceRokasLegIdentifierLocal
                }
                4 -> {
                    val formationPathLocal = formationReferenceRokasLegIdentifierAdapter.fromJson(reader)
                    formationPath = formationPathLocal
                }
                5 -> {
                    val rtActionInfosLocal = rtActionInfosAdapter.fromJson(reader)
                    // For rtActionInfos, [] is valid and only null counts as an error.
                    if (rtActionInfosLocal == null) {
                        errorsSet = JsonErrors.unexpectedNull(
                            "rtActionInfos", "rtActionInfos", reader, errorsSet
                        )
                        rtActionInfosMissing = false
                    } else {
                        rtActionInfos = rtActionInfosLocal
                    }
                }
                6 -> {
                    val cardStateLocal = cardStateAdapter.fromJson(reader)
                    if (cardStateLocal == null) {
                        errorsSet = JsonErrors.unexpectedNull(
                            "cardState", "cardState", reader, errorsSet
                        )
                        cardStateMissing = false
                    } else {
                        cardState = cardStateLocal
                    }
                }
            }
        }
        // Closing the object before the checks leaves the reader positioned after it, even when an
        // exception follows.
        reader.endObject()

        // For example, an object that holds only a valid showCardFrom gets four missingProperty
        // calls: showCardUntil, rokasLegIdentifier, rtActionInfos and cardState.
        if (showCardFromMissing && showCardFrom == null) {
            errorsSet = JsonErrors.missingProperty("showCardFrom", "showCardFrom", reader, errorsSet)
        }
        if (showCardUntilMissing && showCardUntil == null) {
            errorsSet = JsonErrors.missingProperty("showCardUntil", "showCardUntil", reader, errorsSet)
        }
        if (rokasLegIdentifierMissing && rokasLegIdentifier == null) {
            errorsSet = JsonErrors.missingProperty("rokasLegIdentifier", "rokasLegIdentifier", reader, errorsSet)
        }
        if (rtActionInfosMissing && rtActionInfos == null) {
            errorsSet = JsonErrors.missingProperty("rtActionInfos", "rtActionInfos", reader, errorsSet)
        }
        if (cardStateMissing && cardState == null) {
            errorsSet = JsonErrors.missingProperty("cardState", "cardState", reader, errorsSet)
        }

        // Reaching this branch with an empty set means no required local was left null without a
        // recorded message, which the !! casts rely on.
        return if (errorsSet.isEmpty()) {
            JourneyCompanionCardDto.JourneyCompanionChangeCardDto(
                showCardFrom!!,
                showCardUntil!!,
                rokasLegIdentifier!!,
                formationReferenceRokasLegIdentifier,
                formationPath,
                rtActionInfos!!,
                cardState!!,
            )
        } else {
            // The messages are joined with newlines, so each problem appears on its own line of
            // the exception text.
            throw JsonDataException(errorsSet.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: JourneyCompanionCardDto.JourneyCompanionChangeCardDto?) {
        // Refuses null, so callers with nullable values wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Writes every key, optional ones included, in the order of options, so the output matches
        // what fromJson reads.
        writer.beginObject()
        writer.name("showCardFrom")
        showCardFromAdapter.toJson(writer, value.showCardFrom)

        writer.name("showCardUntil")
        // Uses the same ZonedDateTime delegate as showCardFrom, fed the other timestamp.
        showCardFromAdapter.toJson(writer, value.showCardUntil)

        writer.name("rokasLegIdentifier")
        rokasLegIdentifierAdapter.toJson(writer, value.rokasLegIdentifier)

        writer.name("formationReferenceRokasLegIdentifier")
        formationReferenceRokasLegIdentifierAdapter.toJson(writer, value.formationReferenceRokasLegIdentifier)

        writer.name("formationPath")
        formationReferenceRokasLegIdentifierAdapter.toJson(writer, value.formationPath)

        writer.name("rtActionInfos")
        rtActionInfosAdapter.toJson(writer, value.rtActionInfos)

        writer.name("cardState")
        cardStateAdapter.toJson(writer, value.cardState)

        writer.endObject()
    }

    /**
     * Names the adapter by its target type when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(JourneyCompanionCardDto.JourneyCompanionChangeCardDto)"
    }
}
