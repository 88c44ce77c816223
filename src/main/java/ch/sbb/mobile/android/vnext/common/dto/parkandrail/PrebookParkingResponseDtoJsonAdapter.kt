/*
 * Maps JSON objects to and from PrebookParkingResponseDto with Moshi. fromJson dispatches each key
 * by its index in options to one of four adapters made once in the constructor: String,
 * List<String>, PriceDto and a nullable StatusMessageDto. Six fields are required; a null or
 * absent one adds a message, and all the messages end in one JsonDataException.
 * priceChangedStatusMessage is optional, so it has no flag and no check. toJson writes the seven
 * fields in options order.
 */
package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrebookParkingResponseDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<PrebookParkingResponseDto>() {

  /**
   * Positions 0 to 5 match both the when branches and missingProperty0 to missingProperty5.
   * Position 6, priceChangedStatusMessage, is the only field without a flag.
   */
  val options: JsonReader.Options = JsonReader.Options.of("purchaseToken", "parkingFacilityName",
      "infoLines", "numberPlate", "ticketType", "price", "priceChangedStatusMessage")

  /**
   * Used for purchaseToken, parkingFacilityName, numberPlate and ticketType.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "purchaseToken")

  /**
   * Types.newParameterizedType describes List<String> so Moshi can pick an adapter that reads a
   * JSON array of strings; a plain List class would lose the element type.
   */
  val infoLinesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "infoLines")

  val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet(), "price")

  /**
   * Typed as nullable because this field may be null in the data class.
   */
  val statusMessageAdapter: JsonAdapter<StatusMessageDto?> = moshi.adapter(StatusMessageDto::class.java, emptySet(), "priceChangedStatusMessage")

  /**
   * Consumes exactly one object from the reader and either returns a fully built response or
   * throws.
   */
  override fun fromJson(reader: JsonReader): PrebookParkingResponseDto? {
    reader.beginObject()
    var errorsBuilder: Set<String> = emptySet()
    var purchaseToken: String? = null
    var parkingFacilityName: String? = null
    var infoLines: List<String>? = null
    var numberPlate: String? = null
    var ticketType: String? = null
    var price: PriceDto? = null
    // Stays null if the key is absent or its value decodes to null; either way the result simply
    // carries null.
    var priceChangedStatusMessage: StatusMessageDto? = null

    // Set when a field was present with a null value, so it is not reported as missing as well
    var missingProperty0 = false
    var missingProperty1 = false
    var missingProperty2 = false
    var missingProperty3 = false
    var missingProperty4 = false
    var missingProperty5 = false

    while (reader.hasNext()) {
      val selectedName = reader.selectName(options)
      when (selectedName) {
        0 -> {
            purchaseToken = stringAdapter.fromJson(reader)
            if (purchaseToken == null) {
              errorsBuilder = JsonErrors.unexpectedNull("purchaseToken", "purchaseToken", reader, errorsBuilder)
              missingProperty0 = true
            }
        }
        1 -> {
            parkingFacilityName = stringAdapter.fromJson(reader)
            if (parkingFacilityName == null) {
              errorsBuilder = JsonErrors.unexpectedNull("parkingFacilityName", "parkingFacilityName", reader, errorsBuilder)
              missingProperty1 = true
            }
        }
        2 -> {
            // An empty array is accepted as an empty list; only a null result counts as an error.
            infoLines = infoLinesAdapter.fromJson(reader)
            if (infoLines == null) {
              errorsBuilder = JsonErrors.unexpectedNull("infoLines", "infoLines", reader, errorsBuilder)
              missingProperty2 = true
            }
        }
        3 -> {
            numberPlate = stringAdapter.fromJson(reader)
            if (numberPlate == null) {
              errorsBuilder = JsonErrors.unexpectedNull("numberPlate", "numberPlate", reader, errorsBuilder)
              missingProperty3 = true
            }
        }
        4 -> {
            ticketType = stringAdapter.fromJson(reader)
            if (ticketType == null) {
              errorsBuilder = JsonErrors.unexpectedNull("ticketType", "ticketType", reader, errorsBuilder)
              missingProperty4 = true
            }
        }
        5 -> {
            price = priceAdapter.fromJson(reader)
            if (price == null) {
              errorsBuilder = JsonErrors.unexpectedNull("price", "price", reader, errorsBuilder)
              missingProperty5 = true
            }
        }
        // There is no null check here, because a missing or null status message is valid.
        6 -> priceChangedStatusMessage = statusMessageAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Runs after endObject, so only keys that were never seen are reported here. Example: an
    // object that lacks infoLines and ticketType but has all the other fields yields two
    // missing-property messages in one exception.
    if (!missingProperty0 && purchaseToken == null) {
      errorsBuilder = JsonErrors.missingProperty("purchaseToken", "purchaseToken", reader, errorsBuilder)
    }
    if (!missingProperty1 && parkingFacilityName == null) {
      errorsBuilder = JsonErrors.missingProperty("parkingFacilityName", "parkingFacilityName", reader, errorsBuilder)
    }
    if (!missingProperty2 && infoLines == null) {
      errorsBuilder = JsonErrors.missingProperty("infoLines", "infoLines", reader, errorsBuilder)
    }
    if (!missingProperty3 && numberPlate == null) {
      errorsBuilder = JsonErrors.missingProperty("numberPlate", "numberPlate", reader, errorsBuilder)
    }
    if (!missingProperty4 && ticketType == null) {
      errorsBuilder = JsonErrors.missingProperty("ticketType", "ticketType", reader, errorsBuilder)
    }
    if (!missingProperty5 && price == null) {
      errorsBuilder = JsonErrors.missingProperty("price", "price", reader, errorsBuilder)
    }

    // The messages are joined one per line into a single exception. Past this point every required
    // local is non-null.
    if (errorsBuilder.isNotEmpty()) {
      throw JsonDataException(errorsBuilder.joinToString("\n"))
      return null
    }

    // priceChangedStatusMessage is passed without !! because null is allowed for it.
    return PrebookParkingResponseDto(
        purchaseToken!!,
        parkingFacilityName!!,
        infoLines!!,
        numberPlate!!,
        ticketType!!,
        price!!,
        priceChangedStatusMessage
    )
  }

  /**
   * Writes the keys in options order and always includes priceChangedStatusMessage, passing its
   * value to statusMessageAdapter even when it is null.
   */
  override fun toJson(writer: JsonWriter, value: PrebookParkingResponseDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value.purchaseToken)
    writer.name("parkingFacilityName")
    stringAdapter.toJson(writer, value.parkingFacilityName)
    writer.name("infoLines")
    infoLinesAdapter.toJson(writer, value.infoLines)
    writer.name("numberPlate")
    stringAdapter.toJson(writer, value.numberPlate)
    writer.name("ticketType")
    stringAdapter.toJson(writer, value.ticketType)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("priceChangedStatusMessage")
    statusMessageAdapter.toJson(writer, value.priceChangedStatusMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PrebookParkingResponseDto)"
}
