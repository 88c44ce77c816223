/*
 * Converts InternationalJourneyDto to and from a JSON object with the keys title, subtitle and
 * offers. Each value goes through an adapter that the Moshi instance supplies at construction.
 * fromJson reads the keys in any order into local variables and records problems instead of
 * stopping at the first one. After the object is closed, it throws one JsonDataException that
 * lists every problem, or it builds the DTO. toJson writes the three keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalJourneyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalJourneyDto>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson match on that
   * position, so reordering the names would route values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "offers")

  private val titleAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "title")

  /**
   * The value type is nullable, so a JSON null for subtitle is stored and never reported, unlike
   * title and offers.
   */
  private val subtitleAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "subtitle")

  private val offersAdapter:
      JsonAdapter<kotlin.collections.List<InternationalPrebookedOfferDto>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      InternationalPrebookedOfferDto::class.java), emptySet(), "offers")

  override fun fromJson(reader: JsonReader): InternationalJourneyDto {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<kotlin.String?> = emptySet()
    var title: kotlin.String? = null
    // This flag marks an explicit JSON null, so the absence check after the loop does not report
    // title a second time as missing.
    var titleSetToNull = false
    var subtitle: kotlin.String? = null
    var offers: kotlin.collections.List<InternationalPrebookedOfferDto>? = null
    var offersSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val titleValue = titleAdapter.fromJson(reader)
            if (titleValue == null) {
              errors = errors + Util.unexpectedNull("title", "title", reader).message
              // A later duplicate title key with a string still sets title, but this error stays,
              // so {"title":null,"title":"x"} fails.
              titleSetToNull = true
            } else {
              title = titleValue
            }
        }
        1 -> {
            subtitle = subtitleAdapter.fromJson(reader)
        }
        2 -> {
            val offersValue = offersAdapter.fromJson(reader)
            if (offersValue == null) {
              errors = errors + Util.unexpectedNull("offers", "offers", reader).message
              offersSetToNull = true
            } else {
              offers = offersValue
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whatever its shape, so extra nested objects or arrays from the
          // server are ignored without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A title key that never appeared leaves title null with the flag false, which adds a
    // missing-property message.
    if (!titleSetToNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (offers == null && !offersSetToNull) {
      errors = errors + Util.missingProperty("offers", "offers", reader).message
    }
    // An exception thrown inside offersAdapter, for example a bad element, escapes at once and is
    // not merged into these messages.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail here, because every required value that is still null has
    // already added a message and thrown above.
    return InternationalJourneyDto(
      title = title!!,
      subtitle = subtitle,
      offers = offers!!
    )
  }

  override fun toJson(writer: JsonWriter, value: InternationalJourneyDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    // A null subtitle is passed on as null, and the writer's serializeNulls setting decides
    // whether the key stays in the output.
    subtitleAdapter.toJson(writer, value.subtitle)
    writer.name("offers")
    offersAdapter.toJson(writer, value.offers)
    writer.endObject()
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(InternationalJourneyDto)"
}
