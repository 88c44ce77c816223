/*
 * Converts ParkingSectionDto to and from a JSON object with the keys "items" and
 * "emptyParkingsReason". Each value goes through an adapter that the Moshi instance supplies once,
 * at construction. fromJson walks the object's keys once and matches them against options by
 * index. Only after that does it check that the required items list was seen, and it gathers
 * problems in errors and throws them together as one JsonDataException. toJson writes both keys in
 * a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.quickaccess

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused", "SpellCheckingInspection")
class ParkingSectionDtoJsonAdapter(
  factory: Moshi,
) : JsonAdapter<ParkingSectionDto>() {
  /**
   * Index 0 is "items" and index 1 is "emptyParkingsReason"; the when branches in fromJson rely on
   * this order.
   */
  val options: JsonReader.Options = JsonReader.Options.of("items", "emptyParkingsReason")

  val itemsAdapter: JsonAdapter<List<QuickAccessParkingFacilityDto>> =
      factory.adapter(Types.newParameterizedType(List::class.java, QuickAccessParkingFacilityDto::class.java),
      emptySet(), "items")

  val emptyParkingsReasonAdapter: JsonAdapter<StatusMessageDto> =
      factory.adapter(StatusMessageDto::class.java, emptySet(), "emptyParkingsReason")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ParkingSectionDto" + ")"

  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): ParkingSectionDto? {
    reader.beginObject()
    // Collects all unexpected-null and missing-property errors before failing
    var errors: Set<Any?> = emptySet()
    var items: List<QuickAccessParkingFacilityDto>? = null
    var emptyParkingsReason: StatusMessageDto? = null
    // Separates a key that is present with a null value from a key that never appeared, so a null
    // items value is reported once, as unexpected null, and not again as missing.
    var itemsWasNull: Boolean = false
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1; unknown keys are
      // skipped along with their values, so extra fields in the input are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = itemsAdapter.fromJson(reader)
          if (value == null) {
            errors = JsonErrors.unexpectedNull("items", "items", reader, errors)
            itemsWasNull = true
          } else {
            items = value
          }
        }
        // The reason is nullable, so a null or absent value is kept as null; if the key appears
        // twice, the later value wins, even when it is null.
        1 -> emptyParkingsReason = emptyParkingsReasonAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (!itemsWasNull && items == null) {
      errors = JsonErrors.missingProperty("items", "items", reader, errors)
    }
    if (errors.size == 0) {
      // items!! relies on the checks above having added an entry to errors whenever items is still
      // null.
      return ParkingSectionDto(
        items = items!!,
        emptyParkingsReason = emptyParkingsReason
      )
    }
    // For example, an object with no "items" key reaches this throw through the missing-property
    // branch; all entries are joined with newlines into a single message.
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  @Throws(IOException::class)
  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: ParkingSectionDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("items")
    this.itemsAdapter.toJson(writer, value.items)
    writer.name("emptyParkingsReason")
    this.emptyParkingsReasonAdapter.toJson(writer, value.emptyParkingsReason)
    writer.endObject()
  }
}
