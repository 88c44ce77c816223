/*
 * Converts InfoboxGroupDto to and from a JSON object with a required "title" and optional
 * "changes" and "warnings" arrays. Their elements go through the InfoboxGroupMessageDto and
 * InfoboxGroupWarningDto adapters obtained from Moshi. fromJson tells a null title apart from an
 * absent one and reports each kind once. It throws all collected errors together after closing the
 * object. Unknown keys are skipped and absent lists stay null. toJson writes the three names in a
 * fixed order and rejects a null root value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class InfoboxGroupDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxGroupDto>() {
  /**
   * Index 0 is title, 1 is changes and 2 is warnings, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "changes", "warnings")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val changesAdapter: JsonAdapter<List<InfoboxGroupMessageDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InfoboxGroupMessageDto::class.java), emptySet(), "changes")

  private val warningsAdapter: JsonAdapter<List<InfoboxGroupWarningDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InfoboxGroupWarningDto::class.java), emptySet(), "warnings")

  public override fun fromJson(reader: JsonReader): InfoboxGroupDto {
    var errors: Set<String?> = emptySet()
    var titleValue: String? = null
    var changesValue: List<InfoboxGroupMessageDto>? = null
    var warningsValue: List<InfoboxGroupWarningDto>? = null
    // Set when "title" was present but null, so it is not also reported as missing.
    var titleWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // title
          val value = titleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleWasNull = true
          } else {
            titleValue = value
          }
        }
        // Null and absent lists are both accepted and stay null; a repeated key keeps the last
        // value.
        1 -> changesValue = changesAdapter.fromJson(reader)
        2 -> warningsValue = warningsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} adds a missing-property error, while {"title":null} adds only the
    // unexpected-null error from the loop. Either way the throw below runs before title is
    // dereferenced.
    if (titleValue == null && !titleWasNull) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return InfoboxGroupDto(
        title = titleValue!!,
        changes = changesValue,
        warnings = warningsValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoboxGroupDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("changes")
    changesAdapter.toJson(writer, value_.changes)
    writer.name("warnings")
    warningsAdapter.toJson(writer, value_.warnings)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("InfoboxGroupDto").append(')') }
}
