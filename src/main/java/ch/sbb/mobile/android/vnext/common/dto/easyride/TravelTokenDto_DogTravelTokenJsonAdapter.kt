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
 * Reads and writes TravelTokenDto.DogTravelToken. Every field except fqCode is required, and
 * fqCode may be absent or null.
 */
class TravelTokenDto_DogTravelTokenJsonAdapter(
  moshi: zz5,
) : ao4<TravelTokenDto.DogTravelToken>() {
  /**
   * Each name's position here is the number its branch uses in the read loop, so reordering or
   * inserting a name means renumbering the when branches.
   */
  private val options: tl7 = tl7.A("travelTokenId",
      "fqCode",
      "validityDescription",
      "validFrom",
      "validUntil",
      "checkinStationName",
      "data",
      "customer")

  /**
   * One adapter serves every non-null String field; the name passed is only that of the first
   * field using it.
   */
  private val stringAdapter: ao4<String> = moshi.b(String::class.java,
      emptySet(), "travelTokenId")

  /**
   * Kept apart from stringAdapter because its type is String?, which lets fqCode stay null without
   * an error.
   */
  private val fqCodeAdapter: ao4<String?> = moshi.b(String::class.java,
      emptySet(), "fqCode")

  private val zonedDateTimeAdapter: ao4<ZonedDateTime> =
      moshi.b(ZonedDateTime::class.java, emptySet(), "validFrom")

  private val customerDtoAdapter: ao4<CustomerDto> = moshi.b(CustomerDto::class.java,
      emptySet(), "customer")

  /**
   * Collects every missing or null required field before giving up, so one bad payload reports all
   * its problems, not just the first.
   */
  override fun a(reader: fp4): TravelTokenDto.DogTravelToken? {
    reader.d()

    // Collected errors for missing or null required properties
    var errors: Set<Throwable> = emptySet()

    // Marks properties that were present but null
    var setTravelTokenId = false
    var setValidityDescription = false
    var setValidFrom = false
    var setValidUntil = false
    var setCheckinStationName = false
    var setData = false
    var setCustomer = false

    var travelTokenId: String? = null
    var fqCode: String? = null
    var validityDescription: String? = null
    var validFrom: ZonedDateTime? = null
    var validUntil: ZonedDateTime? = null
    var checkinStationName: String? = null
    var data: String? = null
    var customer: CustomerDto? = null
    while (reader.n()) {
      when (reader.Q(options)) {
        0 -> {
          travelTokenId = stringAdapter.a(reader)
          if (travelTokenId == null) {
            errors = zs5.D("travelTokenId", "travelTokenId", reader, errors)
            setTravelTokenId = true
          }
        }
        // No null check here, since fqCode is the only property the constructor accepts as null.
        1 -> fqCode = fqCodeAdapter.a(reader)
        2 -> {
          validityDescription = stringAdapter.a(reader)
          if (validityDescription == null) {
            errors = zs5.D("validityDescription", "validityDescription", reader, errors)
            setValidityDescription = true
          }
        }
        3 -> {
          validFrom = zonedDateTimeAdapter.a(reader)
          if (validFrom == null) {
            errors = zs5.D("validFrom", "validFrom", reader, errors)
            setValidFrom = true
          }
        }
        4 -> {
          validUntil = zonedDateTimeAdapter.a(reader)
          if (validUntil == null) {
            errors = zs5.D("validUntil", "validUntil", reader, errors)
            setValidUntil = true
          }
        }
        5 -> {
          checkinStationName = stringAdapter.a(reader)
          if (checkinStationName == null) {
            errors = zs5.D("checkinStationName", "checkinStationName", reader, errors)
            setCheckinStationName = true
          }
        }
        6 -> {
          data = stringAdapter.a(reader)
          if (data == null) {
            // The first argument is "data_", not the key "data", and the check after the loop uses
            // the same pair.
            errors = zs5.D("data_", "data", reader, errors)
            setData = true
          }
        }
        7 -> {
          customer = customerDtoAdapter.a(reader)
          if (customer == null) {
            errors = zs5.D("customer", "customer", reader, errors)
            setCustomer = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.g()

    // These checks catch keys that never appeared. A key sent as null already added its error in
    // the loop, and its flag keeps a second one out.
    if (!setTravelTokenId && travelTokenId == null) {
      errors = zs5.w("travelTokenId", "travelTokenId", reader, errors)
    }
    if (!setValidityDescription && validityDescription == null) {
      errors = zs5.w("validityDescription", "validityDescription", reader, errors)
    }
    if (!setValidFrom && validFrom == null) {
      errors = zs5.w("validFrom", "validFrom", reader, errors)
    }
    if (!setValidUntil && validUntil == null) {
      errors = zs5.w("validUntil", "validUntil", reader, errors)
    }
    if (!setCheckinStationName && checkinStationName == null) {
      errors = zs5.w("checkinStationName", "checkinStationName", reader, errors)
    }
    if (!setData && data == null) {
      errors = zs5.w("data_", "data", reader, errors)
    }
    if (!setCustomer && customer == null) {
      errors = zs5.w("customer", "customer", reader, errors)
    }

    // An empty set means every required variable is non-null, so none of the !! below can throw.
    return if (errors.size == 0) {
      TravelTokenDto.DogTravelToken(
          travelTokenId = travelTokenId!!,
          fqCode = fqCode,
          validityDescription = validityDescription!!,
          validFrom = validFrom!!,
          validUntil = validUntil!!,
          checkinStationName = checkinStationName!!,
          data = data!!,
          customer = customer!!,
      )
    } else {
      // On failure, the joined messages, one per line, go to zn3.u, then null is returned.
      zn3.u(errors.joinToString("\n"))
      null
    }
  }

  override fun f(writer: wp4, value: TravelTokenDto.DogTravelToken?) {
    if (value == null) {
      sca.b()
      return
    }
    writer.run {
      d()
      g("travelTokenId")
      stringAdapter.f(this, value.travelTokenId)
      // fqCodeAdapter is called even when value.fqCode is null.
      g("fqCode")
      fqCodeAdapter.f(this, value.fqCode)
      g("validityDescription")
      stringAdapter.f(this, value.validityDescription)
      g("validFrom")
      zonedDateTimeAdapter.f(this, value.validFrom)
      g("validUntil")
      zonedDateTimeAdapter.f(this, value.validUntil)
      g("checkinStationName")
      stringAdapter.f(this, value.checkinStationName)
      g("data")
      stringAdapter.f(this, value.data)
      g("customer")
      customerDtoAdapter.f(this, value.customer)
      f()
    }
  }

  override fun toString() = "GeneratedJsonAdapter(TravelTokenDto.DogTravelToken)"
}
