/*
 * Converts StopSectionDto to and from a JSON object with the keys items and emptyStopsReason.
 * Reading requires items to be present and non-null, parsing each element through the list adapter
 * Moshi resolves for QuickAccessStopDto. A missing or null emptyStopsReason is accepted. Errors
 * are gathered in errorSet and thrown together as one JsonDataException after the object is
 * closed. Writing emits both keys in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StopSectionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StopSectionDto>() {
  val jsonOptions: JsonReader.Options = JsonReader.Options.of("items", "emptyStopsReason")

  /**
   * A JSON error inside any single item is raised by the element adapter and propagates out of
   * fromJson through this list adapter.
   */
  val itemsAdapter: JsonAdapter<List<QuickAccessStopDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickAccessStopDto::class.java), emptySet(), "items")

  val emptyStopsReasonAdapter: JsonAdapter<StatusMessageDto> =
      moshi.adapter(StatusMessageDto::class.java, emptySet(), "emptyStopsReason")

  override fun toString(): String = "GeneratedJsonAdapter(StopSectionDto)"

  override fun fromJson(reader: JsonReader): StopSectionDto? {
    reader.beginObject()

    var itemsHasError = false
    var errorSet = emptySet<String>()

    var items: List<QuickAccessStopDto>? = null
    var emptyStopsReason: StatusMessageDto? = null

    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name: skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An empty array is accepted and yields an empty list; only null or a missing key counts
          // as an error.
          val value = itemsAdapter.fromJson(reader)
          if (value == null) {
            errorSet = JsonErrors.unexpectedNull("items", "items", reader, errorSet)
            itemsHasError = true
          } else {
            items = value
          }
        }

        1 -> emptyStopsReason = emptyStopsReasonAdapter.fromJson(reader)
      }
    }

    reader.endObject()

    // itemsHasError keeps a literal null from being reported a second time as missing.
    if (!itemsHasError && items == null) {
      errorSet = JsonErrors.missingProperty("items", "items", reader, errorSet)
    }

    if (errorSet.isNotEmpty()) {
      throw JsonDataException(errorSet.joinToString("\n"))
      return null
    }

    // errorSet is empty only when items was read as non-null, so items!! does not throw.
    return StopSectionDto(
        items = items!!,
        emptyStopsReason = emptyStopsReason
    )
  }

  override fun toJson(writer: JsonWriter, value: StopSectionDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()

    writer.name("items")
    itemsAdapter.toJson(writer, value.items)

    writer.name("emptyStopsReason")
    emptyStopsReasonAdapter.toJson(writer, value.emptyStopsReason)

    writer.endObject()
  }
}
