/*
 * Converts SupportRequestDto to and from a JSON object with four required string keys. Every value
 * goes through the one String adapter taken from the supplied Moshi. fromJson reads the object
 * once, matches each key to its index in options, and keeps values in local nullables. It also
 * flags explicit nulls so they are not reported twice. After the object closes, it either throws
 * one JsonDataException that lists every problem or builds the DTO. toJson writes the four keys in
 * a fixed order and rejects a null argument.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SupportRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SupportRequestDto>() {
  /**
   * The list order sets the indexes 0 to 3 that selectName returns and that the cases in fromJson
   * switch on. Reordering it without changing the cases would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("journeyId", "requesterEmail",
      "subject", "body")

  /**
   * One adapter serves all four fields, because each one is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "journeyId")

  override fun fromJson(reader: JsonReader): SupportRequestDto {
    // All problems are collected and reported together
    var errors: Set<String?> = emptySet()
    // These stay null until a non-null value is read. If a key repeats, the later value overwrites
    // the earlier one.
    var journeyId: String? = null
    var requesterEmail: String? = null
    var subject: String? = null
    var body: String? = null
    // Set once a null value has been reported, so it is not reported as missing as well
    var journeyIdWasNull = false
    var requesterEmailWasNull = false
    var subjectWasNull = false
    var bodyWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null comes back as null here. It is recorded as an error and does not throw at
          // once, so later problems are still collected.
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("journeyId", "journeyId", reader).message
            journeyIdWasNull = true
            // The null value is already consumed, so continue moves on to the next key and leaves
            // journeyId unset.
            continue
          }
          journeyId = value
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("requesterEmail", "requesterEmail", reader).message
            requesterEmailWasNull = true
            continue
          }
          requesterEmail = value
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("subject", "subject", reader).message
            subjectWasNull = true
            continue
          }
          subject = value
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("body", "body", reader).message
            bodyWasNull = true
            continue
          }
          body = value
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, so nested objects or arrays under unknown keys are
          // passed over intact.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after every key has been read. For example, {"journeyId":null} gives
    // one unexpected-null message and three missing-property messages, four lines in all.
    if (journeyId == null && !journeyIdWasNull) {
      errors = errors + Util.missingProperty("journeyId", "journeyId", reader).message
    }
    if (requesterEmail == null && !requesterEmailWasNull) {
      errors = errors + Util.missingProperty("requesterEmail", "requesterEmail", reader).message
    }
    if (subject == null && !subjectWasNull) {
      errors = errors + Util.missingProperty("subject", "subject", reader).message
    }
    if (body == null && !bodyWasNull) {
      errors = errors + Util.missingProperty("body", "body", reader).message
    }
    // Each field is now either set or tied to a recorded error. So when errors is empty, none of
    // the !! calls below can throw.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SupportRequestDto(
        journeyId = journeyId!!,
        requesterEmail = requesterEmail!!,
        subject = subject!!,
        body = body!!)
  }

  /**
   * The adapter itself refuses null, so a nullable SupportRequestDto has to be written through a
   * nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: SupportRequestDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in declaration order, whatever order the input had, and unknown keys
    // read earlier are not written back.
    writer.beginObject()
    writer.name("journeyId")
    stringAdapter.toJson(writer, value.journeyId)
    writer.name("requesterEmail")
    stringAdapter.toJson(writer, value.requesterEmail)
    writer.name("subject")
    stringAdapter.toJson(writer, value.subject)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  /**
   * The capacity only sizes the builder. The result is "GeneratedJsonAdapter(SupportRequestDto)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SupportRequestDto").append(')') }
}
