/*
 * Reads and writes FeatureInfoDto as JSON, treating enabled and id as required and the other three
 * keys as optional. fromJson fills locals by key index. A null required value or a null configs
 * becomes an unexpected-null message, and an absent required key becomes a missing-property
 * message; all of them are thrown together as one JsonDataException. Every constructor argument is
 * passed explicitly, so the DTO's own defaults are never consulted: absent error texts stay null,
 * and absent configs stays the empty map set up locally. toJson writes all five keys in the same
 * order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeatureInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureInfoDto>() {
  /**
   * Indices 0 to 4 in this list select the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "id", "errorTitle",
      "errorMessage", "configs")

  /**
   * Resolved for the primitive boolean type; fromJson still checks the result for null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorTitle")

  /**
   * Resolved as Map<String, String> through a parameterized type, so that the value type is known.
   */
  private val configsAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "configs")

  override fun fromJson(reader: JsonReader): FeatureInfoDto {
    var enabled: Boolean? = null
    var id: String? = null
    var errorTitle: String? = null
    var errorMessage: String? = null
    // Starts as the empty map so that an absent configs key matches the DTO's default of mapOf();
    // if that default changes, this line must change with it.
    var configs = mapOf<String, String>()

    // These flags mark a required key that was present but null, so that key is not also reported
    // as missing after the loop.
    var enabledAssigned = false
    var idAssigned = false
    var missingProperty = emptySet<String?>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          val inputset = booleanAdapter.fromJson(reader)
          if (inputset == null) {
            missingProperty += Util.unexpectedNull("enabled", "enabled", reader).message
            enabledAssigned = true
          } else {
            enabled = inputset
          }
        }
        1 -> {
          val inputset = stringAdapter.fromJson(reader)
          if (inputset == null) {
            missingProperty += Util.unexpectedNull("id", "id", reader).message
            idAssigned = true
          } else {
            id = inputset
          }
        }
        2 -> errorTitle = nullableStringAdapter.fromJson(reader)
        3 -> errorMessage = nullableStringAdapter.fromJson(reader)
        4 -> {
          val inputset = configsAdapter.fromJson(reader)
          // An absent configs key keeps the empty map, but an explicit null is an error, since the
          // property is non-null.
          if (inputset == null) {
            missingProperty += Util.unexpectedNull("configs", "configs", reader).message
          } else {
            configs = inputset
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key is reported missing only if it never appeared and no null was recorded for
    // it.
    if (enabled == null && !enabledAssigned) {
      missingProperty += Util.missingProperty("enabled", "enabled", reader).message
    }
    if (id == null && !idAssigned) {
      missingProperty += Util.missingProperty("id", "id", reader).message
    }
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }

    // The assertions hold because any null or absent required value has already caused the throw
    // above.
    return FeatureInfoDto(
      enabled = enabled!!,
      id = id!!,
      errorTitle = errorTitle,
      errorMessage = errorMessage,
      configs = configs
    )
  }

  /**
   * Writes the five keys in options order; configs is always written through configsAdapter, even
   * when it is empty.
   */
  override fun toJson(writer: JsonWriter, value: FeatureInfoDto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("errorTitle")
    nullableStringAdapter.toJson(writer, value.errorTitle)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value.errorMessage)
    writer.name("configs")
    configsAdapter.toJson(writer, value.configs)

    writer.endObject()

  }

  /**
   * Names the adapter by the DTO's simple class name, giving
   * "GeneratedJsonAdapter(FeatureInfoDto)".
   */
  override fun toString(): String = "GeneratedJsonAdapter(${FeatureInfoDto::class.java.simpleName})"
}
