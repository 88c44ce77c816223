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
 * Reads and writes PrebookedReservationGroupDetailDto. Only reservations is required, and title
 * may be absent or null.
 */
class PrebookedReservationGroupDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PrebookedReservationGroupDetailDto>() {
    /**
     * selectName positions follow this order: 0 is title and 1 is reservations. The when branches
     * must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "reservations")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val reservationsAdapter: JsonAdapter<List<PrebookedReservationItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, PrebookedReservationItemDto::class.java), emptySet(), "reservations")

    override fun fromJson(reader: JsonReader): PrebookedReservationGroupDetailDto? {
        reader.beginObject()
        var title: String? = null
        var reservations: List<PrebookedReservationItemDto>? = null
        var errors = emptySet<String>()
        // This flag is cleared when reservations is an explicit null. That keeps the missing-key
        // check after the loop from handling the same field a second time.
        var reservationsIsNonNull = true
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader)
                }

                1 -> {
                    reservations = reservationsAdapter.fromJson(reader)
                    if (reservations == null) {
                        errors = zs5.D(
                            "reservations",
                            "reservations",
                            reader,
                            errors
                        )
                        reservationsIsNonNull = false
                    }
                }
            }
        }
        reader.endObject()
        // This is true here only when the reservations key never appeared. An empty JSON array is
        // a non-null value and passes.
        if (reservationsIsNonNull && reservations == null) {
            errors = zs5.w(
                "reservations",
                "reservations",
                reader,
                errors
            )
        }

        // The assertion relies on a null reservations having gone through zs5.D or zs5.w above.
        return if (errors.isEmpty()) {
            PrebookedReservationGroupDetailDto(
                title = title,
                reservations = reservations!!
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

    override fun toJson(writer: JsonWriter, value: PrebookedReservationGroupDetailDto?) {
        if (value == null) {
            sca.b()
            return
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("reservations")
        reservationsAdapter.toJson(writer, value.reservations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrebookedReservationGroupDetailDto)"
}
