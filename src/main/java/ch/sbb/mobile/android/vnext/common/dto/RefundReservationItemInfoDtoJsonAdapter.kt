/*
 * Converts RefundReservationItemInfoDto to and from JSON with Moshi. fromJson reads each known
 * name into a nullable local and skips unknown names. After the object closes, it turns every null
 * or absent field into an error message. All messages are thrown together as one
 * JsonDataException; otherwise the DTO is built. toJson always writes all three fields in the same
 * order as the options.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

@Suppress("DEPRECATION", "NAME_SHADOWING")
class RefundReservationItemInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefundReservationItemInfoDto>() {
  /**
   * The indices 0, 1 and 2 that selectName returns refer to these names in this order, and the
   * when branches below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("titleLine", "numberOfReservation", "reservationType")

  private val titleLineAdapter: JsonAdapter<TicketTitleLineDto> = moshi.adapter(
      TicketTitleLineDto::class.java, emptySet(), "titleLine")

  /**
   * Requested with the primitive int type, matching the non-null Int field.
   */
  private val numberOfReservationAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numberOfReservation")

  private val reservationTypeAdapter: JsonAdapter<ReservationType> =
      moshi.adapter(ReservationType::class.java, emptySet(), "reservationType")

  override fun fromJson(reader: JsonReader): RefundReservationItemInfoDto {
    var titleLine: TicketTitleLineDto? = null
    var numberOfReservation: Int? = null
    var reservationType: ReservationType? = null
    var errors: Set<String?> = emptySet()
    var titleLineMissing = false
    var numberOfReservationMissing = false
    var reservationTypeMissing = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null titleLine records an error and flags the field so the check after the loop skips
        // it. A repeated key overwrites the earlier value. A null repeat keeps the earlier value
        // but still makes the parse fail.
        0 -> {
          titleLine = titleLineAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("titleLine", "titleLine", reader).message
            titleLineMissing = true
            titleLine
          }
        }
        1 -> {
          numberOfReservation = numberOfReservationAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("numberOfReservation", "numberOfReservation",
                reader).message
            numberOfReservationMissing = true
            numberOfReservation
          }
        }
        2 -> {
          reservationType = reservationTypeAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("reservationType", "reservationType", reader).message
            reservationTypeMissing = true
            reservationType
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
    // Example: {"numberOfReservation":2} produces two missing-property messages, one for titleLine
    // and one for reservationType, and the parse fails with both lines.
    if (!titleLineMissing && titleLine == null) {
      errors += Util.missingProperty("titleLine", "titleLine", reader).message
    }
    if (!numberOfReservationMissing && numberOfReservation == null) {
      errors += Util.missingProperty("numberOfReservation", "numberOfReservation", reader).message
    }
    if (!reservationTypeMissing && reservationType == null) {
      errors += Util.missingProperty("reservationType", "reservationType", reader).message
    }

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With no errors, every local holds a value, so each !! succeeds.
    return RefundReservationItemInfoDto(
        titleLine = titleLine!!,
        numberOfReservation = numberOfReservation!!,
        reservationType = reservationType!!,
    )
  }

  /**
   * Null input throws; wrap this adapter with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value: RefundReservationItemInfoDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titleLine")
    titleLineAdapter.toJson(writer, value.titleLine)
    writer.name("numberOfReservation")
    numberOfReservationAdapter.toJson(writer, value.numberOfReservation)
    writer.name("reservationType")
    reservationTypeAdapter.toJson(writer, value.reservationType)
    writer.endObject()
  }

  /**
   * The label is 21 + 28 + 1 = 50 characters, which fits the 52-character initial capacity.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RefundReservationItemInfoDto").append(')')
  }
}
