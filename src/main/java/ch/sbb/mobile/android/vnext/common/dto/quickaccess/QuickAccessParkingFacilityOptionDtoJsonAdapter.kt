/*
 * Converts QuickAccessParkingFacilityOptionDto to and from a JSON object with the keys "name",
 * "icon" and "duration". Only name is required: fromJson records an error when it is null or
 * absent, while icon and duration take whatever their adapters return, null included. Errors are
 * checked after the whole object has been read and thrown as one JsonDataException. toJson passes
 * all three properties, nulls included, to their adapters in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibShopAndServices
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused", "SpellCheckingInspection")
class QuickAccessParkingFacilityOptionDtoJsonAdapter(
  factory: Moshi,
) : JsonAdapter<QuickAccessParkingFacilityOptionDto>() {
  /**
   * Indices: 0 is name, 1 is icon, 2 is duration.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "icon", "duration")

  val nameAdapter: JsonAdapter<String> = factory.adapter(String::class.java, emptySet(), "name")

  val iconAdapter: JsonAdapter<IconLibShopAndServices> =
      factory.adapter(IconLibShopAndServices::class.java, emptySet(), "icon")

  /**
   * Requested separately from nameAdapter, so each one is resolved with its own field name.
   */
  val durationAdapter: JsonAdapter<String> = factory.adapter(String::class.java, emptySet(), "duration")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "QuickAccessParkingFacilityOptionDto" + ")"

  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): QuickAccessParkingFacilityOptionDto? {
    reader.beginObject()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var name: String? = null
    var icon: IconLibShopAndServices? = null
    var duration: String? = null
    // Only name needs this flag, because icon and duration accept null and have no missing check.
    var nameWasNull: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = nameAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = value
          }
        }
        // An absent or null icon or duration stays null; a repeated key lets the last value win,
        // even if it is null.
        1 -> icon = iconAdapter.fromJson(reader)
        2 -> duration = durationAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For {"icon":null} this adds a missing-property report for name, and the null icon raises
    // nothing.
    if (!nameWasNull && name == null) {
      errors = JsonErrors.missingProperty("name", "name", reader, errors)
    }
    // name!! is reached only after the checks above have reported any null name.
    if (errors.size == 0) {
      return QuickAccessParkingFacilityOptionDto(
        name = name!!,
        icon = icon,
        duration = duration
      )
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: QuickAccessParkingFacilityOptionDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("name")
    this.nameAdapter.toJson(writer, value.name)
    writer.name("icon")
    // icon and duration may be null here; what is emitted for them is left to their adapters and
    // the writer.
    this.iconAdapter.toJson(writer, value.icon)
    writer.name("duration")
    this.durationAdapter.toJson(writer, value.duration)
    writer.endObject()
  }
}
