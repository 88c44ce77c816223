package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * Required fields are purchaseSessionId, purchaseTokens, selectedReservations and email.
 * travelersWithGenders may be null or absent.
 */
class InternationalPrebookingRequestDto_GuestJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Indices 0 to 4 in a() follow this order, with email at index 4.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "purchaseSessionId", "purchaseTokens", "selectedReservations", "travelersWithGenders", "email"
    )

    /**
     * The only String adapter here, so it also reads and writes email.
     */
    val purchaseSessionIdAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(), "purchaseSessionId")

    val purchaseTokensAdapter: JsonAdapter<Any> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "purchaseTokens"
    )

    val selectedReservationsAdapter: JsonAdapter<Any> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InternationalSelectedReservationDto::class.java),
        emptySet(), "selectedReservations"
    )

    val travelersWithGendersAdapter: JsonAdapter<Any> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TicketOfferTravelerDto::class.java),
        emptySet(), "travelersWithGenders"
    )

    override fun fromJson(reader: JsonReader): Any? {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var purchaseSessionId: String? = null
        var purchaseSessionIdWasNull: Boolean = false
        var purchaseTokens: List<String>? = null
        var purchaseTokensWasNull: Boolean = false
        var selectedReservations: List<InternationalSelectedReservationDto>? = null
        var selectedReservationsWasNull: Boolean = false
        var travelersWithGenders: List<TicketOfferTravelerDto>? = null
        // Unlike in the LoggedIn adapter, email is required, so a request without it yields null.
        var email: String? = null
        var emailWasNull: Boolean = false
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }

                0 -> {
                    val result = purchaseSessionIdAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errors)
                        purchaseSessionIdWasNull = true
                    } else {
                        purchaseSessionId = result as String
                    }
                }

                1 -> {
                    // An empty list is a non-null result and passes. Only a null value or a
                    // missing key is recorded as an error.
                    val result = purchaseTokensAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("purchaseTokens", "purchaseTokens", reader, errors)
                        purchaseTokensWasNull = true
                    } else {
                        purchaseTokens = result as List<String>
                    }
                }

                2 -> {
                    val result = selectedReservationsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("selectedReservations", "selectedReservations", reader, errors)
                        selectedReservationsWasNull = true
                    } else {
                        selectedReservations = result as List<InternationalSelectedReservationDto>
                    }
                }

                3 -> {
                    // Optional, so neither a null value nor a missing key touches errors.
                    travelersWithGenders = travelersWithGendersAdapter.fromJson(reader) as List<TicketOfferTravelerDto>?
                }

                4 -> {
                    // Uses purchaseSessionIdAdapter because email is also a String.
                    val result = purchaseSessionIdAdapter.fromJson(reader)
                    if (result == null) {
                        errors = JsonErrors.unexpectedNull("email", "email", reader, errors)
                        emailWasNull = true
                    } else {
                        email = result as String
                    }
                }
            }
        }
        reader.endObject()
        if (!purchaseSessionIdWasNull && purchaseSessionId == null) {
            errors = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errors)
        }
        if (!purchaseTokensWasNull && purchaseTokens == null) {
            errors = JsonErrors.missingProperty("purchaseTokens", "purchaseTokens", reader, errors)
        }
        if (!selectedReservationsWasNull && selectedReservations == null) {
            errors = JsonErrors.missingProperty("selectedReservations", "selectedReservations", reader, errors)
        }
        if (!emailWasNull && email == null) {
            errors = JsonErrors.missingProperty("email", "email", reader, errors)
        }
        // Example: purchaseTokens null and email absent give two entries, which are joined with
        // "\n" and passed to zn3.u before null is returned.
        return if (errors.size == 0) {
            InternationalPrebookingRequestDto.Guest(
                purchaseSessionId!!, purchaseTokens!!, selectedReservations!!, travelersWithGenders, email!!
            )
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // Any other type makes this cast throw ClassCastException.
        value as InternationalPrebookingRequestDto.Guest
        writer.beginObject()
        writer.name("purchaseSessionId")
        purchaseSessionIdAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("purchaseTokens")
        purchaseTokensAdapter.toJson(writer, value.purchaseTokens)
        writer.name("selectedReservations")
        selectedReservationsAdapter.toJson(writer, value.selectedReservations)
        writer.name("travelersWithGenders")
        // travelersWithGenders is handed to its adapter even when null.
        travelersWithGendersAdapter.toJson(writer, value.travelersWithGenders)
        writer.name("email")
        purchaseSessionIdAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookingRequestDto.Guest)"
}
