/*
 * Maps InfoboxRangeDto to and from JSON with Moshi. fromJson reads the four keys in any order and
 * ignores unknown keys. It gathers explicit nulls and missing required keys (title, showFrom,
 * showUntil) into one error set, which is thrown as a single JsonDataException. Only icon may be
 * null or absent. toJson writes all four keys.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxIcon
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

class InfoboxRangeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InfoboxRangeDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "icon", "showFrom", "showUntil")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val iconAdapter: JsonAdapter<InfoboxIcon?> =
      moshi.adapter(InfoboxIcon::class.java, emptySet(), "icon")

  /**
   * Shared by showFrom and showUntil and requested once here, so the Moshi instance passed in must
   * be able to supply a ZonedDateTime adapter.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "showFrom")

  override fun fromJson(reader: JsonReader): InfoboxRangeDto? {
    var title: String? = null
    var icon: InfoboxIcon? = null
    var showFrom: ZonedDateTime? = null
    var showUntil: ZonedDateTime? = null
    var errors: Set<String> = setOf()
    // An _IsSet flag becomes true only when its key held null; that field already has an
    // unexpectedNull error, so the missing check below skips it.
    var title_IsSet = false
    var showFrom_IsSet = false
    var showUntil_IsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title =
              stringAdapter.fromJson(reader)
                  ?: run {
                    errors = JsonErrors.unexpectedNull("title", "title", reader, errors)
                    title_IsSet = true
                    null
                  }
        }
        1 -> {
          // A null or absent icon is simply stored as null, with no error.
          icon = iconAdapter.fromJson(reader)
        }
        2 -> {
          showFrom =
              zonedDateTimeAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull(
                            "showFrom", "showFrom", reader, errors)
                    showFrom_IsSet = true
                    null
                  }
        }
        3 -> {
          showUntil =
              zonedDateTimeAdapter.fromJson(reader)
                  ?: run {
                    errors =
                        JsonErrors.unexpectedNull(
                            "showUntil", "showUntil", reader, errors)
                    showUntil_IsSet = true
                    null
                  }
        }
        -1 -> {
          // Unknown keys are skipped together with their whole value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!title_IsSet && title == null) {
      errors = JsonErrors.missingProperty("title", "title", reader, errors)
    }
    if (!showFrom_IsSet && showFrom == null) {
      errors = JsonErrors.missingProperty("showFrom", "showFrom", reader, errors)
    }
    // Example: a payload with only title yields two missingProperty errors, for showFrom and
    // showUntil, thrown together below.
    if (!showUntil_IsSet && showUntil == null) {
      errors = JsonErrors.missingProperty("showUntil", "showUntil", reader, errors)
    }
    // With no errors, title, showFrom and showUntil are all non-null, so the !! casts hold.
    return if (errors.size == 0) {
      InfoboxRangeDto(
          title = title!!,
          icon = icon,
          showFrom = showFrom!!,
          showUntil = showUntil!!,
      )
    } else {
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  /**
   * Rejects a null value; otherwise writes the keys in options order, under the same names that
   * fromJson expects.
   */
  override fun toJson(writer: JsonWriter, value_: InfoboxRangeDto?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    iconAdapter.toJson(writer, value_.icon)
    writer.name("showFrom")
    zonedDateTimeAdapter.toJson(writer, value_.showFrom)
    writer.name("showUntil")
    zonedDateTimeAdapter.toJson(writer, value_.showUntil)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InfoboxRangeDto)"
}
