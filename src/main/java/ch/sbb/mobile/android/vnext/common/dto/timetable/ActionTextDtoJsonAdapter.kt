/*
 * Converts ActionTextDto to and from a JSON object with an optional string text and a required
 * list of actions. The list goes through a Moshi adapter for List<ActionDto> built with
 * Types.newParameterizedType, so each element is read and written by the adapter Moshi supplies
 * for ActionDto. fromJson collects null or missing problems for actions and throws them together
 * after endObject. toJson writes both keys and rejects a null DTO.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** JSON adapter for [ActionTextDto]. */
class ActionTextDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionTextDto>() {

    private val nameOptions: JsonReader.Options = JsonReader.Options.of(
        "text",
        "actions")

    private val textAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * The parameterized type keeps the element type, which a lookup by the plain List class would
     * lose to erasure.
     */
    private val actionsAdapter: JsonAdapter<List<ActionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActionDto::class.java), emptySet(), "actions")


    override fun fromJson(reader: JsonReader): ActionTextDto? {


        var errors = emptySet<String>()
        
        var text_ : String? = null
        var actions_ : List<ActionDto>? = null

        var actionsDefined_ = false

        

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                0 -> {
                    // text may be null or absent; in either case it stays null and no error is
                    // recorded.
                    text_ = textAdapter.fromJson(reader)
                }
                
                1 -> {
                    val value = actionsAdapter.fromJson(reader)
                    if (value != null) {
                        // An empty array is accepted and gives an empty list; only a null or
                        // absent actions key is an error.
                        actions_ = value
                    } else {
                        errors = JsonErrors.unexpectedNull("actions", "actions", reader, errors)
                        actionsDefined_ = true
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
        if (actions_ == null && !actionsDefined_ ) {
            errors = JsonErrors.missingProperty("actions", "actions", reader, errors)
        }

        

        // Example: {"text": "a"} has no actions key, so a single missing-property message is
        // thrown.
        return when (errors.size) {
            0 -> ActionTextDto(
                text = text_,
                actions = actions_!!)
            else -> {
                throw JsonDataException(errors.joinToString("\n"))
                null
            }
        }
    }


    override fun toJson(writer: JsonWriter, value_: ActionTextDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else { writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.endObject() }
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(ActionTextDto)"
    }
}
