/*
 * Converts between a JSON object and MyRideLegClusterIndicatorDto. On reading, the keys
 * "indicator" and "rokasLegIdentifier" are routed to two delegate adapters taken from the Moshi
 * instance, and unknown keys are skipped. Both properties are required, so fromJson records a
 * message for each one that is null or absent and then throws all of them together. On writing,
 * both keys are emitted in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MyRideLegClusterIndicatorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyRideLegClusterIndicatorDto>() {
  /**
   * selectName returns the position in this list, so "indicator" is 0 and "rokasLegIdentifier" is
   * 1, and the when branches below must keep that order.
   */
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("indicator", "rokasLegIdentifier")

  private val indicatorAdapter: JsonAdapter<MyRideClusterIndicatorStatus> =
      moshi.adapter(MyRideClusterIndicatorStatus::class.java, emptySet(), "indicator")

  private val rokasLegIdentifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "rokasLegIdentifier")

  public override fun fromJson(reader: JsonReader): MyRideLegClusterIndicatorDto? {
    var _errorMessages: Set<String> = emptySet()
    var indicator: MyRideClusterIndicatorStatus? = null
    var rokasLegIdentifier: String? = null
    // Set only when an explicit null arrives, so that the missing-property check after the loop
    // does not add a second message for the same key.
    var indicatorReceived: Boolean = false
    var rokasLegIdentifierReceived: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and a later non-null value replaces the earlier one.
      when (reader.selectName(fieldOptions)) {
        0 -> {
          val indicatorValue = indicatorAdapter.fromJson(reader)
          if (indicatorValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("indicator", "indicator", reader, _errorMessages)
            indicatorReceived = true
          } else {
            indicator = indicatorValue
          }
        }
        1 -> {
          val rokasLegIdentifierValue = rokasLegIdentifierAdapter.fromJson(reader)
          if (rokasLegIdentifierValue == null) {
           _errorMessages =
                JsonErrors.unexpectedNull("rokasLegIdentifier", "rokasLegIdentifier", reader,
                    _errorMessages)
            rokasLegIdentifierReceived = true
          } else {
            rokasLegIdentifier = rokasLegIdentifierValue
          }
        }
        -1 -> {
          // selectName returns -1 without consuming the name, so both the name and its value are
          // skipped to leave the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"indicator": X} with no identifier adds one missing-property message, so the
    // method throws instead of building the object.
    if (!indicatorReceived && indicator == null) {
     _errorMessages = JsonErrors.missingProperty("indicator", "indicator", reader, _errorMessages)
    }
    if (!rokasLegIdentifierReceived && rokasLegIdentifier == null) {
     _errorMessages =
          JsonErrors.missingProperty("rokasLegIdentifier", "rokasLegIdentifier", reader, _errorMessages)
    }
    return if (_errorMessages.isEmpty()) {
      // The non-null assertions hold because an empty message set means both values were read
      // non-null.
      MyRideLegClusterIndicatorDto(indicator = indicator!!, rokasLegIdentifier =
          rokasLegIdentifier!!)
    } else {
      // All collected errors are reported together
      throw JsonDataException(_errorMessages.joinToString("\n"))
      null
    }
  }

  public override fun toJson(writer: JsonWriter, `value_`: MyRideLegClusterIndicatorDto?) {
    if (`value_` == null) {
      // Nulls are rejected here, and the message points callers to nullSafe() for nullable writes.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("indicator")
    indicatorAdapter.toJson(writer, `value_`.indicator)
    writer.name("rokasLegIdentifier")
    rokasLegIdentifierAdapter.toJson(writer, `value_`.rokasLegIdentifier)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(MyRideLegClusterIndicatorDto)"
}
