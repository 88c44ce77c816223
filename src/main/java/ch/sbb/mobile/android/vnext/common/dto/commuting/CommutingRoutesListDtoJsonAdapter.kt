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
 * Reads and writes CommutingRoutesListDto. Its only field, commutingRoutes, must be present and
 * non-null.
 */
public class CommutingRoutesListDtoJsonAdapter(
  moshi: JsonAdapter3,
) : JsonAdapter<CommutingRoutesListDto>() {
  /**
   * selectName returns a position in this list, so the when branches below depend on this order.
   */
  public val options: Scheduler3 = Scheduler3.of("commutingRoutes")

  private val commutingRoutesAdapter: JsonAdapter<List<CommutingRouteVersionDto>?> =
      moshi.adapter(TypeTokenFactory.newParameterizedType(kotlin.collections.List::class.java, CommutingRouteVersionDto::class.java), emptySet(), "commutingRoutes")

  public override fun read(reader: JsonReader): CommutingRoutesListDto? {
    reader.beginObject()
    var jsonDataInvalidFields: Set<String> = emptySet()
    var commutingRoutes: kotlin.collections.List<CommutingRouteVersionDto>? = null
    var commutingRoutesMissing: Boolean = false
    while(reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
          val responseContent = commutingRoutesAdapter.read(reader)
          // An explicit null is recorded here and flagged as missing, so the absence check after
          // the loop does not record it a second time.
          if (responseContent === null) {
            jsonDataInvalidFields = TextUtils2.errorSetWithMessage("commutingRoutes", "commutingRoutes", reader, jsonDataInvalidFields)
            commutingRoutesMissing = true
          }
          else {
            commutingRoutes = responseContent
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the reader would take it as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a key absent from the object reaches this branch.
    if (!commutingRoutesMissing && commutingRoutes == null) {
      jsonDataInvalidFields = TextUtils2.errorSetFromMessage("commutingRoutes", "commutingRoutes", reader, jsonDataInvalidFields)
    }
    // All recorded problems are reported together, one per line.
    if (!jsonDataInvalidFields.isEmpty()) {
      Logger4.throwError("""${jsonDataInvalidFields.joinToString(separator = "\n")}""")
    }
    return CommutingRoutesListDto(commutingRoutes)
  }

  public override fun write(writer: JsonWriter, responseContent: CommutingRoutesListDto?) {
    if (responseContent === null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("commutingRoutes")
    commutingRoutesAdapter.write(writer, responseContent.commutingRoutes)
    writer.endObject()
  }

  public override fun toString(): String = """GeneratedJsonAdapter(CommutingRoutesListDto)"""
}
