/*
 * Reads and writes PtRideLegHeaderDto as a JSON object for Moshi, handing each property to a child
 * adapter taken from the Moshi instance at construction. fromJson walks the object's names once
 * and keeps each value in a local. It gathers every null or missing required value into one error
 * set through JsonErrors instead of stopping at the first. It builds the DTO only when that set is
 * empty; otherwise it throws one JsonDataException describing all of them. toJson writes all five
 * properties in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PtRideLegHeaderDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PtRideLegHeaderDto>() {
  /**
   * The index of each name here is the branch number in fromJson: 0 direction, 1 marketingName, 2
   * transportDesignation, 3 serviceAttributeIcons, 4 accessibilityText. Reordering the names
   * without the branches would store values in the wrong locals. selectName returns -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direction",
      "marketingName", "transportDesignation", "serviceAttributeIcons", "accessibilityText")

  /**
   * One nullable String adapter serves both direction and marketingName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "direction")

  private val transportDesignationDtoAdapter: JsonAdapter<TransportDesignationDto> =
      moshi.adapter(TransportDesignationDto::class.java, emptySet(), "transportDesignation")

  /**
   * The DTO's list type allows null elements; PtRideLegHeaderDto.toTransportInfo drops them later.
   */
  private val listOfIconLibAttributeAdapter:
      JsonAdapter<List<IconLibAttribute?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IconLibAttribute::class.java),
      emptySet(), "serviceAttributeIcons")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessibilityText")

  /**
   * 40 is the exact length of "GeneratedJsonAdapter(PtRideLegHeaderDto)": 21 + 18 + 1.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PtRideLegHeaderDto").append(')') }

  public override fun fromJson(reader: JsonReader): PtRideLegHeaderDto? {
    // Each JsonErrors call returns the set to keep, so errors is reassigned every time and
    // problems from all fields end up in the final exception.
    var errors: Set<Throwable> = emptySet()
    var direction: String? = null
    var marketingName: String? = null
    var transportDesignation: TransportDesignationDto? = null
    var serviceAttributeIcons: List<IconLibAttribute?>? = null
    var accessibilityText: String? = null
    // Set when a required value was explicitly null, so it is not reported as missing as well
    var transportDesignationWasNull = false
    var serviceAttributeIconsWasNull = false
    var accessibilityTextWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and an explicit null both leave direction and marketingName null without
        // an error. If a name repeats, the later value overwrites the earlier one.
        0 -> direction = nullableStringAdapter.fromJson(reader)
        1 -> marketingName = nullableStringAdapter.fromJson(reader)
        2 -> {
          val value = transportDesignationDtoAdapter.fromJson(reader)
          // An explicit null for a required field is recorded, but the loop continues so later
          // fields are still checked.
          if (value == null) {
            errors = JsonErrors.unexpectedNull("transportDesignation", "transportDesignation", reader, errors)
            transportDesignationWasNull = true
          } else {
            transportDesignation = value
          }
        }
        3 -> {
          val value = listOfIconLibAttributeAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("serviceAttributeIcons", "serviceAttributeIcons", reader, errors)
            serviceAttributeIconsWasNull = true
          } else {
            serviceAttributeIcons = value
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("accessibilityText", "accessibilityText", reader, errors)
            accessibilityTextWasNull = true
          } else {
            accessibilityText = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null and not flagged as explicit null means the key never
    // appeared. For example, {"accessibilityText":null} gives three errors: one unexpected null,
    // plus missing transportDesignation and serviceAttributeIcons.
    if (!transportDesignationWasNull && transportDesignation == null) {
      errors = JsonErrors.missingProperty("transportDesignation", "transportDesignation", reader, errors)
    }
    if (!serviceAttributeIconsWasNull && serviceAttributeIcons == null) {
      errors = JsonErrors.missingProperty("serviceAttributeIcons", "serviceAttributeIcons", reader, errors)
    }
    if (!accessibilityTextWasNull && accessibilityText == null) {
      errors = JsonErrors.missingProperty("accessibilityText", "accessibilityText", reader, errors)
    }
    // An empty set means every required local was assigned, so none of the !! below can fail.
    if (errors.isEmpty()) {
      return PtRideLegHeaderDto(
          direction = direction,
          marketingName = marketingName,
          transportDesignation = transportDesignation!!,
          serviceAttributeIcons = serviceAttributeIcons!!,
          accessibilityText = accessibilityText!!
      )
    }
    // All messages are joined with newlines into a single exception.
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  /**
   * A null DTO is rejected; to write nullable values, callers wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: PtRideLegHeaderDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // Keys are written in the same order as options. The nullable strings are passed through even
    // when null; whether a null pair appears in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("direction")
    nullableStringAdapter.toJson(writer, value_.direction)

    writer.name("marketingName")
    nullableStringAdapter.toJson(writer, value_.marketingName)

    writer.name("transportDesignation")
    transportDesignationDtoAdapter.toJson(writer, value_.transportDesignation)

    writer.name("serviceAttributeIcons")
    listOfIconLibAttributeAdapter.toJson(writer, value_.serviceAttributeIcons)

    writer.name("accessibilityText")
    stringAdapter.toJson(writer, value_.accessibilityText)

    writer.endObject()
  }
}
