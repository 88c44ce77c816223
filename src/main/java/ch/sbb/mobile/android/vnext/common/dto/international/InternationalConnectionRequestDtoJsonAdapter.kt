/*
 * Converts between JSON objects and InternationalConnectionRequestDto with Moshi. Several
 * delegates serve more than one property: one station adapter handles both end stations, and one
 * String adapter handles departureDate, departureTime and purchaseSessionId. fromJson matches keys
 * by their index in options and collects null or absent required values in an error set. After
 * endObject it either builds the request or throws one JsonDataException listing all problems.
 * toJson writes all ten names in the order of options, nullable ones included.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalConnectionRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  /**
   * The indexes 0 to 9 of these names are the branch numbers in fromJson, so this list and those
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "departureStation",
      "arrivalStation",
      "vias",
      "scrollContext",
      "departureDate",
      "departureTime",
      "purchaseSessionId",
      "travelers",
      "tripType",
      "b2bData"
  )

  /**
   * This adapter reads and writes both departureStation and arrivalStation, since both have the
   * type InternationalStationDto.
   */
  private val departureStationAdapter: JsonAdapter<Any> =
      moshi.adapter(InternationalStationDto::class.java, emptySet(),
          "departureStation")

  private val viasAdapter: JsonAdapter<Any> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InternationalStationDto::class.java), emptySet(), "vias")

  private val scrollContextAdapter: JsonAdapter<Any> =
      moshi.adapter(InternationalScrollContextRequestDto::class.java,
      emptySet(), "scrollContext")

  /**
   * This one String adapter serves departureDate, departureTime and purchaseSessionId. The error
   * messages still name whichever property is being read.
   */
  private val stringAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java,
      emptySet(), "departureDate")

  private val travelersAdapter: JsonAdapter<Any> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TicketOfferTravelerDto::class.java), emptySet(), "travelers")

  private val tripTypeAdapter: JsonAdapter<Any> =
      moshi.adapter(TicketTripType::class.java, emptySet(), "tripType")

  private val b2bDataAdapter: JsonAdapter<Any> = moshi.adapter(B2BDataDto::class.java,
      emptySet(), "b2bData")

  override fun fromJson(reader: JsonReader): Any? {
    var departureStation: InternationalStationDto? = null
    var arrivalStation: InternationalStationDto? = null
    var vias: List<InternationalStationDto>? = null
    var scrollContext: InternationalScrollContextRequestDto? = null
    var departureDate: String? = null
    var departureTime: String? = null
    var purchaseSessionId: String? = null
    var travelers: List<TicketOfferTravelerDto>? = null
    var tripType: TicketTripType? = null
    var b2bData: B2BDataDto? = null
    // Problems with required properties are collected here and reported together.
    var errors: Set<*> = emptySet<String>()
    reader.beginObject()
    // There are no flags for scrollContext or b2bData, because neither is checked after the loop.
    var departureStationMissing = false
    var arrivalStationMissing = false
    var viasMissing = false
    var departureDateMissing = false
    var departureTimeMissing = false
    var purchaseSessionIdMissing = false
    var travelersMissing = false
    var tripTypeMissing = false
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 when the key is not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val newValue = departureStationAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("departureStation", "departureStation", reader, errors)
            departureStationMissing = true
            // Skipping the assignment keeps departureStation null, and the flag stops a second
            // missing report for it later.
            continue
          }
          departureStation = newValue as InternationalStationDto
        }
        1 -> {
          val newValue = departureStationAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("arrivalStation", "arrivalStation", reader, errors)
            arrivalStationMissing = true
            continue
          }
          arrivalStation = newValue as InternationalStationDto
        }
        2 -> {
          val newValue = viasAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("vias", "vias", reader, errors)
            viasMissing = true
            continue
          }
          @Suppress("UNCHECKED_CAST")
          vias = newValue as List<InternationalStationDto>
        }
        // scrollContext is optional. The cast to the nullable type lets a null through, and an
        // absent key leaves it null.
        3 -> scrollContext = scrollContextAdapter.fromJson(reader) as InternationalScrollContextRequestDto?
        4 -> {
          // A null value for any of the three String properties adds an error under that
          // property's own name and leaves its local null.
          val newValue = stringAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("departureDate", "departureDate", reader, errors)
            departureDateMissing = true
            continue
          }
          departureDate = newValue as String
        }
        5 -> {
          val newValue = stringAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("departureTime", "departureTime", reader, errors)
            departureTimeMissing = true
            continue
          }
          departureTime = newValue as String
        }
        6 -> {
          val newValue = stringAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("purchaseSessionId", "purchaseSessionId", reader, errors)
            purchaseSessionIdMissing = true
            continue
          }
          purchaseSessionId = newValue as String
        }
        7 -> {
          val newValue = travelersAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("travelers", "travelers", reader, errors)
            travelersMissing = true
            continue
          }
          @Suppress("UNCHECKED_CAST")
          travelers = newValue as List<TicketOfferTravelerDto>
        }
        8 -> {
          val newValue = tripTypeAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("tripType", "tripType", reader, errors)
            tripTypeMissing = true
            continue
          }
          tripType = newValue as TicketTripType
        }
        // b2bData is optional in the same way as scrollContext.
        9 -> b2bData = b2bDataAdapter.fromJson(reader) as B2BDataDto?
        -1 -> {
          // An unknown key is skipped together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Eight required properties are checked here. For example, an empty object {} yields eight
    // missing-property errors and no DTO.
    if (departureStationMissing.not() && departureStation == null) {
      errors = JsonErrors.missingProperty("departureStation", "departureStation", reader, errors)
    }
    if (arrivalStationMissing.not() && arrivalStation == null) {
      errors = JsonErrors.missingProperty("arrivalStation", "arrivalStation", reader, errors)
    }
    if (viasMissing.not() && vias == null) {
      errors = JsonErrors.missingProperty("vias", "vias", reader, errors)
    }
    if (departureDateMissing.not() && departureDate == null) {
      errors = JsonErrors.missingProperty("departureDate", "departureDate", reader, errors)
    }
    if (departureTimeMissing.not() && departureTime == null) {
      errors = JsonErrors.missingProperty("departureTime", "departureTime", reader, errors)
    }
    if (purchaseSessionIdMissing.not() && purchaseSessionId == null) {
      errors = JsonErrors.missingProperty("purchaseSessionId", "purchaseSessionId", reader, errors)
    }
    if (travelersMissing.not() && travelers == null) {
      errors = JsonErrors.missingProperty("travelers", "travelers", reader, errors)
    }
    if (tripTypeMissing.not() && tripType == null) {
      errors = JsonErrors.missingProperty("tripType", "tripType", reader, errors)
    }
    // With no errors, every required local is non-null and each !! holds, while scrollContext and
    // b2bData may still be null.
    return if (errors.isEmpty()) {
      InternationalConnectionRequestDto(
          departureStation!!,
          arrivalStation!!,
          vias!!,
          scrollContext,
          departureDate!!,
          departureTime!!,
          purchaseSessionId!!,
          travelers!!,
          tripType!!,
          b2bData
      )
    } else {
      // All messages are joined with newlines into one exception.
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Any?) {
    // A null value is rejected; to write null, wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    val value = value_ as InternationalConnectionRequestDto
    // The names are written in the same order as options, and arrivalStation also goes through the
    // shared station adapter.
    writer.beginObject()
    writer.name("departureStation")
    departureStationAdapter.toJson(writer, value.departureStation)
    writer.name("arrivalStation")
    departureStationAdapter.toJson(writer, value.arrivalStation)
    writer.name("vias")
    viasAdapter.toJson(writer, value.vias)
    writer.name("scrollContext")
    scrollContextAdapter.toJson(writer, value.scrollContext)
    writer.name("departureDate")
    stringAdapter.toJson(writer, value.departureDate)
    writer.name("departureTime")
    stringAdapter.toJson(writer, value.departureTime)
    writer.name("purchaseSessionId")
    stringAdapter.toJson(writer, value.purchaseSessionId)
    writer.name("travelers")
    travelersAdapter.toJson(writer, value.travelers)
    writer.name("tripType")
    tripTypeAdapter.toJson(writer, value.tripType)
    writer.name("b2bData")
    b2bDataAdapter.toJson(writer, value.b2bData)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalConnectionRequestDto)"
}
