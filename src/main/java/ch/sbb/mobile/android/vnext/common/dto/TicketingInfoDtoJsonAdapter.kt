/*
 * Converts TicketingInfoDto to and from JSON with Moshi. Only isAvailable is checked: an explicit
 * null or an absent key is reported, while the three text fields accept null and stay null when
 * missing. Problems are collected in a set and thrown as one JsonDataException after the whole
 * object is read. toJson writes all four keys in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketingInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TicketingInfoDto>() {
    private val options = JsonReader.Options.of("isAvailable", "dialogTitle", "dialogMessage", "buttonText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAvailable")

    /**
     * One String adapter reads and writes all three text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dialogTitle")

    override fun fromJson(reader: JsonReader): TicketingInfoDto {
        var isAvailable: Boolean? = null
        var dialogTitle: String? = null
        var dialogMessage: String? = null
        var buttonText: String? = null
        // Set only on an explicit null, so an absent key and a null value each give exactly one
        // error message.
        var isAvailable_set = false

        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                    if (isAvailable == null) {
                        isAvailable_set = true
                        errors += Util.unexpectedNull("isAvailable", "isAvailable", reader).message
                    }
                }
                1 -> {
                    // No null check: a null or absent dialogTitle, dialogMessage or buttonText
                    // simply stays null.
                    dialogTitle = stringAdapter.fromJson(reader)
                }
                2 -> {
                    dialogMessage = stringAdapter.fromJson(reader)
                }
                3 -> {
                    buttonText = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Example: {"dialogTitle":"t"} leaves isAvailable null and unflagged, so a
        // missing-property error is thrown.
        if (!isAvailable_set && isAvailable == null) {
            errors += Util.missingProperty("isAvailable", "isAvailable", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reached only when isAvailable was read non-null, so !! cannot throw here.
        return TicketingInfoDto(
            isAvailable = isAvailable!!,
            dialogTitle = dialogTitle,
            dialogMessage = dialogMessage,
            buttonText = buttonText,
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketingInfoDto?) {
        // Only a non-null DTO is written; callers with nullable values must wrap this adapter, as
        // the message says.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("dialogTitle")
        stringAdapter.toJson(writer, value.dialogTitle)
        writer.name("dialogMessage")
        stringAdapter.toJson(writer, value.dialogMessage)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketingInfoDto)"
}
