/*
 * Reads and writes QuickAccessParkingFacilityDto as a JSON object with four required keys.
 * fromJson makes one pass over the object and sends each recognised key, by its index in options,
 * to the matching adapter. For each field it tracks both the value and whether an explicit null
 * was seen. After the object is closed, each field that is neither set nor marked null is reported
 * as missing. Any reported problem becomes a single JsonDataException instead of a partly built
 * object, and toJson emits the four keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.JsonErrors
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused", "SpellCheckingInspection")
class QuickAccessParkingFacilityDtoJsonAdapter(
  factory: Moshi,
) : JsonAdapter<QuickAccessParkingFacilityDto>() {
  /**
   * Indices 0 to 3 map to name, parkingFacilityId, options and parkingType in that order, matching
   * the when branches in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "parkingFacilityId", "options",
      "parkingType")

  /**
   * One String adapter serves both name and parkingFacilityId, for reading and for writing.
   */
  val stringAdapter: JsonAdapter<String> = factory.adapter(String::class.java, emptySet(), "name")

  val optionsAdapter: JsonAdapter<List<QuickAccessParkingFacilityOptionDto>> =
      factory.adapter(Types.newParameterizedType(List::class.java, QuickAccessParkingFacilityOptionDto::class.java),
      emptySet(), "options")

  val parkingTypeAdapter: JsonAdapter<ParkingType> =
      factory.adapter(ParkingType::class.java, emptySet(), "parkingType")

  override fun toString(): String = "GeneratedJsonAdapter(" + "QuickAccessParkingFacilityDto" + ")"

  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): QuickAccessParkingFacilityDto? {
    reader.beginObject()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var name: String? = null
    // Each WasNull flag marks a key that was present with a null value, so that field is reported
    // as unexpected null but not also as missing.
    var nameWasNull: Boolean = false
    var parkingFacilityId: String? = null
    var parkingFacilityIdWasNull: Boolean = false
    // Named facilityOptions so it does not shadow the options property; a local called options
    // would hand the list to reader.selectName(options) below, which would not compile.
    var facilityOptions: List<QuickAccessParkingFacilityOptionDto>? = null
    var optionsWasNull: Boolean = false
    var parkingType: ParkingType? = null
    var parkingTypeWasNull: Boolean = false
    // Keys are handled in whatever order they arrive. A repeated key overwrites an earlier value,
    // but once a null has been seen for a field its flag stays set, and decoding fails even if a
    // later value is valid.
    while (reader.hasNext()) {
      // -1 means the key is not one of the four names; its name and value are skipped, so unknown
      // fields do not stop parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("name", "name", reader, errors)
            nameWasNull = true
          } else {
            name = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("parkingFacilityId", "parkingFacilityId", reader, errors)
            parkingFacilityIdWasNull = true
          } else {
            parkingFacilityId = value
          }
        }
        2 -> {
          val value = optionsAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("options", "options", reader, errors)
            optionsWasNull = true
          } else {
            facilityOptions = value
          }
        }
        3 -> {
          // The ParkingType value is decoded by whatever adapter Moshi supplies for that type; a
          // null result is rejected in the same way as for the other three fields.
          val value = parkingTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("parkingType", "parkingType", reader, errors)
            parkingTypeWasNull = true
          } else {
            parkingType = value
          }
        }
      }
    }
    reader.endObject()
    // Worked case: for {"name":"A","parkingFacilityId":null,"options":[]} the loop flags
    // parkingFacilityId as unexpected null, and these checks add a missing-property report for
    // parkingType only, since name and options were set.
    if (!nameWasNull && name == null) {
      errors = JsonErrors.missingProperty("name", "name", reader, errors)
    }
    if (!parkingFacilityIdWasNull && parkingFacilityId == null) {
      errors = JsonErrors.missingProperty("parkingFacilityId", "parkingFacilityId", reader, errors)
    }
    if (!optionsWasNull && facilityOptions == null) {
      errors = JsonErrors.missingProperty("options", "options", reader, errors)
    }
    if (!parkingTypeWasNull && parkingType == null) {
      errors = JsonErrors.missingProperty("parkingType", "parkingType", reader, errors)
    }
    // The !! below rely on each check above having added to errors whenever its field is still
    // null.
    if (errors.size == 0) {
      return QuickAccessParkingFacilityDto(
        name = name!!,
        parkingFacilityId = parkingFacilityId!!,
        options = facilityOptions!!,
        parkingType = parkingType!!
      )
    }
    // All reports are joined with newlines, so a caller sees every bad field of this object in one
    // message.
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: QuickAccessParkingFacilityDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    // Keys are written in the same order as options; reading does not depend on that order.
    writer.beginObject()
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.name("parkingFacilityId")
    this.stringAdapter.toJson(writer, value.parkingFacilityId)
    writer.name("options")
    this.optionsAdapter.toJson(writer, value.options)
    writer.name("parkingType")
    this.parkingTypeAdapter.toJson(writer, value.parkingType)
    writer.endObject()
  }
}
