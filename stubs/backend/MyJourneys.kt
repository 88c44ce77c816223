/*
 * Stand-in backend (see Backend.kt): the calls of the app's MyJourneysService. Commuting routes are
 * kept per push registration id as the app sent them (memory key "commutingRoutes"), each with a
 * version that every save counts up; the planned trips of a route are the departures of data.json's
 * lines that run from its departure to its destination within its time window; the trips of a
 * route's next occurrence come from the same lines. Saved trips (single trips) are kept per push
 * registration id as the app sent them (memory key "savedTrips"): a trip sent as deleted goes, a
 * trip changed later than the stored one replaces it (a stored trip has its journey id and its
 * travel-buddy subscription id), and the answer is the registration's list. A login's first sync on
 * a registration brings the trips of data.json's tickets that name one ("savedTrip", its app id).
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.PastAndFutureTripsDto
import ch.sbb.mobile.android.vnext.common.dto.SavedTripDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationCompatDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutePlannedTripDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutePlannedTripsDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteTripsDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteTripsHeaderDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteVersionDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutesListDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.concurrent.ConcurrentHashMap

/** The commuting routes of each push registration id (Notifier.kt's devices), by route id. */
fun Backend.commutingRoutes(registrationId: String): MutableMap<String, CommutingRouteDto> =
    registered(registrationId).let { remember("commutingRoutes") { ConcurrentHashMap<String, MutableMap<String, CommutingRouteDto>>() } }
        .getOrPut(registrationId) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

/** A push registration id that no device registered is unknown. */
private fun Backend.registered(registrationId: String) {
    if (registrationId !in pushRegistrations()) throw NoSuchElementException("no registration $registrationId")
}

/** The saved trips of each push registration id (Notifier.kt's devices), by app id. */
fun Backend.savedTrips(registrationId: String): MutableMap<String, SavedTripDto> =
    registered(registrationId).let { remember("savedTrips") { ConcurrentHashMap<String, MutableMap<String, SavedTripDto>>() } }
        .getOrPut(registrationId) { java.util.Collections.synchronizedMap(LinkedHashMap()) }

/**
 * The saved trip of a data.json ticket that names one: with the ticket's order item, the first trip
 * of its route that leaves once the ticket is valid.
 */
@Suppress("UNCHECKED_CAST")
private fun Backend.ticketTrip(ticket: Map<String, Any?>): SavedTripDto {
    val (from, to) = (ticket["route"] as List<String>).map { name -> stations().first { it.name == name }.id }.let { it.first() to it.last() }
    val validFrom = LocalDateTime.now().plusMinutes((ticket["fromMinutes"] as Double).toLong())
    val trip = trips(from, to, validFrom.toLocalDate()).filter { !it.departure.isBefore(validFrom) }.minBy { it.departure }
    val appId = ticket["savedTrip"] as String
    return SavedTripDto("MJ-$appId", appId, false, setOf(ticket["orderItemId"] as String), "SUB-$appId", trip.id, null, false, false)
}

/** A departure of a data.json line from one station that reaches another later on the line. */
class LineRun(val line: Map<String, Any?>, val departure: LocalTime, val arrival: LocalTime)

/** The runs of data.json's lines from station [fromId] to station [toId] leaving between [earliest] and [latest]. */
@Suppress("UNCHECKED_CAST")
fun Backend.lineRuns(fromId: String, toId: String, earliest: LocalTime, latest: LocalTime): List<LineRun> =
    list("lines").flatMap { line ->
        val stops = line["stops"] as List<Map<String, Any?>>
        val from = stops.indexOfFirst { it["station"] == fromId }
        val to = stops.indexOfFirst { it["station"] == toId }
        if (from < 0 || to <= from) return@flatMap emptyList()
        val first = LocalTime.parse(line["firstDeparture"] as String)
        val last = LocalTime.parse(line["lastDeparture"] as String)
        val every = (line["everyMinutes"] as Double).toLong()
        val fromMinute = (stops[from]["minute"] as Double).toLong()
        val toMinute = (stops[to]["minute"] as Double).toLong()
        generateSequence(first) { it.plusMinutes(every).takeIf { next -> next > it && !next.isAfter(last) } }
            .map { start -> LineRun(line, start.plusMinutes(fromMinute), start.plusMinutes(toMinute)) }
            .filter { !it.departure.isBefore(earliest) && !it.departure.isAfter(latest) }
            .toList()
    }.sortedBy { it.departure }

private fun minutes(run: LineRun) = java.time.Duration.between(run.departure, run.arrival).toMinutes()

private fun hash(run: LineRun) = "${run.line["name"]}@${run.departure}".replace(" ", "")

private fun Call.route(backend: Backend): CommutingRouteDto =
    backend.commutingRoutes(path["registrationId"]!!)[path["commutingRouteId"]!!]
        ?: throw NoSuchElementException("no commuting route ${path["commutingRouteId"]}")

