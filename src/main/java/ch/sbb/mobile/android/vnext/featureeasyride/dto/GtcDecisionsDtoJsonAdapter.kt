/*
 * Converts GtcDecisionsDto to and from a JSON object with Moshi. fromJson reads the object in one
 * pass, matches each key to an index through options, and hands each value to the string or
 * boolean sub-adapter. Only after the closing brace does it check that every property arrived.
 * Problems are gathered into one error set and thrown together as a single JsonDataException, so a
 * caller sees every bad key at once. toJson writes the four keys in a fixed order, and the
 * sub-adapters are looked up once at construction and reused for every call.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GtcDecisionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GtcDecisionsDto>() {

  /**
   * Positions must match the when branches in fromJson: version 0, content 1, isApprovalRequired
   * 2, isUpdate 3.
   */
  private val `options`: JsonReader.Options = JsonReader.Options.of("version", "content",
      "isApprovalRequired", "isUpdate")

  private val `stringAdapter`: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "version")

  private val `booleanAdapter`: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isApprovalRequired")

  override fun fromJson(reader: JsonReader): GtcDecisionsDto? {
    var `version`: kotlin.String? = null
    // Each flag turns true only for a key present with an explicit null, so that key gets one
    // unexpected-null error and no extra missing-property error.
    var versionSet = false
    var `content`: kotlin.String? = null
    var contentSet = false
    var `isApprovalRequired`: Boolean? = null
    var isApprovalRequiredSet = false
    var `isUpdate`: Boolean? = null
    var isUpdateSet = false
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a key outside options without consuming it, hence the -1 branch
      // skips the name and then the value.
      val index = reader.selectName(options)
      when (index) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("version", "version", reader, errors)
            versionSet = true
          } else {
            `version` = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("content", "content", reader, errors)
            contentSet = true
          } else {
            `content` = result
          }
        }
        2 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("isApprovalRequired",
                "isApprovalRequired", reader, errors)
            isApprovalRequiredSet = true
          } else {
            `isApprovalRequired` = result
          }
        }
        3 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = JsonErrors.unexpectedNull("isUpdate", "isUpdate", reader, errors)
            isUpdateSet = true
          } else {
            `isUpdate` = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"version":null,"content":"c"} yields an unexpected-null error for version plus
    // missing-property errors for both flags, three messages joined by newlines.
    if (!versionSet && `version` == null) {
      errors = JsonErrors.missingProperty("version", "version", reader, errors)
    }
    if (!contentSet && `content` == null) {
      errors = JsonErrors.missingProperty("content", "content", reader, errors)
    }
    if (!isApprovalRequiredSet && `isApprovalRequired` == null) {
      errors = JsonErrors.missingProperty("isApprovalRequired", "isApprovalRequired",
          reader, errors)
    }
    if (!isUpdateSet && `isUpdate` == null) {
      errors = JsonErrors.missingProperty("isUpdate", "isUpdate", reader, errors)
    }
    // An empty set means every value was read non-null, which is what lets the !! below succeed; a
    // repeated key simply overwrites the earlier value.
    if (errors.isEmpty()) {
      return GtcDecisionsDto(
          version = `version`!!,
          content = `content`!!,
          isApprovalRequired = `isApprovalRequired`!!,
          isUpdate = `isUpdate`!!)
    }
    throw JsonDataException(errors.joinToString("\n"))
    return null
  }

  override fun toJson(writer: JsonWriter, value: GtcDecisionsDto?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("isApprovalRequired")
    booleanAdapter.toJson(writer, value.isApprovalRequired)
    writer.name("isUpdate")
    booleanAdapter.toJson(writer, value.isUpdate)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(GtcDecisionsDto)"
}
