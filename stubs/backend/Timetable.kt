/*
 * Stand-in backend (see Backend.kt): the timetable calls of the app's TimetableService (places,
 * trips, a trip by its id, itineraries, formations, departure boards) and the trip prices of its
 * CommerceService for the connection overview, answered from the stations and lines of data.json.
 *
 * A line runs from its first to its last departure every so many minutes and reaches each stop so
 * many minutes after it left its first one. A trip rides one line, or two that share a station with
 * a change of at least CHANGE_MINUTES there; its id names its day and, for each ride, the line, the
 * minute of the day its run left the first stop and the stops it rides between, so that the detail,
 * polyline, itinerary and formation calls rebuild it from the id alone.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.ConnectionPricesDto
import ch.sbb.mobile.android.vnext.common.dto.ConnectionReferencesDto
import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.DepartureBoardDepartureDto
import ch.sbb.mobile.android.vnext.common.dto.DepartureBoardDto
import ch.sbb.mobile.android.vnext.common.dto.ListOfPlaceDto
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardStateDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionLegAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionTransportInfoDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.DurationDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.HeaderAccessibilityDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryContentDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.LegendDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.PtRideLegHeaderDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.QuayDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ScheduledStopPointDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.StopTimeDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailListDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailMapDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripHeaderDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryArrivalAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDepartureAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.Normalizer
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A station of the data file. */
class Station(val id: String, val name: String, val latitude: Double, val longitude: Double) {
    fun toDto() = PlaceDto(name, id, PlaceType.STATION, CoordinatesDto(longitude, latitude), null)

    fun coordinates() = CoordinatesDto(longitude, latitude)

