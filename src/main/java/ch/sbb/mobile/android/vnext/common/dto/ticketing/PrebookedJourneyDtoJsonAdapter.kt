/*
 * Reads and writes PrebookedJourneyDto as a JSON object with the keys title, subtitle and offers.
 * title and offers are required: each explicit null or absent key adds a message to one set, and a
 * non-empty set ends in a JsonDataException that lists them all. subtitle is optional and
 * unchecked. toJson writes the three keys in fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PrebookedJourneyDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrebookedJourneyDto>() {
    /**
     * Index 0 is title, 1 is subtitle and 2 is offers, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "offers")
  
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subtitle")

    /**
     * Built from a parameterized MutableList of PrebookedOfferDto; each element is parsed by the
     * adapter Moshi supplies for PrebookedOfferDto.
     */
    private val offersAdapter: JsonAdapter<MutableList<PrebookedOfferDto>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        PrebookedOfferDto::class.java), emptySet(), "offers")

    public override fun fromJson(reader: JsonReader): PrebookedJourneyDto {
        reader.beginObject()
        var missingProperties: Set<String> = emptySet()
        // A property that was explicitly null is not reported as missing as well
        var title: String? = null
        var titleWasNull = false
        var subtitle: String? = null
        var offers: MutableList<PrebookedOfferDto>? = null
        var offersWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.titleAdapter.fromJson(reader)
                    if (title == null) {
                        missingProperties = JsonErrors.unexpectedNull("title", "title", reader,
                            missingProperties)
                        titleWasNull = true
                    }
                }
                1 -> {
                    // No null check: a null or absent subtitle is passed on as null.
                    subtitle = this.subtitleAdapter.fromJson(reader)
                }
                2 -> {
                    // An empty array is not null, so [] is accepted as the offers list.
                    offers = this.offersAdapter.fromJson(reader)
                    if (offers == null) {
                        missingProperties = JsonErrors.unexpectedNull("offers", "offers",
                            reader, missingProperties)
                        offersWasNull = true
                    }
                }
            }
        }
        reader.endObject()
        if (!titleWasNull && title == null) missingProperties = JsonErrors.missingProperty("title", "title",
            reader, missingProperties)
        // Example: {"title":"A"} adds one missing message for offers and throws.
        // {"title":"A","offers":null} adds an unexpected-null message instead, and the WasNull
        // flag stops a second message here.
        if (!offersWasNull && offers == null) missingProperties = JsonErrors.missingProperty("offers", "offers",
            reader, missingProperties)
        if (missingProperties.isEmpty()) {
            // The non-null assertions hold because an empty set means both title and offers were
            // read as non-null values.
            return PrebookedJourneyDto(title!!, subtitle, offers!!)
        } else {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, value: PrebookedJourneyDto?) {
        // Nullable values need the nullSafe() wrapper; this adapter itself rejects null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        this.titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        this.subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("offers")
        this.offersAdapter.toJson(writer, value.offers)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(PrebookedJourneyDto)"
    }
}
