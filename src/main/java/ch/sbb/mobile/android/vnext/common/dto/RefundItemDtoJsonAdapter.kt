/*
 * Converts RefundItemDto to and from a JSON object with Moshi. fromJson matches each key against
 * the options table and hands the value to a per-type adapter built once in the constructor. It
 * then checks title, the only required key, and either builds the DTO or throws one
 * JsonDataException listing every problem. toJson writes all eight keys in a fixed order through
 * the same adapters.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [RefundItemDto].
 */
public class RefundItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundItemDto>() {
  /**
   * These positions are the indices selectName returns in fromJson, so this order must stay in
   * step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", 
      "subtitle", "price", "partialRefundInfo", "sections", "subject", "refundHint", "accessibility")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Also reused for refundHint and accessibility, since all three are nullable strings.
   */
  private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subtitle")

  private val priceAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java,
      emptySet(), "price")

  private val partialRefundInfoAdapter: JsonAdapter<PartialRefundInfoDto?> =
      moshi.adapter(PartialRefundInfoDto::class.java, emptySet(), "partialRefundInfo")

  private val nullableListOfTicketTitleLineDtoAdapter: JsonAdapter<List<TicketTitleLineDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketTitleLineDto::class.java),
      emptySet(), "sections")

  private val subjectAdapter: JsonAdapter<RefundItemSubjectDto?> =
      moshi.adapter(RefundItemSubjectDto::class.java, emptySet(), "subject")

  override fun fromJson(reader: JsonReader): RefundItemDto? {
    var title: String? = null
	
    var subtitle: String? = null
	
    var price: PriceDto? = null
	
    var partialRefundInfo: PartialRefundInfoDto? = null
	
    var sections: List<TicketTitleLineDto>? = null
	
    var subject: RefundItemSubjectDto? = null
	
    var refundHint: String? = null
	
    var accessibility: String? = null
	reader.beginObject()
    var errorMessages: Set<String> = emptySet()
	// Separates an explicit JSON null from an absent key, so a null title is not reported a second
	// time as missing after the loop.
	var titleWasNull = false
	while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = titleAdapter.fromJson(reader)
          // If title appears twice, once null and once with text, the null has already added a
          // message and set the flag, so parsing still fails whichever came first.
          if (value == null) {
            errorMessages =
          		  JsonErrors.unexpectedNull("title", "title", reader, errorMessages)
            titleWasNull = true
          } else {
            title = value
          }
        }
        1 -> {
          // Optional keys keep the last value seen, including an explicit null.
          subtitle = subtitleAdapter.fromJson(reader)
        }
        2 -> {
          price = priceAdapter.fromJson(reader)
        }
        3 -> {
          partialRefundInfo = partialRefundInfoAdapter.fromJson(reader)
        }
        4 -> {
          sections = nullableListOfTicketTitleLineDtoAdapter.fromJson(reader)
        }
        5 -> {
          subject = subjectAdapter.fromJson(reader)
        }
        6 -> {
          refundHint = subtitleAdapter.fromJson(reader)
        }
        7 -> {
          accessibility = subtitleAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object holding only a subtitle key, title stays null and the flag false, so a
    // missingProperty message is added and the constructor is never reached.
    if (!titleWasNull && title == null) {
      errorMessages = JsonErrors.missingProperty("title", "title", reader, errorMessages)
    }

    // title!! cannot fail here because an empty message set means title was read as a non-null
    // string.
    val result = if (errorMessages.isEmpty()) RefundItemDto(
        title = title!!,
        subtitle = subtitle,
        price = price,
        partialRefundInfo = partialRefundInfo,
        sections = sections,
        subject = subject,
        refundHint = refundHint,
        accessibility = accessibility
    ) else {
        throw JsonDataException(errorMessages.joinToString("\n"))
        null
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: RefundItemDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
	
    // Every key is written even when its value is null; the value adapters and the writer's null
    // handling decide whether null fields appear in the output.
    writer.name("title")
	titleAdapter.toJson(writer, value.title)
	
    writer.name("subtitle")
	subtitleAdapter.toJson(writer, value.subtitle)
	
    writer.name("price")
	priceAdapter.toJson(writer, value.price)
	
    writer.name("partialRefundInfo")
	partialRefundInfoAdapter.toJson(writer, value.partialRefundInfo)
	
    writer.name("sections")
	nullableListOfTicketTitleLineDtoAdapter.toJson(writer, value.sections)
	
    writer.name("subject")
	subjectAdapter.toJson(writer, value.subject)
	
    writer.name("refundHint")
	subtitleAdapter.toJson(writer, value.refundHint)
	
    writer.name("accessibility")
	subtitleAdapter.toJson(writer, value.accessibility)
	writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefundItemDto)"
}
