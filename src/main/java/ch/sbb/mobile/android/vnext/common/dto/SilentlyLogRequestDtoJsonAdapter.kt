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

public class SilentlyLogRequestDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<SilentlyLogRequestDto>() {
  private val options: Scheduler3 = Scheduler3.of(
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

  /**
   * receivedDate and shownToUser are required and have no defaults. noShowReason may be absent or
   * null.
   */
  public override fun read(reader: JsonReader): SilentlyLogRequestDto? {
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    var receivedDate: String? = null
    var shownToUser: Boolean? = null
    var noShowReason: String? = null
    // Set when the value was an explicit null, so it is not reported as missing as well
    var receivedDate_: Boolean = false
    var shownToUser_: Boolean = false
    while (reader.hasNext()) {
      @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _temp = receivedDateAdapter.read(reader)
          if (_temp == null) {
            missingProperty = BundleUtils.errorSetWithMessage("receivedDate", "receivedDate", reader,
                missingProperty)
            receivedDate_ = true
          } else {
            receivedDate = _temp
          }
        }
        1 -> {
          val _temp = shownToUserAdapter.read(reader)
          if (_temp == null) {
            missingProperty = BundleUtils.errorSetWithMessage("shownToUser", "shownToUser", reader,
                missingProperty)
            shownToUser_ = true
          } else {
            shownToUser = _temp
          }
        }
        2 -> noShowReason = noShowReasonAdapter.read(reader)
      }
    }
    reader.endObject()
    // This runs after endObject, so it only catches keys that never appeared. An explicit null was
    // already recorded inside the loop.
    if (!receivedDate_ && receivedDate == null) {
      missingProperty = BundleUtils.errorSetFromMessage("receivedDate", "receivedDate", reader,
          missingProperty)
    }
    if (!shownToUser_ && shownToUser == null) {
      missingProperty = BundleUtils.errorSetFromMessage("shownToUser", "shownToUser", reader,
          missingProperty)
    }
    return if (missingProperty.isEmpty()) {
      // The !! rely on every absent or null required value having been added to missingProperty
      // above.
      SilentlyLogRequestDto(
        receivedDate = receivedDate!!,
        noShowReason = noShowReason,
        shownToUser = shownToUser!!,
      )
    } else {
      // If this call returns, read yields null rather than a partly filled object.
      Logger4.throwMissingProperties(missingProperty.joinToString("\n"))
      null
    }
  }

  /**
   * A null value is handed to ArgumentChecker and nothing is written.
   */
  public override fun write(writer: JsonWriter, `value`: SilentlyLogRequestDto?) {
    if (value == null) {
      ArgumentChecker.throwNullValue()
      return
    }
    writer.beginObject()
    writer.name("receivedDate")
    receivedDateAdapter.write(writer, value.receivedDate)
    writer.name("shownToUser")
    // writeNamedValue receives the following name, noShowReason, so no separate name() call comes
    // before the next value.
    ParcelListReader.writeNamedValue(value.shownToUser, shownToUserAdapter, writer, "noShowReason")
    noShowReasonAdapter.write(writer, value.noShowReason)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SilentlyLogRequestDto)"
}
