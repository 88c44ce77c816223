/*
 * Reads and writes ConnectionReferencesDto, whose two properties, tripContexts and travelGroup,
 * are both optional. While reading, a bit mask records which keys appeared. The constructor is
 * then called with only those arguments, leaving the DTO's default values for the rest.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectionReferencesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionReferencesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tripContexts", "travelGroup")

  private val tripContextsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "tripContexts")

  private val travelGroupAdapter: JsonAdapter<TicketOfferTravelGroupDto> =
      moshi.adapter(TicketOfferTravelGroupDto::class.java, emptySet(), "travelGroup")

  override fun toString(): String = "GeneratedJsonAdapter(ConnectionReferencesDto)"

  override fun fromJson(reader: JsonReader): ConnectionReferencesDto {
    reader.beginObject()
    var tripContexts: List<String>? = null
    var travelGroup: TicketOfferTravelGroupDto? = null
    // a cleared bit marks a property that was present in the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          tripContexts = tripContextsAdapter.fromJson(reader)
          mask0 = mask0.and(0xfffffffe.toInt())
        }
        1 -> {
          travelGroup = travelGroupAdapter.fromJson(reader)
          mask0 = mask0.and(0xfffffffd.toInt())
        }
      }
    }
    reader.endObject()
    // With both bits cleared, the full constructor is called. Otherwise the first branch whose bit
    // is clear wins. For example, seeing only tripContexts leaves 0xfffffffe and uses the
    // tripContexts-only call, and seeing no known keys leaves -1 and uses the no-argument call. A
    // key counts as present even when its value was JSON null.
    return if (mask0 == 0xfffffffc.toInt()) {
      ConnectionReferencesDto(tripContexts, travelGroup)
    } else when {
      (mask0 and 1) == 0 -> ConnectionReferencesDto(tripContexts = tripContexts)
      (mask0 and 2) == 0 -> ConnectionReferencesDto(travelGroup = travelGroup)
      else -> ConnectionReferencesDto()
    }
  }

  override fun toJson(writer: JsonWriter, value: ConnectionReferencesDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("tripContexts"); tripContextsAdapter.toJson(writer, value.tripContexts)
    writer.name("travelGroup"); travelGroupAdapter.toJson(writer, value.travelGroup)
    writer.endObject()
  }
}
