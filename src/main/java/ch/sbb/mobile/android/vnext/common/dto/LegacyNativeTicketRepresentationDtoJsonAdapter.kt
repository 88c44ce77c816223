/*
 * Converts LegacyNativeTicketRepresentationDto to and from a JSON object with two required string
 * keys, qrCodeContent and descriptionHtml. fromJson reads both through one shared string adapter
 * and skips unknown keys. It gathers unexpected-null and missing-key messages into a set, which is
 * thrown as one JsonDataException. toJson writes both keys and rejects a null value, pointing
 * callers to nullSafe().
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegacyNativeTicketRepresentationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyNativeTicketRepresentationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qrCodeContent", "descriptionHtml")

    /**
     * Used for both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "qrCodeContent")

    override fun fromJson(reader: JsonReader): LegacyNativeTicketRepresentationDto {
        var qrCodeContent: String? = null
        var qrCodeContentSet = false
        var descriptionHtml: String? = null
        var descriptionHtmlSet = false

        var exceptions: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    qrCodeContent = stringAdapter.fromJson(reader) ?: run {
                        exceptions += Util.unexpectedNull("qrCodeContent", "qrCodeContent", reader).message
                        // Counts the field as seen so the later missing check adds no duplicate
                        // message.
                        qrCodeContentSet = true
                        qrCodeContent
                    }
                }

                1 -> {
                    descriptionHtml = stringAdapter.fromJson(reader) ?: run {
                        exceptions += Util.unexpectedNull("descriptionHtml", "descriptionHtml", reader).message
                        descriptionHtmlSet = true
                        descriptionHtml
                    }
                }

                -1 -> {
                    // selectName does not consume an unknown key, so its name and value are
                    // skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (!qrCodeContentSet && qrCodeContent == null) {
            exceptions += Util.missingProperty("qrCodeContent", "qrCodeContent", reader).message
        }

        if (!descriptionHtmlSet && descriptionHtml == null) {
            exceptions += Util.missingProperty("descriptionHtml", "descriptionHtml", reader).message
        }

        // For example, {} produces two missing-property messages joined by a newline, while
        // {"qrCodeContent":"x","descriptionHtml":null} produces one unexpected-null message.
        if (exceptions.isNotEmpty()) {
            throw JsonDataException(exceptions.joinToString("\n"))
        }

        // Both assertions hold because any null field has already triggered the throw.
        return LegacyNativeTicketRepresentationDto(
            qrCodeContent = qrCodeContent!!,
            descriptionHtml = descriptionHtml!!
        )
    }

    override fun toJson(writer: JsonWriter, value: LegacyNativeTicketRepresentationDto?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("qrCodeContent")
        stringAdapter.toJson(writer, value.qrCodeContent)

        writer.name("descriptionHtml")
        stringAdapter.toJson(writer, value.descriptionHtml)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapter, not the value.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LegacyNativeTicketRepresentationDto)"
    }
}
