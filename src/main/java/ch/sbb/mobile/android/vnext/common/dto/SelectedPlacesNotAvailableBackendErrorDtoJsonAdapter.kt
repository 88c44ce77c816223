package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.ParcelListReader
import com.cyletec.Scheduler3
import com.cyletec.TypeTokenFactory

public class SelectedPlacesNotAvailableBackendErrorDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<SelectedPlacesNotAvailableBackendErrorDto>() {
  /**
   * Keep this order in step with the read branches: selectName returns the position matched here,
   * so 0 is title and 5 is unavailableReservationItems.
   */
  private val options: Scheduler3 = Scheduler3.of(
      "title",
      "message",
      "hasRetry",
      "serviceErrorCode",
      "developerMessage",
      "unavailableReservationItems",
  )

  /**
   * This one String? adapter also reads and writes message, serviceErrorCode and developerMessage.
   */
  private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val hasRetryAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasRetry")

  private val unavailableReservationItemsAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter<List<String?>?>(TypeTokenFactory.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "unavailableReservationItems")

  public override fun read(reader: JsonReader): SelectedPlacesNotAvailableBackendErrorDto? {
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    var title: String? = null
    var message: String? = null
    // If hasRetry is absent it stays false. Only an explicit null is recorded in missingProperty.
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
          // Unknown keys are skipped along with their value, so extra fields in the payload do not
          // stop the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = titleAdapter.read(reader)
        1 -> message = titleAdapter.read(reader)
        2 -> {
          val _temp = hasRetryAdapter.read(reader)
          if (_temp == null) {
            missingProperty = BundleUtils.errorSetWithMessage("hasRetry", "hasRetry", reader,
                missingProperty)
          } else {
            hasRetry = _temp
          }
        }
        3 -> serviceErrorCode = titleAdapter.read(reader)
        4 -> developerMessage = titleAdapter.read(reader)
        5 -> {
          val _temp = unavailableReservationItemsAdapter.read(reader)
          if (_temp == null) {
            missingProperty =
                BundleUtils.errorSetWithMessage("unavailableReservationItems",
                "unavailableReservationItems", reader, missingProperty)
            unavailableReservationItems_ = true
          } else {
            unavailableReservationItems = _temp
          }
        }
      }
    }
    reader.endObject()
    // unavailableReservationItems is required. If it is absent it is recorded here, and an
    // explicit null was already recorded in the loop, so each case is reported only once.
    if (!unavailableReservationItems_ && unavailableReservationItems == null) {
      missingProperty =
          BundleUtils.errorSetFromMessage("unavailableReservationItems",
          "unavailableReservationItems", reader, missingProperty)
    }
    // Problems from every field are gathered before this check, so a single failure lists all the
    // offending names, one per line.
    return if (missingProperty.isEmpty()) {
      SelectedPlacesNotAvailableBackendErrorDto(
        title = title,
        message = message,
        serviceErrorCode = serviceErrorCode,
        developerMessage = developerMessage,
        unavailableReservationItems = unavailableReservationItems,
        hasRetry = hasRetry,
      )
    } else {
      Logger4.throwMissingProperties(missingProperty.joinToString("\n"))
      null
    }
  }

  public override fun write(writer: JsonWriter,
      `value`: SelectedPlacesNotAvailableBackendErrorDto?) {
    if (value == null) {
      ArgumentChecker.throwNullValue()
      return
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.write(writer, value.title)
    writer.name("message")
    titleAdapter.write(writer, value.message)
    writer.name("hasRetry")
    // The name of the next field is passed in here. serviceErrorCode is then written without its
    // own name() call, so these two lines must stay together.
    ParcelListReader.writeNamedValue(value.hasRetry, hasRetryAdapter, writer, "serviceErrorCode")
    titleAdapter.write(writer, value.serviceErrorCode)
    writer.name("developerMessage")
    titleAdapter.write(writer, value.developerMessage)
    writer.name("unavailableReservationItems")
    unavailableReservationItemsAdapter.write(writer, value.unavailableReservationItems)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(SelectedPlacesNotAvailableBackendErrorDto)"
}
