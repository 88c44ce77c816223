/*
 * Reads and writes BiboTravelTokenRequestDto as a JSON object with eight named fields, of which
 * only registrationId may be absent or null. fromJson matches each incoming name against options
 * by index and hands the value to a per-field Moshi adapter. It records nulls and missing fields
 * in one set, so one exception can report every problem at once. toJson writes all eight fields in
 * a fixed order. The delegate adapters are built once in the constructor from the supplied Moshi
 * instance and reused on every call.
 */
package ch.sbb.mobile.android.vnext.common.dto.bibo

import ch.sbb.mobile.android.vnext.common.dto.easyride.EasyRideTenant
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.SeasonTicketDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenPaymentCardDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

internal class BiboTravelTokenRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BiboTravelTokenRequestDto>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson test, so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("signedCheckinId", "paymentCard", "registrationId", "travelClass", "seasonTickets", "reduction", "sdkVersion", "tenant")

  /**
   * Also used for sdkVersion, both when reading and when writing, since both fields are plain
   * strings.
   */
  private val signedCheckinIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "signedCheckinId")

  private val paymentCardAdapter: JsonAdapter<TravelTokenPaymentCardDto> = moshi.adapter(TravelTokenPaymentCardDto::class.java, emptySet(), "paymentCard")

  /**
   * Typed String? because registrationId is the only field that is passed on as read, with no null
   * check.
   */
  private val registrationIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "registrationId")

  private val travelClassAdapter: JsonAdapter<TravelClass> = moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")

  /**
   * Built from a parameterized List<SeasonTicketDto> type so the elements are decoded with the
   * SeasonTicketDto adapter.
   */
  private val seasonTicketsAdapter: JsonAdapter<List<SeasonTicketDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, SeasonTicketDto::class.java), emptySet(), "seasonTickets")

  private val reductionAdapter: JsonAdapter<Reduction> = moshi.adapter(Reduction::class.java, emptySet(), "reduction")

  private val tenantAdapter: JsonAdapter<EasyRideTenant> = moshi.adapter(EasyRideTenant::class.java, emptySet(), "tenant")

  override fun fromJson(reader: JsonReader): BiboTravelTokenRequestDto {
    var signedCheckinId: String? = null
    // Each n_ flag marks a field that appeared with an explicit null, which keeps it from also
    // being reported as missing after the loop.
    var n_signedCheckinId = false

    var paymentCard: TravelTokenPaymentCardDto? = null
    var n_paymentCard = false

    // No flag here: a null or absent registrationId is accepted and passed to the constructor as
    // null.
    var registrationId: String? = null

    var travelClass: TravelClass? = null
    var n_travelClass = false

    var seasonTickets: List<SeasonTicketDto>? = null
    var n_seasonTickets = false

    var reduction: Reduction? = null
    var n_reduction = false

    var sdkVersion: String? = null
    var n_sdkVersion = false

    var tenant: EasyRideTenant? = null
    var n_tenant = false

    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 to 7 follow the order of options, and -1 means a name not in that list.
      when (reader.selectName(options)) {
        0 -> {
          val _wrapperToken1 = signedCheckinIdAdapter.fromJson(reader)
          if (_wrapperToken1 == null) {
            missingProperty = JsonErrors.unexpectedNull("signedCheckinId", "signedCheckinId", reader, missingProperty)
            n_signedCheckinId = true
          } else signedCheckinId = _wrapperToken1
        }
        1 -> {
          val _wrapperToken2 = paymentCardAdapter.fromJson(reader)
          if (_wrapperToken2 == null) {
            missingProperty = JsonErrors.unexpectedNull("paymentCard", "paymentCard", reader, missingProperty)
            n_paymentCard = true
          } else paymentCard = _wrapperToken2
        }
        // Assigned without a check, so an explicit null is stored as is.
        2 -> registrationId = registrationIdAdapter.fromJson(reader)
        3 -> {
          val _wrapperToken4 = travelClassAdapter.fromJson(reader)
          if (_wrapperToken4 == null) {
            missingProperty = JsonErrors.unexpectedNull("travelClass", "travelClass", reader, missingProperty)
            n_travelClass = true
          } else travelClass = _wrapperToken4
        }
        4 -> {
          val _wrapperToken5 = seasonTicketsAdapter.fromJson(reader)
          if (_wrapperToken5 == null) {
            missingProperty = JsonErrors.unexpectedNull("seasonTickets", "seasonTickets", reader, missingProperty)
            n_seasonTickets = true
          } else seasonTickets = _wrapperToken5
        }
        5 -> {
          val _wrapperToken6 = reductionAdapter.fromJson(reader)
          if (_wrapperToken6 == null) {
            missingProperty = JsonErrors.unexpectedNull("reduction", "reduction", reader, missingProperty)
            n_reduction = true
          } else reduction = _wrapperToken6
        }
        6 -> {
          val _wrapperToken7 = signedCheckinIdAdapter.fromJson(reader)
          if (_wrapperToken7 == null) {
            missingProperty = JsonErrors.unexpectedNull("sdkVersion", "sdkVersion", reader, missingProperty)
            n_sdkVersion = true
          } else sdkVersion = _wrapperToken7
        }
        7 -> {
          val _wrapperToken8 = tenantAdapter.fromJson(reader)
          if (_wrapperToken8 == null) {
            missingProperty = JsonErrors.unexpectedNull("tenant", "tenant", reader, missingProperty)
            n_tenant = true
          } else tenant = _wrapperToken8
        }
        -1 -> {
          // Unknown fields are consumed, both name and value, so the loop continues at the next
          // field.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // After the whole object is read, each required field that was never set and not flagged as
    // null is added as missing. For example, JSON with only signedCheckinId leaves six entries to
    // add, and all of them are recorded before any exception is thrown.
    if (!n_signedCheckinId) {
      if (signedCheckinId == null) { missingProperty = JsonErrors.missingProperty("signedCheckinId", "signedCheckinId", reader, missingProperty) }
    }
    if (!n_paymentCard) {
      if (paymentCard == null) { missingProperty = JsonErrors.missingProperty("paymentCard", "paymentCard", reader, missingProperty) }
    }
    if (!n_travelClass) {
      if (travelClass == null) { missingProperty = JsonErrors.missingProperty("travelClass", "travelClass", reader, missingProperty) }
    }
    if (!n_seasonTickets) {
      if (seasonTickets == null) { missingProperty = JsonErrors.missingProperty("seasonTickets", "seasonTickets", reader, missingProperty) }
    }
    if (!n_reduction) {
      if (reduction == null) { missingProperty = JsonErrors.missingProperty("reduction", "reduction", reader, missingProperty) }
    }
    if (!n_sdkVersion) {
      if (sdkVersion == null) { missingProperty = JsonErrors.missingProperty("sdkVersion", "sdkVersion", reader, missingProperty) }
    }
    if (!n_tenant) {
      if (tenant == null) { missingProperty = JsonErrors.missingProperty("tenant", "tenant", reader, missingProperty) }
    }
    // Each recorded problem becomes one line of the exception message.
    if (!missingProperty.isEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    } else {
      // registrationId is the only argument without !!, which matches its nullable handling above.
      return BiboTravelTokenRequestDto(signedCheckinId!!, paymentCard!!, registrationId, travelClass!!, seasonTickets!!, reduction!!, sdkVersion!!, tenant!!)
    }
  }

  override fun toJson(writer: JsonWriter, value: BiboTravelTokenRequestDto?) {
    // A null DTO is rejected with a NullPointerException instead of being written as JSON null.
    if(value == null) {
      throw java.lang.NullPointerException()
    }
    // Fields are written in the same order as options, though readers match them by name.
    writer.beginObject()
    writer.name("signedCheckinId")
    signedCheckinIdAdapter.toJson(writer, value.signedCheckinId)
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
    signedCheckinIdAdapter.toJson(writer, value.sdkVersion)
    writer.name("tenant")
    tenantAdapter.toJson(writer, value.tenant)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BiboTravelTokenRequestDto)"}
