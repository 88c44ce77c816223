/*
 * Parses and writes the response wrapper, whose only field purchaseFlow is delegated to whatever
 * adapter Moshi supplies for the sealed base type. Reading collects missing-key and explicit-null
 * problems in a set and throws them together as one JsonDataException after the object is closed.
 * A result is therefore built only when no problem was recorded.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PurchaseFlowResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseFlowResponseDto>() {
  val options: JsonReader.Options = JsonReader.Options.of(
      "purchaseFlow")

  val purchaseFlowAdapter: JsonAdapter<PurchaseFlowDto?> = moshi.adapter<PurchaseFlowDto>(
      PurchaseFlowDto::class.java,
      emptySet(),
      "purchaseFlow")

  override fun fromJson(reader: JsonReader): PurchaseFlowResponseDto? {
    reader.beginObject()
    var purchaseFlow: PurchaseFlowDto? = null
    // Problems with required properties are collected and reported together after reading
    var errors: Set<String> = emptySet()
    // Marks that an explicit null was already reported, so the check after the loop does not also
    // report the key as missing.
    var purchaseFlowAutoSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> when (val o = purchaseFlowAdapter.fromJson(reader)) {
            null -> {
              errors = JsonErrors.unexpectedNull("purchaseFlow", "purchaseFlow", reader, errors)
              purchaseFlowAutoSet = true
            }
            else -> purchaseFlow = o
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if(!purchaseFlowAutoSet && purchaseFlow==null){
       errors = JsonErrors.missingProperty("purchaseFlow", "purchaseFlow", reader, errors)
    }
    // Any recorded problem fails the read, even if a later value is valid: for
    // {"purchaseFlow":null,"purchaseFlow":{...}}, purchaseFlow is set but the unexpectedNull entry
    // remains, so this throws.
    return if(errors.isEmpty()){
        PurchaseFlowResponseDto(
            purchaseFlow = purchaseFlow!!
        )
    }
    else{
        throw JsonDataException(errors.joinToString("\n"))
        null
    }
  }

  override fun toJson(writer: JsonWriter, value: PurchaseFlowResponseDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("purchaseFlow")
    purchaseFlowAdapter.toJson(writer, value.purchaseFlow)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseFlowResponseDto)"
}
