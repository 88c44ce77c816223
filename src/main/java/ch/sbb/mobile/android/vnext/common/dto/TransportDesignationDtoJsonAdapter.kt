/*
 * Converts TransportDesignationDto to and from JSON with Moshi. fromJson walks the object's keys
 * once, hands each value to a field adapter created in the constructor, and skips unknown keys.
 * Only transportDisplayName is required; problems with it are gathered in _errorMessages and
 * raised as one JsonDataException after the object is closed. toJson writes all four keys in a
 * fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class TransportDesignationDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<TransportDesignationDto>() {
  /**
   * selectName returns a key's position in this list, so its order must match the branches 0 to 3
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "vehicleIcon",
    "transportInsigniaIcon",
    "transportDisplayName",
    "transportExtraInfo"
  )

  private val vehicleIconAdapter: JsonAdapter<IconLibTransport> =
    moshi.adapter(
      IconLibTransport::class.java,
      emptySet(), "vehicleIcon"
    )

  private val transportInsigniaIconAdapter: JsonAdapter<IconLibBrands> =
    moshi.adapter(
      IconLibBrands::class.java,
      emptySet(), "transportInsigniaIcon"
    )

  private val transportDisplayNameAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(), "transportDisplayName"
  )

  private val transportExtraInfoAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(), "transportExtraInfo"
  )

  /**
   * Consumes exactly one JSON object, from its opening to its closing brace; the reader must be
   * positioned at the object's start.
   */
  override fun fromJson(reader: JsonReader): TransportDesignationDto? {
    var _errorMessages = emptySet<String>()
    reader.beginObject()
    var vehicleIcon: IconLibTransport? = null
    var transportInsigniaIcon: IconLibBrands? = null
    var transportDisplayName: String? = null
    // Set only for an explicit null, so the absence check after endObject does not report the same
    // field again.
    var transportDisplayName_isMissing = false
    var transportExtraInfo: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vehicleIcon = vehicleIconAdapter.fromJson(reader)
        1 -> transportInsigniaIcon = transportInsigniaIconAdapter.fromJson(reader)
        2 -> {
          transportDisplayName = transportDisplayNameAdapter.fromJson(reader)
          if (transportDisplayName == null) {
            _errorMessages = JsonErrors.unexpectedNull(
              "transportDisplayName",
              "transportDisplayName",
              reader,
              _errorMessages)
            transportDisplayName_isMissing = true
          }
        }
        3 -> transportExtraInfo = transportExtraInfoAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume an unknown name, so the name must be skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"vehicleIcon":null} never sets transportDisplayName, so the flag stays false and
    // this branch reports it missing; the icons and extra info may be absent or null.
    if (!transportDisplayName_isMissing && transportDisplayName == null) {
      _errorMessages = JsonErrors.missingProperty(
        "transportDisplayName",
        "transportDisplayName",
        reader,
        _errorMessages
      )
    }
    if (_errorMessages.isEmpty()) {
      // The !! below relies on JsonErrors having added a message whenever transportDisplayName is
      // still null.
      return TransportDesignationDto(
        vehicleIcon = vehicleIcon,
        transportInsigniaIcon = transportInsigniaIcon,
        transportDisplayName = transportDisplayName!!,
        transportExtraInfo = transportExtraInfo
      )
    } else {
      throw JsonDataException(_errorMessages.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value_: TransportDesignationDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicleIcon")
    vehicleIconAdapter.toJson(writer, value_.vehicleIcon)
    writer.name("transportInsigniaIcon")
    transportInsigniaIconAdapter.toJson(writer, value_.transportInsigniaIcon)
    writer.name("transportDisplayName")
    transportDisplayNameAdapter.toJson(writer, value_.transportDisplayName)
    writer.name("transportExtraInfo")
    transportExtraInfoAdapter.toJson(writer, value_.transportExtraInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("TransportDesignationDto").append(')')
  }
}
