package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.ServiceCallDispatcher
import com.cyletec.TextUtils2
import com.cyletec.TypeTokenFactory

class TravelcardsDtoJsonAdapter(moshi: JsonAdapter3) : JsonAdapter<TravelcardsDto>() {
  private val options: Scheduler3 = Scheduler3.of("abos")

  /**
   * The list element type is SwissPassTravelCardDto, taken from the parameterized type.
   */
  private val abosAdapter: JsonAdapter<List<SwissPassTravelCardDto>> =
    moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java,
      SwissPassTravelCardDto::class.java), emptySet(), "abos")

  override fun fromJson(reader: JsonReader): TravelcardsDto? {
    var _errorMessages = emptySet<String>()
    reader.beginObject()
    var abos: List<SwissPassTravelCardDto>? = null
    // There is no missing flag here because an absent key is not an error for this DTO.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          abos = abosAdapter.fromJson(reader)
          // An explicit null is still an error. {"abos":null} throws, while {} gives an empty
          // list.
          if (abos == null) {
            _errorMessages = TextUtils2.errorSetWithMessage(
              inferredName = "abos",
              declaredName = "abos",
              reader = reader,
              _errorMessages = _errorMessages,
            )
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (_errorMessages.isEmpty()) {
      // An absent "abos" key falls back to an empty list
      return TravelcardsDto(abos = abos ?: emptyList())
    } else {
      Logger4.throwMissingFields(errorDetails =
        _errorMessages.joinToString("\n"))
    }
  }

  /**
   * An empty list is written as-is, so it round-trips to an empty list.
   */
  override fun toJson(writer: JsonWriter, value_: TravelcardsDto?) {
    if (value_ == null) {
      ServiceCallDispatcher.throwNullValue()
    }
    writer.beginObject()
    writer.name("abos")
    abosAdapter.toJson(writer, value_.abos)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
    append("GeneratedJsonAdapter(").append("TravelcardsDto").append(')')
  }
}
