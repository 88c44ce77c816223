package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions
import com.cyletec.ColorResources2
import com.cyletec.buf
import com.squareup.moshi.JsonClass
import com.cyletec.ta5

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
     * One cord per segment, from that segment's departure timestamp to its arrival timestamp.
     */
    fun getCordOptions() = segments.map {
        CordOptions(
            showDelimiter = false,
            color = ColorResources2.black_or_white,
            isColored = false,
            startTime = it.departure.timeInfo.timestamp.value,
            endTime = it.arrival.timeInfo.timestamp.value,
            shouldFillColorBeforePearl = true
        )
    }

    /**
     * Yields segments.size + 1 pearls, and none for empty segments. With 3 segments: the start
     * pearl, two pearls with fill and extra space off, then a last pearl with both on.
     */
    fun getPearlOptions(): ta5<PearlOptions> {
        val pearlOptions = buf.i<PearlOptions>()
        segments.forEachIndexed { idx, _ ->
            val isLastPearl: Boolean = idx == segments.size - 1

            // The first segment gets an extra leading pearl for the journey start.
            if (idx == 0) {
                pearlOptions.add(
                    PearlOptions(
                        shouldFillColorBeforePearl = true,
                        color = ColorResources2.black_or_white,
                        shouldAddHugeSpaceAfterPearl = true,
                        isHourly = false,
                        isStartOrEndOfJourney = true
                    )
                )
            }

            // With a single segment this pearl is also the last, so it gets fill and extra space.
            pearlOptions.add(
                PearlOptions(
                    shouldFillColorBeforePearl = isLastPearl,
                    color = ColorResources2.black_or_white,
                    shouldAddHugeSpaceAfterPearl = isLastPearl,
                    isHourly = false,
                    isStartOrEndOfJourney = true
                )
            )
        }
        return buf.d(pearlOptions)
    }
}
