/*
 * Converts QuickAccessStopDto to and from a JSON object whose keys name, stopId and options must
 * all be present and non-null. Reading matches each key against jsonOptions and parses its value
 * with that field's adapter. Every null or missing field is collected in errorSet rather than
 * failing at once, so a single JsonDataException lists all the problems. Writing emits the three
 * keys in a fixed order through the same adapters, which are built once from the constructor's
 * Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuickAccessStopDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuickAccessStopDto>() {
  /**
   * The index order here sets the when branches in fromJson (0 name, 1 stopId, 2 options), so
   * reordering the keys means reordering the branches too.
   */
  val jsonOptions: JsonReader.Options = JsonReader.Options.of("name", "stopId", "options")

  /**
   * Used for both name and stopId, since both are plain strings.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  val optionsAdapter: JsonAdapter<List<StopOptionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StopOptionDto::class.java), emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(QuickAccessStopDto)"

  override fun fromJson(reader: JsonReader): QuickAccessStopDto? {
    reader.beginObject()

    // These flags keep a field that was present as null from also being reported as missing after
    // the loop.
    var nameHasError = false
    var stopIdHasError = false
    var optionsHasError = false
    var errorSet = emptySet<String>()

    var name: String? = null
    var stopId: String? = null
    var options: List<StopOptionDto>? = null

    // A repeated key overwrites the earlier value, but an earlier null keeps its entry in
    // errorSet, so the call still throws.
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          val value = stringAdapter.fromJson(reader)
          // For example, {"name":null,"stopId":"a"} records an unexpected null for name here, and
          // after the loop only options is reported missing.
          if (value == null) {
            errorSet = JsonErrors.unexpectedNull("name", "name", reader, errorSet)
            nameHasError = true
          } else {
            name = value
          }
        }

        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errorSet = JsonErrors.unexpectedNull("stopId", "stopId", reader, errorSet)
            stopIdHasError = true
          } else {
            stopId = value
          }
        }

        2 -> {
          val value = optionsAdapter.fromJson(reader)
          if (value == null) {
            errorSet = JsonErrors.unexpectedNull("options", "options", reader, errorSet)
            optionsHasError = true
          } else {
            options = value
          }
        }
      }
    }

    reader.endObject()

    if (!nameHasError && name == null) {
      errorSet = JsonErrors.missingProperty("name", "name", reader, errorSet)
    }

    if (!stopIdHasError && stopId == null) {
      errorSet = JsonErrors.missingProperty("stopId", "stopId", reader, errorSet)
    }

    if (!optionsHasError && options == null) {
      errorSet = JsonErrors.missingProperty("options", "options", reader, errorSet)
    }

    if (errorSet.isNotEmpty()) {
      throw JsonDataException(errorSet.joinToString("\n"))
      return null
    }

    // errorSet is empty only when every field was read and non-null, so none of these !! throws.
    return QuickAccessStopDto(
        name = name!!,
        stopId = stopId!!,
        options = options!!
    )
  }

  override fun toJson(writer: JsonWriter, value: QuickAccessStopDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("stopId")
    stringAdapter.toJson(writer, value.stopId)

    writer.name("options")
    optionsAdapter.toJson(writer, value.options)

    writer.endObject()
  }
}
