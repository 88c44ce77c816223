/*
 * Converts CommutingRoutesListDto to and from a JSON object holding one required commutingRoutes
 * array. Reading walks the object's names and hands the array to a list adapter obtained from
 * Moshi. It gathers problems for the field and throws one JsonDataException only after the whole
 * object is consumed. Writing emits the single field through the same list adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

public class CommutingRoutesListDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommutingRoutesListDto>() {
  public val options: JsonReader.Options = JsonReader.Options.of("commutingRoutes")

  /**
   * Builds the List<CommutingRouteVersionDto> type so that Moshi supplies a list adapter, which
   * reads each element with that element type's adapter. The last argument names the field for
   * Moshi's error messages.
   */
  private val commutingRoutesAdapter: JsonAdapter<List<CommutingRouteVersionDto>?> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, CommutingRouteVersionDto::class.java), emptySet(), "commutingRoutes")

  public override fun fromJson(reader: JsonReader): CommutingRoutesListDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var commutingRoutes: kotlin.collections.List<CommutingRouteVersionDto>? = null
    // Set only when the field is present but null, so the missing-property check below is skipped
    // and the field is reported once, not twice.
    var commutingRoutesMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = commutingRoutesAdapter.fromJson(reader)
          if (responseContent === null) {
            jsonDataInvalidFields = JsonErrors.unexpectedNull("commutingRoutes", "commutingRoutes", reader, jsonDataInvalidFields)
            commutingRoutesMissing = true
          }
          else {
            commutingRoutes = responseContent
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
    // Example: {} leaves commutingRoutes null with the flag false, so it is reported as missing.
    // {"commutingRoutes":null} was already reported in the loop. Both cases throw below, so
    // commutingRoutes is non-null at the return.
    if (!commutingRoutesMissing && commutingRoutes == null) {
      jsonDataInvalidFields = JsonErrors.missingProperty("commutingRoutes", "commutingRoutes", reader, jsonDataInvalidFields)
    }
    if (!jsonDataInvalidFields.isEmpty()) {
      throw JsonDataException("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    return CommutingRoutesListDto(commutingRoutes)
  }

  public override fun toJson(writer: JsonWriter, responseContent: CommutingRoutesListDto?) {
    if (responseContent === null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commutingRoutes")
    commutingRoutesAdapter.toJson(writer, responseContent.commutingRoutes)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(CommutingRoutesListDto)"""
}
