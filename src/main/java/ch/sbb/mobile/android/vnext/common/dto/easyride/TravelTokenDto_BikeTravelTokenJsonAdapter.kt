/*
 * Converts the BikeTravelToken variant of TravelTokenDto to and from a JSON object through Moshi.
 * Four adapters, for String, String for fqCode, ZonedDateTime and CustomerDto, serve eight keys.
 * The String and ZonedDateTime adapters are reused across several fields. fromJson reads keys in
 * any order and skips unknown ones. After the object closes it gathers every absent or null
 * required field into one JsonDataException. Only fqCode is optional; toJson writes all eight keys
 * in table order.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.ZonedDateTime

class TravelTokenDto_BikeTravelTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravelTokenDto.BikeTravelToken>() {
    /**
     * The indices 0 to 7 from selectName follow this list, and each when branch in fromJson is
     * tied to one index. Reordering or inserting a name shifts every later branch.
     */
    private val jsonOptions = JsonReader.Options.of(
        "travelTokenId",
        "fqCode",
        "validityDescription",
        "validFrom",
        "validUntil",
        "checkinStationName",
        "data",
        "customer")

    /**
     * This String adapter reads and writes travelTokenId, validityDescription, checkinStationName
     * and data alike.
     */
    private val travelTokenIdAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "travelTokenId")

    /**
     * fqCode has its own adapter but the same String type, and it is the only field read without a
     * null check.
     */
    private val fqCodeAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "fqCode")

    /**
     * This ZonedDateTime adapter serves both validFrom and validUntil. The lookup runs in the
     * constructor, so the Moshi instance must be able to supply a ZonedDateTime adapter when this
     * class is built.
     */
    private val validFromAdapter = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java,
        emptySet(),
        "validFrom")

    private val customerAdapter = moshi.adapter<CustomerDto?>(
        CustomerDto::class.java,
        emptySet(),
        "customer")


    override fun toString(): String = "GeneratedJsonAdapter(TravelTokenDto.BikeTravelToken)"

    override fun fromJson(reader: JsonReader): TravelTokenDto.BikeTravelToken? {
        var travelTokenId: String? = null
        var fqCode: String? = null
        var validityDescription: String? = null
        var validFrom: ZonedDateTime? = null
        var validUntil: ZonedDateTime? = null
        var checkinStationName: String? = null
        var data: String? = null
        var customer: CustomerDto? = null
        reader.beginObject()
        var missing = emptySet<String>()
        // There are seven flags, one per required field. Index 1 is skipped because fqCode may be
        // null. A flag set by an explicit null keeps the after-loop check from reporting that
        // field again as missing.
        var moshiMissing0: Boolean = false
        var moshiMissing2: Boolean = false
        var moshiMissing3: Boolean = false
        var moshiMissing4: Boolean = false
        var moshiMissing5: Boolean = false
        var moshiMissing6: Boolean = false
        var moshiMissing7: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    // On a JSON null the run block returns the variable's current value, so a
                    // repeated key does not erase an earlier non-null value, though the null is
                    // still recorded in missing.
                    travelTokenId = travelTokenIdAdapter.fromJson(reader) ?: run {
                        moshiMissing0 = true
                        missing = JsonErrors.unexpectedNull("travelTokenId", "travelTokenId", reader, missing)
                        travelTokenId
                    }
                }
                1 -> {
                    // An explicit null and an absent key both leave fqCode null, and neither adds
                    // to missing.
                    fqCode = fqCodeAdapter.fromJson(reader)
                }
                2 -> {
                    validityDescription = travelTokenIdAdapter.fromJson(reader) ?: run {
                        moshiMissing2 = true
                        missing = JsonErrors.unexpectedNull("validityDescription", "validityDescription", reader, missing)
                        validityDescription
                    }
                }
                3 -> {
                    validFrom = validFromAdapter.fromJson(reader) ?: run {
                        moshiMissing3 = true
                        missing = JsonErrors.unexpectedNull("validFrom", "validFrom", reader, missing)
                        validFrom
                    }
                }
                4 -> {
                    // validUntil has no ordering check against validFrom; any two non-null
                    // timestamps are accepted.
                    validUntil = validFromAdapter.fromJson(reader) ?: run {
                        moshiMissing4 = true
                        missing = JsonErrors.unexpectedNull("validUntil", "validUntil", reader, missing)
                        validUntil
                    }
                }
                5 -> {
                    checkinStationName = travelTokenIdAdapter.fromJson(reader) ?: run {
                        moshiMissing5 = true
                        missing = JsonErrors.unexpectedNull("checkinStationName", "checkinStationName", reader, missing)
                        checkinStationName
                    }
                }
                6 -> {
                    data = travelTokenIdAdapter.fromJson(reader) ?: run {
                        moshiMissing6 = true
                        // This call passes data_ as the first name and data as the second, unlike
                        // the other fields where both match. The check after the loop uses the
                        // same pair, and the two should stay consistent.
                        missing = JsonErrors.unexpectedNull("data_", "data", reader, missing)
                        data
                    }
                }
                7 -> {
                    customer = customerAdapter.fromJson(reader) ?: run {
                        moshiMissing7 = true
                        missing = JsonErrors.unexpectedNull("customer", "customer", reader, missing)
                        customer
                    }
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a token object without validUntil whose customer is null sets only the customer
        // flag. This chain then adds validUntil as missing, leaving two entries and causing a
        // throw.
        if (!moshiMissing0 && travelTokenId == null) {
            missing = JsonErrors.missingProperty("travelTokenId", "travelTokenId", reader, missing)
        }
        if (!moshiMissing2 && validityDescription == null) {
            missing = JsonErrors.missingProperty("validityDescription", "validityDescription", reader, missing)
        }
        if (!moshiMissing3 && validFrom == null) {
            missing = JsonErrors.missingProperty("validFrom", "validFrom", reader, missing)
        }
        if (!moshiMissing4 && validUntil == null) {
            missing = JsonErrors.missingProperty("validUntil", "validUntil", reader, missing)
        }
        if (!moshiMissing5 && checkinStationName == null) {
            missing = JsonErrors.missingProperty("checkinStationName", "checkinStationName", reader, missing)
        }
        if (!moshiMissing6 && data == null) {
            missing = JsonErrors.missingProperty("data_", "data", reader, missing)
        }
        if (!moshiMissing7 && customer == null) {
            missing = JsonErrors.missingProperty("customer", "customer", reader, missing)
        }
        // The !! operators on the seven required fields rely on missing being empty only when each
        // of them was read non-null; fqCode passes through as read.
        return if (missing.isEmpty()) {
            TravelTokenDto.BikeTravelToken(
                travelTokenId = travelTokenId!!,
                fqCode = fqCode,
                validityDescription = validityDescription!!,
                validFrom = validFrom!!,
                validUntil = validUntil!!,
                checkinStationName = checkinStationName!!,
                data = data!!,
                customer = customer!!,)
        } else {
            // Every message gathered in the loop and the checks is joined with newlines, so one
            // exception names all faulty fields.
            throw JsonDataException(missing.joinToString(separator = "\n"))
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: TravelTokenDto.BikeTravelToken?) {
        if (value == null) {
            // A nullable BikeTravelToken must be written through Moshi's nullSafe() wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("travelTokenId")
        travelTokenIdAdapter.toJson(writer, value.travelTokenId)
        writer.name("fqCode")
        // fqCode is handed to its adapter even when null; whether the key appears in the output
        // then depends on the writer's null settings.
        fqCodeAdapter.toJson(writer, value.fqCode)
        writer.name("validityDescription")
        travelTokenIdAdapter.toJson(writer, value.validityDescription)
        writer.name("validFrom")
        validFromAdapter.toJson(writer, value.validFrom)
        writer.name("validUntil")
        validFromAdapter.toJson(writer, value.validUntil)
        writer.name("checkinStationName")
        travelTokenIdAdapter.toJson(writer, value.checkinStationName)
        writer.name("data")
        travelTokenIdAdapter.toJson(writer, value.data)
        writer.name("customer")
        customerAdapter.toJson(writer, value.customer)
        writer.endObject()
    }
}
