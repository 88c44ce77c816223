/*
 * Reads and writes RefundItemSubjectDto as a JSON object through Moshi. name and type are required
 * and must not be null, while quantity is optional. fromJson gathers every null or missing
 * required field into one message set before deciding. As a result, the JsonDataException it
 * throws lists all problems together rather than only the first.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JsonAdapter for [RefundItemSubjectDto].
 */
public class RefundItemSubjectDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundItemSubjectDto>() {
  /**
   * Index order matches the when branches in fromJson: 0 name, 1 type, 2 quantity.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", 
      "type", "quantity")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val typeAdapter: JsonAdapter<RefundItemSubjectType> =
      moshi.adapter(RefundItemSubjectType::class.java, emptySet(), "type")

  /**
   * javaObjectType requests the boxed Integer adapter, which accepts a JSON null for quantity
   * where the primitive int adapter would not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  override fun fromJson(reader: JsonReader): RefundItemSubjectDto? {
    var name: String? = null
	
    var type: RefundItemSubjectType? = null
	
    var quantity: Int? = null
	reader.beginObject()
    var errorMessages: Set<String> = emptySet()
	var nameWasNull = false
	// Each flag records an explicit null so that field is not reported again as missing after the
	// loop.
	var typeWasNull = false
	while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = nameAdapter.fromJson(reader)
          if (value == null) {
            errorMessages =
          		  JsonErrors.unexpectedNull("name", "name", reader, errorMessages)
            nameWasNull = true
          } else {
            name = value
          }
        }
        1 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errorMessages =
          		  JsonErrors.unexpectedNull("type", "type", reader, errorMessages)
            typeWasNull = true
          } else {
            type = value
          }
        }
        2 -> {
          quantity = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!nameWasNull && name == null) {
      errorMessages = JsonErrors.missingProperty("name", "name", reader, errorMessages)
    }
	// For an empty object both checks add a missingProperty message, so the thrown exception
	// carries two lines, one for name and one for type.
	if (!typeWasNull && type == null) {
      errorMessages = JsonErrors.missingProperty("type", "type", reader, errorMessages)
    }

    // Both !! assertions hold because an empty message set means both fields were read as
    // non-null.
    val result = if (errorMessages.isEmpty()) RefundItemSubjectDto(
        name = name!!,
        type = type!!,
        quantity = quantity
    ) else {
        throw JsonDataException(errorMessages.joinToString("\n"))
        null
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: RefundItemSubjectDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
	
    writer.name("name")
	nameAdapter.toJson(writer, value.name)
	
    writer.name("type")
	typeAdapter.toJson(writer, value.type)
	
    writer.name("quantity")
	nullableIntAdapter.toJson(writer, value.quantity)
	writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RefundItemSubjectDto)"
}
