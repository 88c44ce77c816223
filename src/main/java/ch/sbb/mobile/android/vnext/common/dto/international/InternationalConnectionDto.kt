package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions
import com.cyletec.ColorResources2
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalConnectionDto(
    val tripId: String,
    val duration: InternationalDurationDto,
    val localizedDescription: String?,
    val segments: List<InternationalConnectionSectionDto>,
    val offer: InternationalOfferDto,
    val exploreTags: List<String>
) {
    /**
     * Throws NoSuchElementException when segments is empty.
     */
    fun getFirstSection() = segments.first()

    /**
     * One cord per segment, from that segment's departure timestamp to its arrival timestamp, in
     * seconds as the pearl cord compares them.
     */
    fun getCordOptions() = segments.map {
        CordOptions(
            isThin = false,
            color = ColorResources2.black_or_white,
            isDashed = false,
            departureTimestamp = (it.departure.datetime.longTimestamp ?: 0L) / 1000,
            arrivalTimestamp = (it.arrival.datetime.longTimestamp ?: 0L) / 1000,
            isRealtimeSuppressed = false
        )
    }

    /**
     * Yields segments.size + 1 pearls, and none for empty segments. With 3 segments: the large,
     * filled start pearl, two small open pearls, then a large, filled last pearl.
     */
    fun getPearlOptions(): List<PearlOptions> {
        val pearlOptions = mutableListOf<PearlOptions>()
        segments.forEachIndexed { idx, _ ->
            val isLastPearl: Boolean = idx == segments.size - 1

            // The first segment gets an extra leading pearl for the journey start.
            if (idx == 0) {
                pearlOptions.add(
                    PearlOptions(
                        isLarge = true,
                        color = ColorResources2.black_or_white,
                        isFilled = true,
                        isCrossed = false,
                        isRealtimeSuppressed = false
                    )
                )
            }

            // With a single segment this pearl is also the last, so it is large and filled.
            pearlOptions.add(
                PearlOptions(
                    isLarge = isLastPearl,
                    color = ColorResources2.black_or_white,
                    isFilled = isLastPearl,
                    isCrossed = false,
                    isRealtimeSuppressed = false
                )
            )
        }
        return pearlOptions.toList()
    }
}
