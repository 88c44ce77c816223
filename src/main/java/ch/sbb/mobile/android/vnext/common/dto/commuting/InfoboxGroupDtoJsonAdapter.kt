/*
 * Converts InfoboxGroupDto to and from a JSON object with a required title and optional changes
 * and warnings lists. Each list is read through a Moshi list adapter for its element type, and
 * only title is checked for null and absence. Problems are gathered in a set that becomes one
 * JsonDataException after the object is consumed. Writing emits title, changes and warnings in
 * that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class InfoboxGroupDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfoboxGroupDto>() {
  public val options: JsonReader.Options = JsonReader.Options.of("title", "changes", "warnings")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The parameterized List types let Moshi return adapters that read each element with
   * InfoboxGroupMessageDto's or InfoboxGroupWarningDto's own adapter.
   */
  private val changesAdapter: JsonAdapter<List<InfoboxGroupMessageDto>?> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, InfoboxGroupMessageDto::class.java), emptySet(), "changes")

  private val warningsAdapter: JsonAdapter<List<InfoboxGroupWarningDto>?> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, InfoboxGroupWarningDto::class.java), emptySet(),
      "warnings")

  public override fun fromJson(reader: JsonReader): InfoboxGroupDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var title: String? = null
    var changes: List<InfoboxGroupMessageDto>? = null
    var warnings: List<InfoboxGroupWarningDto>? = null
    var titleMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = titleAdapter.fromJson(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = JsonErrors.unexpectedNull("title", "title", reader, jsonDataInvalidFields)
            titleMissing = true
          }
          else {
            title = responseContent
          }
        }
        // Lists are taken as read, null included; an empty array gives an empty list, not null.
        1 -> changes = changesAdapter.fromJson(reader)
        2 -> warnings = warningsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"changes":[]} has no title, so titleMissing is false and title is null, which adds
    // a missing-property entry and leads to a throw. {"title":null} was reported in the loop and
    // is skipped here.
    if (!titleMissing && title == null) {
      jsonDataInvalidFields = JsonErrors.missingProperty("title", "title", reader, jsonDataInvalidFields)
    }
    if (!jsonDataInvalidFields.isEmpty()) {
      throw JsonDataException("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    // title!! holds because every path that leaves title null has thrown above.
    return InfoboxGroupDto(title = title!!, changes = changes, warnings = warnings)
  }

  public override fun toJson(writer: JsonWriter, responseContent: InfoboxGroupDto?) {
    if (responseContent === null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, responseContent.title)
    writer.name("changes")
    changesAdapter.toJson(writer, responseContent.changes)
    writer.name("warnings")
    warningsAdapter.toJson(writer, responseContent.warnings)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxGroupDto)"""
}
