/*
 * Reads and writes the accommodation DTO as a JSON object of eight keys. The four required keys,
 * id, departure, arrival and tripType, get missing-versus-null bookkeeping, and all their problems
 * surface in one JsonDataException after the object ends. The four optional keys simply take
 * whatever the nested adapters return, so an absent key and a JSON null both end up as null.
 * Nested preferences and price are handled by adapters looked up from the same Moshi instance.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType as TripType

class InternationalTicketAccommodationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalTicketAccommodationDto>() {
  /**
   * The positions in this list define the selectName branch numbers 0 to 7 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "departure", "arrival",
      "tripType", "subtitleLine", "preferences", "price", "purchaseToken")

  /**
   * One String adapter is shared by id, departure and arrival, all of which are required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val tripTypeAdapter: JsonAdapter<TripType> = moshi.adapter(TripType::class.java, emptySet(), "tripType")

  /**
   * Serves both subtitleLine and purchaseToken, and a null from it is stored without recording an
   * error.
   */
  private val optionalStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subtitleLine")

  private val preferencesAdapter: JsonAdapter<InternationalTicketAccommodationPreferencesDto?> =
      moshi.adapter(InternationalTicketAccommodationPreferencesDto::class.java, emptySet(), "preferences")

  private val priceAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java, emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(${"InternationalTicketAccommodationDto"})"

  override fun fromJson(reader: JsonReader): InternationalTicketAccommodationDto {
    // Problems are collected and reported together once the whole object is read
    var errors: Set<String?> = emptySet()
    var id: String? = null
    var departure: String? = null
    var arrival: String? = null
    var tripType: TripType? = null
    var subtitleLine: String? = null
    var preferences: InternationalTicketAccommodationPreferencesDto? = null
    var price: PriceDto? = null
    var purchaseToken: String? = null
    // These flags exist only for the four required fields, because the optional fields need no
    // distinction between null and absent.
    var idSetToNull = false
    var departureSetToNull = false
    var arrivalSetToNull = false
    var tripTypeSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idSetToNull = true
          } else {
            id = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("departure", "departure", reader).message
            departureSetToNull = true
          } else {
            departure = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("arrival", "arrival", reader).message
            arrivalSetToNull = true
          } else {
            arrival = result
          }
        }
        3 -> {
          val result = tripTypeAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("tripType", "tripType", reader).message
            tripTypeSetToNull = true
          } else {
            tripType = result
          }
        }
        // Optional fields are overwritten on each occurrence, so if a key repeats, its last value
        // wins, even when that value is null.
        4 -> {
          subtitleLine = optionalStringAdapter.fromJson(reader)
        }
        5 -> {
          preferences = preferencesAdapter.fromJson(reader)
        }
        6 -> {
          price = priceAdapter.fromJson(reader)
        }
        7 -> {
          purchaseToken = optionalStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Worked case: the input {"id":null,"departure":"A"} gives an unexpected-null message for id,
    // with no missing message because its flag is set. It also gives missing messages for arrival
    // and tripType, three lines in total.
    if (!idSetToNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!departureSetToNull && departure == null) {
      errors = errors + Util.missingProperty("departure", "departure", reader).message
    }
    if (!arrivalSetToNull && arrival == null) {
      errors = errors + Util.missingProperty("arrival", "arrival", reader).message
    }
    if (!tripTypeSetToNull && tripType == null) {
      errors = errors + Util.missingProperty("tripType", "tripType", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These !! assertions cannot fail here, because any required field that is still null has
    // already added an error and triggered the throw above.
    return InternationalTicketAccommodationDto(
        id = id!!,
        departure = departure!!,
        arrival = arrival!!,
        tripType = tripType!!,
        subtitleLine = subtitleLine,
        preferences = preferences,
        price = price,
        purchaseToken = purchaseToken
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalTicketAccommodationDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("departure")
    stringAdapter.toJson(writer, value.departure)
    writer.name("arrival")
    stringAdapter.toJson(writer, value.arrival)
    writer.name("tripType")
    tripTypeAdapter.toJson(writer, value.tripType)
    // Every key is written even when its value is null; how a null is emitted is left to the
    // optional adapters and the writer.
    writer.name("subtitleLine")
    optionalStringAdapter.toJson(writer, value.subtitleLine)
    writer.name("preferences")
    preferencesAdapter.toJson(writer, value.preferences)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("purchaseToken")
    optionalStringAdapter.toJson(writer, value.purchaseToken)
    writer.endObject()
  }
}
