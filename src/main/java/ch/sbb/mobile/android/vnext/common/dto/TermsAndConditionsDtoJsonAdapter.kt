/*
 * Converts TermsAndConditionsDto to and from a JSON object with the keys version, content,
 * isApprovalRequired and isUpdate, using Moshi. Reading walks the object once and matches each key
 * against a fixed option table. A bit mask records which of the two string properties were
 * actually present, and unknown keys are skipped. Writing emits all four keys in a fixed order
 * through one shared string adapter and one shared boolean adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TermsAndConditionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TermsAndConditionsDto>() {
    /**
     * selectName returns the index into this list, so the order here fixes the case numbers used
     * in fromJson.
     */
    private val options = JsonReader.Options.of("version", "content", "isApprovalRequired", "isUpdate")
    /**
     * Shared by version and content, just as the boolean adapter below is shared by both flags.
     */
    private val stringAdapter = moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "version")
    private val booleanAdapter = moshi.adapter<Boolean?>(kotlin.Boolean::class.javaObjectType, emptySet(), "isApprovalRequired")
    override fun fromJson(reader: JsonReader): TermsAndConditionsDto {
        var version: String? = null
        var content: String? = null
        var isApprovalRequired: Boolean? = null
        var isUpdate: Boolean? = null
        // A bit is cleared once the matching defaulted property has been read
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)){
                 0 -> {
                    version = stringAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                 1 -> {
                    content = stringAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                 // The boolean keys leave the mask untouched, so they never affect which
                 // constructor path is taken.
                 2 -> isApprovalRequired = booleanAdapter.fromJson(reader)
                 3 -> isUpdate = booleanAdapter.fromJson(reader)
                 -1 -> {reader.skipName(); reader.skipValue()}
            }
        }
        reader.endObject()
        // A mask of -4 means bits 0 and 1 were both cleared, so version and content were both
        // read. For example, with only "version":"2" in the input the mask stays -2, so
        // versionParam is "2" and contentParam is null.
        if (_mask == -4) {
            return TermsAndConditionsDto(version, content, isApprovalRequired, isUpdate)
        } else {
            val versionParam = if ((_mask and 1) == 0) version else null
            val contentParam = if ((_mask and 2) == 0) content else null
            return TermsAndConditionsDto(versionParam, contentParam, isApprovalRequired, isUpdate)
        }
    }

    override fun toJson(writer: JsonWriter, value: TermsAndConditionsDto?) {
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(TermsAndConditionsDto)"
    }
}
