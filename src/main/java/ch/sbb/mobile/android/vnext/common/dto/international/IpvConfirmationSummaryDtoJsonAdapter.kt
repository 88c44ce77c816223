/*
 * Converts between JSON objects with the string keys "title" and "subtitle" and
 * IpvConfirmationSummaryDto, using one String adapter for both keys. fromJson reads the whole
 * object and collects every null or missing-key problem. It throws a single JsonDataException only
 * after endObject. toJson always writes both keys in this fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * This class provides deserialization and serialization from/to JSON Objects
 */
public class IpvConfirmationSummaryDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<IpvConfirmationSummaryDto>() {
  /**
   * The position of each name is the branch number that selectName returns in fromJson, so
   * reordering these names means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): IpvConfirmationSummaryDto {
    var title: String? = null
    var subtitle: String? = null
    var errors: Set<String?> = emptySet()
    var requireNonNull: String?
    var requireNonNull1: String?
    reader.beginObject()
    // Set when a field was present but explicitly null, so it is not also reported as missing
    var titleWasNull = false
    var subtitleWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          requireNonNull = this.stringAdapter.fromJson(reader)
          if (requireNonNull == null) {
            titleWasNull = true
            errors = errors + Util.unexpectedNull("title", "title", reader).message
          } else {
            title = requireNonNull
          }
        }
        1 -> {
          requireNonNull1 = this.stringAdapter.fromJson(reader)
          if (requireNonNull1 == null) {
            subtitleWasNull = true
            errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
          } else {
            subtitle = requireNonNull1
          }
        }
      }
    }
    reader.endObject()
    // xor true negates the flag, so a missing-property error is added only when the key never
    // appeared. For example, {"title":null} yields an unexpected-null error for title plus a
    // missing-property error for subtitle.
    if (titleWasNull xor true && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (subtitleWasNull xor true && subtitle == null) {
      errors = errors + Util.missingProperty("subtitle", "subtitle", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // An empty error set means both fields were assigned non-null values, so these !! cannot
    // throw.
    return IpvConfirmationSummaryDto(
        title = title!!,
        subtitle = subtitle!!
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(IpvConfirmationSummaryDto)"

  /**
   * A null value is rejected instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: IpvConfirmationSummaryDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    this.stringAdapter.toJson(writer, value.subtitle)
    writer.endObject()
  }
}