    /** The distance to a point in kilometres. */
    fun distanceTo(latitude: Double, longitude: Double): Double {
        fun rad(degrees: Double) = Math.toRadians(degrees)
        val a = sin(rad(latitude - this.latitude) / 2).pow(2) +
            cos(rad(this.latitude)) * cos(rad(latitude)) * sin(rad(longitude - this.longitude) / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }
}

fun Backend.stations(): List<Station> = list("stations").map {
    Station(it["id"] as String, it["name"] as String, it["latitude"] as Double, it["longitude"] as Double)
}

fun Backend.station(id: String): Station = stations().firstOrNull { it.id == id } ?: throw NoSuchElementException("no station $id")

/** Lower case without accents, so that "zurich" finds "Zürich HB". */
fun folded(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

/** A stop of a line: its station, the minutes after the line's first stop, its platform. */
class Stop(val station: Station, val minute: Int, val platform: String)

/** A line of the data file; [starts] are the minutes of the day its runs leave the first stop. */
class Line(val index: Int, val name: String, val category: String, val number: String, val direction: String,
           val starts: List<Int>, val stops: List<Stop>) {
    fun designation() = TransportDesignationDto(
        IconLibTransport.TRAIN_RIGHT,
        IconLibBrands.entries.firstOrNull { it.name == "${category}_$number" },
        name,
        null,
    )
}

private fun minuteOfDay(text: String) = LocalTime.parse(text).let { it.hour * 60 + it.minute }

fun Backend.lines(): List<Line> {
    val stations = stations().associateBy { it.id }
    return list("lines").mapIndexed { index, line ->
        val first = minuteOfDay(line["firstDeparture"] as String)
        val last = minuteOfDay(line["lastDeparture"] as String)
        val every = (line["everyMinutes"] as Double).toInt()
        @Suppress("UNCHECKED_CAST")
        val stops = (line["stops"] as List<Map<String, Any?>>).mapIndexed { i, stop ->
            Stop(stations.getValue(stop["station"] as String), (stop["minute"] as Double).toInt(),
                (stop["platform"] as String?) ?: "${(index + i) % 9 + 1}")
        }
        Line(index, line["name"] as String, line["category"] as String, line["number"] as String, line["direction"] as String,
            (first..last step every).toList(), stops)
    }
}

/** One ride on a line: the run that left the first stop at [start] (minutes after [day]'s midnight), from stop [from] to stop [to]. */
class Ride(val line: Line, val day: LocalDate, val start: Int, val from: Int, val to: Int) {
    fun timeAt(stop: Int): LocalDateTime = day.atStartOfDay().plusMinutes((start + line.stops[stop].minute).toLong())
    val departure: LocalDateTime get() = timeAt(from)
    val arrival: LocalDateTime get() = timeAt(to)
    val key: String get() = "${line.index}.$start.$from.$to"
}

/** A trip: its rides, one after the other. */
class Trip(val day: LocalDate, val rides: List<Ride>) {
    val id: String get() = day.format(DAY) + rides.joinToString("") { "~" + it.key }
    val departure: LocalDateTime get() = rides.first().departure
    val arrival: LocalDateTime get() = rides.last().arrival
    val origin: Station get() = rides.first().line.stops[rides.first().from].station
    val destination: Station get() = rides.last().line.stops[rides.last().to].station

    /** The length of the rides' track in kilometres, stop to stop. */
    val kilometres: Double
        get() = rides.sumOf { ride ->
            (ride.from until ride.to).sumOf { i ->
                val a = ride.line.stops[i].station
                val b = ride.line.stops[i + 1].station
                a.distanceTo(b.latitude, b.longitude)
            }
        }
}

private val DAY = DateTimeFormatter.ofPattern("yyyyMMdd")
private val TIME = DateTimeFormatter.ofPattern("HH:mm")
private val DATE = DateTimeFormatter.ofPattern("EEE dd.MM.yyyy")
/** The anchors' date, as the app parses it (TripComposables.toConnectionData: day.month.year). */
private val ANCHOR_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")
const val CHANGE_MINUTES = 4

/** The ride of a ride key on [day]; an unknown line, a run that does not run or stops out of order are none. */
fun Backend.ride(day: LocalDate, key: String): Ride {
    val parts = key.split('.').map { it.toIntOrNull() ?: throw NoSuchElementException("no ride $key") }
    val line = lines().getOrNull(parts.getOrElse(0) { -1 }) ?: throw NoSuchElementException("no ride $key")
    if (parts.size != 4 || parts[1] % 1440 !in line.starts || parts[2] < 0 || parts[2] >= parts[3] || parts[3] >= line.stops.size) {
        throw NoSuchElementException("no ride $key")
    }
    return Ride(line, day, parts[1], parts[2], parts[3])
}

/** The trip that an id names (see Trip.id). */
fun Backend.trip(id: String): Trip {
    val parts = id.split('~')
    val day = try {
        LocalDate.parse(parts[0], DAY)
    } catch (e: Exception) {
        throw NoSuchElementException("no trip $id")
    }
    if (parts.size < 2) throw NoSuchElementException("no trip $id")
    return Trip(day, parts.drop(1).map { ride(day, it) })
}

/** Every trip from [from] to [to] whose rides run on the days around [day]: direct, or with one change. */
fun Backend.trips(from: String, to: String, day: LocalDate): List<Trip> {
    val lines = lines()
    val trips = ArrayList<Trip>()
    for (offset in -1L..1L) {
        val date = day.plusDays(offset)
        for (line in lines) {
            val i = line.stops.indexOfFirst { it.station.id == from }
            if (i < 0) continue
            for (start in line.starts) {
                // Straight to the destination on this line.
                val j = line.stops.indexOfFirst { it.station.id == to }
                if (j > i) trips += Trip(date, listOf(Ride(line, date, start, i, j)))
                // Or on to a station where another line goes to the destination.
                for (k in i + 1 until line.stops.size) {
                    val change = line.stops[k].station.id
                    if (change == to) continue
                    val first = Ride(line, date, start, i, k)
                    for (next in lines) {
                        if (next === line) continue
                        val m = next.stops.indexOfFirst { it.station.id == change }
                        val n = next.stops.indexOfFirst { it.station.id == to }
                        if (m < 0 || n <= m) continue
                        val ready = first.arrival.plusMinutes(CHANGE_MINUTES.toLong())
                        // The first run of the other line that leaves the change station once the traveller is there.
                        val second = (0..1).asSequence().flatMap { d -> next.starts.asSequence().map { it + d * 1440 } }
                            .map { Ride(next, date, it, m, n) }
                            .firstOrNull { !it.departure.isBefore(ready) } ?: continue
                        trips += Trip(date, listOf(first, second))
                    }
                }
            }
        }
    }
    // A trip that another one beats (leaving no earlier and arriving no later; on a tie the one
    // with fewer changes) is left out: from the last departure back, a trip stays only when it
    // arrives before every trip that leaves after it.
    val kept = ArrayList<Trip>()
    var best: LocalDateTime? = null
    for (trip in trips.sortedWith(compareByDescending<Trip> { it.departure }.thenBy { it.arrival }.thenBy { it.rides.size })) {
        if (best == null || trip.arrival.isBefore(best)) {
            kept += trip
            best = trip.arrival
        }
    }
    return kept.asReversed()
}

private fun durationText(minutes: Long) = if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"

private fun stopTime(time: LocalDateTime) = StopTimeDto(time.format(TIME), time, time, null, null)

private fun stopPoint(stop: Stop, arrival: LocalDateTime?, departure: LocalDateTime?) = ScheduledStopPointDto(
    stop.station.name, Occupancy.LOW, Occupancy.LOW, arrival?.let(::stopTime), departure?.let(::stopTime),
    QuayDto(stop.platform, false), null, null, null,
)

private val LEGEND = LegendDto(emptyList(), emptyList(), null)

/** The app's form of a trip, rebuilt from the data alone, with its prices when [priced]. */
fun Trip.toDto(): TripDto {
    val first = rides.first()
    val last = rides.last()
    val departureStop = first.line.stops[first.from]
    val arrivalStop = last.line.stops[last.to]
    val minutes = java.time.Duration.between(departure, arrival).toMinutes()
    val duration = DurationDto(durationText(minutes), minutes.toInt())
    val legs = ArrayList<TripLegDto>()
    rides.forEachIndexed { index, ride ->
        if (index > 0) {
            val waited = java.time.Duration.between(rides[index - 1].arrival, ride.departure).toMinutes()
            legs += TripLegDto.ChangeLeg("$id/change$index", "Change, $waited min", "Change", DurationDto("$waited min", waited.toInt()), AccessMode.WALK)
        }
        legs += TripLegDto.PtRideLeg(
            "$id/ride$index", "${ride.line.name} to ${ride.line.direction}", ride.line.direction, null, ride.line.designation(),
            "api/timetable/v2/formations/${ride.day.format(DAY)}~${ride.key}",
            "api/timetable/v2/itineraries/${ride.day.format(DAY)}~${ride.key}",
            stopPoint(ride.line.stops[ride.from], null, ride.departure),
            stopPoint(ride.line.stops[ride.to], ride.arrival, null),
            emptyList(), null, emptyList(), emptyList(), emptyList(),
        )
    }
    val text = "From ${origin.name} ${departure.format(TIME)} to ${destination.name} ${arrival.format(TIME)}, ${duration.localizedLabel}"
    return TripDto(
        TripMetaDto(id, 60, id),
        TripSummaryDto(
            emptyList(), duration, Occupancy.LOW, Occupancy.LOW, origin.name, destination.name,
            TripSummaryDepartureAnchorDto(origin.id, origin.name, origin.coordinates(), departure, departure, null,
                departure.format(TIME), departure.format(ANCHOR_DATE), QuayDto(departureStop.platform, false), null, AccessMode.WALK,
                first.line.direction, first.line.designation()),
            TripSummaryArrivalAnchorDto(destination.id, destination.name, destination.coordinates(), arrival, arrival, null,
                arrival.format(TIME), arrival.format(ANCHOR_DATE), QuayDto(arrivalStop.platform, false), null, AccessMode.WALK),
            null, null, "$text{PRICE_INFO}", null, null,
        ),
        TripHeaderDto(
            HeaderAccessibilityDto(text, text), origin.name, destination.name, duration.localizedLabel, departure.format(DATE),
            departure.format(TIME), arrival.format(TIME), emptyList(), null, null, AccessMode.WALK, null,
        ),
        TripDetailListDto(legs, null, LEGEND),
        // The map's cards, one a ride (the trips list reads a saved trip's first and last card).
        TripDetailMapDto(rides.mapIndexed { index, ride ->
            JourneyCompanionCardDto.JourneyCompanionAccessCardDto(
                ride.departure.atZone(ZoneId.systemDefault()), ride.arrival.atZone(ZoneId.systemDefault()), "$id/card$index", null, null, emptyList(),
                JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto(
                    emptyList(), AccessMode.WALK, null, "To the platform", ride.line.stops[ride.from].station.name,
                    JourneyCompanionTransportInfoDto(ride.line.designation(), ride.line.direction),
                    JourneyCompanionLegAnchorDto("Departure", ride.departure.format(TIME), null, null, null, null),
                ),
            )
        }, AccessMode.WALK),
        Instant.now(),
    )
}

/** A second-class fare of 0.30 a kilometre (at least 3.00, in steps of 0.20); first class costs 1.75 times as much. */
fun Trip.price(firstClass: Boolean = false): BigDecimal {
    val fare = maxOf(3.0, kilometres * 0.30) * (if (firstClass) 1.75 else 1.0)
    return BigDecimal.valueOf(Math.round(fare * 5) / 5.0).setScale(2, RoundingMode.HALF_UP)
}

private fun chf(amount: BigDecimal) = PriceDto.PriceAmountDto(PriceBigDecimal(amount.toPlainString()), "CHF")

/** The next departures at [station] from [time] on, towards [direction] when one is given. */
fun Backend.departures(station: Station, time: LocalDateTime, direction: String?, count: Int = 12): List<Ride> =
    (-1L..1L).flatMap { offset ->
        val day = time.toLocalDate().plusDays(offset)
        lines().flatMap { line ->
            val i = line.stops.indexOfFirst { it.station.id == station.id }
            val j = if (direction == null) line.stops.size - 1 else line.stops.indexOfFirst { it.station.id == direction }
            if (i < 0 || j <= i) emptyList() else line.starts.map { Ride(line, day, it, i, j) }
        }
    }.filter { !it.departure.isBefore(time) }.sortedBy { it.departure }.take(count)

private fun Ride.toDepartureDto() = DepartureBoardDepartureDto(
    departure.format(TIME), departure.toString(), line.direction, line.stops[from].platform, emptyList(), null,
    "api/timetable/v2/itineraries/${day.format(DAY)}~${line.index}.$start.$from.${line.stops.size - 1}",
    line.designation(), "${line.name} to ${line.direction} at ${departure.format(TIME)}",
)

fun timetable(backend: Backend) {
    // The stations (also those abroad, International.kt) whose name holds the typed text, those that begin with it first.
    backend.route("GET", "api/timetable/v2/places") { call ->
        val text = folded(call.query("searchText").orEmpty().trim())
        val found = (backend.stations() + backend.internationalStations()).filter { text.isNotEmpty() && folded(it.name).contains(text) }
            .sortedBy { !folded(it.name).startsWith(text) }
            .take(call.query("maxResults")?.toInt() ?: Int.MAX_VALUE)
        Reply.ok(call, ListOfPlaceDto(found.map { it.toDto() }))
    }

    // The trips between the two places: the first four leaving from the asked time on, or the last
    // four arriving by it. A page's paging cursors ask for the four that leave before its first
    // trip ("earlier~" and that trip's departure) or after its last ("later~" and that departure).
    backend.route("GET", "api/timetable/v2/trips") { call ->
        val from = backend.station(call.query("departureReference")!!)
        val to = backend.station(call.query("arrivalReference")!!)
        val time = LocalDateTime.of(LocalDate.parse(call.query("searchDate")!!), LocalTime.parse(call.query("searchTime")!!))
        val cursor = call.query("pagingCursor")?.split("~")
        val all = backend.trips(from.id, to.id, (cursor?.let { LocalDateTime.parse(it[1]) } ?: time).toLocalDate())
        val found = when {
            cursor?.get(0) == "earlier" -> all.filter { it.departure.isBefore(LocalDateTime.parse(cursor[1])) }.takeLast(4)
            cursor?.get(0) == "later" -> all.filter { it.departure.isAfter(LocalDateTime.parse(cursor[1])) }.take(4)
            call.query("searchDateTimeType") == "ARRIVAL" -> all.filter { !it.arrival.isAfter(time) }.takeLast(4)
            else -> all.filter { !it.departure.isBefore(time) }.take(4)
        }
        Reply.ok(call, TripSearchResponseDto(
            "${from.id}-${to.id}-$time", "${from.name} – ${to.name}", found.map { it.toDto() },
            found.firstOrNull()?.let { "earlier~${it.departure}" }, found.lastOrNull()?.let { "later~${it.departure}" },
        ))
    }

    // A trip by its id; the answer names its version (etag), and an unchanged one is not sent again.
    backend.route("GET", "api/timetable/v2/trips/{id}") { call ->
        val trip = backend.trip(call.path.getValue("id"))
        val etag = "\"${trip.id.hashCode().toUInt().toString(16)}\""
        val headers = mapOf("etag" to etag, "max-age" to "60")
        if (call.header("If-None-Match") == etag) Reply(304, null, headers) else Reply.ok(call, trip.toDto(), headers = headers)
    }

    // A ride's stops from its line's first to its last, the ridden section marked.
    backend.route("GET", "api/timetable/v2/itineraries/{ride}") { call ->
        val ride = backend.trip(call.path.getValue("ride")).rides.single()
        val content = ride.line.stops.indices.map { i ->
            val stop = ride.line.stops[i]
            ItineraryContentDto.ItineraryPhysicalStopContentDto(
                stop.station.name, "${stop.station.name}, ${ride.timeAt(i).format(TIME)}", Occupancy.LOW, Occupancy.LOW,
                ride.timeAt(i).takeIf { i > 0 }?.let(::stopTime), ride.timeAt(i).takeIf { i < ride.line.stops.size - 1 }?.let(::stopTime),
                QuayDto(stop.platform, false), emptyList(), null, null, null,
            )
        }
        Reply.ok(call, ItineraryDto(ride.header(), LEGEND, content, emptyList(), emptyList(), ride.from, ride.to))
    }

    // A ride's formation: the data names no coaches, so the train's composition stays unknown.
    backend.route("GET", "api/timetable/v2/formations/{ride}") { call ->
        val ride = backend.trip(call.path.getValue("ride")).rides.single()
        Reply.ok(call, CompoundTrainResponseDto(null, null, ride.header(), LEGEND, "${ride.line.name} ${ride.line.stops[ride.from].station.name} – ${ride.line.stops[ride.to].station.name}"))
    }

    // The next departures at a station (by its reference), towards a direction station when one is given.
    backend.route("GET", "api/timetable/v2/departure-boards") { call ->
        val station = backend.station(call.query("departureStopPlaceReference")!!)
        val time = call.query("departureDateTime")?.let { LocalDateTime.parse(it) } ?: LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
        val rides = backend.departures(station, time, call.query("directionStopPlaceReference"))
        Reply.ok(call, DepartureBoardDto(station.name, rides.map { it.toDepartureDto() }))
    }

    // The next departures at the station nearest to a position.
    backend.route("GET", "api/timetable/v2/positions/{latitude}/{longitude}/departure-boards") { call ->
        val latitude = call.path.getValue("latitude").toDouble()
        val longitude = call.path.getValue("longitude").toDouble()
        val station = backend.stations().minBy { it.distanceTo(latitude, longitude) }
        Reply.ok(call, DepartureBoardDto(station.name, backend.departures(station, LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES), null).map { it.toDepartureDto() }))
    }

    // The prices of the listed trips (the connection overview's price tags) and how each is bought
    // (Commerce.kt's purchase flow); unknown trips get none.
    backend.route("POST", "api/v6/commerce/trip-prices") { call ->
        val references = call.body<ConnectionReferencesDto>(ConnectionReferencesDto::class.java)
        val prices = references.tripContexts.orEmpty().mapNotNull { id ->
            val trip = try {
                backend.trip(id)
            } catch (e: NoSuchElementException) {
                return@mapNotNull null
            }
            TripPriceInfoDto(id, trip.price(), chf(trip.price(true)), chf(trip.price()), false, backend.purchaseFlow(trip))
        }
        Reply.ok(call, ConnectionPricesDto(prices))
    }
}

private fun Ride.header() = PtRideLegHeaderDto(line.direction, null, line.designation(), emptyList(), "${line.name} to ${line.direction}")
