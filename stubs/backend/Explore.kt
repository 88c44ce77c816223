/*
 * Stand-in backend (see Backend.kt): the explore calls of the app's ExploreService (the destinations
 * from an origin and a route's prices per day), computed from the timetable's stations, lines and
 * fares (Timetable.kt) and the "explore" entry of data.json.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationDto
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsByOriginsDto
import ch.sbb.mobile.android.vnext.common.dto.explore.DestinationsDto
import ch.sbb.mobile.android.vnext.common.dto.explore.OriginDto
import ch.sbb.mobile.android.vnext.common.dto.explore.RoutePriceItemDto
import ch.sbb.mobile.android.vnext.common.dto.explore.RoutePricesPerDateDto
import ch.sbb.mobile.android.vnext.common.dto.explore.RoutePricesPerDayResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Suppress("UNCHECKED_CAST")
private fun Backend.explore(): Map<String, Any?> = data["explore"] as Map<String, Any?>

/** The next trip from [from] to [to] leaving from [time] on; null when none runs. */
private fun Backend.nextTrip(from: Station, to: Station, time: LocalDateTime): Trip? =
    trips(from.id, to.id, time.toLocalDate()).firstOrNull { !it.departure.isBefore(time) }

private fun chf(amount: BigDecimal) = PriceDto.PriceAmountDto(PriceBigDecimal(amount.toPlainString()), "CHF")

fun explore(backend: Backend) {
    // The destinations from the asked station, or the one nearest the asked position, or else the
    // data's fallback origin: every station a trip runs to, nearest first, with its next trip and fare.
    backend.route("GET", "api/explore/v1/destinations") { call ->
        val latitude = call.query("departureLatitude")?.toDouble()
        val longitude = call.query("departureLongitude")?.toDouble()
        val origin = when {
            call.query("departureStationUic") != null -> backend.station(call.query("departureStationUic")!!)
            latitude != null && longitude != null -> backend.stations().minBy { it.distanceTo(latitude, longitude) }
            else -> backend.station(backend.explore()["fallbackOrigin"] as String)
        }
        val now = LocalDateTime.now()
        val destinations = backend.stations().filter { it.id != origin.id }
            .filter { call.query("arrivalId") == null || it.id == call.query("arrivalId") }
            .sortedBy { it.distanceTo(origin.latitude, origin.longitude) }
            .mapNotNull { station ->
                val trip = backend.nextTrip(origin, station, now) ?: return@mapNotNull null
                val minutes = java.time.Duration.between(trip.departure, trip.arrival).toMinutes()
                DestinationDto(
                    station.id, station.name, "Next at ${trip.departure.format(DateTimeFormatter.ofPattern("HH:mm"))}",
                    station.coordinates(), chf(trip.price()), "", backend.explore()["imageBlurHash"] as String,
                    if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min",
                )
            }
        Reply.ok(call, DestinationsDto(origin.toDto(), listOf(DestinationsByOriginsDto(
            OriginDto(origin.id, origin.name, origin.coordinates()), destinations))))
    }

    // The fare of the route (back for a return trip) on each of the 30 days from the start date:
    // the full fare on working days, the weekend fare (weekendDiscount off, highlighted) on Saturdays
    // and Sundays. A route no trip runs on is unknown.
    backend.route("GET", "api/explore/v1/route-prices-per-day") { call ->
        var from = backend.station(call.query("originId")!!)
        var to = backend.station(call.query("destinationId")!!)
        if (call.query("tripType") == "BACKWARDS") from = to.also { to = from }
        val start = LocalDate.parse(call.query("startDate")!!)
        val trip = backend.trips(from.id, to.id, start).firstOrNull() ?: throw NoSuchElementException("no route ${from.id}-${to.id}")
        val discount = BigDecimal.ONE - BigDecimal.valueOf(backend.explore()["weekendDiscount"] as Double)
        val days = (0L until 30L).map { start.plusDays(it) }.map { day ->
            val weekend = day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY
            val price = if (weekend) (trip.price() * discount).setScale(2, RoundingMode.HALF_UP) else trip.price()
            RoutePricesPerDateDto(day, RoutePriceItemDto(weekend, chf(price)))
        }
        Reply.ok(call, RoutePricesPerDayResponseDto(days))
    }
}
