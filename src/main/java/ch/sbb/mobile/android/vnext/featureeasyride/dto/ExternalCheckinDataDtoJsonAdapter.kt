/*
 * Converts ExternalCheckinDataDto to and from a JSON object with Moshi. Each property's adapter is
 * looked up once from the Moshi instance when the adapter is built. fromJson matches each key
 * against a fixed name table and keeps its value in a local variable, then checks which required
 * values never arrived. All problems are gathered first and thrown as one JsonDataException, so a
 * bad payload reports every fault at once. toJson writes the nine properties back in the same
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant as Tenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExternalCheckinDataDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalCheckinDataDto>() {

    /**
     * The positions in this list are the indices that selectName returns and that the when
     * branches in fromJson match on. Reordering or inserting a name here needs the same change
     * there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "swisspassAccessToken",
        "paymentCardId",
        "registrationId",
        "travelClass",
        "seasonTickets",
        "halffare",
        "language",
        "tenant",
        "appToken"
    )

    /**
     * Shared by the five required String properties for both reading and writing, although it is
     * named after only one of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "swisspassAccessToken"
    )

    /**
     * Used only for registrationId, the one property that may be absent or null without causing an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "registrationId"
    )

    /**
     * Built from a parameterized List type, so Moshi decodes each element with the SeasonTicketDto
     * adapter.
     */
    private val seasonTicketsAdapter: JsonAdapter<List<SeasonTicketDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SeasonTicketDto::class.java),
        emptySet(),
        "seasonTickets"
    )

    private val halfFareAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "halffare"
    )

    private val tenantAdapter: JsonAdapter<Tenant> = moshi.adapter(
        Tenant::class.java,
        emptySet(),
        "tenant"
    )

    /**
     * Reads one object and skips unknown keys. It either returns a complete DTO or throws with
     * every collected message.
     */
    override fun fromJson(reader: JsonReader): ExternalCheckinDataDto {
        // Error messages are collected and reported together after reading the whole object
        var errors: Set<String?> = emptySet()

        // Each local stays null until its key is read with a non-null value. If a key appears
        // twice, the later non-null value wins.
        var swisspassAccessToken: String? = null
        var paymentCardId: String? = null
        var registrationId: String? = null
        var travelClass: String? = null
        var seasonTickets: List<SeasonTicketDto>? = null
        var halffare: Boolean? = null
        var language: String? = null
        var tenant: Tenant? = null
        var appToken: String? = null

        // Set when a key was present but null, so the missing-property pass does not add a second
        // error for that property. An earlier null keeps its error even if a later duplicate key
        // supplies a value.
        var swisspassAccessTokenWasNull = false
        var paymentCardIdWasNull = false
        var travelClassWasNull = false
        var seasonTicketsWasNull = false
        var halffareWasNull = false
        var languageWasNull = false
        var tenantWasNull = false
        var appTokenWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 without
            // consuming the name.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("swisspassAccessToken", "swisspassAccessToken", reader).message
                        swisspassAccessTokenWasNull = true
                    } else {
                        swisspassAccessToken = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("paymentCardId", "paymentCardId", reader).message
                        paymentCardIdWasNull = true
                    } else {
                        paymentCardId = value
                    }
                }
                2 -> {
                    // registrationId is nullable
                    registrationId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("travelClass", "travelClass", reader).message
                        travelClassWasNull = true
                    } else {
                        travelClass = value
                    }
                }
                4 -> {
                    val value = seasonTicketsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("seasonTickets", "seasonTickets", reader).message
                        seasonTicketsWasNull = true
                    } else {
                        seasonTickets = value
                    }
                }
                5 -> {
                    val value = halfFareAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("halffare", "halffare", reader).message
                        halffareWasNull = true
                    } else {
                        halffare = value
                    }
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("language", "language", reader).message
                        languageWasNull = true
                    } else {
                        language = value
                    }
                }
                7 -> {
                    val value = tenantAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("tenant", "tenant", reader).message
                        tenantWasNull = true
                    } else {
                        tenant = value
                    }
                }
                8 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("appToken", "appToken", reader).message
                        appTokenWasNull = true
                    } else {
                        appToken = value
                    }
                }
                -1 -> {
                    // The name must be skipped before its value because selectName left it unread
                    // when it returned -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the closing brace, each required property that is still null, and was not flagged
        // as null-valued, is reported as missing.
        reader.endObject()

        // Check required properties
        if (!swisspassAccessTokenWasNull && swisspassAccessToken == null) {
            errors = errors + Util.missingProperty("swisspassAccessToken", "swisspassAccessToken", reader).message
        }
        if (!paymentCardIdWasNull && paymentCardId == null) {
            errors = errors + Util.missingProperty("paymentCardId", "paymentCardId", reader).message
        }
        if (!travelClassWasNull && travelClass == null) {
            errors = errors + Util.missingProperty("travelClass", "travelClass", reader).message
        }
        if (!seasonTicketsWasNull && seasonTickets == null) {
            errors = errors + Util.missingProperty("seasonTickets", "seasonTickets", reader).message
        }
        if (!halffareWasNull && halffare == null) {
            errors = errors + Util.missingProperty("halffare", "halffare", reader).message
        }
        if (!languageWasNull && language == null) {
            errors = errors + Util.missingProperty("language", "language", reader).message
        }
        if (!tenantWasNull && tenant == null) {
            errors = errors + Util.missingProperty("tenant", "tenant", reader).message
        }
        if (!appTokenWasNull && appToken == null) {
            errors = errors + Util.missingProperty("appToken", "appToken", reader).message
        }
        // For example, {"paymentCardId": null} yields one unexpected-null message and seven
        // missing-property messages for the other required keys, joined by newlines into one
        // exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // None of the !! operators can throw here: any required value that is null has already
        // added an error, and the method would have thrown above.
        return ExternalCheckinDataDto(
            swisspassAccessToken = swisspassAccessToken!!,
            paymentCardId = paymentCardId!!,
            registrationId = registrationId,
            travelClass = travelClass!!,
            seasonTickets = seasonTickets!!,
            halffare = halffare!!,
            language = language!!,
            tenant = tenant!!,
            appToken = appToken!!
        )
    }

    /**
     * Writes all nine keys on every call, in the same order as options. A null DTO is refused
     * rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ExternalCheckinDataDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("swisspassAccessToken")
        stringAdapter.toJson(writer, value.swisspassAccessToken)

        writer.name("paymentCardId")
        stringAdapter.toJson(writer, value.paymentCardId)

        // registrationId goes through its own adapter and may be null, unlike the properties
        // around it.
        writer.name("registrationId")
        nullableStringAdapter.toJson(writer, value.registrationId)

        writer.name("travelClass")
        stringAdapter.toJson(writer, value.travelClass)

        writer.name("seasonTickets")
        seasonTicketsAdapter.toJson(writer, value.seasonTickets)

        writer.name("halffare")
        halfFareAdapter.toJson(writer, value.halffare)

        writer.name("language")
        stringAdapter.toJson(writer, value.language)

        writer.name("tenant")
        tenantAdapter.toJson(writer, value.tenant)

        writer.name("appToken")
        stringAdapter.toJson(writer, value.appToken)

        writer.endObject()
    }

    /**
     * A fixed label naming the target type, with no field values in it.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ExternalCheckinDataDto)"
}
