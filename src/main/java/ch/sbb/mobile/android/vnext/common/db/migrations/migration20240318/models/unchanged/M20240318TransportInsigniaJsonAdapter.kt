/*
 * Reads and writes M20240318TransportInsignia, whose identifier, detail and displayName strings
 * are all optional. Unlike the sibling adapters, it records no errors: an absent key or an
 * explicit null simply leaves the field null. fromJson returns an object without checking which
 * keys were present. toJson writes all three keys and passes null fields to the string adapter
 * unchanged.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20240318.models.unchanged

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class M20240318TransportInsigniaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<M20240318TransportInsignia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "detail", "displayName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  public override fun fromJson(reader: JsonReader): M20240318TransportInsignia {
    reader.beginObject()
    var identifier: String? = null
    var detail: String? = null
    var displayName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are skipped with their values, so extra properties do not fail the read.
          reader.skipValue()
        }

        // A repeated key overwrites the earlier value, including with null.
        0 -> identifier = stringAdapter.fromJson(reader)

        1 -> detail = stringAdapter.fromJson(reader)

        2 -> displayName = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return M20240318TransportInsignia(
      identifier = identifier,
      detail = detail,
      displayName = displayName
    )
  }

  public override fun toJson(writer: JsonWriter, value: M20240318TransportInsignia?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // Keys are written in the same order as the options list.
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("detail")
    stringAdapter.toJson(writer, value.detail)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("M20240318TransportInsignia").append(')') }
}
