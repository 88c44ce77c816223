/*
 * Converts StopOptionDto to and from a JSON object with the keys name, icon and tripType. Reading
 * skips unknown keys and requires name and tripType to be present and non-null. Every violation is
 * collected in errorSet, so one JsonDataException reports them together. icon is optional: it
 * takes whatever iconAdapter returns, including null, and stays null when the key is absent.
 * Writing emits all three keys in order through the same adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StopOptionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StopOptionDto>() {
  /**
   * Positions match the when cases below: 0 is name, 1 is icon, 2 is tripType.
   */
  val jsonOptions: JsonReader.Options = JsonReader.Options.of("name", "icon", "tripType")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  val iconAdapter: JsonAdapter<IconLibShopAndServices> =
      moshi.adapter(IconLibShopAndServices::class.java, emptySet(), "icon")

  val tripTypeAdapter: JsonAdapter<TicketTripType> =
      moshi.adapter(TicketTripType::class.java, emptySet(), "tripType")

  override fun toString(): String = "GeneratedJsonAdapter(StopOptionDto)"

  override fun fromJson(reader: JsonReader): StopOptionDto? {
    reader.beginObject()

    // There is no flag for icon because a null or missing icon is not an error.
    var nameHasError = false
    var tripTypeHasError = false
    var errorSet = emptySet<String>()

    var name: String? = null
    var icon: IconLibShopAndServices? = null
    var tripType: TicketTripType? = null

    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errorSet = JsonErrors.unexpectedNull("name", "name", reader, errorSet)
            nameHasError = true
          } else {
            name = value
          }
        }

        // Assigned even when null, so {"icon":null} and a missing icon both give icon = null.
        1 -> icon = iconAdapter.fromJson(reader)

        2 -> {
          val value = tripTypeAdapter.fromJson(reader)
          if (value == null) {
            errorSet = JsonErrors.unexpectedNull("tripType", "tripType", reader, errorSet)
            tripTypeHasError = true
          } else {
            tripType = value
          }
        }
      }
    }

    reader.endObject()

    // For example, an object holding only an icon records name and tripType as missing, which
    // gives two lines in the exception.
    if (!nameHasError && name == null) {
      errorSet = JsonErrors.missingProperty("name", "name", reader, errorSet)
    }

    if (!tripTypeHasError && tripType == null) {
      errorSet = JsonErrors.missingProperty("tripType", "tripType", reader, errorSet)
    }

    if (errorSet.isNotEmpty()) {
      throw JsonDataException(errorSet.joinToString("\n"))
      return null
    }

    // icon passes through without !! because the constructor accepts null.
    return StopOptionDto(
        name = name!!,
        icon = icon,
        tripType = tripType!!
    )
  }

  override fun toJson(writer: JsonWriter, value: StopOptionDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("icon")
    // value.icon may be null here and goes to iconAdapter unchanged.
    iconAdapter.toJson(writer, value.icon)

    writer.name("tripType")
    tripTypeAdapter.toJson(writer, value.tripType)

    writer.endObject()
  }
}
