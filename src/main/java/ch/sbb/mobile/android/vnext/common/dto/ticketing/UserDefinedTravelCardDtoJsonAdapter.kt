/*
 * Reads and writes UserDefinedTravelCardDto as JSON, handing each field to its own adapter
 * obtained from the Moshi instance. Only travelCardType is required. fromJson records a null or
 * absent value for it in the errors set and throws a JsonDataException once the object is
 * consumed. travelClass and fareNetwork are taken as read, so a null or an absent value both leave
 * them null. toJson writes all three names in a fixed order and refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class UserDefinedTravelCardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserDefinedTravelCardDto>() {
  /**
   * The index of each name here selects the matching when branch in fromJson, so this order must
   * not change on its own.
   */
  val options: JsonReader.Options = JsonReader.Options.of("travelCardType", "travelClass", "fareNetwork")
  val travelCardTypeAdapter: JsonAdapter<SwissPassType> = moshi.adapter(SwissPassType::class.java, emptySet(), "travelCardType")
val travelClassAdapter: JsonAdapter<TravelClass?> = moshi.adapter(TravelClass::class.java, emptySet(), "travelClass")
val fareNetworkAdapter: JsonAdapter<TicketOfferFareNetworkDto?> = moshi.adapter(TicketOfferFareNetworkDto::class.java, emptySet(), "fareNetwork")
  override fun toString() = "GeneratedJsonAdapter(UserDefinedTravelCardDto)"

  override fun fromJson(reader: JsonReader): UserDefinedTravelCardDto? {
    reader.beginObject()
    var errors: Set<*> = emptySet<String>()
    var travelCardType: SwissPassType? = null
    var travelClass: TravelClass? = null
    var fareNetwork: TicketOfferFareNetworkDto? = null
    // Set when a null was read, so no missing-property error is added as well
    var travelCardTypeWasNull = false
    // Unknown names are skipped with their values; a repeated known name replaces the earlier
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val o: SwissPassType? = travelCardTypeAdapter.fromJson(reader)
          // Only the required field is checked for null; its flag stops a duplicate
          // missing-property error.
          if (o == null) {
            errors = JsonErrors.unexpectedNull("travelCardType", "travelCardType", reader, errors)
            travelCardTypeWasNull = true
          } else {
            travelCardType = o
          }
        }
        1 -> {
          // Whatever the adapter returns, null included, is kept, so the optional fields need no
          // error handling.
          travelClass = travelClassAdapter.fromJson(reader)
        }
        2 -> {
          fareNetwork = fareNetworkAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()

    // For example, {"travelClass":null} leaves travelCardType unset with its flag false, which
    // yields a single missing-property error; the null travelClass causes no error.
    if ((travelCardTypeWasNull xor true) and (travelCardType == null)) {
      errors = JsonErrors.missingProperty("travelCardType", "travelCardType", reader, errors)
    }

    // Only travelCardType needs !!, because the optional fields are passed through as nullable.
    return if (errors.size == 0) {
      UserDefinedTravelCardDto(
          travelCardType = travelCardType!!,
          travelClass = travelClass,
          fareNetwork = fareNetwork)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: UserDefinedTravelCardDto?) {
    // A null DTO is refused, so writing null requires wrapping this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("travelCardType")
    travelCardTypeAdapter.toJson(writer, value.travelCardType)
    writer.name("travelClass")
    travelClassAdapter.toJson(writer, value.travelClass)
    writer.name("fareNetwork")
    fareNetworkAdapter.toJson(writer, value.fareNetwork)
    writer.endObject()
  }
}
