/*
 * Converts TripLegDto.ChangeLeg to and from a JSON object with five known keys: two required
 * strings, two optional values and an accessMode that falls back to the constructor default when
 * absent. fromJson reads keys in any order and skips unknown ones. It gathers null and missing-key
 * problems in _errors and throws a single JsonDataException before construction if there are any.
 * Whether accessMode was seen, held in bit 0x10 of mask0, decides which constructor call runs.
 * toJson emits all five keys in a fixed order and refuses a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripLegDto_ChangeLegJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripLegDto.ChangeLeg>() {

    /**
     * selectName results 0 to 4 come from this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rokasLegIdentifier", "accessibilityText", "displayName", "duration", "accessMode")

    /**
     * One String adapter reads and writes both rokasLegIdentifier and accessibilityText.
     */
    private val rokasLegIdentifierAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "rokasLegIdentifier")

    private val displayNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    private val durationAdapter: JsonAdapter<DurationDto> = moshi.adapter(DurationDto::class.java,
        emptySet(), "duration")

    private val accessModeAdapter: JsonAdapter<AccessMode> = moshi
        .adapter(AccessMode::class.java, emptySet(), "accessMode")

  override fun fromJson(reader: JsonReader): TripLegDto.ChangeLeg? {
    var rokasLegIdentifier: String? = null
    // Turns true only when the key held null; that case is already in _errors, so the missing
    // check after the loop skips it.
    var rokasLegIdentifierSet = false
    var accessibilityText: String? = null
    var accessibilityTextSet = false
    var displayName: String? = null
    var duration: DurationDto? = null
    var accessMode: AccessMode? = null
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
        // Each JsonErrors call receives the running set, and its result replaces the set.
        var _errors: Set<*> = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result takes the run branch, which records the error and keeps the variable's
          // current value, so reading continues to the end of the object.
          rokasLegIdentifier = rokasLegIdentifierAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
          rokasLegIdentifierSet = true
          rokasLegIdentifier
        }
      }
        1 -> {
          accessibilityText = rokasLegIdentifierAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("accessibilityText", "accessibilityText", reader, _errors)
          accessibilityTextSet = true
          accessibilityText
        }
      }
        2 -> displayName = displayNameAdapter.fromJson(reader)
        3 -> duration = durationAdapter.fromJson(reader)
        4 -> {
          accessMode = accessModeAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("accessMode", "accessMode", reader, _errors)
          accessMode
        }
          // The bit is cleared whenever the key appears, even with null: -1 and 0x10.inv() leaves
          // -17.
          mask0 = mask0 and 0x10.inv()
      }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject follows the loop so the reader is left positioned after this object for the
    // caller.
    reader.endObject()
    if (!rokasLegIdentifierSet && rokasLegIdentifier == null) {
      _errors = JsonErrors.missingProperty("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
    }
    if (!accessibilityTextSet && accessibilityText == null) {
      _errors = JsonErrors.missingProperty("accessibilityText", "accessibilityText", reader, _errors)
    }
    // Throwing here, before construction, is what guarantees the !! on required values below.
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
      return null
    }
    // mask0 equals -17 exactly when accessMode was read, and accessMode is then non-null because a
    // null would have thrown above.
    if (mask0 == 0x10.inv()) {
      return TripLegDto.ChangeLeg(
          rokasLegIdentifier = rokasLegIdentifier!!,
          accessibilityText = accessibilityText!!,
          displayName = displayName,
          duration = duration,
          accessMode = accessMode!!
      )
    }
    // accessMode was absent, so the constructor's default applies.
    return TripLegDto.ChangeLeg(
        rokasLegIdentifier = rokasLegIdentifier!!,
        accessibilityText = accessibilityText!!,
        displayName = displayName,
        duration = duration
    )
  }

  override fun toJson(writer: JsonWriter, value: TripLegDto.ChangeLeg?) {
    // Null input is refused; wrapping this adapter with nullSafe() is the way to write nullable
    // ChangeLeg values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    writer.beginObject()
    writer.name("rokasLegIdentifier")
    rokasLegIdentifierAdapter.toJson(writer, value.rokasLegIdentifier)
    writer.name("accessibilityText")
    rokasLegIdentifierAdapter.toJson(writer, value.accessibilityText)
    writer.name("displayName")
    displayNameAdapter.toJson(writer, value.displayName)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("accessMode")
    accessModeAdapter.toJson(writer, value.accessMode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripLegDto.ChangeLeg)"
}
