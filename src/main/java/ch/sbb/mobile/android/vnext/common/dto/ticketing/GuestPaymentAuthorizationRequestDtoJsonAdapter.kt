package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.ParcelListReader
import com.cyletec.TypeTokenFactory

/**
 * Reads and writes GuestPaymentAuthorizationRequestDto. Nine fields are required, and
 * selectedReservations is optional.
 */
class GuestPaymentAuthorizationRequestDtoJsonAdapter(
    moshi: JsonAdapter3
) : JsonAdapter<GuestPaymentAuthorizationRequestDto>() {
    /**
     * The position of each key is the index that selectName returns and that the when branches in
     * read match on. Reordering this list needs the branches renumbered too.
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
     * One Boolean adapter serves both flag fields. Its label names only the first of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "requestValidFromNowTicketWithoutValidityDurationCheck"
    )

    /**
     * One String adapter serves email, purchaseToken, purchaseSessionId, firstName, lastName and
     * dateOfBirth. Its label names only email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    /**
     * Typed as a nullable list, because selectedReservations may be absent or null.
     */
    private val selectedReservationsAdapter: JsonAdapter<List<NationalPlaceSelectionsDto>?> = moshi.adapter(
        TypeTokenFactory.newParameterizedType(List::class.java,
            NationalPlaceSelectionsDto::class.java),
        emptySet(),
        "selectedReservations"
    )

    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> = moshi.adapter(
        PaymentMethodType::class.java,
        emptySet(),
        "paymentMethodType"
    )

    /**
     * Problems are collected into one set, so a single failure message lists every null or missing
     * required field.
     */
    override fun read(reader: JsonReader): GuestPaymentAuthorizationRequestDto? {
        // The Boolean values are held as Boolean? so that an absent key can be told apart from
        // false.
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
        var localErrorStringBuilder: Set<String> = emptySet()
        // A flag becomes true when its key held null. That stops a second, missing-property error
        // for the same field. selectedReservations has no flag because it is optional.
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
            when (reader.selectName(options)) {
                0 -> {
                    // A null boolean is recorded as an unexpected null and is never treated as
                    // false.
                    val requestValidFromNowTicketWithoutValidityDurationCheck: Boolean? = booleanAdapter.read(reader)
                    if (requestValidFromNowTicketWithoutValidityDurationCheck == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val email: String? = stringAdapter.read(reader)
                    if (email == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val purchaseToken: String? = stringAdapter.read(reader)
                    if (purchaseToken == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val purchaseSessionId: String? = stringAdapter.read(reader)
                    if (purchaseSessionId == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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

                4 -> {
                    val selectedReservations: List<NationalPlaceSelectionsDto>? = selectedReservationsAdapter.read(reader)
                    // An explicit null and an absent key both leave selectedReservations null, and
                    // no error is recorded.
                    reportedSelectedReservations = selectedReservations
                }

                5 -> {
                    val firstName: String? = stringAdapter.read(reader)
                    if (firstName == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val lastName: String? = stringAdapter.read(reader)
                    if (lastName == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val dateOfBirth: String? = stringAdapter.read(reader)
                    if (dateOfBirth == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val paymentMethodType: PaymentMethodType? = paymentMethodTypeAdapter.read(reader)
                    if (paymentMethodType == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    val requestValidFromNowTicket: Boolean? = booleanAdapter.read(reader)
                    if (requestValidFromNowTicket == null) {
                        localErrorStringBuilder = BundleUtils.unexpectedNull(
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
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required key that never appeared adds a missing-property entry. For example,
        // {"email":null} gives one unexpected-null entry and eight missing entries, nine lines in
        // all.
        if (!nonNullRequestValidFromNowTicketWithoutValidityDurationCheck && reportedRequestValidFromNowTicketWithoutValidityDurationCheck == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("requestValidFromNowTicketWithoutValidityDurationCheck", "requestValidFromNowTicketWithoutValidityDurationCheck", reader, localErrorStringBuilder)
        }
        if (!nonNullEmail && reportedEmail == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("email", "email", reader, localErrorStringBuilder)
        }
        if (!nonNullPurchaseToken && reportedPurchaseToken == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("purchaseToken", "purchaseToken", reader, localErrorStringBuilder)
        }
        if (!nonNullPurchaseSessionId && reportedPurchaseSessionId == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty(
                    "purchaseSessionId",
                    "purchaseSessionId",
                    reader,
                    localErrorStringBuilder
                )
        }
        if (!nonNullFirstName && reportedFirstName == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("firstName", "firstName", reader, localErrorStringBuilder)
        }
        if (!nonNullLastName && reportedLastName == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("lastName", "lastName", reader, localErrorStringBuilder)
        }
        if (!nonNullDateOfBirth && reportedDateOfBirth == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty("dateOfBirth", "dateOfBirth", reader, localErrorStringBuilder)
        }
        if (!nonNullPaymentMethodType && reportedPaymentMethodType == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty(
                    "paymentMethodType",
                    "paymentMethodType",
                    reader,
                    localErrorStringBuilder
                )
        }
        if (!nonNullRequestValidFromNowTicket && reportedRequestValidFromNowTicket == null) {
            localErrorStringBuilder =
                BundleUtils.missingProperty(
                    "requestValidFromNowTicket",
                    "requestValidFromNowTicket",
                    reader,
                    localErrorStringBuilder
                )
        }

        // Errors are joined one per line. If fail returns, read yields null.
        return if (localErrorStringBuilder.isNotEmpty()) {
            ArgumentChecker.fail(localErrorStringBuilder.joinToString("\n"))
            null
        } else {
            // These !! rely on an empty error set, which means each of the nine required values
            // was read as non-null. selectedReservations is passed through as it is, possibly
            // null.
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

    override fun write(
        writer: JsonWriter,
        value_: GuestPaymentAuthorizationRequestDto?
    ) {
        // A null root value goes to Logger4.throwNullValue and is never written as JSON null.
        if (value_ == null) {
            Logger4.throwNullValue()
        } else {
            writer.beginObject()
            writer.name("requestValidFromNowTicketWithoutValidityDurationCheck")
            // The name "email" is passed to this helper, so no writer.name("email") comes before
            // the email value below.
            ParcelListReader.writeBooleanThenName(value_.requestValidFromNowTicketWithoutValidityDurationCheck, booleanAdapter, writer, "email")
            stringAdapter.write(writer, value_.email)
            writer.name("purchaseToken")
            stringAdapter.write(writer, value_.purchaseToken)
            writer.name("purchaseSessionId")
            stringAdapter.write(writer, value_.purchaseSessionId)
            writer.name("selectedReservations")
            selectedReservationsAdapter.write(writer, value_.selectedReservations)
            writer.name("firstName")
            stringAdapter.write(writer, value_.firstName)
            writer.name("lastName")
            stringAdapter.write(writer, value_.lastName)
            writer.name("dateOfBirth")
            stringAdapter.write(writer, value_.dateOfBirth)
            writer.name("paymentMethodType")
            paymentMethodTypeAdapter.write(writer, value_.paymentMethodType)
            writer.name("requestValidFromNowTicket")
            // This is the last write of the object, and no endObject call follows it in this
            // method.
            ParcelListReader.writeBooleanThenEnd(value_.requestValidFromNowTicket, booleanAdapter, writer)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(GuestPaymentAuthorizationRequestDto)"
}
