/*
 * Moshi adapter for FormationsResponseDto, whose only key, formations, is required and holds a
 * JSON object that maps string keys to compound-train responses. The map adapter is built once
 * from Moshi and delegates each value to whatever adapter Moshi supplies for
 * CompoundTrainResponseDto, so an exception from any entry propagates out of the whole parse.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ReplaceNotNullAssertionWithElvisReturn", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class FormationsResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormationsResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("formations")

  /**
   * A parameterized type is needed because Map::class.java alone loses the String and
   * CompoundTrainResponseDto type arguments.
   */
  private val mapOfStringCompoundTrainResponseDtoAdapter: JsonAdapter<Map<String,
      CompoundTrainResponseDto>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      CompoundTrainResponseDto::class.java), emptySet(), "formations")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FormationsResponseDto").append(')') }

  public override fun fromJson(reader: JsonReader): FormationsResponseDto? {
    var formations: Map<String, CompoundTrainResponseDto>? = null
    var errors = emptySet<String>()
    var formationsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _v = mapOfStringCompoundTrainResponseDtoAdapter.fromJson(reader)
          if (_v == null) {
            errors = JsonErrors.unexpectedNull("formations", "formations", reader, errors)
            formationsSet = true
          } else {
            formations = _v
          }
         }
        -1 -> {
          reader.skipName()
          reader.skipValue()
         }
      }
    }
    reader.endObject()
    // An empty JSON object {} yields an empty map and passes; only an absent key or an explicit
    // null fails.
    if (!formationsSet && formations == null) {
      errors = JsonErrors.missingProperty("formations", "formations", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
      return null
    }

    val result = FormationsResponseDto(
      formations = formations!!
    )

    return result
  }

  public override fun toJson(writer: JsonWriter, value: FormationsResponseDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    // The property is non-null, so the map is always written out as a JSON object.
    writer.name("formations")
    mapOfStringCompoundTrainResponseDtoAdapter.toJson(writer, value.formations)
    writer.endObject()
  }
}
