package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.ArgumentChecker
import com.cyletec.BundleUtils
import com.cyletec.JsonAdapter
import com.cyletec.JsonAdapter3
import com.cyletec.JsonReader
import com.cyletec.JsonWriter
import com.cyletec.Logger4
import com.cyletec.Scheduler3
import com.cyletec.TypeTokenFactory

class CommutingRoutePlannedTripsDtoJsonAdapter(
    moshi: JsonAdapter3,
) : JsonAdapter<CommutingRoutePlannedTripsDto>() {
    val options: Scheduler3 = Scheduler3.of("trips")

    val tripsAdapter: JsonAdapter<List<CommutingRoutePlannedTripDto>> = moshi.adapter(TypeTokenFactory.newParameterizedType(List::class.java, CommutingRoutePlannedTripDto::class.java), emptySet(), "trips")

    override fun fromJson(reader: JsonReader): CommutingRoutePlannedTripsDto? {
        reader.beginObject()
        var errors: Set<String> = emptySet()
        var trips: List<CommutingRoutePlannedTripDto>? = null
        // Bit 0 stands for trips and stays set for as long as the key is unseen.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = tripsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = BundleUtils.errorSetWithMessage("trips", "trips", reader, errors)
                    } else {
                        trips = value
                    }
                    // Cleared even for a null value, which has already been recorded as an error.
                    // Example: -1 and 0xfffffffe gives -2.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (errors.isEmpty()) {
            // A mask of -2 means "trips" was read, and with no errors it holds a list.
            if (mask == -2) {
                return CommutingRoutePlannedTripsDto(
                    trips = trips!!,
                )
            }
            // "trips" was absent, so it defaults to an empty list
            return CommutingRoutePlannedTripsDto(
                trips = if (mask and 0x1 != 0) emptyList() else trips!!,
            )
        }
        // Reports the collected errors, one per line.
        ArgumentChecker.throwMissingFields(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value_: CommutingRoutePlannedTripsDto?) {
        if (value_ == null) {
            Logger4.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("trips")
        tripsAdapter.toJson(writer, value_.trips)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommutingRoutePlannedTripsDto)"
}
