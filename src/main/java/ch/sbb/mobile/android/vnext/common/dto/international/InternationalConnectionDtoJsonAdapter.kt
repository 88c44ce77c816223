/*
 * Converts between JSON objects and InternationalConnectionDto with Moshi, handing each property
 * to a delegate adapter taken from the Moshi instance passed in. fromJson reads keys in any order
 * and matches each one to a branch by its index in options. Null or absent required properties go
 * into an error set instead of stopping the read. Only after endObject does it either build the
 * DTO or throw one JsonDataException that lists every problem. toJson writes the same six names
 * back in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalConnectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
  /**
   * The position of each key here is the number that selectName returns and that the when branches
   * in fromJson match, so adding or reordering a name means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "tripId",
      "duration",
      "localizedDescription",
      "segments",
      "offer",
      "exploreTags"
  )

  /**
   * The delegates are typed JsonAdapter<Any>, so fromJson casts each decoded value to its concrete
   * type when it assigns it.
   */
  private val tripIdAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(),
      "tripId")

  private val durationAdapter: JsonAdapter<Any> =
      moshi.adapter(InternationalDurationDto::class.java, emptySet(),
          "duration")

  private val localizedDescriptionAdapter: JsonAdapter<Any> = moshi.adapter(String::class.java, emptySet(),
      "localizedDescription")

  /**
   * The parameterized List type makes Moshi return an adapter that decodes every element as
   * InternationalConnectionSectionDto.
   */
  private val segmentsAdapter: JsonAdapter<Any> =
      moshi.adapter(
      Types.newParameterizedType(List::class.java, InternationalConnectionSectionDto::class.java),
      emptySet(), "segments")

  private val offerAdapter: JsonAdapter<Any> =
      moshi.adapter(InternationalOfferDto::class.java, emptySet(), "offer")

  private val exploreTagsAdapter: JsonAdapter<Any> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "exploreTags")

  override fun fromJson(reader: JsonReader): Any? {
    var tripId: String? = null
    var duration: InternationalDurationDto? = null
    var localizedDescription: String? = null
    var segments: List<InternationalConnectionSectionDto>? = null
    var offer: InternationalOfferDto? = null
    var exploreTags: List<String>? = null
    // Problems with required properties are collected here and reported together.
    var errors: Set<*> = emptySet<String>()
    reader.beginObject()
    // These flags mark required keys that were present with a JSON null, so the checks after
    // endObject do not report the same property a second time as missing.
    var tripIdMissing = false
    var durationMissing = false
    var segmentsMissing = false
    var offerMissing = false
    var exploreTagsMissing = false
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val newValue = tripIdAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("tripId", "tripId", reader, errors)
            tripIdMissing = true
            // The continue leaves the local null and reads on, so problems in later keys are still
            // collected.
            continue
          }
          tripId = newValue as String
        }
        1 -> {
          val newValue = durationAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("duration", "duration", reader, errors)
            durationMissing = true
            continue
          }
          duration = newValue as InternationalDurationDto
        }
        // localizedDescription is optional: a null value or an absent key leaves it null without
        // an error.
        2 -> localizedDescription = localizedDescriptionAdapter.fromJson(reader) as String?
        3 -> {
          val newValue = segmentsAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("segments", "segments", reader, errors)
            segmentsMissing = true
            continue
          }
          @Suppress("UNCHECKED_CAST")
          segments = newValue as List<InternationalConnectionSectionDto>
        }
        4 -> {
          val newValue = offerAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("offer", "offer", reader, errors)
            offerMissing = true
            continue
          }
          offer = newValue as InternationalOfferDto
        }
        5 -> {
          val newValue = exploreTagsAdapter.fromJson(reader)
          if (newValue == null) {
            errors = JsonErrors.unexpectedNull("exploreTags", "exploreTags", reader, errors)
            exploreTagsMissing = true
            continue
          }
          @Suppress("UNCHECKED_CAST")
          exploreTags = newValue as List<String>
        }
        -1 -> {
          // An unknown key is consumed together with its value, so the reader stays at the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property counts as missing only if it never arrived and was not already reported as null.
    // For example, {"tripId": null} gives one null error for tripId and one missing error for each
    // of the other four required properties.
    if (tripIdMissing.not() && tripId == null) {
      errors = JsonErrors.missingProperty("tripId", "tripId", reader, errors)
    }
    if (durationMissing.not() && duration == null) {
      errors = JsonErrors.missingProperty("duration", "duration", reader, errors)
    }
    if (segmentsMissing.not() && segments == null) {
      errors = JsonErrors.missingProperty("segments", "segments", reader, errors)
    }
    if (offerMissing.not() && offer == null) {
      errors = JsonErrors.missingProperty("offer", "offer", reader, errors)
    }
    if (exploreTagsMissing.not() && exploreTags == null) {
      errors = JsonErrors.missingProperty("exploreTags", "exploreTags", reader, errors)
    }
    return if (errors.isEmpty()) {
      // An empty error set means every required local was assigned, so each !! assertion holds.
      InternationalConnectionDto(
          tripId!!,
          duration!!,
          localizedDescription,
          segments!!,
          offer!!,
          exploreTags!!
      )
    } else {
      // All collected messages are joined with newlines into a single exception message.
      throw JsonDataException(errors.joinToString("\n"))
      null
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: Any?) {
    // A null value is rejected; a caller that needs null written has to wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    val value = value_ as InternationalConnectionDto
    // All six names are written. A null localizedDescription is passed to its delegate like any
    // other value.
    writer.beginObject()
    writer.name("tripId")
    tripIdAdapter.toJson(writer, value.tripId)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("localizedDescription")
    localizedDescriptionAdapter.toJson(writer, value.localizedDescription)
    writer.name("segments")
    segmentsAdapter.toJson(writer, value.segments)
    writer.name("offer")
    offerAdapter.toJson(writer, value.offer)
    writer.name("exploreTags")
    exploreTagsAdapter.toJson(writer, value.exploreTags)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InternationalConnectionDto)"
}
