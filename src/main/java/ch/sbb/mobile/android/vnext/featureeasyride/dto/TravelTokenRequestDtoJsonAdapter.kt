/*
 * Serializes and parses TravelTokenRequestDto with Moshi, using twelve JSON keys that match the
 * property names one to one. Eleven keys are required, and registrationId alone may be null or
 * absent. fromJson reads keys in any order through delegate adapters resolved once in the
 * constructor. It records a message for each required value that arrives as null or never arrives,
 * and only after the closing brace does it either build the DTO or throw one JsonDataException
 * that lists them all. toJson writes every key in the order of options.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenPaymentCardDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class TravelTokenRequestDtoJsonAdapter (moshi: Moshi) : JsonAdapter<TravelTokenRequestDto?>() {
    /**
     * Each name's index is its branch number in fromJson, from 0 for signedCheckinId to 11 for
     * bikes; adding a field means appending a name here and adding a branch, a local, a flag and a
     * post-loop check in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signedCheckinId", "checkinStationId", "checkinStationName", "paymentCard", "registrationId", "travelClass", "seasonTickets", "reduction", "sdkVersion", "tenant", "dogs", "bikes")

    /**
     * Shared in both directions by signedCheckinId, checkinStationId, checkinStationName and
     * sdkVersion; the name passed to Moshi is only the first of these.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        kotlin.collections.setOf<Annotation?>(), "signedCheckinId")

    private val paymentCardAdapter: JsonAdapter<TravelTokenPaymentCardDto?> =
        moshi.adapter<TravelTokenPaymentCardDto?>(TravelTokenPaymentCardDto::class.java,
        kotlin.collections.setOf<Annotation?>(), "paymentCard")

    /**
     * Same String type as stringAdapter, but registrationId is never checked for null.
     */
    private val registrationIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        kotlin.collections.setOf<Annotation?>(), "registrationId")

    private val travelClassAdapter: JsonAdapter<TravelClass?> = moshi.adapter<TravelClass?>(TravelClass::class.java,
        kotlin.collections.setOf<Annotation?>(), "travelClass")

    /**
     * Parameterized List<SeasonTicketDto> type, so Moshi builds the list adapter from the element
     * adapter.
     */
    private val seasonTicketsAdapter: JsonAdapter<List<SeasonTicketDto>?> =
        moshi.adapter<List<SeasonTicketDto>?>(Types.newParameterizedType(MutableList::class.java,
            SeasonTicketDto::class.java), kotlin.collections.setOf<Annotation?>(),
        "seasonTickets")

    private val reductionAdapter: JsonAdapter<Reduction?> = moshi.adapter<Reduction?>(Reduction::class.java,
        kotlin.collections.setOf<Annotation?>(), "reduction")

    private val tenantAdapter: JsonAdapter<EasyRideTenant?> =
        moshi.adapter<EasyRideTenant?>(EasyRideTenant::class.java,
        kotlin.collections.setOf<Annotation?>(), "tenant")

    /**
     * Used for both dogs and bikes.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.java,
        kotlin.collections.setOf<Annotation?>(), "dogs")

    override fun fromJson(reader: JsonReader): TravelTokenRequestDto? {
        reader.beginObject()
        // Gathers the messages returned by JsonErrors across all fields; any entry left after the
        // post-loop checks makes fromJson throw instead of return.
        var guard: Set<String?> = emptySet()
        // each *Set flag marks that a null value has already been reported for the property
        var signedCheckinId: String? = null
        var signedCheckinIdSet = false
        var checkinStationId: String? = null
        var checkinStationIdSet = false
        var checkinStationName: String? = null
        var checkinStationNameSet = false
        var paymentCard: TravelTokenPaymentCardDto? = null
        var paymentCardSet = false
        // registrationId is the only local without a flag, since a null value for it is allowed.
        var registrationId: String? = null
        var travelClass: TravelClass? = null
        var travelClassSet = false
        var seasonTickets: List<SeasonTicketDto>? = null
        var seasonTicketsSet = false
        var reduction: Reduction? = null
        var reductionSet = false
        var sdkVersion: String? = null
        var sdkVersionSet = false
        var tenant: EasyRideTenant? = null
        var tenantSet = false
        var dogs: Int? = null
        var dogsSet = false
        var bikes: Int? = null
        var bikesSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes no name on -1, so an extra key such as one holding a
                    // nested object is skipped name and whole value before the next key is read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    signedCheckinId = stringAdapter.fromJson(reader)
                    if (signedCheckinId == null) {
                        guard = JsonErrors.unexpectedNull("signedCheckinId", "signedCheckinId", reader, guard)
                        signedCheckinIdSet = true
                    }
                }

                1 -> {
                    // If a key occurs twice the later value replaces the earlier one, but a
                    // message already added for an earlier null stays in guard and still makes
                    // parsing fail.
                    checkinStationId = stringAdapter.fromJson(reader)
                    if (checkinStationId == null) {
                        guard = JsonErrors.unexpectedNull("checkinStationId", "checkinStationId", reader, guard)
                        checkinStationIdSet = true
                    }
                }

                2 -> {
                    checkinStationName = stringAdapter.fromJson(reader)
                    if (checkinStationName == null) {
                        guard = JsonErrors.unexpectedNull("checkinStationName", "checkinStationName", reader, guard)
                        checkinStationNameSet = true
                    }
                }

                3 -> {
                    paymentCard = paymentCardAdapter.fromJson(reader)
                    if (paymentCard == null) {
                        guard = JsonErrors.unexpectedNull("paymentCard", "paymentCard", reader, guard)
                        paymentCardSet = true
                    }
                }

                4 -> {
                    // A null or missing registrationId is accepted and reaches the constructor as
                    // null.
                    registrationId = registrationIdAdapter.fromJson(reader)
                }

                5 -> {
                    travelClass = travelClassAdapter.fromJson(reader)
                    if (travelClass == null) {
                        guard = JsonErrors.unexpectedNull("travelClass", "travelClass", reader, guard)
                        travelClassSet = true
                    }
                }

                6 -> {
                    // An empty array is accepted and gives an empty list; only a null value is
                    // reported.
                    seasonTickets = seasonTicketsAdapter.fromJson(reader)
                    if (seasonTickets == null) {
                        guard = JsonErrors.unexpectedNull("seasonTickets", "seasonTickets", reader, guard)
                        seasonTicketsSet = true
                    }
                }

                7 -> {
                    reduction = reductionAdapter.fromJson(reader)
                    if (reduction == null) {
                        guard = JsonErrors.unexpectedNull("reduction", "reduction", reader, guard)
                        reductionSet = true
                    }
                }

                8 -> {
                    sdkVersion = stringAdapter.fromJson(reader)
                    if (sdkVersion == null) {
                        guard = JsonErrors.unexpectedNull("sdkVersion", "sdkVersion", reader, guard)
                        sdkVersionSet = true
                    }
                }

                9 -> {
                    tenant = tenantAdapter.fromJson(reader)
                    if (tenant == null) {
                        guard = JsonErrors.unexpectedNull("tenant", "tenant", reader, guard)
                        tenantSet = true
                    }
                }

                10 -> {
                    // Only null is checked, so a value such as 0 or a negative number is passed
                    // through unchanged.
                    dogs = intAdapter.fromJson(reader)
                    if (dogs == null) {
                        guard = JsonErrors.unexpectedNull("dogs", "dogs", reader, guard)
                        dogsSet = true
                    }
                }

                11 -> {
                    bikes = intAdapter.fromJson(reader)
                    if (bikes == null) {
                        guard = JsonErrors.unexpectedNull("bikes", "bikes", reader, guard)
                        bikesSet = true
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject because a key may appear anywhere in the object; each
        // one fires only when its value is still null and no null was already reported for it in
        // the loop.
        if (!signedCheckinIdSet && signedCheckinId == null) {
            guard = JsonErrors.missingProperty("signedCheckinId", "signedCheckinId", reader, guard)
        }
        if (!checkinStationIdSet && checkinStationId == null) {
            guard = JsonErrors.missingProperty("checkinStationId", "checkinStationId", reader, guard)
        }
        if (!checkinStationNameSet && checkinStationName == null) {
            guard = JsonErrors.missingProperty("checkinStationName", "checkinStationName", reader, guard)
        }
        if (!paymentCardSet && paymentCard == null) {
            guard = JsonErrors.missingProperty("paymentCard", "paymentCard", reader, guard)
        }
        if (!travelClassSet && travelClass == null) {
            guard = JsonErrors.missingProperty("travelClass", "travelClass", reader, guard)
        }
        if (!seasonTicketsSet && seasonTickets == null) {
            guard = JsonErrors.missingProperty("seasonTickets", "seasonTickets", reader, guard)
        }
        if (!reductionSet && reduction == null) {
            guard = JsonErrors.missingProperty("reduction", "reduction", reader, guard)
        }
        if (!sdkVersionSet && sdkVersion == null) {
            guard = JsonErrors.missingProperty("sdkVersion", "sdkVersion", reader, guard)
        }
        if (!tenantSet && tenant == null) {
            guard = JsonErrors.missingProperty("tenant", "tenant", reader, guard)
        }
        if (!dogsSet && dogs == null) {
            guard = JsonErrors.missingProperty("dogs", "dogs", reader, guard)
        }
        // Example: a payload with every key except bikes leaves bikes null and bikesSet false, so
        // only this check adds a missing-property message; with "bikes": null instead, the flag
        // skips it and the unexpected-null message from the loop stands.
        if (!bikesSet && bikes == null) {
            guard = JsonErrors.missingProperty("bikes", "bikes", reader, guard)
        }

        // An empty guard here means every required local passed the checks above without a
        // message, which the !! assertions below depend on; registrationId is passed exactly as
        // read.
        if (guard.isEmpty()) {
            return TravelTokenRequestDto(
                signedCheckinId!!,
                checkinStationId!!,
                checkinStationName!!,
                paymentCard!!,
                registrationId,
                travelClass!!,
                seasonTickets!!,
                reduction!!,
                sdkVersion!!,
                tenant!!,
                dogs!!,
                bikes!!
            )
        } else {
            // A single exception lists each problem on its own line.
            throw JsonDataException(guard.joinToString(separator = "\n"))
            return null
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TravelTokenRequestDto?) {
        // A null DTO is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        // Keys are written in the same order as options, and registrationId is handed to its
        // adapter even when it is null.
        writer.beginObject()

        writer.name("signedCheckinId")
        stringAdapter.toJson(writer, value.signedCheckinId)

        writer.name("checkinStationId")
        stringAdapter.toJson(writer, value.checkinStationId)

        writer.name("checkinStationName")
        stringAdapter.toJson(writer, value.checkinStationName)

        writer.name("paymentCard")
        paymentCardAdapter.toJson(writer, value.paymentCard)

        writer.name("registrationId")
        registrationIdAdapter.toJson(writer, value.registrationId)

        writer.name("travelClass")
        travelClassAdapter.toJson(writer, value.travelClass)

        writer.name("seasonTickets")
        seasonTicketsAdapter.toJson(writer, value.seasonTickets)

        writer.name("reduction")
        reductionAdapter.toJson(writer, value.reduction)

        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value.sdkVersion)

        writer.name("tenant")
        tenantAdapter.toJson(writer, value.tenant)

        writer.name("dogs")
        intAdapter.toJson(writer, value.dogs)

        writer.name("bikes")
        intAdapter.toJson(writer, value.bikes)

        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TravelTokenRequestDto)"
    }
}
