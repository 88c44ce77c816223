/*
 * Converts ActionDto to and from a JSON object whose three keys, actionType, localizedLabel and
 * payload, are all required and non-null. fromJson reads the keys in any order and skips unknown
 * ones. It collects every null or missing problem into a message set before deciding anything:
 * with no messages it builds the DTO, otherwise it throws one JsonDataException with all of them.
 * toJson writes the keys in fixed order and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.model.ActionType
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** JSON adapter for [ActionDto]. */
class ActionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionDto>() {

    /**
     * selectName maps a key to its index here, and the when in fromJson relies on it: actionType
     * is 0, localizedLabel 1 and payload 2.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "actionType",
        "localizedLabel",
        "payload")

    private val actionTypeAdapter: JsonAdapter<ActionType> =
        moshi.adapter(ActionType::class.java, emptySet(), "actionType")
    /**
     * A single String adapter serves both localizedLabel and payload, although the field name
     * given at lookup is only localizedLabel.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "localizedLabel")


    override fun fromJson(reader: JsonReader): ActionDto? {


        var errors = emptySet<String>()
        
        var actionType_ : ActionType? = null

        var actionTypeDefined_ = false

        var localizedLabel_ : String? = null

        var localizedLabelDefined_ = false

        var payload_ : String? = null

        var payloadDefined_ = false

        

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    val value = actionTypeAdapter.fromJson(reader)
                    if (value != null) {
                        actionType_ = value
                    } else {
                        errors = JsonErrors.unexpectedNull("actionType", "actionType", reader, errors)
                        // The flag records that the key was present but null, so only an
                        // unexpected-null message is kept for it and not also a missing-property
                        // one.
                        actionTypeDefined_ = true
                    }
                }
                
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        localizedLabel_ = value
                    } else {
                        errors = JsonErrors.unexpectedNull("localizedLabel", "localizedLabel", reader, errors)
                        localizedLabelDefined_ = true
                    }
                }
                
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value != null) {
                        payload_ = value
                    } else {
                        errors = JsonErrors.unexpectedNull("payload", "payload", reader, errors)
                        payloadDefined_ = true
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
        // These checks run after endObject so that key order does not matter; a null value with a
        // false flag means the key never appeared. Example: {"payload": null, "extra": 1} gives an
        // unexpected-null message for payload and missing-property messages for actionType and
        // localizedLabel, three in all.
        if (actionType_ == null && !actionTypeDefined_ ) {
            errors = JsonErrors.missingProperty("actionType", "actionType", reader, errors)
        }
        if (localizedLabel_ == null && !localizedLabelDefined_ ) {
            errors = JsonErrors.missingProperty("localizedLabel", "localizedLabel", reader, errors)
        }
        if (payload_ == null && !payloadDefined_ ) {
            errors = JsonErrors.missingProperty("payload", "payload", reader, errors)
        }

        

        // The non-null assertions are reached only when no message was collected, which means
        // every required value was set.
        return when (errors.size) {
            0 -> ActionDto(
                actionType = actionType_!!,
                localizedLabel = localizedLabel_!!,
                payload = payload_!!)
            else -> {
                throw JsonDataException(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun toJson(writer: JsonWriter, value_: ActionDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else { writer.beginObject()
        writer.name("actionType")
        actionTypeAdapter.toJson(writer, value_.actionType)
        writer.name("localizedLabel")
        
        val localizedLabelValue_ = value_.localizedLabel
        
        stringAdapter.toJson(writer, localizedLabelValue_)
        
        
        writer.name("payload")
        stringAdapter.toJson(writer, value_.payload)
        writer.endObject() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(ActionDto)"
    }
}
