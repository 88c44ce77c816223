/*
 * Converts ReservationAvailabilitiesRequestDto to and from a JSON object with three required
 * properties: reservationItemToken, purchaseSessionId and placeSelections. fromJson walks the
 * object once, matches names by index against options and skips unknown names. It gathers
 * unexpected-null and missing-property errors in errorBuilder, and if any were recorded it throws
 * one JsonDataException carrying all the messages after the object ends. toJson writes the three
 * names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ReservationAvailabilitiesRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationAvailabilitiesRequestDto>() {

    val options: JsonReader.Options = JsonReader.Options.of(
        "reservationItemToken", "purchaseSessionId", "placeSelections"
    )

    /**
     * Serves both String properties, reservationItemToken and purchaseSessionId, in fromJson and
     * in toJson; the session id has no adapter of its own.
     */
    val reservationItemTokenAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "reservationItemToken"
    )

    val placeSelectionsAdapter: JsonAdapter<List<PlaceSelectionDto>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, PlaceSelectionDto::class.java), emptySet(), "placeSelections"
    )

    /**
     * Example: {"reservationItemToken":"a","placeSelections":[]} leaves purchaseSessionId null
     * with its null flag unset, so it is reported as missing and the call throws.
     */
    override fun fromJson(reader: JsonReader): ReservationAvailabilitiesRequestDto? {
        var reservationItemToken: String? = null
        var purchaseSessionId: String? = null
        var placeSelections: List<PlaceSelectionDto>? = null
        // Set when a field was present but null, so it is not reported as missing as well
        var reservationItemTokenWasNull = false
        var purchaseSessionIdWasNull = false
        var placeSelectionsWasNull = false
        var errorBuilder: Set<*> = emptySet<Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // The index matches the position in options, and -1 means the name is not one of the
            // three.
            when (reader.selectName(options)) {
                0 -> {
                    reservationItemToken = reservationItemTokenAdapter.fromJson(reader)
                    if (reservationItemToken == null) {
                        errorBuilder = JsonErrors.unexpectedNull(
                            "reservationItemToken", "reservationItemToken", reader, errorBuilder
                        )
                        reservationItemTokenWasNull = true
                    }
                }
                1 -> {
                    // Reuses the token adapter, because both properties have the type String.
                    purchaseSessionId = reservationItemTokenAdapter.fromJson(reader)
                    if (purchaseSessionId == null) {
                        errorBuilder = JsonErrors.unexpectedNull(
                            "purchaseSessionId", "purchaseSessionId", reader, errorBuilder
                        )
                        purchaseSessionIdWasNull = true
                    }
                }
                2 -> {
                    placeSelections = placeSelectionsAdapter.fromJson(reader)
                    if (placeSelections == null) {
                        errorBuilder = JsonErrors.unexpectedNull(
                            "placeSelections", "placeSelections", reader, errorBuilder
                        )
                        placeSelectionsWasNull = true
                    }
                }
                -1 -> {
                    // skipName has to come before skipValue, because selectName does not consume a
                    // name it could not match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The WasNull flag stops a property that was present as null from being reported a second
        // time as missing.
        if (!reservationItemTokenWasNull && reservationItemToken == null) {
            errorBuilder = JsonErrors.missingProperty(
                "reservationItemToken", "reservationItemToken", reader, errorBuilder
            )
        }
        if (!purchaseSessionIdWasNull && purchaseSessionId == null) {
            errorBuilder = JsonErrors.missingProperty(
                "purchaseSessionId", "purchaseSessionId", reader, errorBuilder
            )
        }
        if (!placeSelectionsWasNull && placeSelections == null) {
            errorBuilder = JsonErrors.missingProperty(
                "placeSelections", "placeSelections", reader, errorBuilder
            )
        }
        if (errorBuilder.isNotEmpty()) {
            throw JsonDataException(errorBuilder.joinToString("\n"))
            return null
        }
        // Reached only with an empty error set; the checks above require that for all three values
        // to be non-null.
        return ReservationAvailabilitiesRequestDto(reservationItemToken!!, purchaseSessionId!!, placeSelections!!)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ReservationAvailabilitiesRequestDto?) {
        // A null DTO is refused here; wrapping the adapter with nullSafe() is needed to write a
        // JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("reservationItemToken")
        reservationItemTokenAdapter.toJson(writer, value.reservationItemToken)
        writer.name("purchaseSessionId")
        // The shared String adapter also writes the session id.
        reservationItemTokenAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("placeSelections")
        placeSelectionsAdapter.toJson(writer, value.placeSelections)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReservationAvailabilitiesRequestDto)"
    }
}
