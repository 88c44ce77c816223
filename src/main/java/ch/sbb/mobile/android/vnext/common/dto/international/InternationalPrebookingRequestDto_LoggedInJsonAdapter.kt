package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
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
 * Has the same required fields as the Guest adapter minus email. b2bData and travelersWithGenders
 * are optional.
 */
class InternationalPrebookingRequestDto_LoggedInJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    /**
     * Branch indices in a() follow this order, and index 4 is b2bData here, not email.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "purchaseSessionId", "purchaseTokens", "selectedReservations", "travelersWithGenders", "b2bData"
    )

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

    val b2bDataAdapter: JsonAdapter<Any> = moshi.adapter(B2BDataDto::class.java, emptySet(), "b2bData")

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
        // Has no WasNull flag because b2bData is optional and never checked after the loop.
        var b2bData: B2BDataDto? = null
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
                    // An empty list counts as present. Only a null value or a missing key is
                    // recorded.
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
                    travelersWithGenders = travelersWithGendersAdapter.fromJson(reader) as List<TicketOfferTravelerDto>?
                }

                4 -> {
                    // A null b2bData is kept and passed into LoggedIn as null.
                    b2bData = b2bDataAdapter.fromJson(reader) as B2BDataDto?
                }
            }
        }
        reader.endObject()
        // Skipped when the key was null, since zs5.D already recorded that case.
        if (!purchaseSessionIdWasNull && purchaseSessionId == null) {
            errors = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errors)
        }
        if (!purchaseTokensWasNull && purchaseTokens == null) {
            errors = JsonErrors.missingProperty("purchaseTokens", "purchaseTokens", reader, errors)
        }
        if (!selectedReservationsWasNull && selectedReservations == null) {
            errors = JsonErrors.missingProperty("selectedReservations", "selectedReservations", reader, errors)
        }
        // The !! assertions rely on every null or missing required field being in errors.
        return if (errors.size == 0) {
            InternationalPrebookingRequestDto.LoggedIn(
                purchaseSessionId!!, purchaseTokens!!, selectedReservations!!, travelersWithGenders, b2bData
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
        value as InternationalPrebookingRequestDto.LoggedIn
        writer.beginObject()
        writer.name("purchaseSessionId")
        purchaseSessionIdAdapter.toJson(writer, value.purchaseSessionId)
        writer.name("purchaseTokens")
        purchaseTokensAdapter.toJson(writer, value.purchaseTokens)
        writer.name("selectedReservations")
        selectedReservationsAdapter.toJson(writer, value.selectedReservations)
        writer.name("travelersWithGenders")
        travelersWithGendersAdapter.toJson(writer, value.travelersWithGenders)
        writer.name("b2bData")
        // writer.g("b2bData") is called even when b2bData is null.
        b2bDataAdapter.toJson(writer, value.b2bData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternationalPrebookingRequestDto.LoggedIn)"
}
