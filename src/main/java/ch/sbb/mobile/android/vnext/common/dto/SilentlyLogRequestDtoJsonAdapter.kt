/*
 * Reads and writes SilentlyLogRequestDto as a JSON object with Moshi. receivedDate and shownToUser
 * are required: fromJson records an explicit null when it meets one and an absent key after the
 * object ends, then throws a JsonDataException listing every recorded problem. noShowReason may be
 * null or absent. toJson emits all three names, null values included.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class SilentlyLogRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SilentlyLogRequestDto>() {
  /**
   * Indexes 0 to 2, in this order, are what fromJson's when branches test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "receivedDate",
      "shownToUser",
      "noShowReason",
  )

  private val receivedDateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "receivedDate")

  private val shownToUserAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "shownToUser")

  private val noShowReasonAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "noShowReason")

  public override fun fromJson(reader: JsonReader): SilentlyLogRequestDto? {
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    var receivedDate: String? = null
    // Typed Boolean? rather than Boolean so that absence can be told apart from false: null after
    // the loop means the key never appeared.
    var shownToUser: Boolean? = null
    var noShowReason: String? = null
    // Set when the value was an explicit null, so it is not reported as missing as well
    var receivedDate_: Boolean = false
    var shownToUser_: Boolean = false
    while (reader.hasNext()) {
      @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name is not consumed by selectName, so the name and its value are both
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _temp = receivedDateAdapter.fromJson(reader)
          if (_temp == null) {
            missingProperty = JsonErrors.unexpectedNull("receivedDate", "receivedDate", reader,
                missingProperty)
            receivedDate_ = true
          } else {
            receivedDate = _temp
          }
        }
        1 -> {
          val _temp = shownToUserAdapter.fromJson(reader)
          if (_temp == null) {
            missingProperty = JsonErrors.unexpectedNull("shownToUser", "shownToUser", reader,
                missingProperty)
            shownToUser_ = true
          } else {
            shownToUser = _temp
          }
        }
        // Optional: a null or absent value leaves noShowReason null with no error.
        2 -> noShowReason = noShowReasonAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"shownToUser":true} leaves receivedDate null and its flag false, so receivedDate
    // is reported missing here and the method throws.
    if (!receivedDate_ && receivedDate == null) {
      missingProperty = JsonErrors.missingProperty("receivedDate", "receivedDate", reader,
          missingProperty)
    }
    // Example: {"receivedDate":"x","shownToUser":null} set the flag at index 1, so this check is
    // skipped and only the unexpected-null entry remains.
    if (!shownToUser_ && shownToUser == null) {
      missingProperty = JsonErrors.missingProperty("shownToUser", "shownToUser", reader,
          missingProperty)
    }
    return if (missingProperty.isEmpty()) {
      // Both !! assertions hold, since an empty set means both required values were read.
      SilentlyLogRequestDto(
        receivedDate = receivedDate!!,
        noShowReason = noShowReason,
        shownToUser = shownToUser!!,
      )
    } else {
      throw JsonDataException(missingProperty.joinToString("\n"))
      null
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: SilentlyLogRequestDto?) {
    // A null DTO is rejected; Moshi's nullSafe() wrapper is the way to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("receivedDate")
    receivedDateAdapter.toJson(writer, value.receivedDate)
    writer.name("shownToUser")
    shownToUserAdapter.toJson(writer, value.shownToUser)
    writer.name("noShowReason")
    noShowReasonAdapter.toJson(writer, value.noShowReason)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SilentlyLogRequestDto)"
}
