package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonAdapter
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Moshi
import com.cyletec.Types
import com.cyletec.sca
import com.cyletec.zn3
import com.cyletec.zs5

/**
 * Reads and writes PrebookedTicketDetailsGroupDto. Both title and travelersDetails are required,
 * and there are no optional fields.
 */
class PrebookedTicketDetailsGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrebookedTicketDetailsGroupDto>() {
    /**
     * Positions 0 and 1 from selectName map to title and travelersDetails. Keep the when branches
     * in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "travelersDetails")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val travelersDetailsAdapter: JsonAdapter<List<PrebookedTravelersDetailsDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PrebookedTravelersDetailsDto::class.java), emptySet(), "travelersDetails")

    override fun fromJson(reader: JsonReader): PrebookedTicketDetailsGroupDto? {
        reader.beginObject()
        var title: String? = null
        var travelersDetails: List<PrebookedTravelersDetailsDto>? = null
        var errors = emptySet<String>()
        // These flags start true and are cleared on an explicit null. Each required field
        // therefore goes through at most one of zs5.D or zs5.w.
        var titleIsNonNull = true
        var travelersDetailsIsNonNull = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // A JSON null for title is handled here, and the flag then keeps the
                    // missing-key check from repeating it.
                    if (title == null) {
                        errors = zs5.D(
                            "title",
                            "title",
                            reader,
                            errors
                        )
                        titleIsNonNull = false
                    }
                }

                1 -> {
                    travelersDetails = travelersDetailsAdapter.fromJson(reader)
                    if (travelersDetails == null) {
                        errors = zs5.D(
                            "travelersDetails",
                            "travelersDetails",
                            reader,
                            errors
                        )
                        travelersDetailsIsNonNull = false
                    }
                }
            }
        }
        reader.endObject()
        // This is reached for keys that were never seen. For example, an empty object {} sends
        // both title and travelersDetails to zs5.w.
        if (titleIsNonNull && title == null) {
            errors = zs5.w(
                "title",
                "title",
                reader,
                errors
            )
        }
        if (travelersDetailsIsNonNull && travelersDetails == null) {
            errors = zs5.w(
                "travelersDetails",
                "travelersDetails",
                reader,
                errors
            )
        }

        // The non-null assertions depend on the checks above covering both fields.
        return if (errors.isEmpty()) {
            PrebookedTicketDetailsGroupDto(
                title = title!!,
                travelersDetails = travelersDetails!!
            )
        } else {
            zn3.u(
                errors.joinToString(
                    separator = "\n"
                )
            )
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: PrebookedTicketDetailsGroupDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("travelersDetails")
        travelersDetailsAdapter.toJson(writer, value.travelersDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrebookedTicketDetailsGroupDto)"
}
