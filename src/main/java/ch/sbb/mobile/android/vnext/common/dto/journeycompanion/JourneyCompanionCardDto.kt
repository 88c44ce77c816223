/*
 * Models journey companion cards as a sealed, JSON-polymorphic hierarchy in which the "type"
 * property selects one of three card subclasses. Every card carries a display window from
 * showCardFrom to showCardUntil, which classifies a given moment as future, current or past. The
 * three boolean helpers all go through that one classification. Each subclass answers
 * getCurrentState for a moment: access and change cards hold one fixed state, while ride cards
 * choose among four states by time. Callers pass the clock value in, so results depend only on the
 * arguments and the stored fields.
 */
package ch.sbb.mobile.android.vnext.common.dto.journeycompanion

import ch.sbb.mobile.android.vnext.common.dto.timetable.RtActionInfoDto
import com.cyletec.JourneyCompanionCardDisplayStatus
import com.squareup.moshi.JsonClass
import com.cyletec.JsonPolymorphic
import com.cyletec.TypeLabel as JsonPolymorphicLabel
import java.time.ZonedDateTime

/**
 * The value of the JSON "type" property is matched against each subclass's label to decide which
 * subclass is built.
 */
@JsonPolymorphic(propertyName = "type")
sealed class JourneyCompanionCardDto(
    open val showCardFrom: ZonedDateTime,
    open val showCardUntil: ZonedDateTime,
    open val rokasLegIdentifier: String,
    open val formationReferenceRokasLegIdentifier: String?,
    open val formationPath: String?,
    open val rtActionInfos: List<RtActionInfoDto>,
) {
    /**
     * The return type is nullable here, but all three subclasses return a non-null state.
     */
    abstract fun getCurrentState(now: ZonedDateTime): JourneyCompanionCardStateDto?

    fun getJourneyCompanionCardDisplayStatus(now: ZonedDateTime): JourneyCompanionCardDisplayStatus {
        // Both bounds are inclusive: a moment equal to showCardFrom or showCardUntil passes both
        // checks and counts as current. The comparison uses ZonedDateTime.compareTo, which orders
        // by instant first.
        if (now < showCardFrom) return JourneyCompanionCardDisplayStatus.FUTURE
        if (now > showCardUntil) return JourneyCompanionCardDisplayStatus.PAST

        return JourneyCompanionCardDisplayStatus.CURRENT
    }

    fun isCurrentCard(now: ZonedDateTime): Boolean {
        return getJourneyCompanionCardDisplayStatus(now) ==
            JourneyCompanionCardDisplayStatus.CURRENT
    }

    fun isInFuture(now: ZonedDateTime): Boolean {
        return getJourneyCompanionCardDisplayStatus(now) ==
            JourneyCompanionCardDisplayStatus.FUTURE
    }

    fun isPast(zonedTime: ZonedDateTime): Boolean {
        return getJourneyCompanionCardDisplayStatus(zonedTime) ==
            JourneyCompanionCardDisplayStatus.PAST
    }

    @JsonClass(generateAdapter = true)
    @JsonPolymorphicLabel("JourneyCompanionAccessCard")
    data class JourneyCompanionAccessCardDto(
        override val showCardFrom: ZonedDateTime,
        override val showCardUntil: ZonedDateTime,
        override val rokasLegIdentifier: String,
        override val formationReferenceRokasLegIdentifier: String?,
        override val formationPath: String?,
        override val rtActionInfos: List<RtActionInfoDto>,
        val cardState: JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto,
    ) : JourneyCompanionCardDto(
        showCardFrom,
        showCardUntil,
        rokasLegIdentifier,
        formationReferenceRokasLegIdentifier,
        formationPath,
        rtActionInfos,
    ) {
        /**
         * Ignores now and returns the single deserialized state, whatever the card's display
         * status is.
         */
        override fun getCurrentState(now: ZonedDateTime): JourneyCompanionCardStateDto {
            return cardState
        }
    }

    @JsonClass(generateAdapter = true)
    @JsonPolymorphicLabel("JourneyCompanionChangeCard")
    data class JourneyCompanionChangeCardDto(
        override val showCardFrom: ZonedDateTime,
        override val showCardUntil: ZonedDateTime,
        override val rokasLegIdentifier: String,
        override val formationReferenceRokasLegIdentifier: String?,
        override val formationPath: String?,
        override val rtActionInfos: List<RtActionInfoDto>,
        val cardState: JourneyCompanionCardStateDto.JourneyCompanionChangeCardStateDto,
    ) : JourneyCompanionCardDto(
        showCardFrom,
        showCardUntil,
        rokasLegIdentifier,
        formationReferenceRokasLegIdentifier,
        formationPath,
        rtActionInfos,
    ) {
        override fun getCurrentState(now: ZonedDateTime): JourneyCompanionCardStateDto {
            return cardState
        }
    }

    @JsonClass(generateAdapter = true)
    @JsonPolymorphicLabel("JourneyCompanionPtRideCard")
    data class JourneyCompanionPtRideCardDto(
        override val showCardFrom: ZonedDateTime,
        override val showCardUntil: ZonedDateTime,
        override val rokasLegIdentifier: String,
        override val formationReferenceRokasLegIdentifier: String?,
        override val formationPath: String?,
        override val rtActionInfos: List<RtActionInfoDto>,
        val future: JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto,
        val ongoing: JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto,
        val past: JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto,
        val arrival: JourneyCompanionCardStateDto.JourneyCompanionPtRideCardStateDto,
        val transportInfo: JourneyCompanionTransportInfoDto,
        val stopsMetadata: List<JourneyCompanionStopMetadataDto>,
    ) : JourneyCompanionCardDto(
        showCardFrom,
        showCardUntil,
        rokasLegIdentifier,
        formationReferenceRokasLegIdentifier,
        formationPath,
        rtActionInfos,
    ) {
        // States are checked in the order future, ongoing, arrival; anything later is past.
        override fun getCurrentState(now: ZonedDateTime): JourneyCompanionCardStateDto {
            // isBefore is strict, and the until times are expected to ascend. For example, with
            // future until 10:00, ongoing until 10:30 and arrival until 10:35: 9:59 gives future,
            // exactly 10:00 gives ongoing, 10:30 gives arrival, and 10:35 or later gives past. The
            // past state's own showStateUntil is never read.
            return when {
                now.isBefore(future.showStateUntil) -> future
                now.isBefore(ongoing.showStateUntil) -> ongoing
                now.isBefore(arrival.showStateUntil) -> arrival
                else -> past
            }
        }

        fun isArrival(currentTime: ZonedDateTime): Boolean {
            // True only while the arrival state is the one selected.
            return getCurrentState(currentTime) == arrival
        }

        fun isOngoing(currentTime: ZonedDateTime): Boolean {
            val currentState = getCurrentState(currentTime)
            // Arrival counts as ongoing, so this stays true until the arrival window ends.
            return currentState == ongoing || currentState == arrival
        }
    }
}
