/*
 * Reads and writes ConnectionReferenceDto as a JSON object, mapping the keys origin, arrivalDate
 * and arrivalTime onto departure, destinationDate and destinationTime. All nullable string fields
 * share one String adapter. reconstructionContext has its own adapter and is the only required
 * property. While reading, problems with that property are passed through JsonErrors into an error
 * set. The set is raised as one JsonDataException only after the whole object has been consumed.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectionReferenceDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionReferenceDto>() {
  /**
   * The index of each name here is the case number in fromJson, so reordering this list requires
   * renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tripId", "surcharge",
          "origin", "departureDate", "departureTime", "destination", "arrivalDate", "arrivalTime",
          "vias", "reconstructionContext")

  /**
   * Despite its name, this adapter also reads and writes departure, destination and the date and
   * time fields.
   */
  private val tripIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tripId")

  private val surchargeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "surcharge")

  private val viasAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "vias")

  private val reconstructionContextAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "reconstructionContext")

  override fun toString(): String = "GeneratedJsonAdapter(ConnectionReferenceDto)"

  override fun fromJson(reader: JsonReader): ConnectionReferenceDto? {
    reader.beginObject()
    var tripId: String? = null
    var surcharge: Boolean? = null
    var departure: String? = null
    var departureDate: String? = null
    var departureTime: String? = null
    var destination: String? = null
    var destinationDate: String? = null
    var destinationTime: String? = null
    var vias: List<String>? = null
    var reconstructionContext: String? = null
    var errors: Set<String> = emptySet()
    // Distinguishes an explicit JSON null, already reported, from a missing key, so only one of
    // the two errors is raised.
    var reconstructionContextNull = false
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> tripId = tripIdAdapter.fromJson(reader)
        1 -> surcharge = surchargeAdapter.fromJson(reader)
        2 -> departure = tripIdAdapter.fromJson(reader)
        3 -> departureDate = tripIdAdapter.fromJson(reader)
        4 -> departureTime = tripIdAdapter.fromJson(reader)
        5 -> destination = tripIdAdapter.fromJson(reader)
        6 -> destinationDate = tripIdAdapter.fromJson(reader)
        7 -> destinationTime = tripIdAdapter.fromJson(reader)
        8 -> vias = viasAdapter.fromJson(reader)
        9 -> {
          reconstructionContext = reconstructionContextAdapter.fromJson(reader)
          if (reconstructionContext == null) {
            errors = JsonErrors.unexpectedNull("reconstructionContext",
                "reconstructionContext", reader, errors)
            reconstructionContextNull = true
          }
        }
      }
    }
    reader.endObject()
    // This is true only when the key never appeared. For {"tripId":"a"} it adds a missing-property
    // error, while {"reconstructionContext":null} was already handled in case 9.
    if ((reconstructionContext == null).and(reconstructionContextNull.not())) {
      errors = JsonErrors.missingProperty("reconstructionContext",
          "reconstructionContext", reader, errors)
    }
    // The !! depends on the JsonErrors calls above having left errors non-empty whenever
    // reconstructionContext is null.
    return if(errors.isEmpty()) {
      ConnectionReferenceDto(
          tripId,
          surcharge,
          departure,
          departureDate,
          departureTime,
          destination,
          destinationDate,
          destinationTime,
          vias, reconstructionContext!!
      )
    } else {
      // Every collected message is joined with newlines into one exception.
      throw JsonDataException(errors.joinToString ("\n"))
      null
    }
  }

  /**
   * Writes every key under the same JSON names that fromJson accepts, so the output can be read
   * back. A null value is rejected.
   */
  override fun toJson(writer: JsonWriter, value: ConnectionReferenceDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("tripId"); tripIdAdapter.toJson(writer, value.tripId)
    writer.name("surcharge"); surchargeAdapter.toJson(writer, value.surcharge)
    writer.name("origin"); tripIdAdapter.toJson(writer, value.departure)
    writer.name("departureDate"); tripIdAdapter.toJson(writer, value.departureDate)
    writer.name("departureTime"); tripIdAdapter.toJson(writer, value.departureTime)
    writer.name("destination"); tripIdAdapter.toJson(writer, value.destination)
    writer.name("arrivalDate"); tripIdAdapter.toJson(writer, value.destinationDate)
    writer.name("arrivalTime"); tripIdAdapter.toJson(writer, value.destinationTime)
    writer.name("vias"); viasAdapter.toJson(writer, value.vias)
    writer.name("reconstructionContext")
    reconstructionContextAdapter.toJson(writer, value.reconstructionContext)
    writer.endObject()
  }
}
