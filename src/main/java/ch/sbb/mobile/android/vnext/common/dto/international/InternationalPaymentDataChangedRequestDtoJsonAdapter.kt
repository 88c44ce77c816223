/*
 * Converts InternationalPaymentDataChangedRequestDto to and from JSON with Moshi; both properties
 * are optional B2BDataDto values handled by one shared nullable adapter. fromJson never fails
 * because a key is absent: an empty object {} yields a DTO with both values null, and unknown
 * names are skipped. toJson writes previousPaymentData, then updatedPaymentData.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InternationalPaymentDataChangedRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPaymentDataChangedRequestDto>() {
  val options: JsonReader.Options = JsonReader.Options.of(
      "previousPaymentData",
      "updatedPaymentData")

  /**
   * Used for both properties, although it was requested under the previousPaymentData name.
   */
  val nullableB2BDataDtoAdapter: JsonAdapter<B2BDataDto?> =
      moshi.adapter(B2BDataDto::class.java, emptySet(), "previousPaymentData")

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("InternationalPaymentDataChangedRequestDto").append(')')
    }

  /**
   * Unlike the payment adapters, this method keeps no missing-property bookkeeping; a repeated key
   * simply keeps its last value, null included.
   */
  override fun fromJson(reader: JsonReader): InternationalPaymentDataChangedRequestDto? {
    var previousPaymentData: B2BDataDto? = null
    var updatedPaymentData: B2BDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> previousPaymentData = nullableB2BDataDtoAdapter.fromJson(reader)
        1 -> updatedPaymentData = nullableB2BDataDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InternationalPaymentDataChangedRequestDto(
      previousPaymentData,
      updatedPaymentData
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalPaymentDataChangedRequestDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("previousPaymentData")
    nullableB2BDataDtoAdapter.toJson(writer, value.previousPaymentData)
    writer.name("updatedPaymentData")
    nullableB2BDataDtoAdapter.toJson(writer, value.updatedPaymentData)
    writer.endObject()
  }
}
