/*
 * Reads and writes TripLegDto.AccessLeg as a JSON object with seven known keys, handing each value
 * to an adapter that Moshi supplies when this adapter is built. fromJson walks the object once and
 * matches names to options by index. It gathers null and missing-key problems in _errors and
 * throws them together as one JsonDataException before any object is built. Whether accessMode
 * appeared is kept in a bit mask, which chooses between passing accessMode and letting the
 * constructor default it. toJson writes all seven keys in a fixed order and rejects a null value.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.AccessMode
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TripLegDto_AccessLegJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TripLegDto.AccessLeg>() {

    /**
     * Key order fixes the indices selectName returns, so the when branches below must keep the
     * same numbering; a new key belongs at the end with its own branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rokasLegIdentifier", "accessibilityText", "displayName", "duration", "accessMode", "from", "to")

    /**
     * Serves both rokasLegIdentifier and accessibilityText, since both are non-null String
     * properties; the ?: branches in fromJson deal with a null result.
     */
    private val rokasLegIdentifierAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "rokasLegIdentifier")

    private val displayNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    private val durationAdapter: JsonAdapter<DurationDto> = moshi.adapter(DurationDto::class.java,
        emptySet(), "duration")

    private val accessModeAdapter: JsonAdapter<AccessMode> = moshi
        .adapter(AccessMode::class.java, emptySet(), "accessMode")

    /**
     * Used for both from and to, which share the AccessLegPointDto type and may be null.
     */
    private val fromAdapter: JsonAdapter<AccessLegPointDto?> = moshi
        .adapter(AccessLegPointDto::class.java, emptySet(), "from")

  override fun fromJson(reader: JsonReader): TripLegDto.AccessLeg? {
    var rokasLegIdentifier: String? = null
    // Set only when the key was present with a JSON null, which is already reported, so the
    // missing-property check after the loop does not add a second error for the same key.
    var rokasLegIdentifierSet = false
    var accessibilityText: String? = null
    var accessibilityTextSet = false
    var displayName: String? = null
    var duration: DurationDto? = null
    var accessMode: AccessMode? = null
    var from: AccessLegPointDto? = null
    var to: AccessLegPointDto? = null
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
        // Problems are gathered here rather than thrown at once, so a single exception reports
        // everything found in the object.
        var _errors: Set<*> = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options without consuming it, which is why that
      // branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> {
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
          // A JSON null here is recorded as an error, yet the mask bit below is still cleared
          // because the key was present; the error stops fromJson before the mask is used.
          accessMode = accessModeAdapter.fromJson(reader) ?: run {
          _errors = JsonErrors.unexpectedNull("accessMode", "accessMode", reader, _errors)
          accessMode
        }
          // -1 and 0x10.inv() gives -17, with every bit set except bit 4, which is accessMode's
          // parameter position; this is the value tested after the loop.
          mask0 = mask0 and 0x10.inv()
      }
        5 -> from = fromAdapter.fromJson(reader)
        6 -> to = fromAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value is still null here only if its key never appeared, or appeared as null and
    // was already reported; the flag tells these two cases apart.
    if (!rokasLegIdentifierSet && rokasLegIdentifier == null) {
      _errors = JsonErrors.missingProperty("rokasLegIdentifier", "rokasLegIdentifier", reader, _errors)
    }
    if (!accessibilityTextSet && accessibilityText == null) {
      _errors = JsonErrors.missingProperty("accessibilityText", "accessibilityText", reader, _errors)
    }
    // Getting past this check means every required value is non-null, which is what makes the !!
    // below hold.
    if (_errors.isNotEmpty()) {
      throw JsonDataException(_errors.joinToString("\n"))
      return null
    }
    // Equal to -17 only when accessMode was read, and accessMode!! is then non-null because a null
    // would have raised an error above.
    if (mask0 == 0x10.inv()) {
      return TripLegDto.AccessLeg(
          rokasLegIdentifier = rokasLegIdentifier!!,
          accessibilityText = accessibilityText!!,
          displayName = displayName,
          duration = duration,
          accessMode = accessMode!!,
          from = from,
          to = to
      )
    }
    // accessMode was absent, so the constructor's default applies.
    return TripLegDto.AccessLeg(
        rokasLegIdentifier = rokasLegIdentifier!!,
        accessibilityText = accessibilityText!!,
        displayName = displayName,
        duration = duration,
        from = from,
        to = to
    )
  }

  override fun toJson(writer: JsonWriter, value: TripLegDto.AccessLeg?) {
    if (value == null) {
      // Callers that may hold null must wrap this adapter with nullSafe(), which deals with null
      // before this method is reached.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }

    // Keys go out in the same order as options, each through the adapter that reads it.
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
    writer.name("from")
    fromAdapter.toJson(writer, value.from)
    writer.name("to")
    fromAdapter.toJson(writer, value.to)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TripLegDto.AccessLeg)"
}
