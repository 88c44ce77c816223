/*
 * Converts FeatureInfoListDto to and from a JSON object with a single "features" array, passing
 * each element to the FeatureInfoDto adapter obtained from Moshi. fromJson reads the object once
 * and collects null-value errors into a set. It throws them together after the object is closed,
 * then uses a bit mask to tell whether the key appeared at all. toJson always writes the key and
 * rejects a null root value.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonDataException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class FeatureInfoListDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureInfoListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  private val featuresAdapter: JsonAdapter<List<FeatureInfoDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeatureInfoDto::class.java),
      emptySet(), "features")

  public override fun fromJson(reader: JsonReader): FeatureInfoListDto {
    var errors: Set<String?> = emptySet()
    var featuresValue: List<FeatureInfoDto>? = null

    // Every bit starts set, and reading "features" clears bit 0, so -1 becomes -2, which equals
    // 1.inv().
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // features
          val value = featuresAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("features", "features", reader).message
          } else {
            featuresValue = value
          }
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All collected property errors are reported together.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // If the key was present, the parsed list is used; it cannot be null here, since a null value
    // would have thrown above. If the key was absent, featuresValue is still null and the empty
    // list is used, matching the constructor default.
    return if (mask0 == 1.inv()) {
      FeatureInfoListDto(
        features = featuresValue!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      FeatureInfoListDto(
          featuresValue ?: emptyList()
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FeatureInfoListDto?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    featuresAdapter.toJson(writer, value_.features)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeatureInfoListDto").append(')') }
}
