/*
 * Reads and writes ScreenTicketRepresentationDto as a JSON object with the keys qrCodeContent and
 * contentHtml, using two String adapters requested from Moshi at construction. qrCodeContent is
 * optional, while contentHtml is required: an explicit null or an absent key is added to an error
 * set. After the whole object has been consumed, a non-empty set becomes one JsonDataException.
 * Unknown keys are skipped.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

class ScreenTicketRepresentationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScreenTicketRepresentationDto>() {

    /**
     * The order fixes the selectName indexes: 0 is qrCodeContent and 1 is contentHtml.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("qrCodeContent", "contentHtml")

    private val qrCodeContentAdapter: JsonAdapter<String>

    private val contentHtmlAdapter: JsonAdapter<String>

    init {
        val emptySet = emptySet<Annotation>()
        this.qrCodeContentAdapter =
            moshi.adapter(String::class.java, emptySet, "qrCodeContent")
        this.contentHtmlAdapter = moshi.adapter(
            String::class.java,
            emptySet,
            "contentHtml",
        )
    }

    override fun fromJson(reader: JsonReader): ScreenTicketRepresentationDto? {
        reader.beginObject()
        var qrCodeContent: String? = null
        var contentHtml: String? = null
        var contentHtmlSet = false
        var errorSet: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> qrCodeContent = this.qrCodeContentAdapter.fromJson(reader)
                // On a JSON null, contentHtmlSet is raised so that the absence check below does
                // not report the same key a second time.
                1 -> contentHtml = this.contentHtmlAdapter.fromJson(reader) ?: run {
                    contentHtmlSet = true
                    errorSet =
                        JsonErrors.unexpectedNull(
                            "contentHtml",
                            "contentHtml",
                            reader,
                            errorSet)
                    contentHtml
                }
            }
        }
        reader.endObject()
        // Example: {"qrCodeContent":"q"} ends with contentHtml null and the flag false, so
        // missingProperty is recorded and the call throws.
        val isContentHtmlMissing = !contentHtmlSet && contentHtml == null
        if (isContentHtmlMissing) {
            errorSet =
                JsonErrors.missingProperty("contentHtml", "contentHtml", reader, errorSet)
        }
        return when {
            errorSet.size == 0 -> ScreenTicketRepresentationDto(
                qrCodeContent,
                contentHtml!!,
            )

            else -> {
                throw JsonDataException(errorSet.joinToString("\n"))
                null
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ScreenTicketRepresentationDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("qrCodeContent")
        this.qrCodeContentAdapter.toJson(writer, value.qrCodeContent)
        writer.name("contentHtml")
        this.contentHtmlAdapter.toJson(writer, value.contentHtml)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScreenTicketRepresentationDto)"
    }
}
