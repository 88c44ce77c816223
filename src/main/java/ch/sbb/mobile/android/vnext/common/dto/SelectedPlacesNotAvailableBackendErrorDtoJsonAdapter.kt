/*
 * Converts SelectedPlacesNotAvailableBackendErrorDto to and from a JSON object with Moshi.
 * fromJson reads the object's names once, matches each against options by index and reads its
 * value with a delegate adapter that the Moshi instance supplies at construction. It collects
 * problems in a set and throws only after the whole object is read. toJson writes all six fields
 * in a fixed order, and both directions share the same three delegate adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class SelectedPlacesNotAvailableBackendErrorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedPlacesNotAvailableBackendErrorDto>() {
  /**
   * The order of these names sets the indexes that fromJson's when branches test, from title at 0
   * to unavailableReservationItems at 5, so reordering them means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "message",
      "hasRetry",
      "serviceErrorCode",
      "developerMessage",
      "unavailableReservationItems",
  )

  /**
   * This nullable String adapter is reused for message, serviceErrorCode and developerMessage as
   * well as title.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val hasRetryAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasRetry")

  /**
   * Built from a parameterized List<String> type, so Moshi reads each element with its String
   * handling.
   */
  private val unavailableReservationItemsAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "unavailableReservationItems")

  public override fun fromJson(reader: JsonReader): SelectedPlacesNotAvailableBackendErrorDto? {
    // Problems gathered while reading: any entry makes the method throw instead of building the
    // DTO, so every problem in one object is reported together.
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    var title: String? = null
    var message: String? = null
    // Starts false, so an object without hasRetry yields hasRetry = false rather than an error,
    // and only an explicit null is reported.
    var hasRetry: Boolean = false
    var serviceErrorCode: String? = null
    var developerMessage: String? = null
    var unavailableReservationItems: List<String?>? = null
    // Set when the value was an explicit null, so it is not reported as missing as well
    var unavailableReservationItems_: Boolean = false
    while (reader.hasNext()) {
      @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value are skipped to keep the reader in step.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = titleAdapter.fromJson(reader)
        1 -> message = titleAdapter.fromJson(reader)
        2 -> {
          val _temp = hasRetryAdapter.fromJson(reader)
          if (_temp == null) {
            missingProperty = JsonErrors.unexpectedNull("hasRetry", "hasRetry", reader,
                missingProperty)
          } else {
            hasRetry = _temp
          }
        }
        3 -> serviceErrorCode = titleAdapter.fromJson(reader)
        4 -> developerMessage = titleAdapter.fromJson(reader)
        5 -> {
          val _temp = unavailableReservationItemsAdapter.fromJson(reader)
          if (_temp == null) {
            missingProperty =
                JsonErrors.unexpectedNull("unavailableReservationItems",
                "unavailableReservationItems", reader, missingProperty)
            unavailableReservationItems_ = true
          } else {
            unavailableReservationItems = _temp
          }
        }
      }
    }
    reader.endObject()
    // This is the only required field. An absent key is reported here, while an explicit null was
    // already reported at index 5 and its flag keeps it from being added a second time.
    if (!unavailableReservationItems_ && unavailableReservationItems == null) {
      missingProperty =
          JsonErrors.missingProperty("unavailableReservationItems",
          "unavailableReservationItems", reader, missingProperty)
    }
    return if (missingProperty.isEmpty()) {
      // The !! below holds because reaching this branch means neither check added anything to the
      // set.
      SelectedPlacesNotAvailableBackendErrorDto(
        title = title,
        message = message,
        serviceErrorCode = serviceErrorCode,
        developerMessage = developerMessage,
        unavailableReservationItems = unavailableReservationItems!!,
        hasRetry = hasRetry,
      )
    } else {
      throw JsonDataException(missingProperty.joinToString("\n"))
      null
    }
  }

  public override fun toJson(writer: JsonWriter,
      `value`: SelectedPlacesNotAvailableBackendErrorDto?) {
    // A null DTO is rejected; Moshi's nullSafe() wrapper is the way to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Every field is written, nulls included, in a fixed order that differs from the
    // constructor's, with hasRetry third.
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("message")
    titleAdapter.toJson(writer, value.message)
    writer.name("hasRetry")
    hasRetryAdapter.toJson(writer, value.hasRetry)
    writer.name("serviceErrorCode")
    titleAdapter.toJson(writer, value.serviceErrorCode)
    writer.name("developerMessage")
    titleAdapter.toJson(writer, value.developerMessage)
    writer.name("unavailableReservationItems")
    unavailableReservationItemsAdapter.toJson(writer, value.unavailableReservationItems as List<String?>)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(SelectedPlacesNotAvailableBackendErrorDto)"
}
