package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.ao4
import com.cyletec.fp4
import com.cyletec.sca
import com.cyletec.tl7
import com.cyletec.wp4
import com.cyletec.zn3
import com.cyletec.zs5
import com.cyletec.zz5

import java.time.ZonedDateTime

/**
 * Adapter for BikeTravelToken with eight keys. Only fqCode may be absent or null; every other key
 * must decode to a non-null value.
 */
class TravelTokenDto_BikeTravelTokenJsonAdapter(
    moshi: zz5,
) : ao4<TravelTokenDto.BikeTravelToken>() {
    /**
     * Index order maps to branches 0 to 7 in a(). The missing flags are numbered by these indices,
     * which is why no flag exists for index 1.
     */
    private val jsonOptions = tl7.A(
        "travelTokenId",
        "fqCode",
        "validityDescription",
        "validFrom",
        "validUntil",
        "checkinStationName",
        "data",
        "customer")

    /**
     * This String adapter also handles validityDescription, checkinStationName and data. fqCode
     * uses its own adapter.
     */
    private val travelTokenIdAdapter = moshi.b<String?>(
        String::class.java,
        emptySet(),
        "travelTokenId")

    private val fqCodeAdapter = moshi.b<String?>(
        String::class.java,
        emptySet(),
        "fqCode")

    /**
     * Also decodes and encodes validUntil, which has the same ZonedDateTime type.
     */
    private val validFromAdapter = moshi.b<ZonedDateTime?>(
        ZonedDateTime::class.java,
        emptySet(),
        "validFrom")

    private val customerAdapter = moshi.b<CustomerDto?>(
        CustomerDto::class.java,
        emptySet(),
        "customer")


    override fun toString(): String = "GeneratedJsonAdapter(TravelTokenDto.BikeTravelToken)"

    override fun a(reader: fp4): TravelTokenDto.BikeTravelToken? {
        var travelTokenId: String? = null
        var fqCode: String? = null
        var validityDescription: String? = null
        var validFrom: ZonedDateTime? = null
        var validUntil: ZonedDateTime? = null
        var checkinStationName: String? = null
        var data: String? = null
        var customer: CustomerDto? = null
        reader.d()
        var missing = emptySet<String>()
        // There is one flag per required field. Each flag marks a key that was present but decoded
        // to null, so the checks after the loop do not list that field twice.
        var moshiMissing0: Boolean = false
        var moshiMissing2: Boolean = false
        var moshiMissing3: Boolean = false
        var moshiMissing4: Boolean = false
        var moshiMissing5: Boolean = false
        var moshiMissing6: Boolean = false
        var moshiMissing7: Boolean = false
        while (reader.n()) {
            when (reader.Q(jsonOptions)) {
                0 -> {
                    travelTokenId = travelTokenIdAdapter.a(reader) ?: run {
                        moshiMissing0 = true
                        missing = zs5.D("travelTokenId", "travelTokenId", reader, missing)
                        continue
                    }
                }
                1 -> {
                    // A null or absent fqCode is kept as null and never reported.
                    fqCode = fqCodeAdapter.a(reader)
                }
                2 -> {
                    validityDescription = travelTokenIdAdapter.a(reader) ?: run {
                        moshiMissing2 = true
                        missing = zs5.D("validityDescription", "validityDescription", reader, missing)
                        continue
                    }
                }
                3 -> {
                    validFrom = validFromAdapter.a(reader) ?: run {
                        moshiMissing3 = true
                        missing = zs5.D("validFrom", "validFrom", reader, missing)
                        continue
                    }
                }
                4 -> {
                    validUntil = validFromAdapter.a(reader) ?: run {
                        moshiMissing4 = true
                        missing = zs5.D("validUntil", "validUntil", reader, missing)
                        continue
                    }
                }
                5 -> {
                    checkinStationName = travelTokenIdAdapter.a(reader) ?: run {
                        moshiMissing5 = true
                        missing = zs5.D("checkinStationName", "checkinStationName", reader, missing)
                        continue
                    }
                }
                6 -> {
                    data = travelTokenIdAdapter.a(reader) ?: run {
                        moshiMissing6 = true
                        // The first argument is "data_" while the JSON key is "data". The check
                        // after the loop passes the same pair, so both reports name the field
                        // alike.
                        missing = zs5.D("data_", "data", reader, missing)
                        continue
                    }
                }
                7 -> {
                    customer = customerAdapter.a(reader) ?: run {
                        moshiMissing7 = true
                        missing = zs5.D("customer", "customer", reader, missing)
                        continue
                    }
                }
                -1 -> {
                    reader.h0()
                    reader.i0()
                }
            }
        }
        reader.g()
        // These checks report only keys that never appeared. Together with the in-loop entries,
        // every required field that is still null has exactly one entry in missing.
        if (!moshiMissing0 && travelTokenId == null) {
            missing = zs5.w("travelTokenId", "travelTokenId", reader, missing)
        }
        if (!moshiMissing2 && validityDescription == null) {
            missing = zs5.w("validityDescription", "validityDescription", reader, missing)
        }
        if (!moshiMissing3 && validFrom == null) {
            missing = zs5.w("validFrom", "validFrom", reader, missing)
        }
        if (!moshiMissing4 && validUntil == null) {
            missing = zs5.w("validUntil", "validUntil", reader, missing)
        }
        if (!moshiMissing5 && checkinStationName == null) {
            missing = zs5.w("checkinStationName", "checkinStationName", reader, missing)
        }
        if (!moshiMissing6 && data == null) {
            missing = zs5.w("data_", "data", reader, missing)
        }
        if (!moshiMissing7 && customer == null) {
            missing = zs5.w("customer", "customer", reader, missing)
        }
        // All problems are joined one per line into a single report. The !! below rely on missing
        // being empty, so adding a required field needs a flag, an in-loop entry and a check here.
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
            zn3.u(missing.joinToString(separator = "\n"))
            null
        }
    }

    /**
     * A null value returns before anything is written. Otherwise all eight keys are written in
     * jsonOptions order, fqCode included even when null.
     */
    override fun f(writer: wp4, value: TravelTokenDto.BikeTravelToken?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.d()
        writer.g("travelTokenId")
        travelTokenIdAdapter.f(writer, value.travelTokenId)
        writer.g("fqCode")
        fqCodeAdapter.f(writer, value.fqCode)
        writer.g("validityDescription")
        travelTokenIdAdapter.f(writer, value.validityDescription)
        writer.g("validFrom")
        validFromAdapter.f(writer, value.validFrom)
        writer.g("validUntil")
        validFromAdapter.f(writer, value.validUntil)
        writer.g("checkinStationName")
        travelTokenIdAdapter.f(writer, value.checkinStationName)
        writer.g("data")
        travelTokenIdAdapter.f(writer, value.data)
        writer.g("customer")
        customerAdapter.f(writer, value.customer)
        writer.f()
    }
}
