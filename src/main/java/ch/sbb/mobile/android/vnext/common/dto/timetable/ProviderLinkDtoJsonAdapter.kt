/*
 * Reads and writes ProviderLinkDto JSON, with title and url required and urlDisplay optional.
 * fromJson records explicit nulls and missing required keys as errors, and uses an int mask to
 * note whether urlDisplay appeared. It builds the object only when no error was collected;
 * otherwise it throws one JsonDataException with all the messages. toJson passes all three
 * properties to their adapters in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProviderLinkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProviderLinkDto>() {
    private val fieldNames: JsonReader.Options = JsonReader.Options.of("title", "url", "urlDisplay")

    /**
     * Shared by title and url.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val urlDisplayAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "urlDisplay")

    override fun fromJson(reader: JsonReader): ProviderLinkDto? {
        reader.beginObject()
        var errors: Set<String?> = emptySet()
        // Bit 2 (value 4) stays set until a urlDisplay key is read; then the whole mask becomes
        // -5, which is -1 with that bit cleared.
        var mask = -1
        var title: String? = null
        var isSetTitleToNull = false
        var url: String? = null
        var isSetUrlToNull = false
        var urlDisplay: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(fieldNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                    isSetTitleToNull = title == null
                    if (isSetTitleToNull) errors =
                        JsonErrors.unexpectedNull("title", "title", reader, errors)
                }

                1 -> {
                    url = titleAdapter.fromJson(reader)
                    isSetUrlToNull = url == null
                    if (isSetUrlToNull) errors =
                        JsonErrors.unexpectedNull("url", "url", reader, errors)
                }

                2 -> {
                    urlDisplay = urlDisplayAdapter.fromJson(reader)
                    // Set whenever the key appears, even with a JSON null value.
                    mask = -5
                }

                else -> {}
            }
        }

        reader.endObject()
        // Only keys that were never seen land here; explicit nulls were flagged and reported
        // inside the loop.
        if (!isSetTitleToNull && title == null) {
            errors = JsonErrors.missingProperty("title", "title", reader, errors)
        }
        if (!isSetUrlToNull && url == null) {
            errors = JsonErrors.missingProperty("url", "url", reader, errors)
        }
        if (errors.isEmpty()) {
            // -5: urlDisplay was present in the input
            return if (mask == -5) {
                ProviderLinkDto(title!!, url!!, urlDisplay)
            } else {
                // Without urlDisplay the mask is still -1, and -1 and 4 is 4, which is non-zero,
                // so null is passed; urlDisplay was also null in this case.
                val localUrlDisplay = if ((mask and 4) != 0) null else urlDisplay
                ProviderLinkDto(title!!, url!!, localUrlDisplay)
            }
        } else {
            throw JsonDataException(errors.joinToString("\n"))
            return null
        }
    }

    override fun toJson(writer: JsonWriter, value: ProviderLinkDto?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        else {
            writer.beginObject()
            writer.name("title")
            titleAdapter.toJson(writer, value.title)
            writer.name("url")
            titleAdapter.toJson(writer, value.url)
            writer.name("urlDisplay")
            // Called even when urlDisplay is null; whether a null pair appears in the output is
            // left to the writer.
            urlDisplayAdapter.toJson(writer, value.urlDisplay)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProviderLinkDto)"
    }
}
