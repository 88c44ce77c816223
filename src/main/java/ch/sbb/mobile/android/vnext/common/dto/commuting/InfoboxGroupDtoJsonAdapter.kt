package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory

/**
 * title is required. changes and warnings are optional lists that stay null when absent or null.
 */
public class InfoboxGroupDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<InfoboxGroupDto>() {
  /**
   * The when indices below follow this order: title 0, changes 1, warnings 2.
   */
  public val options: Scheduler3 = Scheduler3.of("title", "changes", "warnings")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val changesAdapter: JsonAdapter<List<InfoboxGroupMessageDto>?> =
      moshi.adapter(TypeTokenFactory.newParameterizedType(kotlin.collections.List::class.java, InfoboxGroupMessageDto::class.java), emptySet(), "changes")

  private val warningsAdapter: JsonAdapter<List<InfoboxGroupWarningDto>?> =
      moshi.adapter(TypeTokenFactory.newParameterizedType(kotlin.collections.List::class.java, InfoboxGroupWarningDto::class.java), emptySet(),
      "warnings")

  public override fun read(reader: JsonReader): InfoboxGroupDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var title: String? = null
    var changes: List<InfoboxGroupMessageDto>? = null
    var warnings: List<InfoboxGroupWarningDto>? = null
    var titleMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = titleAdapter.read(reader)
          // Flagging titleMissing stops the post-loop check from adding a second entry for the
          // same null.
          if (responseContent === null) {
            jsonDataInvalidFields = TextUtils2.errorSetWithMessage("title", "title", reader, jsonDataInvalidFields)
            titleMissing = true
          }
          else {
            title = responseContent
          }
        }
        1 -> changes = changesAdapter.read(reader)
        2 -> warnings = warningsAdapter.read(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Validation runs only after the closing brace is consumed, so every field has been seen.
    reader.endObject()
    if (!titleMissing && title == null) {
      jsonDataInvalidFields = TextUtils2.errorSetFromMessage("title", "title", reader, jsonDataInvalidFields)
    }
    // Every recorded problem is joined with newlines into one message.
    if (!jsonDataInvalidFields.isEmpty()) {
      Logger4.throwError("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    // title!! assumes the check above did not let a missing title through.
    return InfoboxGroupDto(title = title!!, changes = changes, warnings = warnings)
  }

  public override fun write(writer: JsonWriter, responseContent: InfoboxGroupDto?) {
    if (responseContent === null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.write(writer, responseContent.title)
    writer.name("changes")
    changesAdapter.write(writer, responseContent.changes)
    writer.name("warnings")
    warningsAdapter.write(writer, responseContent.warnings)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(InfoboxGroupDto)"""
}
