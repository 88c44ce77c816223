/*
 * Converts PlaceSelectionDto to and from a JSON object. fromJson treats placeId, placeNumber,
 * coachNumber and accommodationType as required and keeps an explicit-null flag for each.
 * deckLevel and textInfos are taken as read. Messages for all failing required keys are gathered
 * in one set and thrown together as a single JsonDataException after the object is closed. toJson
 * emits all six keys in declaration order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.cyletec.LocationType2
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class PlaceSelectionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceSelectionDto>() {
    /**
     * Indices 0 to 5 of this list are the values the when branches in fromJson match on; the order
     * here, not the order of the branches, decides the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placeId", "placeNumber", "coachNumber",
        "accommodationType", "deckLevel", "textInfos")

    /**
     * Shared by placeId, placeNumber and coachNumber; the "placeId" argument names only the first
     * of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "placeId")

    private val accommodationIconAdapter: JsonAdapter<AccommodationIcon> =
        moshi.adapter(AccommodationIcon::class.java, emptySet(), "accommodationType")

    /**
     * deckLevel has no null or missing check, so this adapter's result goes straight into the DTO.
     */
    private val deckLevelAdapter: JsonAdapter<LocationType2?> =
        moshi.adapter(LocationType2::class.java, emptySet(), "deckLevel")

    /**
     * Requested as a MutableList of String but stored as a nullable List; an absent key leaves
     * textInfos null.
     */
    private val textInfosAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(),
        "textInfos")

    public override fun fromJson(reader: JsonReader): PlaceSelectionDto {
        reader.beginObject()
        // Holds the messages returned by JsonErrors; the DTO is built only if this set is still
        // empty after every required property has been checked.
        var missingProperties: Set<String> = emptySet()
        // A property that was explicitly null is not reported as missing as well
        var placeId: String? = null
        var placeIdWasNull = false
        var placeNumber: String? = null
        var placeNumberWasNull = false
        var coachNumber: String? = null
        var coachNumberWasNull = false
        var accommodationType: AccommodationIcon? = null
        var accommodationTypeWasNull = false
        var deckLevel: LocationType2? = null
        var textInfos: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    placeId = this.stringAdapter.fromJson(reader)
                    if (placeId == null) {
                        missingProperties = JsonErrors.unexpectedNull("placeId", "placeId",
                            reader, missingProperties)
                        placeIdWasNull = true
                    }
                }
                1 -> {
                    placeNumber = this.stringAdapter.fromJson(reader)
                    if (placeNumber == null) {
                        missingProperties = JsonErrors.unexpectedNull("placeNumber",
                            "placeNumber", reader, missingProperties)
                        placeNumberWasNull = true
                    }
                }
                2 -> {
                    coachNumber = this.stringAdapter.fromJson(reader)
                    if (coachNumber == null) {
                        missingProperties = JsonErrors.unexpectedNull("coachNumber",
                            "coachNumber", reader, missingProperties)
                        coachNumberWasNull = true
                    }
                }
                3 -> {
                    accommodationType = this.accommodationIconAdapter.fromJson(reader)
                    if (accommodationType == null) {
                        missingProperties = JsonErrors.unexpectedNull("accommodationType",
                            "accommodationType", reader, missingProperties)
                        accommodationTypeWasNull = true
                    }
                }
                4 -> {
                    deckLevel = this.deckLevelAdapter.fromJson(reader)
                }
                5 -> {
                    textInfos = this.textInfosAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key anywhere in the object counts; a key already
        // seen as null has its message and is not reported again as missing.
        if (!placeIdWasNull && placeId == null) missingProperties = JsonErrors.missingProperty("placeId",
            "placeId", reader, missingProperties)
        if (!placeNumberWasNull && placeNumber == null) missingProperties = JsonErrors.missingProperty("placeNumber",
            "placeNumber", reader, missingProperties)
        if (!coachNumberWasNull && coachNumber == null) missingProperties = JsonErrors.missingProperty("coachNumber",
            "coachNumber", reader, missingProperties)
        if (!accommodationTypeWasNull && accommodationType == null) missingProperties =
            JsonErrors.missingProperty("accommodationType", "accommodationType", reader,
            missingProperties)
        // Example: an object with placeId, placeNumber and coachNumber but no accommodationType
        // gets one missing-property message and throws, even though the optional deckLevel and
        // textInfos being absent adds nothing.
        if (missingProperties.isEmpty()) {
            return PlaceSelectionDto(placeId!!, placeNumber!!, coachNumber!!, accommodationType!!,
                deckLevel, textInfos)
        } else {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }
    }

    public override fun toJson(writer: JsonWriter, value: PlaceSelectionDto?) {
        // Serializing a nullable PlaceSelectionDto requires the nullSafe() wrapper.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("placeId")
        this.stringAdapter.toJson(writer, value.placeId)
        writer.name("placeNumber")
        this.stringAdapter.toJson(writer, value.placeNumber)
        writer.name("coachNumber")
        this.stringAdapter.toJson(writer, value.coachNumber)
        writer.name("accommodationType")
        this.accommodationIconAdapter.toJson(writer, value.accommodationType)
        writer.name("deckLevel")
        this.deckLevelAdapter.toJson(writer, value.deckLevel)
        writer.name("textInfos")
        this.textInfosAdapter.toJson(writer, value.textInfos)
        writer.endObject()
    }

    public override fun toString(): String {
      return "GeneratedJsonAdapter(PlaceSelectionDto)"
    }
}
