/*
 * Converts ReservationGroupSelectionDetailDto to and from a JSON object with the keys
 * reservationType and unselectedItems, handing the enum and the string list to adapters taken from
 * the Moshi instance. fromJson accepts the keys in any order and skips unknown ones. It gathers
 * every null or absent key into one JsonDataException, thrown after the object is closed. toJson
 * always writes both keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * val moshi: Moshi = ...
 * val jsonAdapter = ReservationGroupSelectionDetailDtoJsonAdapter(moshi)
 * ```
 */
class ReservationGroupSelectionDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationGroupSelectionDetailDto>() {
  /**
   * Name order defines the indexes selectName returns: 0 for reservationType and 1 for
   * unselectedItems.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationType",
      "unselectedItems")

  private val reservationTypeAdapter: JsonAdapter<ReservationType> =
      moshi.adapter(ReservationType::class.java, emptySet(), "reservationType")

  /**
   * The adapter is requested for the parameterized type List<String>, so the JSON value must be an
   * array whose elements are read as strings.
   */
  private val unselectedItemsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "unselectedItems")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ReservationGroupSelectionDetailDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ReservationGroupSelectionDetailDto {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var reservationType: ReservationType? = null
    var unselectedItems: List<String>? = null
    var reservationTypeWasNull = false
    var unselectedItemsWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val _reservationType = reservationTypeAdapter.fromJson(reader)
            if (_reservationType == null) {
                errors = errors + Util.unexpectedNull("reservationType", "reservationType", reader).message
                reservationTypeWasNull = true
            } else {
              reservationType = _reservationType
            }
        }
        1 -> {
            val _unselectedItems = unselectedItemsAdapter.fromJson(reader)
            // Only a JSON null lands here; an empty array yields an empty list and is accepted.
            if (_unselectedItems == null) {
                errors = errors + Util.unexpectedNull("unselectedItems", "unselectedItems", reader).message
                unselectedItemsWasNull = true
            } else {
              unselectedItems = _unselectedItems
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
    // The flag prevents a key from being reported twice. For example, {"unselectedItems":[]} gives
    // a single missing-reservationType error, while {"reservationType":null,"unselectedItems":[]}
    // gives only the unexpected-null error.
    if (!reservationTypeWasNull && reservationType == null) {
      errors = errors + Util.missingProperty("reservationType", "reservationType", reader).message
    }
    if (unselectedItems == null && !unselectedItemsWasNull) {
      errors = errors + Util.missingProperty("unselectedItems", "unselectedItems", reader).message
    }
    // Messages are joined one per line, so an object lacking both keys reports both problems in
    // one exception.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These non-null assertions cannot fail, because any null or absent key added an error and
    // triggered the throw above.
    return ReservationGroupSelectionDetailDto(
        reservationType = reservationType!!,
        unselectedItems = unselectedItems!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ReservationGroupSelectionDetailDto?) {
    // A null value throws instead of being written as JSON null.
    if (value == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationType")
    reservationTypeAdapter.toJson(writer, value.reservationType)
    writer.name("unselectedItems")
    unselectedItemsAdapter.toJson(writer, value.unselectedItems)
    writer.endObject()
  }
}