fun myJourneys(backend: Backend) {
    val base = "api/v4/my-journeys/registrations/{registrationId}/commuting-routes"

    backend.route("GET", base) { call ->
        val routes = backend.commutingRoutes(call.path["registrationId"]!!)
        Reply.ok(call, CommutingRoutesListDto(routes.map { (id, route) -> CommutingRouteVersionDto(id, route.version!!, route.infobox) }))
    }

    backend.route("GET", "$base/{commutingRouteId}") { call -> Reply.ok(call, call.route(backend)) }

    // A new route gets version 1; a route of that id already registered is refused.
    backend.route("POST", "$base/{commutingRouteId}") { call ->
        val routes = backend.commutingRoutes(call.path["registrationId"]!!)
        val id = call.path["commutingRouteId"]!!
        if (routes.containsKey(id)) return@route Reply(409, "commuting route $id exists")
        val route = call.body<CommutingRouteDto>(CommutingRouteDto::class.java).copy(id = id, version = "1")
        routes[id] = route
        Reply.ok(call, CommutingRouteVersionDto(id, route.version!!, route.infobox))
    }

    // An update must name the version it changes; the route's version counts up.
    backend.route("PUT", "$base/{commutingRouteId}") { call ->
        val stored = call.route(backend)
        val sent = call.body<CommutingRouteDto>(CommutingRouteDto::class.java)
        if (sent.version != stored.version) return@route Reply(409, "version ${sent.version} is not ${stored.version}")
        val route = sent.copy(id = stored.id, version = ((stored.version!!.toInt()) + 1).toString(), infobox = stored.infobox)
        backend.commutingRoutes(call.path["registrationId"]!!)[route.id!!] = route
        Reply.ok(call, CommutingRouteVersionDto(route.id!!, route.version!!, route.infobox))
    }

    backend.route("DELETE", "$base/{commutingRouteId}") { call ->
        call.route(backend)
        backend.commutingRoutes(call.path["registrationId"]!!).remove(call.path["commutingRouteId"]!!)
        Reply(204, null)
    }

    // The trips that run in the asked window (outwards, or backwards from the destination), those
    // of the route's blocked trips flagged.
    backend.route("GET", "api/v4/my-journeys/planned-trips") { call ->
        val backwards = call.query("backwards") == "true"
        val from = call.query(if (backwards) "toId" else "fromId")!!
        val to = call.query(if (backwards) "fromId" else "toId")!!
        val earliest = LocalTime.parse(call.query(if (backwards) "backwardsEarliest" else "outwardsEarliest")!!)
        val latest = LocalTime.parse(call.query(if (backwards) "backwardsLatest" else "outwardsLatest")!!)
        val route = backend.commutingRoutes(call.query("registrationId")!!)[call.query("commutingRouteId")!!]
        val blocked = (if (backwards) route?.backwards else route?.outwards)?.blockedTrips.orEmpty().map { it.hash }
        val days = call.query["daysOfWeek"].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
        val trips = backend.lineRuns(from, to, earliest, latest).map { run ->
            CommutingRoutePlannedTripDto(
                "${minutes(run)} min", "${minutes(run)} minutes", run.departure.toString(), run.arrival.toString(),
                null, null, null, null, null,
                TransportDesignationCompatDto(null, null, run.line["category"] as String?, run.line["number"] as String?, run.line["name"] as String?, run.line["direction"] as String?),
                hash(run), days.joinToString(", "), days.joinToString(", "), hash(run) in blocked,
            )
        }
        Reply.ok(call, CommutingRoutePlannedTripsDto(trips))
    }

    // The route's next occurrence (today or the next of its days) in the asked direction.
    backend.route("GET", "api/my-journeys/v5/registrations/{registrationId}/commuting-routes/{commutingRouteId}/trips") { call ->
        val route = call.route(backend)
        val direction = CommutingRouteDirection.valueOf(call.query("direction") ?: "OUTWARDS")
            .takeIf { it == CommutingRouteDirection.OUTWARDS || route.backwards != null } ?: CommutingRouteDirection.OUTWARDS
        val date = generateSequence(LocalDate.now()) { it.plusDays(1) }.take(7)
            .firstOrNull { route.daysOfWeek.isEmpty() || it.dayOfWeek in route.daysOfWeek } ?: LocalDate.now()
        val backwards = direction == CommutingRouteDirection.BACKWARDS
        val header = CommutingRouteTripsHeaderDto(
            direction, date.dayOfWeek, route.daysOfWeek,
            if (backwards) route.to.name else route.from.name, if (backwards) route.from.name else route.to.name, date.toString(),
        )
        // The timetable's trips of that day that leave within the route's window of the direction.
        val window = (if (backwards) route.backwards else null) ?: route.outwards
        val (from, to) = if (backwards) route.to.id to route.from.id else route.from.id to route.to.id
        val times = LocalTime.parse(window.earliest)..LocalTime.parse(window.latest)
        val trips = backend.trips(from, to, date).filter { it.departure.toLocalDate() == date && it.departure.toLocalTime() in times }
        Reply.ok(call, CommutingRouteTripsDto(header, null, null, TripSearchResponseDto(null, null, trips.map { it.toDto() }), null))
    }

    backend.route("POST", "api/v4/my-journeys/single-trips") { call ->
        val registrationId = call.query("registrationId") ?: return@route Reply(400, "no registrationId")
        val trips = backend.savedTrips(registrationId)
        val given = backend.remember("ticketTrips") { ConcurrentHashMap.newKeySet<String>() }
        if (call.swissPassUser() != null) for (ticket in backend.list("userTickets").filter { it["savedTrip"] != null }) {
            if (given.add("$registrationId/${ticket["savedTrip"]}")) trips[ticket["savedTrip"] as String] = backend.ticketTrip(ticket)
        }
        for (trip in call.body<PastAndFutureTripsDto>(PastAndFutureTripsDto::class.java).trips.orEmpty()) {
            val stored = trips[trip.appId]
            when {
                trip.deleted -> trips.remove(trip.appId)
                stored == null || (trip.lastChangeDate ?: "") >= (stored.lastChangeDate ?: "") ->
                    trips[trip.appId] = trip.copy(
                        myJourneyId = stored?.myJourneyId ?: trip.myJourneyId ?: "MJ-" + trip.appId,
                        subscriptionId = stored?.subscriptionId ?: trip.subscriptionId ?: "SUB-" + trip.appId,
                    )
            }
        }
        Reply.ok(call, PastAndFutureTripsDto(trips.values.toList()))
    }
}
