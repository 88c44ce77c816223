/*
 * Reads and writes a ReservationGroupDetailDto as a JSON object with six named fields, using one
 * Moshi adapter per field that the constructor builds once and every call reuses. fromJson walks
 * the object's names and keeps each value in a local. It collects every unexpected null or missing
 * required field in errorSet, and only after closing the object does it either build the DTO or
 * throw one JsonDataException that lists them all. toJson writes the six names in a fixed order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReservationGroupDetailDtoJsonAdapter(moshi: Moshi): JsonAdapter<ReservationGroupDetailDto>() {
    /**
     * The name order fixes the index selectName returns: "reservationType" is 0 through "subtitle"
     * 5, matching the when branches below, so reordering only one side would send values into the
     * wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("reservationType", "title", "price", "items", "legGroups", "subtitle")
    val reservationTypeAdapter: JsonAdapter<ReservationType?> = moshi.adapter(ReservationType::class.java, emptySet(),
            "reservationType")
    val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    val priceAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java, emptySet(), "price")
    val itemsAdapter: JsonAdapter<List<ReservationItemDto>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, ReservationItemDto::class.java), emptySet(), "items")
    val legGroupsAdapter: JsonAdapter<List<LegGroupDto>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, LegGroupDto::class.java), emptySet(), "legGroups")
    val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")
    override fun fromJson(reader: JsonReader): ReservationGroupDetailDto? {
        reader.beginObject()
        var reservationType: ReservationType? = null
        var title: String? = null
        var price: PriceDto? = null
        var items: List<ReservationItemDto>? = null
        var legGroups: List<LegGroupDto>? = null
        var subtitle: String? = null
        // set to 1 once an explicit null was read for the property
        var mask0 = 0x0
        // setterMask flags an explicit null for items as mask0 does for title; each flag stops
        // that field from also being reported as missing after the loop, so "title": null yields
        // one error, not two.
        var setterMask = 0x0
        var errorSet: Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> reservationType = reservationTypeAdapter.fromJson(reader)
            1 -> {
                    val parsedValue = titleAdapter.fromJson(reader)
                    // With a repeated key the later value wins, but a null anywhere still leaves
                    // an error: "title":"a" followed by "title":null keeps title as "a" and the
                    // parse still fails.
                    if (parsedValue == null) {
                        mask0 = 1
                        errorSet = JsonErrors.unexpectedNull("title", "title", reader, errorSet)
                    } else {
                        title = parsedValue
                    }
                }
            2 -> price = priceAdapter.fromJson(reader)
            3 -> {
                    val parsedValue = itemsAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        setterMask = 1
                        errorSet = JsonErrors.unexpectedNull("items", "items", reader, errorSet)
                    } else {
                        items = parsedValue
                    }
                }

            4 -> legGroups = legGroupsAdapter.fromJson(reader)
            5 -> subtitle = subtitleAdapter.fromJson(reader)
            -1 -> {
                // selectName does not consume an unknown name, so the name and then its whole
                // value are skipped, which means unknown fields are ignored.
                reader.skipName()
                reader.skipValue()
            }

        }
        }
        // The object is closed before the checks, so the reader sits past it even when an error is
        // thrown below.
        reader.endObject()
        if (mask0 == 0x0 && title == null) {
            errorSet = JsonErrors.missingProperty("title", "title", reader, errorSet)
        }
        if (setterMask == 0x0 && items == null) {
            errorSet = JsonErrors.missingProperty("items", "items", reader, errorSet)
        }
        // Only with no recorded error are title and items sure to be non-null, so the !! calls
        // hold; the nullable fields stay null whether they were absent or explicitly null.
        if (errorSet.isEmpty()) {
            return ReservationGroupDetailDto(reservationType, title!!, price, items!!, legGroups, subtitle)
        }
        throw JsonDataException(errorSet.joinToString("\n"))
        return null
    }

    /**
     * A null DTO throws instead of writing JSON null; otherwise all six names are written in
     * options order on each call, nullable fields included, and each field adapter writes its own
     * value.
     */
    override fun toJson(writer: JsonWriter, value: ReservationGroupDetailDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("reservationType")
        reservationTypeAdapter.toJson(writer, value.reservationType)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("legGroups")
        legGroupsAdapter.toJson(writer, value.legGroups)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationGroupDetailDto)"
}
