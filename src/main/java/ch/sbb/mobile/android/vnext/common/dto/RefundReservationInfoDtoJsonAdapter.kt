/*
 * Converts RefundReservationInfoDto to and from JSON with Moshi. fromJson walks the object once
 * and stores each known field in a nullable local. It gathers every problem into one error set,
 * then either throws a single JsonDataException or builds the DTO. toJson writes all six fields in
 * a fixed order. The per-type adapters are built once in the constructor from the given Moshi
 * instance and reused on every call, and one String adapter serves all four text fields.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

@Suppress("DEPRECATION", "NAME_SHADOWING")
class RefundReservationInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefundReservationInfoDto>() {
  /**
   * The name order here defines the indices that selectName returns, so the when branches 0 to 5
   * must follow this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validOn", "title", "refundHint",
      "refundItems", "traveler", "totalPrice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "validOn")

  private val refundItemsAdapter: JsonAdapter<List<RefundReservationItemInfoDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RefundReservationItemInfoDto::class.java), emptySet(), "refundItems")

  private val totalPriceAdapter: JsonAdapter<PriceDto.PriceAmountDto> =
      moshi.adapter(PriceDto.PriceAmountDto::class.java, emptySet(), "totalPrice")

  override fun fromJson(reader: JsonReader): RefundReservationInfoDto {
    var validOn: String? = null
    var title: String? = null
    var refundHint: String? = null
    var refundItems: List<RefundReservationItemInfoDto>? = null
    var traveler: String? = null
    var totalPrice: PriceDto.PriceAmountDto? = null
    // This is a Set, so identical messages collapse into one. All problems are gathered before any
    // exception is thrown.
    var errors: Set<String?> = emptySet()
    var validOnMissing = false
    var titleMissing = false
    var refundHintMissing = false
    var refundItemsMissing = false
    var travelerMissing = false
    var totalPriceMissing = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null records an unexpected-null error and sets the Missing flag, so the absence
        // check after the loop does not report the same field twice. The run block yields the
        // field's current value, which is still null unless the key already appeared earlier in
        // the object.
        0 -> {
          validOn = stringAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("validOn", "validOn", reader).message
            validOnMissing = true
            validOn
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("title", "title", reader).message
            titleMissing = true
            title
          }
        }
        2 -> {
          refundHint = stringAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("refundHint", "refundHint", reader).message
            refundHintMissing = true
            refundHint
          }
        }
        3 -> {
          refundItems = refundItemsAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("refundItems", "refundItems", reader).message
            refundItemsMissing = true
            refundItems
          }
        }
        4 -> {
          traveler = stringAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("traveler", "traveler", reader).message
            travelerMissing = true
            traveler
          }
        }
        5 -> {
          totalPrice = totalPriceAdapter.fromJson(reader) ?: run {
            errors += Util.unexpectedNull("totalPrice", "totalPrice", reader).message
            totalPriceMissing = true
            totalPrice
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value unread, so skipValue must follow before the loop asks
          // for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence checks run only after endObject, because a field may appear anywhere in the object.
    // Example: {"validOn":null} gives one unexpected-null message plus five missing-property
    // messages, all joined by newlines into one exception.
    if (!validOnMissing &&  validOn == null) {
      errors += Util.missingProperty("validOn", "validOn", reader).message
    }
    if (!titleMissing &&  title == null) {
      errors += Util.missingProperty("title", "title", reader).message
    }
    if (!refundHintMissing &&  refundHint == null) {
      errors += Util.missingProperty("refundHint", "refundHint", reader).message
    }
    if (!refundItemsMissing &&  refundItems == null) {
      errors += Util.missingProperty("refundItems", "refundItems", reader).message
    }
    if (!travelerMissing &&  traveler == null) {
      errors += Util.missingProperty("traveler", "traveler", reader).message
    }
    if (!totalPriceMissing && totalPrice == null) {
      errors += Util.missingProperty("totalPrice", "totalPrice", reader).message
    }

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means the error set is empty, so every local was assigned a non-null
    // value and each !! holds.
    return RefundReservationInfoDto(
        validOn = validOn!!,
        title = title!!,
        refundHint = refundHint!!,
        refundItems = refundItems!!,
        traveler = traveler!!,
        totalPrice = totalPrice!!
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need null support wrap this
   * adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value: RefundReservationInfoDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validOn")
    stringAdapter.toJson(writer, value.validOn)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("refundHint")
    stringAdapter.toJson(writer, value.refundHint)
    writer.name("refundItems")
    refundItemsAdapter.toJson(writer, value.refundItems)
    writer.name("traveler")
    stringAdapter.toJson(writer, value.traveler)
    writer.name("totalPrice")
    totalPriceAdapter.toJson(writer, value.totalPrice)
    writer.endObject()
  }

  /**
   * The label is 21 + 24 + 1 = 46 characters, which fits the 47-character initial capacity.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RefundReservationInfoDto").append(')')
  }
}
