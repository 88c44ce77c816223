/*
 * Reads and writes TicketOfferInformationDto as a JSON object with keys id, title, subtitle and
 * externalLink. id, title and subtitle are required strings: each null or absent one adds a
 * message, and any message makes fromJson throw. externalLink is delegated to Moshi's adapter for
 * ExternalLinkDto and is optional.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.ExternalLinkDto
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TicketOfferInformationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketOfferInformationDto>() {
    /**
     * Index order drives the when branches below: 0 id, 1 title, 2 subtitle, 3 externalLink.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle", "externalLink")

    /**
     * Shared by id, title and subtitle.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    val externalLinkAdapter: JsonAdapter<ExternalLinkDto> = moshi.adapter(ExternalLinkDto::class.java, emptySet(), "externalLink")

    override fun fromJson(reader: JsonReader): TicketOfferInformationDto? {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var externalLink: ExternalLinkDto? = null
        reader.beginObject()
        var errorSet: Set<String> = emptySet()
        var id_Missing = false
        var title_Missing = false
        var subtitle_Missing = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with null sets the _Missing flag, so the check after the loop
                    // does not also report it as absent.
                    if (id == null) {
                        errorSet = JsonErrors.unexpectedNull("id", "id", reader, errorSet)
                        id_Missing = true
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errorSet = JsonErrors.unexpectedNull("title", "title", reader, errorSet)
                        title_Missing = true
                    }
                }
                2 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        errorSet = JsonErrors.unexpectedNull("subtitle", "subtitle", reader, errorSet)
                        subtitle_Missing = true
                    }
                }
                // No null check and no _Missing flag: a null or absent externalLink simply stays
                // null and adds no error.
                3 -> externalLink = externalLinkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name first, since selectName does not consume a
                    // name it fails to match.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","title":null} gives one unexpected-null message for title and one
        // missing-property message for subtitle, so fromJson throws with two lines.
        if (!id_Missing && id == null) {
            errorSet = JsonErrors.missingProperty("id", "id", reader, errorSet)
        }
        if (!title_Missing && title == null) {
            errorSet = JsonErrors.missingProperty("title", "title", reader, errorSet)
        }
        if (!subtitle_Missing && subtitle == null) {
            errorSet = JsonErrors.missingProperty("subtitle", "subtitle", reader, errorSet)
        }
        // externalLink passes through as nullable; the three !! hold only because an empty error
        // set means those locals were assigned.
        if (errorSet.isEmpty()) {
            return TicketOfferInformationDto(
                    id = id!!, 
                    title = title!!, 
                    subtitle = subtitle!!, 
                    externalLink = externalLink
                    )
        }
        throw JsonDataException(errorSet.joinToString("\n"))
        return null
    }

    /**
     * Calls writer.name for every key, externalLink included, then hands each value to its
     * adapter; a null DTO throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TicketOfferInformationDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("externalLink")
        externalLinkAdapter.toJson(writer, value.externalLink)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(TicketOfferInformationDto)"
    }

}
