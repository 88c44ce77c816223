/*
 * Converts JourneyCompanionCardDto.JourneyCompanionAccessCardDto to and from JSON with Moshi.
 * Delegate adapters are looked up once in the constructor, and the ZonedDateTime and
 * nullable-String ones each serve two properties of the same type. fromJson reads keys in any
 * order into locals, records an error for each required property that is null or absent, and
 * builds the DTO only when no error was recorded. toJson writes all seven properties in options
 * order through the same delegates.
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

/** Generated adapter for [JourneyCompanionCardDto.JourneyCompanionAccessCardDto]. */
class JourneyCompanionCardDto_JourneyCompanionAccessCardDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<JourneyCompanionCardDto.JourneyCompanionAccessCardDto>() {
    /**
     * Positions 0 to 6 here are the indices matched in fromJson, so reordering the names would
     * send values to the wrong branch.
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
     * Also used for showCardUntil. Moshi has no built-in ZonedDateTime adapter, so the Moshi
     * passed in must supply one, or construction fails.
     */
    private val showCardFromAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "showCardFrom")
    private val rokasLegIdentifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rokasLegIdentifier")
    /**
     * A nullable String adapter shared by the two optional properties,
     * formationReferenceRokasLegIdentifier and formationPath.
     */
    private val formationReferenceRokasLegIdentifierAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "formationReferenceRokasLegIdentifier")
    /**
     * Reads a JSON array as List<RtActionInfoDto>. An empty array gives an empty list, which
     * counts as present.
     */
    private val rtActionInfosAdapter: JsonAdapter<List<RtActionInfoDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RtActionInfoDto::class.java),
        emptySet(),
        "rtActionInfos",
    )
    /**
     * Typed to the access-card state, so a cardState value is decoded only as that nested state
     * type.
     */
    private val cardStateAdapter: JsonAdapter<JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto> =
        moshi.adapter(JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto::class.java, emptySet(), "cardState")

    override fun fromJson(reader: JsonReader): JourneyCompanionCardDto.JourneyCompanionAccessCardDto? {
        // These locals stay null until their key is read, and a repeated key overwrites them with
        // its later non-null value.
        var showCardFrom: ZonedDateTime? = null
        var showCardUntil: ZonedDateTime? = null
        var rokasLegIdentifier: String? = null
        var formationReferenceRokasLegIdentifier: String? = null
        var formationPath: String? = null
        var rtActionInfos: List<RtActionInfoDto>? = null
        var cardState: JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto? = null

        // a flag turns false once its field was reported as an unexpected null
        var showCardFromMissing = true
        var showCardUntilMissing = true
        var rokasLegIdentifierMissing = true
        var rtActionInfosMissing = true
        var cardStateMissing = true

        // Each JsonErrors call replaces this set, so messages from several properties accumulate
        // before one exception is thrown.
        var errorsSet: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that key is skipped
            // together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val showCardFromLocal = showCardFromAdapter.fromJson(reader)
                    if (showCardFromLocal == null) {
                        errorsSet = JsonErrors.unexpectedNull(
                            "showCardFrom", "showCardFrom", reader, errorsSet
                        )
                        showCardFromMissing = false
                    } else {
                        showCardFrom = showCardFromLocal
                    }
                }
                1 -> {
                    // A null showCardUntil is reported under its own name, not under
                    // showCardFrom's, even though the two share a delegate.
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
                    // There is no flag or null check, so an absent or null
                    // formationReferenceRokasLegIdentifier stays null without an error.
                    val formationReferenceRokasLegIdentifierLocal =
                        formationReferenceRokasLegIdentifierAdapter.fromJson(reader)
                    formationReferenceRokasLegIdentifier = formationReferenceRokasLegIdentifierLocal
                }
                4 -> {
                    // formationPath is optional too, and it likewise ends up null when absent.
                    val formationPathLocal = formationReferenceRokasLegIdentifierAdapter.fromJson(reader)
                    formationPath = formationPathLocal
                }
                5 -> {
                    // Only a JSON null is rejected here; [] passes as an empty list.
                    val rtActionInfosLocal = rtActionInfosAdapter.fromJson(reader)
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
        // After the object closes, every required field that is still null and not yet reported
        // gets a missing-property message.
        reader.endObject()

        // For example, {"showCardFrom": null} with no other keys yields one unexpectedNull call
        // for showCardFrom and four missingProperty calls, one for each of the other required
        // fields.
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

        // The !! casts depend on each required null having gone through unexpectedNull or
        // missingProperty above, which grow errorsSet.
        return if (errorsSet.isEmpty()) {
            JourneyCompanionCardDto.JourneyCompanionAccessCardDto(
                showCardFrom!!,
                showCardUntil!!,
                rokasLegIdentifier!!,
                formationReferenceRokasLegIdentifier,
                formationPath,
                rtActionInfos!!,
                cardState!!,
            )
        } else {
            // All the collected messages go into one JsonDataException, one message per line.
            throw JsonDataException(errorsSet.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: JourneyCompanionCardDto.JourneyCompanionAccessCardDto?) {
        // A null value is rejected here, so nullable values must go through Moshi's nullSafe
        // wrapper instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("showCardFrom")
        showCardFromAdapter.toJson(writer, value.showCardFrom)

        writer.name("showCardUntil")
        showCardFromAdapter.toJson(writer, value.showCardUntil)

        writer.name("rokasLegIdentifier")
        rokasLegIdentifierAdapter.toJson(writer, value.rokasLegIdentifier)

        writer.name("formationReferenceRokasLegIdentifier")
        // Both optional strings are always named here, and what gets emitted for a null value is
        // left to the delegate and the writer.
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
     * Gives the adapter a readable name when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(JourneyCompanionCardDto.JourneyCompanionAccessCardDto)"
    }
}
