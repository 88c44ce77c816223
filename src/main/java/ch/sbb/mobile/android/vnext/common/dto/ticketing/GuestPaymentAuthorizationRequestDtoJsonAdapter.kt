/*
 * Converts GuestPaymentAuthorizationRequestDto to and from a JSON object with ten keys: nine are
 * required and non-null, and selectedReservations is optional. Adapters come from Moshi once, at
 * construction, and are shared by type: one Boolean adapter serves both flags and one String
 * adapter serves all six string fields. fromJson matches keys by index, keeps the last value seen
 * per key and skips unknown keys, gathering every null or missing report into a set of messages.
 * After the object closes, it either throws all the messages in one JsonDataException or builds
 * the DTO. toJson writes the ten keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class GuestPaymentAuthorizationRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuestPaymentAuthorizationRequestDto>() {
    /**
     * The indices 0 to 9 returned by selectName follow this order, and each when branch below is
     * keyed to one of them, so inserting or moving a key means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "requestValidFromNowTicketWithoutValidityDurationCheck",
        "email",
        "purchaseToken",
        "purchaseSessionId",
        "selectedReservations",
        "firstName",
        "lastName",
        "dateOfBirth",
        "paymentMethodType",
        "requestValidFromNowTicket"
    )

    /**
     * Shared by the two Boolean keys at index 0 and index 9, even though the name argument names
     * only the first.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "requestValidFromNowTicketWithoutValidityDurationCheck"
    )

    /**
     * One adapter for email, purchaseToken, purchaseSessionId, firstName, lastName and
     * dateOfBirth, used for both reading and writing. Handling one of these string fields
     * differently requires giving it its own adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    /**
     * The nullable type matches the optional property: whatever this adapter reads, null included,
     * is stored as is.
     */
    private val selectedReservationsAdapter: JsonAdapter<List<NationalPlaceSelectionsDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            NationalPlaceSelectionsDto::class.java),
        emptySet(),
        "selectedReservations"
    )

    /**
     * How PaymentMethodType is read and written, including which JSON values it accepts, is
     * decided by the adapter Moshi supplies for that type.
     */
    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> = moshi.adapter(
        PaymentMethodType::class.java,
        emptySet(),
        "paymentMethodType"
    )

    /**
     * Reads exactly one JSON object: the reader must be positioned at its opening brace, and on
     * success it is left just after the closing brace.
     */
    override fun fromJson(reader: JsonReader): GuestPaymentAuthorizationRequestDto? {
        var reportedRequestValidFromNowTicketWithoutValidityDurationCheck: Boolean? = null
        var reportedEmail: String? = null
        var reportedPurchaseToken: String? = null
        var reportedPurchaseSessionId: String? = null
        var reportedSelectedReservations: List<NationalPlaceSelectionsDto>? = null
        var reportedFirstName: String? = null
        var reportedLastName: String? = null
        var reportedDateOfBirth: String? = null
        var reportedPaymentMethodType: PaymentMethodType? = null
        var reportedRequestValidFromNowTicket: Boolean? = null
        // An immutable set reassigned from each JsonErrors call, so reports from all keys
        // accumulate and surface together.
        var localErrorStringBuilder: Set<String> = emptySet()
        // Each of these nine flags becomes true only when its key held an explicit JSON null.
        // selectedReservations has no flag, because it may be null or absent.
        var nonNullRequestValidFromNowTicketWithoutValidityDurationCheck = false
        var nonNullEmail = false
        var nonNullPurchaseToken = false
        var nonNullPurchaseSessionId = false
        var nonNullFirstName = false
        var nonNullLastName = false
        var nonNullDateOfBirth = false
        var nonNullPaymentMethodType = false
        var nonNullRequestValidFromNowTicket = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A known key is consumed here and its value read by the matching branch. A repeated
            // key overwrites the earlier value, while any null report made for it remains.
            when (reader.selectName(options)) {
                0 -> {
                    val requestValidFromNowTicketWithoutValidityDurationCheck: Boolean? = booleanAdapter.fromJson(reader)
                    if (requestValidFromNowTicketWithoutValidityDurationCheck == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "requestValidFromNowTicketWithoutValidityDurationCheck",
                            "requestValidFromNowTicketWithoutValidityDurationCheck",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullRequestValidFromNowTicketWithoutValidityDurationCheck = true
                    } else {
                        reportedRequestValidFromNowTicketWithoutValidityDurationCheck = requestValidFromNowTicketWithoutValidityDurationCheck
                    }
                }

                1 -> {
                    val email: String? = stringAdapter.fromJson(reader)
                    if (email == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "email",
                            "email",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullEmail = true
                    } else {
                        reportedEmail = email
                    }
                }

                2 -> {
                    val purchaseToken: String? = stringAdapter.fromJson(reader)
                    if (purchaseToken == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "purchaseToken",
                            "purchaseToken",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullPurchaseToken = true
                    } else {
                        reportedPurchaseToken = purchaseToken
                    }
                }

                3 -> {
                    val purchaseSessionId: String? = stringAdapter.fromJson(reader)
                    if (purchaseSessionId == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "purchaseSessionId",
                            "purchaseSessionId",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullPurchaseSessionId = true
                    } else {
                        reportedPurchaseSessionId = purchaseSessionId
                    }
                }

                // No null check and no flag: a JSON null and an absent key both leave null, which
                // the DTO accepts.
                4 -> {
                    val selectedReservations: List<NationalPlaceSelectionsDto>? = selectedReservationsAdapter.fromJson(reader)
                    reportedSelectedReservations = selectedReservations
                }

                5 -> {
                    val firstName: String? = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "firstName",
                            "firstName",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullFirstName = true
                    } else {
                        reportedFirstName = firstName
                    }
                }

                6 -> {
                    val lastName: String? = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "lastName",
                            "lastName",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullLastName = true
                    } else {
                        reportedLastName = lastName
                    }
                }

                7 -> {
                    val dateOfBirth: String? = stringAdapter.fromJson(reader)
                    if (dateOfBirth == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "dateOfBirth",
                            "dateOfBirth",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullDateOfBirth = true
                    } else {
                        reportedDateOfBirth = dateOfBirth
                    }
                }

                8 -> {
                    // A null from the type's adapter is reported like any other required field.
                    val paymentMethodType: PaymentMethodType? = paymentMethodTypeAdapter.fromJson(reader)
                    if (paymentMethodType == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "paymentMethodType",
                            "paymentMethodType",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullPaymentMethodType = true
                    } else {
                        reportedPaymentMethodType = paymentMethodType
                    }
                }

                9 -> {
                    val requestValidFromNowTicket: Boolean? = booleanAdapter.fromJson(reader)
                    if (requestValidFromNowTicket == null) {
                        localErrorStringBuilder = JsonErrors.unexpectedNull(
                            "requestValidFromNowTicket",
                            "requestValidFromNowTicket",
                            reader,
                            localErrorStringBuilder
                        )
                        nonNullRequestValidFromNowTicket = true
                    } else {
                        reportedRequestValidFromNowTicket = requestValidFromNowTicket
                    }
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // whole value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run in declaration order after endObject, so missing-key reports follow any
        // null reports made during reading. Example:
        // {"email":"x","paymentMethodType":null,"extra":1} skips extra and reports
        // paymentMethodType as null. These checks then report the seven other required keys as
        // missing, while selectedReservations is never checked.
        if (!nonNullRequestValidFromNowTicketWithoutValidityDurationCheck && reportedRequestValidFromNowTicketWithoutValidityDurationCheck == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck", reader, localErrorStringBuilder)
        }
        if (!nonNullEmail && reportedEmail == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("email", "email", reader, localErrorStringBuilder)
        }
        if (!nonNullPurchaseToken && reportedPurchaseToken == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("purchaseToken", "purchaseToken", reader, localErrorStringBuilder)
        }
        if (!nonNullPurchaseSessionId && reportedPurchaseSessionId == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty(
                    "purchaseSessionId",
                    "purchaseSessionId",
                    reader,
                    localErrorStringBuilder
                )
        }
        if (!nonNullFirstName && reportedFirstName == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("firstName", "firstName", reader, localErrorStringBuilder)
        }
        if (!nonNullLastName && reportedLastName == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("lastName", "lastName", reader, localErrorStringBuilder)
        }
        if (!nonNullDateOfBirth && reportedDateOfBirth == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty("dateOfBirth", "dateOfBirth", reader, localErrorStringBuilder)
        }
        if (!nonNullPaymentMethodType && reportedPaymentMethodType == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty(
                    "paymentMethodType",
                    "paymentMethodType",
                    reader,
                    localErrorStringBuilder
                )
        }
        if (!nonNullRequestValidFromNowTicket && reportedRequestValidFromNowTicket == null) {
            localErrorStringBuilder =
                JsonErrors.missingProperty(
                    "requestValidFromNowTicket",
                    "requestValidFromNowTicket",
                    reader,
                    localErrorStringBuilder
                )
        }

        // If any report exists, the messages are joined with newlines into one JsonDataException,
        // so the caller sees every problem in a single throw.
        return if (localErrorStringBuilder.isNotEmpty()) {
            throw JsonDataException(localErrorStringBuilder.joinToString("\n"))
            null
        } else {
            // Every !! is safe here, because no reports means each of the nine required keys was
            // read as non-null; selectedReservations is passed on as read.
            GuestPaymentAuthorizationRequestDto(
                reportedRequestValidFromNowTicketWithoutValidityDurationCheck!!,
                reportedEmail!!,
                reportedPurchaseToken!!,
                reportedPurchaseSessionId!!,
                reportedSelectedReservations,
                reportedFirstName!!,
                reportedLastName!!,
                reportedDateOfBirth!!,
                reportedPaymentMethodType!!,
                reportedRequestValidFromNowTicket!!
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GuestPaymentAuthorizationRequestDto?
    ) {
        // Only a non-null DTO can be written; wrapping this adapter with nullSafe() writes JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("requestValidFromNowTicketWithoutValidityDurationCheck")
            // Booleans and strings reuse the shared adapters, in the same pairing as fromJson.
            booleanAdapter.toJson(writer, value_.requestValidFromNowTicketWithoutValidityDurationCheck)
            writer.name("email")
            stringAdapter.toJson(writer, value_.email)
            writer.name("purchaseToken")
            stringAdapter.toJson(writer, value_.purchaseToken)
            writer.name("purchaseSessionId")
            stringAdapter.toJson(writer, value_.purchaseSessionId)
            writer.name("selectedReservations")
            // A null list is still handed to its adapter; whether the key is then written depends
            // on the writer's serializeNulls setting.
            selectedReservationsAdapter.toJson(writer, value_.selectedReservations)
            writer.name("firstName")
            stringAdapter.toJson(writer, value_.firstName)
            writer.name("lastName")
            stringAdapter.toJson(writer, value_.lastName)
            writer.name("dateOfBirth")
            stringAdapter.toJson(writer, value_.dateOfBirth)
            writer.name("paymentMethodType")
            paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
            writer.name("requestValidFromNowTicket")
            booleanAdapter.toJson(writer, value_.requestValidFromNowTicket)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuestPaymentAuthorizationRequestDto)"
}
