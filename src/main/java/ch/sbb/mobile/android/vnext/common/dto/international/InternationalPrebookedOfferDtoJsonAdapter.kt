/*
 * Maps InternationalPrebookedOfferDto to and from a JSON object with four keys. Only title may be
 * null or absent. price, titleLine and subtitleLines are required, and a missing key and an
 * explicit null produce different messages. fromJson gathers every such message while it reads.
 * Once the object is closed, it either throws them together or constructs the DTO with the
 * collected values. Nested price and title-line objects are handled by whatever adapters Moshi
 * provides for PriceDto and TicketTitleLineDto, and toJson writes the keys in list order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalPrebookedOfferDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPrebookedOfferDto>() {
  /**
   * The indices 0 to 3 in fromJson follow this order exactly, so adding or moving a name means
   * changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "price", "titleLine",
      "subtitleLines")

  /**
   * Nullable adapter type: title accepts JSON null and may be absent, so it has no flag and no
   * missing check.
   */
  private val titleAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "title")

  private val priceAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java,
      emptySet(), "price")

  private val titleLineAdapter: JsonAdapter<TicketTitleLineDto> =
      moshi.adapter(TicketTitleLineDto::class.java, emptySet(), "titleLine")

  private val subtitleLinesAdapter: JsonAdapter<kotlin.collections.List<kotlin.String>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      kotlin.String::class.java), emptySet(), "subtitleLines")

  override fun fromJson(reader: JsonReader): InternationalPrebookedOfferDto {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<kotlin.String?> = emptySet()
    var title: kotlin.String? = null
    var price: PriceDto? = null
    // Each required field pairs its value with a flag, which tells an explicit null apart from a
    // key that never occurred.
    var priceSetToNull = false
    var titleLine: TicketTitleLineDto? = null
    var titleLineSetToNull = false
    var subtitleLines: kotlin.collections.List<kotlin.String>? = null
    var subtitleLinesSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // If title appears twice, the last value wins, including a null.
            title = titleAdapter.fromJson(reader)
        }
        1 -> {
            val priceValue = priceAdapter.fromJson(reader)
            if (priceValue == null) {
              errors = errors + Util.unexpectedNull("price", "price", reader).message
              // With the flag set, price is not also reported as missing after the loop.
              priceSetToNull = true
            } else {
              price = priceValue
            }
        }
        2 -> {
            val titleLineValue = titleLineAdapter.fromJson(reader)
            if (titleLineValue == null) {
              errors = errors + Util.unexpectedNull("titleLine", "titleLine", reader).message
              titleLineSetToNull = true
            } else {
              titleLine = titleLineValue
            }
        }
        3 -> {
            val subtitleLinesValue = subtitleLinesAdapter.fromJson(reader)
            if (subtitleLinesValue == null) {
              errors = errors + Util.unexpectedNull("subtitleLines", "subtitleLines", reader).message
              subtitleLinesSetToNull = true
            } else {
              subtitleLines = subtitleLinesValue
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their whole value, so the loop stays aligned on the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run only after endObject, because a key may appear anywhere in
    // the object.
    if (!priceSetToNull && price == null) {
      errors = errors + Util.missingProperty("price", "price", reader).message
    }
    if (!titleLineSetToNull && titleLine == null) {
      errors = errors + Util.missingProperty("titleLine", "titleLine", reader).message
    }
    // An empty JSON array is a valid subtitleLines value; only null or absence is rejected.
    if (!subtitleLinesSetToNull && subtitleLines == null) {
      errors = errors + Util.missingProperty("subtitleLines", "subtitleLines", reader).message
    }
    if (errors.isNotEmpty()) {
      // The messages are joined with newlines, so an object lacking both price and titleLine
      // yields a two-line exception message.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // By this point every required local is non-null, because any null one added a message and the
    // method threw above.
    return InternationalPrebookedOfferDto(
      title = title,
      price = price!!,
      titleLine = titleLine!!,
      subtitleLines = subtitleLines!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPrebookedOfferDto?) {
    // Writing a null offer is refused here rather than emitting JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // title is handed to its nullable adapter even when null, and the writer's serializeNulls
    // setting decides whether the key is kept.
    titleAdapter.toJson(writer, value.title)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("titleLine")
    titleLineAdapter.toJson(writer, value.titleLine)
    writer.name("subtitleLines")
    subtitleLinesAdapter.toJson(writer, value.subtitleLines)
    writer.endObject()
  }

  override fun toString(): kotlin.String =
      "GeneratedJsonAdapter(InternationalPrebookedOfferDto)"
}
