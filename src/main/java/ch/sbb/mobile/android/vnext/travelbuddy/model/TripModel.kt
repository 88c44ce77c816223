/*
 * Models a saved trip: one connection, its tickets, an owner id, optional weekdays on which the
 * trip repeats, and a mutable state. A trip is built either fresh, with a random appId, the
 * current time and no weekdays, or from a stored TripEntity with tickets and connection supplied
 * separately. The display helpers prefix either short weekday labels for recurring trips or the
 * planned departure date. nextDepartureDate moves a recurring connection forward by keeping its
 * span in days and trying today's and the next seven days' arrival. isPastTrip and
 * hasTicketNotOlderThen7days compare against a caller-supplied time.
 */
package ch.sbb.mobile.android.vnext.travelbuddy.model

import android.content.res.Resources
import ch.sbb.mobile.android.repository.fahrplan.trip.db.entity.TripEntity
import ch.sbb.mobile.android.vnext.sbbresources.R
import ch.sbb.mobile.android.vnext.ticketing.common.models.BillettModel
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel
import dateformat.formatDate
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Year
import java.time.temporal.ChronoUnit
import java.util.UUID
import trip.TripState

data class TripModel(
    val appId: String,
    val identifier: String?,
    val connectionModel: VerbindungModel,
    val subscriptionId: String?,
    val tickets: Set<BillettModel>,
    val lastModifiedDateTime: LocalDateTime?,
    val daysOfWeek: Set<DayOfWeek>,
    val swissPassOrGuestId: String,
    var state: TripState
) {

    /**
     * Java callers can omit tripState. A new trip has no identifier or subscriptionId and an empty
     * daysOfWeek, so it starts non-recurring.
     */
    @JvmOverloads
    constructor(connectionModel: VerbindungModel, tickets: Set<BillettModel>, swissPassOrGuestId: String, tripState: TripState = TripState.REGULAR) : this(
        UUID.randomUUID()
            .toString(),
        null,
        connectionModel,
        null,
        tickets.toSet(),
        LocalDateTime.now(),
        setOf(),
        swissPassOrGuestId,
        tripState
    )

    /**
     * Set once at construction; daysOfWeek is read-only, so the flag cannot drift from it.
     */
    val isRecurring = daysOfWeek.isNotEmpty()

    /**
     * Copies every stored field from the entity.
     */
    constructor(tripEntity: TripEntity, tickets: Set<BillettModel>, connectionModel: VerbindungModel) : this(
        tripEntity.appId,
        tripEntity.identifier,
        connectionModel,
        tripEntity.subscriptionId,
        tickets.toSet(),
        tripEntity.lastModifiedDateTime,
        tripEntity.daysOfWeek,
        tripEntity.swissPassOrGuestId,
        tripEntity.state
    )

    fun dateAndDepartureTimeString(resources: Resources): String {
        // Recurring trips show weekday labels, such as "Mo, We" followed by the departure-time
        // label. Other trips show the planned departure date instead.
        return if (isRecurring) {
            "${formattedWeekdaysString(resources)}, ${
            resources.getString(R.string.label_from_time, connectionModel.abfahrtTime)
            }"
        } else {
            "${formatDate(connectionModel.abfahrtSollDateTime.toLocalDate(), resources)}, ${
            resources.getString(R.string.label_from_time, connectionModel.abfahrtTime)
            }"
        }
    }

    fun dateAndDurationString(resources: Resources): String {
        return if (isRecurring) {
            "${formattedWeekdaysString(resources)}, ${connectionModel.duration}"
        } else {
            "${formatDate(connectionModel.abfahrtSollDateTime.toLocalDate(), resources)}, ${connectionModel.duration}"
        }
    }

    /**
     * Labels are added in Monday-to-Sunday order whatever order daysOfWeek has, and mutableSetOf
     * keeps insertion order. An empty daysOfWeek yields "".
     */
    private fun formattedWeekdaysString(resources: Resources): String {
        val labels = mutableSetOf<String>()
        if (daysOfWeek.contains(DayOfWeek.MONDAY)) {
            labels.add(resources.getString(R.string.label_mytrip_settings_monday_short))
        }
        if (daysOfWeek.contains(DayOfWeek.TUESDAY)) {
            labels.add(resources.getString(R.string.label_mytrip_settings_tuesday_short))
        }
        if (daysOfWeek.contains(DayOfWeek.WEDNESDAY)) {
            labels.add(resources.getString(R.string.label_mytrip_settings_wednesday_short))
        }
        if (daysOfWeek.contains(DayOfWeek.THURSDAY)) {
            labels.add(resources.getString(R.string.label_mytrip_settings_thursday_short))
        }
        if (daysOfWeek.contains(DayOfWeek.FRIDAY)) {
            labels.add(resources.getString(R.string.label_mytrip_settings_friday_short))
        }
        if (daysOfWeek.contains(DayOfWeek.SATURDAY)) {
            labels.add(resources.getString(R.string.label_mytrip_settings_saturday_short))
        }
        if (daysOfWeek.contains(DayOfWeek.SUNDAY)) {
            labels.add(resources.getString(R.string.label_mytrip_settings_sunday_short))
        }
        return labels.joinToString(", ")
    }

    /**
     * Returns null for non-recurring trips, and also when no day in the search window passes
     * isValidDate.
     */
    fun nextDepartureDate(now: LocalDateTime): LocalDate? {
        if (daysOfWeek.isEmpty()) {
            return null
        }
        val currentDate = now.toLocalDate()
        val departureDateTime = connectionModel.abfahrtSollDateTime

        // A planned departure later than today is returned as is, even if its weekday is not
        // selected.
        if (departureDateTime.toLocalDate().isAfter(currentDate)) {
            return departureDateTime.toLocalDate()
        } else {
            val arrivalDateTime = getLastArrivalOrFirstCancellationDateTime()
            val dayDifference = getDayDifference(departureDateTime, arrivalDateTime)
            // Keeps the reference arrival's time of day but moves it to today.
            val arrivalTimeLocal = LocalDateTime.of(currentDate, arrivalDateTime.toLocalTime())

            // Eight candidates, today plus seven days. For example, a trip departs Mon 23:00 and
            // arrives Tue 01:00, so dayDifference is 1. At Wed 10:00, the candidate Wed 01:00 lies
            // before now. The candidate Thu 01:00 maps back to Wednesday, which is returned if
            // Wednesday is selected.
            for (offset in 0..7) {
                val newArrivalDateTime = arrivalTimeLocal.plus(offset.toLong(), ChronoUnit.DAYS)
                val newArrivalDate = newArrivalDateTime.toLocalDate()

                if (isValidDate(now, newArrivalDateTime, newArrivalDate, dayDifference)) {
                    // Turns the accepted arrival date back into its departure date.
                    return newArrivalDate.minus(dayDifference.toLong(), ChronoUnit.DAYS)
                }
            }
        }
        return null
    }

    /**
     * Calculates the difference in days between the departure and arrival dates, taking into account a year change.
     */
    private fun getDayDifference(departureDateTime: LocalDateTime, arrivalDateTime: LocalDateTime): Int {
        // When the arrival falls in a later year, the departure year's length is added. For
        // example, Dec 31 of a 365-day year (day 365) to Jan 1 (day 1) gives 1 + 365 - 365 = 1.
        val arrivalDayOfYearCalc = if ((arrivalDateTime.year - departureDateTime.year) > 0) {
            Year.of(departureDateTime.year).length()
        } else {
            0
        }
        return arrivalDateTime.dayOfYear + arrivalDayOfYearCalc - departureDateTime.dayOfYear
    }

    /**
     * Returns the departure time of the first cancelled section, or else the arrival date and time of the connection.
     */
    private fun getLastArrivalOrFirstCancellationDateTime(): LocalDateTime {
        // Sections are checked in list order, and the first one flagged cancelled at departure or
        // arrival wins. Its realtime departure is preferred over the planned one.
        connectionModel.verbindungSections.forEach { section ->
            if (section.realtimeInfo?.abfahrtCancellation == true || section.realtimeInfo?.ankunftCancellation == true) {
                return section.abfahrtIstDateTime ?: section.abfahrtSollDateTime
            }
        }
        return connectionModel.ankunftIstDateTime ?: connectionModel.ankunftSollDateTime
    }

    /**
     * Checks that the arrival lies after now and that the matching departure date is either the original one
     * or one of the selected weekdays after it.
     */
    private fun isValidDate(
        now: LocalDateTime,
        newArrivalDateTime: LocalDateTime,
        newArrivalDate: LocalDate,
        dayDifference: Int
    ): Boolean {
        val adjustedDate = newArrivalDate.minus(dayDifference.toLong(), ChronoUnit.DAYS)
        val arrivalAfterDeparture = newArrivalDate.isAfter(connectionModel.abfahrtSollDateTime.toLocalDate())
        val isOperatingDay = daysOfWeek.contains(adjustedDate.dayOfWeek)
        val isDepartureDate = adjustedDate == connectionModel.abfahrtSollDateTime.toLocalDate()

        // The original departure date is accepted on any weekday. Other dates need a selected
        // weekday and an arrival date strictly after the original departure date.
        return newArrivalDateTime.isAfter(now) && (isDepartureDate || (arrivalAfterDeparture && isOperatingDay))
    }

    fun hasTicketNotOlderThen7days(localeDateTimeNow: LocalDateTime): Boolean {
        val timeRangeStart = localeDateTimeNow.minusDays(7)
        // A null validity end never counts, and an empty ticket set gives false. A validity ending
        // exactly seven days ago is not after the start, so it does not count.
        return tickets.any { it.gueltigBisParsed?.isAfter(timeRangeStart) == true }
    }

    fun isPastTrip(localeDateTimeNow: LocalDateTime): Boolean {
        // With arrival 10:00, now 10:30 gives false and now 10:31 gives true. The realtime arrival
        // is preferred over the planned one.
        val timeRangeStart = localeDateTimeNow.minusMinutes(30)
        val ankunftToCheck = connectionModel.ankunftIstDateTime ?: connectionModel.ankunftSollDateTime
        return ankunftToCheck.isBefore(timeRangeStart)
    }

}
