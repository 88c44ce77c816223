/*
 * Reads and writes TravelGroupDto as a JSON object with three required integer fields. fromJson
 * walks the object once and matches each name against options by index. It keeps the values in
 * local nullable variables and collects every problem in an errors set rather than stopping at the
 * first one. Only after the whole object is consumed does it either build the DTO or throw one
 * JsonDataException listing all problems. toJson writes the same three names in a fixed order
 * through the shared intAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class TravelGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelGroupDto>() {
  /**
   * Each name's position here is the branch number in fromJson's when, so this order and those
   * branches must stay in step.
   */
  val options: JsonReader.Options = JsonReader.Options.of("numberOfPersons", "numberOfDogs", "numberOfBikes")
  /**
   * One Int adapter is shared by all three fields in both reading and writing.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numberOfPersons")

  override fun toString() = "GeneratedJsonAdapter(TravelGroupDto)"

  override fun fromJson(reader: JsonReader): TravelGroupDto? {
    reader.beginObject()
    var errors: Set<*> = emptySet<String>()
    var numberOfPersons: Int? = null
    var numberOfDogs: Int? = null
    var numberOfBikes: Int? = null
    // Set when a null was read, so no missing-property error is added as well
    var numberOfPersonsWasNull = false
    var numberOfDogsWasNull = false
    var numberOfBikesWasNull = false
    // A name not in options gives -1, and its name and value are both skipped, so extra fields are
    // ignored; a repeated known name overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val o: Int? = intAdapter.fromJson(reader)
          // A JSON null is not stored but recorded as an error, and the flag prevents a second,
          // missing-property error for the same field.
          if (o == null) {
            errors = JsonErrors.unexpectedNull("numberOfPersons", "numberOfPersons", reader, errors)
            numberOfPersonsWasNull = true
          } else {
            numberOfPersons = o
          }
        }
        1 -> {
          val o: Int? = intAdapter.fromJson(reader)
          if (o == null) {
            errors = JsonErrors.unexpectedNull("numberOfDogs", "numberOfDogs", reader, errors)
            numberOfDogsWasNull = true
          } else {
            numberOfDogs = o
          }
        }
        2 -> {
          val o: Int? = intAdapter.fromJson(reader)
          if (o == null) {
            errors = JsonErrors.unexpectedNull("numberOfBikes", "numberOfBikes", reader, errors)
            numberOfBikesWasNull = true
          } else {
            numberOfBikes = o
          }
        }
      }
    }
    reader.endObject()

    // Xor true negates the flag, so a missing-property error is added only when the field never
    // appeared, not when it was present as null. For example,
    // {"numberOfPersons":2,"numberOfDogs":null} yields an unexpected-null error for numberOfDogs
    // and a missing-property error for numberOfBikes.
    if ((numberOfPersonsWasNull xor true) and (numberOfPersons == null)) {
      errors = JsonErrors.missingProperty("numberOfPersons", "numberOfPersons", reader, errors)
    }
    if ((numberOfDogsWasNull xor true) and (numberOfDogs == null)) {
      errors = JsonErrors.missingProperty("numberOfDogs", "numberOfDogs", reader, errors)
    }
    if ((numberOfBikesWasNull xor true) and (numberOfBikes == null)) {
      errors = JsonErrors.missingProperty("numberOfBikes", "numberOfBikes", reader, errors)
    }

    // The !! assertions hold because an empty error set means each field was read as a non-null
    // Int; otherwise the messages are joined one per line.
    return if (errors.size == 0) {
      TravelGroupDto(
          numberOfPersons = numberOfPersons!!,
          numberOfDogs = numberOfDogs!!,
          numberOfBikes = numberOfBikes!!)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: TravelGroupDto?) {
    // A null DTO is refused here, so callers that must write null have to wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("numberOfPersons")
    intAdapter.toJson(writer, value.numberOfPersons)
    writer.name("numberOfDogs")
    intAdapter.toJson(writer, value.numberOfDogs)
    writer.name("numberOfBikes")
    intAdapter.toJson(writer, value.numberOfBikes)
    writer.endObject()
  }
}
