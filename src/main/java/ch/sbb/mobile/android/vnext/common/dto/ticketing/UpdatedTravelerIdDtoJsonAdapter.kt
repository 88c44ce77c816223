/*
 * Reads and writes UpdatedTravelerIdDto as a JSON object with two required strings, proposedId and
 * assignedId. fromJson consumes the whole object and keeps each value in a local variable. It
 * gathers every null and missing-field problem before throwing a single JsonDataException, so the
 * caller sees all faults in one message. toJson writes both names in a fixed order through the
 * shared stringAdapter and refuses a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class UpdatedTravelerIdDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedTravelerIdDto>() {
  /**
   * Positions 0 and 1 are the branch numbers matched in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("proposedId", "assignedId")
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "proposedId")

  override fun toString() = "GeneratedJsonAdapter(UpdatedTravelerIdDto)"

  override fun fromJson(reader: JsonReader): UpdatedTravelerIdDto? {
    reader.beginObject()
    var errors: Set<*> = emptySet<String>()
    var proposedId: String? = null
    var assignedId: String? = null
    // Set when a null was read, so no missing-property error is added as well
    var proposedIdWasNull = false
    var assignedIdWasNull = false
    // Names not in options are skipped together with their values; if a known name appears twice,
    // the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val o: String? = stringAdapter.fromJson(reader)
          // A null is kept out of the variable and recorded as an error, and its flag suppresses
          // the missing-property error later.
          if (o == null) {
            errors = JsonErrors.unexpectedNull("proposedId", "proposedId", reader, errors)
            proposedIdWasNull = true
          } else {
            proposedId = o
          }
        }
        1 -> {
          val o: String? = stringAdapter.fromJson(reader)
          if (o == null) {
            errors = JsonErrors.unexpectedNull("assignedId", "assignedId", reader, errors)
            assignedIdWasNull = true
          } else {
            assignedId = o
          }
        }
      }
    }
    reader.endObject()

    // For example, {"proposedId":"a"} leaves assignedId null with its flag false, so a
    // missing-property error for assignedId is added and then thrown.
    if ((proposedIdWasNull xor true) and (proposedId == null)) {
      errors = JsonErrors.missingProperty("proposedId", "proposedId", reader, errors)
    }
    if ((assignedIdWasNull xor true) and (assignedId == null)) {
      errors = JsonErrors.missingProperty("assignedId", "assignedId", reader, errors)
    }

    // Non-null assertions are valid only on this branch, where no error was collected.
    return if (errors.size == 0) {
      UpdatedTravelerIdDto(
          proposedId = proposedId!!,
          assignedId = assignedId!!)
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: UpdatedTravelerIdDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("proposedId")
    stringAdapter.toJson(writer, value.proposedId)
    writer.name("assignedId")
    stringAdapter.toJson(writer, value.assignedId)
    writer.endObject()
  }
}
