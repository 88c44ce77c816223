/*
 * Moshi adapter for MyRideBonusLevelDto, which has a single required integer key, level. fromJson
 * reads level through the primitive Int adapter, reports a null or absent level via JsonErrors and
 * then throws. toJson writes level back under the same key.
 */
package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyRideBonusLevelDtoJsonAdapter(moshi: Moshi): JsonAdapter<MyRideBonusLevelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("level")

  /**
   * For Kotlin's Int, Int::class.javaPrimitiveType is the primitive int class and is never null,
   * so the !! cannot fail.
   */
  private val levelAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "level")

  override fun fromJson(reader: JsonReader): MyRideBonusLevelDto? {
    var level: Int? = null
    var missingFields: Set<String> = emptySet()

    reader.beginObject()
    // Set on an explicit null level, so the missing-property check after the loop skips it.
    var levelNonnull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = levelAdapter.fromJson(reader)
          if (result != null) {
            level = result
          } else {
            missingFields = JsonErrors.unexpectedNull("level","level",reader,missingFields)
            levelNonnull = true
          }
        }
        -1 -> {
          // Unknown keys are skipped together with their values and do not cause an error by
          // themselves.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (level == null && levelNonnull.not()) {
      missingFields = JsonErrors.missingProperty("level","level",reader,missingFields)
    }
    if (!missingFields.isEmpty()) {
      throw JsonDataException(missingFields.joinToString("\n"))
      return null
    }
    // level is non-null here, because a null level left missingFields non-empty and the method
    // threw above.
    return MyRideBonusLevelDto(
        level = level as Int,
    )
  }

  override fun toJson(writer: JsonWriter, value: MyRideBonusLevelDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("level")
    levelAdapter.toJson(writer, value.level)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MyRideBonusLevelDto)"
}
