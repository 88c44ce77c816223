/*
 * Reads and writes the three-field scroll context object with Moshi, where every field is an
 * optional string. fromJson walks the object once, matches each name against options, reads the
 * value through the single nullable string adapter and then builds the DTO. toJson writes the same
 * three names in a fixed order. No field is validated, so absent fields, null values and unknown
 * keys all still produce a result.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class InternationalScrollContextResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternationalScrollContextResponseDto>() {
    /**
     * Position in this list is the index that selectName returns, so the when branches 0, 1 and 2
     * must keep the same order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("searchId", "previousUrl", "nextUrl")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "searchId"
    )

    override fun fromJson(reader: JsonReader): InternationalScrollContextResponseDto? {
        reader.beginObject()

        var searchId: String? = null
        var previousUrl: String? = null
        var nextUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    searchId = this.stringAdapter.fromJson(reader)
                }

                1 -> {
                    previousUrl = this.stringAdapter.fromJson(reader)
                }

                2 -> {
                    nextUrl = this.stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so the name is
                    // skipped first and then its value, which keeps the reader aligned for the
                    // next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }




        // Compose the object

        reader.endObject()
        // A missing key and a JSON null both leave the field null, and with duplicate keys the
        // last value read wins.
        return InternationalScrollContextResponseDto(
            searchId, previousUrl, nextUrl
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: InternationalScrollContextResponseDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }

        writer.beginObject()
        writer.name("searchId")
        this.stringAdapter.toJson(writer, value.searchId)
        writer.name("previousUrl")
        this.stringAdapter.toJson(writer, value.previousUrl)
        writer.name("nextUrl")
        this.stringAdapter.toJson(writer, value.nextUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalScrollContextResponseDto)"
    }
}
