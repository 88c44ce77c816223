/*
 * Maps CheckoutForgottenReportDto to and from a JSON object with three required keys. journeyId
 * and emailAddress are strings, and checkoutStation is a nested object handled by the
 * CheckoutStationDto adapter that Moshi supplies. Parsing makes one pass over the keys and skips
 * unknown ones. It gathers every null or absent field before throwing a single JsonDataException,
 * so a report with two problems names both. Serialising writes the keys in the same fixed order
 * and refuses a null report.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CheckoutForgottenReportDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutForgottenReportDto>() {
  /**
   * selectName returns 0, 1 or 2 in this order, or -1 for any other key. The when branches rely on
   * exactly this mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("journeyId",
      "emailAddress", "checkoutStation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "journeyId")

  /**
   * Nested station objects are read and written through this delegate. Any exception it throws
   * while reading propagates out of this read unchanged, because nothing here catches it.
   */
  private val checkoutStationDtoAdapter: JsonAdapter<CheckoutStationDto> = moshi.adapter(CheckoutStationDto::class.java,
      emptySet(), "checkoutStation")

  override fun fromJson(reader: JsonReader): CheckoutForgottenReportDto? {
    reader.beginObject()
    var journeyId: String? = null
    var emailAddress: String? = null
    var checkoutStation: CheckoutStationDto? = null
    var missingProperty: Set<String> = emptySet()
    var journeyIdFlag = false
    var emailAddressFlag = false
    var checkoutStationFlag = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed name and value together, so the reader stays positioned on
          // the next key.
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("journeyId", "journeyId", reader, missingProperty)
            journeyIdFlag = true
          } else {
            // A repeated key overwrites the earlier value. If an earlier occurrence was null, its
            // error entry remains, so the read still fails.
            journeyId = value
          }
          continue
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("emailAddress", "emailAddress", reader, missingProperty)
            emailAddressFlag = true
          } else {
            emailAddress = value
          }
          continue
        }
        2 -> {
          val value = checkoutStationDtoAdapter.fromJson(reader)
          if (value == null) {
            missingProperty = JsonErrors.unexpectedNull("checkoutStation", "checkoutStation", reader, missingProperty)
            checkoutStationFlag = true
          } else {
            checkoutStation = value
          }
          continue
        }
        else -> {

        }
      }
      
    }
    reader.endObject()
    // A false flag together with a null value means the key never appeared. A true flag means the
    // field was already reported as null.
    if (!journeyIdFlag && journeyId == null) {
      missingProperty = JsonErrors.missingProperty("journeyId", "journeyId", reader, missingProperty)
    }
    if (!emailAddressFlag && emailAddress == null) {
      missingProperty = JsonErrors.missingProperty("emailAddress", "emailAddress", reader, missingProperty)
    }
    if (!checkoutStationFlag && checkoutStation == null) {
      missingProperty = JsonErrors.missingProperty("checkoutStation", "checkoutStation", reader, missingProperty)
    }
    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
      return null
    }
    // Reached only with an empty error set, so each !! sees a value assigned above.
    return CheckoutForgottenReportDto(
        journeyId = journeyId!!,
        emailAddress = emailAddress!!,
        checkoutStation = checkoutStation!!
        )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutForgottenReportDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("journeyId")
    stringAdapter.toJson(writer, value.journeyId)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value.emailAddress)
    writer.name("checkoutStation")
    checkoutStationDtoAdapter.toJson(writer, value.checkoutStation)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutForgottenReportDto)"
}
