/*
 * Stand-in backend (see Backend.kt): the calls of the app's InternationalCommerceService (route
 * offers, a trip's offers, place availabilities, prebooking, payment initialization,
 * charge-book-and-print, payment data changes), answered from the international stations, lines and
 * fares of data.json and from what the app sent before.
 *
 * An international line runs like a timetable line (Timetable.kt) between the stations of both
 * station lists; a connection is one ride on it, or a trip of the timetable's lines (towards a
 * border station). A connection's price is the kilometre fare of its rides for the travellers sent
 * (children at the child factor, infants free); its catalogue's purchase tokens name the priced offers (Commerce.kt),
 * a prebooking's token names the offers it holds, the payment initialization books them, and a
 * charged booking becomes the tickets the Tickets tab lists.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionSectionAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionSectionDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionsDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalDateTimeDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalDurationDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalOfferDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPlaceDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPlatformDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalScrollContextResponseDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTransportDesignationDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationGuestRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentDataChangedRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPrebookingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTripRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ConfirmationItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ConfirmationSummaryDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedOfferDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTicketDetailsGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelerTicketDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelersDetailItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelersDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelerDto
import ch.sbb.mobile.android.vnext.common.model.InternationalPlaceType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** The stations abroad of the data file (the international lines also stop at the timetable's). */
fun Backend.internationalStations(): List<Station> = list("internationalStations").map {
    Station(it["id"] as String, it["name"] as String, it["latitude"] as Double, it["longitude"] as Double)
}

/** The international lines of the data file, in the timetable's form. */
fun Backend.internationalLines(): List<Line> {
    val stations = (stations() + internationalStations()).associateBy { it.id }
    fun minute(text: Any?) = LocalTime.parse(text as String).let { it.hour * 60 + it.minute }
    return list("internationalLines").mapIndexed { index, line ->
        @Suppress("UNCHECKED_CAST")
        val stops = (line["stops"] as List<Map<String, Any?>>).mapIndexed { i, stop ->
            Stop(stations.getValue(stop["station"] as String), (stop["minute"] as Double).toInt(), "${(index + i) % 9 + 1}")
        }
        Line(index, line["name"] as String, line["category"] as String, line["number"] as String, line["direction"] as String,
            (minute(line["firstDeparture"])..minute(line["lastDeparture"]) step (line["everyMinutes"] as Double).toInt()).toList(), stops)
    }
}

@Suppress("UNCHECKED_CAST")
private fun Backend.internationalFare(name: String): Double = (data["internationalFares"] as Map<String, Any?>)[name] as Double

private val INTL_DAY = DateTimeFormatter.ofPattern("yyyyMMdd")
private val INTL_TIME = DateTimeFormatter.ofPattern("HH:mm")
private val INTL_DATE = DateTimeFormatter.ofPattern("EEE dd.MM.yyyy")

/**
 * A connection: a ride on an international line (its trip id "intl-" with its day and its ride,
 * line.start.from.to), or a trip of the timetable's lines (its own trip id, Timetable.kt).
 */
class Connection(val trip: Trip, val international: Boolean) {
    val id: String get() = if (international) "intl-" + trip.day.format(INTL_DAY) + "~" + trip.rides.single().key else trip.id
}

/** The connection a trip id names; an unknown line, a run that does not run or stops out of order are none. */
fun Backend.connection(tripId: String): Connection {
    if (!tripId.startsWith("intl-")) return Connection(trip(tripId), false)
    val none = NoSuchElementException("no international trip $tripId")
    val parts = tripId.removePrefix("intl-").split('~')
    if (parts.size != 2) throw none
    val day = try { LocalDate.parse(parts[0], INTL_DAY) } catch (e: Exception) { throw none }
    val key = parts[1].split('.').map { it.toIntOrNull() ?: throw none }
    val line = internationalLines().getOrNull(key.getOrElse(0) { -1 }) ?: throw none
    if (key.size != 4 || key[1] !in line.starts || key[2] < 0 || key[2] >= key[3] || key[3] >= line.stops.size) throw none
    return Connection(Trip(day, listOf(Ride(line, day, key[1], key[2], key[3]))), true)
}

/**
 * The connections from [from] to [to] leaving from [time] on (or, [earlier], the last ones before
 * it), four at most, in departure order: the international lines' rides and the timetable's trips.
 */
fun Backend.connections(from: String, to: String, time: LocalDateTime, earlier: Boolean = false): List<Connection> {
    val rides = (-1L..1L).flatMap { offset ->
        val day = time.toLocalDate().plusDays(offset)
        internationalLines().flatMap { line ->
            val i = line.stops.indexOfFirst { it.station.id == from }
            val j = line.stops.indexOfFirst { it.station.id == to }
            if (i < 0 || j <= i) emptyList() else line.starts.map { Connection(Trip(day, listOf(Ride(line, day, it, i, j))), true) }
        }
    }
    val all = (rides + trips(from, to, time.toLocalDate()).map { Connection(it, false) }).sortedBy { it.trip.departure }
    return if (earlier) all.filter { it.trip.departure.isBefore(time) }.takeLast(4) else all.filter { !it.trip.departure.isBefore(time) }.take(4)
}

/** What a traveller pays of an adult's fare on [day]: nothing under the free age, the child factor under the child age. */
private fun Backend.travelerFactor(traveler: TicketOfferTravelerDto, day: LocalDate): Double {
    val age = traveler.dateOfBirth?.let { Period.between(it, day).years } ?: return 1.0
    return when {
        age < internationalFare("freeAge") -> 0.0
        age < internationalFare("childAge") -> internationalFare("childFactor")
        else -> 1.0
    }
}

/** The second-class single price of [trip] for [travelers] (one adult when none is sent). */
fun Backend.internationalPrice(trip: Trip, travelers: List<TicketOfferTravelerDto>): Double {
    val adult = maxOf(internationalFare("minimum"), trip.kilometres * internationalFare("perKm"))
    return adult * (if (travelers.isEmpty()) 1.0 else travelers.sumOf { travelerFactor(it, trip.day) })
}

/** The catalogue of [connection]'s offers for [travelers]: its purchase tokens are remembered (Backend.catalogue). */
fun Backend.internationalCatalogue(connection: Connection, travelers: List<TicketOfferTravelerDto>) = catalogue(
    connection.id, "${connection.trip.origin.name} - ${connection.trip.destination.name}", "International ticket",
    TicketOfferTravelGroupDto(0, 0, travelers), connection.trip.day, fare("returnFactor"), internationalPrice(connection.trip, travelers),
)

private fun durationText(minutes: Long) = if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"

private fun duration(from: LocalDateTime, to: LocalDateTime) = java.time.Duration.between(from, to).toMinutes().let {
    InternationalDurationDto(durationText(it), (it * 60).toInt())
}

private fun anchor(stop: Stop, time: LocalDateTime) = InternationalConnectionSectionAnchorDto(
    InternationalPlaceDto(stop.station.name, stop.station.id, InternationalPlaceType.STOP_PLACE, CoordinatesDto(stop.station.longitude, stop.station.latitude)),
    InternationalDateTimeDto(time.format(INTL_TIME), time.format(INTL_DATE), time.toString()),
    InternationalPlatformDto("Platform ${stop.platform}", stop.platform),
)

/** The app's form of a connection: a segment per ride and its offers for [travelers]. */
fun Backend.internationalConnection(connection: Connection, travelers: List<TicketOfferTravelerDto>): InternationalConnectionDto {
    val trip = connection.trip
    val segments = trip.rides.map { ride ->
        val designation = ride.line.designation()
        InternationalConnectionSectionDto(
            anchor(ride.line.stops[ride.from], ride.departure), anchor(ride.line.stops[ride.to], ride.arrival), duration(ride.departure, ride.arrival),
            InternationalTransportDesignationDto(designation.vehicleIcon, designation.transportInsigniaIcon, ride.line.name, null),
            "${ride.line.name} to ${ride.line.direction}",
        )
    }
    val price = internationalPrice(trip, travelers)
    return InternationalConnectionDto(
        connection.id, duration(trip.departure, trip.arrival),
        "From ${trip.origin.name} ${trip.departure.format(INTL_TIME)} to ${trip.destination.name} ${trip.arrival.format(INTL_TIME)}",
        segments,
        InternationalOfferDto(priceDto(money(price)), priceDto(money(price * fare("firstClassFactor"))), internationalCatalogue(connection, travelers)),
        emptyList(),
    )
}

/** A prebooking: the priced offers of its purchase tokens, for a guest's email (null: logged in). */
class Prebooking(val offers: List<PricedOffer>, val guest: String?)

private val prebookingCounter = AtomicInteger()

/** The app's form of a prebooking under [token]: one route card per offer, the travellers' ticket details, the total. */
private fun prebooked(token: String, prebooking: Prebooking): PrebookedResponseDto {
    val first = prebooking.offers.first()
    fun classLine(offer: PricedOffer) = if (offer.travelClass == TravelClass.FIRST) "1st class" else "2nd class"
    fun titleLine(offer: PricedOffer) = TicketTitleLineDto(offer.title.substringBefore(" - "), offer.title.substringAfter(" - "), offer.tripType)
    val total = prebooking.offers.fold(java.math.BigDecimal.ZERO) { sum, offer -> sum + offer.price }
    val details = prebooking.offers.map { offer ->
        PrebookedTravelerTicketDetailsDto(offer.title, listOf(PrebookedTravelersDetailItemDto(classLine(offer), listOf(offer.travelDate.toString()))))
    }
    return PrebookedResponseDto(
        token,
        PrebookedJourneyDto(first.title, first.travelDate.format(INTL_DATE), prebooking.offers.map { offer ->
            PrebookedOfferDto("International ticket", priceDto(offer.price), titleLine(offer), listOf(classLine(offer)), null)
        }.toMutableList()),
        null,
        priceDto(total),
        PrebookedTicketDetailsGroupDto("Tickets", listOf(PrebookedTravelersDetailsDto("${first.persons} traveller(s)", prebooking.guest, details))),
        null,
        null,
    )
}

/** The confirmation of the bought [offers]: one item per ticket, the header image's blur hash of the data file. */
@Suppress("UNCHECKED_CAST")
private fun Backend.confirmation(offers: List<PricedOffer>): PurchaseConfirmationDto {
    val total = offers.fold(java.math.BigDecimal.ZERO) { sum, offer -> sum + offer.price }
    return PurchaseConfirmationDto(
        (data["explore"] as Map<String, Any?>)["imageBlurHash"] as String, "", "Thank you for your purchase",
        ConfirmationSummaryDto(offers.first().title, "${offers.size} ticket(s), CHF ${total.toPlainString()}"),
        offers.map { offer ->
            ConfirmationItemDto(
                TicketTitleLineDto(offer.title.substringBefore(" - "), offer.title.substringAfter(" - "), offer.tripType),
                listOf(if (offer.travelClass == TravelClass.FIRST) "1st class" else "2nd class", offer.travelDate.format(INTL_DATE)),
            )
        },
        emptyList(),
    )
}

fun international(backend: Backend) {
    val offers = backend.remember("offers") { ConcurrentHashMap<String, PricedOffer>() }
    val prebookings = backend.remember("internationalPrebookings") { ConcurrentHashMap<String, Prebooking>() }
    val bookings = backend.remember("internationalBookings") { ConcurrentHashMap<String, List<Booking>>() }

    // The connections between the two places sent: the first four leaving from the asked time on;
    // a scroll context's token goes on after the last of a page ("later-") or back before its
    // first ("earlier-"). The departure place comes first in the request.
    backend.route("POST", "api/commerce-international/v1/route-offers") { call ->
        val request = call.body<InternationalConnectionRequestDto>(InternationalConnectionRequestDto::class.java)
        val known = (backend.stations() + backend.internationalStations())
        fun place(name: String, id: String?) = known.firstOrNull { it.id == id } ?: known.firstOrNull { folded(it.name) == folded(name) }
        val from = place(request.departureStation.name, request.departureStation.identifier) ?: return@route Reply.notFound("place ${request.departureStation.name}")
        val to = place(request.arrivalStation.name, request.arrivalStation.identifier) ?: return@route Reply.notFound("place ${request.arrivalStation.name}")
        val token = request.scrollContext?.scrollToken
        val connections = when {
            token == null -> backend.connections(from.id, to.id, LocalDateTime.parse("${request.departureDate}T${request.departureTime}"))
            token.startsWith("later-") -> backend.connections(from.id, to.id, LocalDateTime.parse(token.removePrefix("later-")).plusMinutes(1))
            token.startsWith("earlier-") -> backend.connections(from.id, to.id, LocalDateTime.parse(token.removePrefix("earlier-")), earlier = true)
            else -> return@route Reply(400, "unknown scroll token $token")
        }
        val headers = gpId()
        val context = InternationalScrollContextResponseDto(
            headers.getValue("x-gp-id"),
            connections.firstOrNull()?.let { "earlier-${it.trip.departure}" },
            connections.lastOrNull()?.let { "later-${it.trip.departure}" },
        )
        Reply.ok(call, InternationalConnectionsDto(connections.map { backend.internationalConnection(it, request.travelers) }, context), headers = headers)
    }

    // The offers of a chosen connection for the travellers sent; an unknown trip is a 404.
    backend.route("POST", "api/commerce-international/v1/trip-offers") { call ->
        val request = call.body<InternationalTripRequestDto>(InternationalTripRequestDto::class.java)
        Reply.ok(call, backend.internationalCatalogue(backend.connection(request.tripId), request.travelers), headers = gpId())
    }

    // The place availabilities of a reservation item: the catalogue's offers hold none, so every
    // reservation item token is unknown.
    backend.route("POST", "api/commerce-international/v1/place-availabilities") { call ->
        val request = call.body<ReservationAvailabilitiesRequestDto>(ReservationAvailabilitiesRequestDto::class.java)
        Reply.notFound("reservation item ${request.reservationItemToken}")
    }

    // The prebooking of the offers of the purchase tokens sent (each of a catalogue); its own
    // token is what the payment initialization refers to. An unknown purchase token is a 404.
    fun prebook(call: Call, request: InternationalPrebookingRequestDto, guest: String?): Reply {
        if (request.purchaseTokens.isEmpty()) return Reply(400, "no purchase token")
        val priced = request.purchaseTokens.map { offers[it] ?: return Reply.notFound("offer $it") }
        val token = "prebooking-${prebookingCounter.incrementAndGet()}"
        val prebooking = Prebooking(priced, guest)
        prebookings[token] = prebooking
        return Reply.ok(call, prebooked(token, prebooking))
    }
    backend.route("POST", "api/commerce-international/v1/purchase/prebook") { call ->
        prebook(call, call.body(InternationalPrebookingRequestDto.LoggedIn::class.java), null)
    }
    backend.route("POST", "api/commerce-international/v1/purchase/prebook-for-guest") { call ->
        val request = call.body<InternationalPrebookingRequestDto.Guest>(InternationalPrebookingRequestDto.Guest::class.java)
        prebook(call, request, request.email)
    }

    // The payment initialization of a prebooking: it is booked (logged in: with a stored
    // method, or Google Pay by its type) under a booking token, to be charged once the payment
    // provider authorized it.
    fun book(call: Call, token: String, guest: String?): Reply {
        val prebooking = prebookings[token] ?: return Reply.notFound("prebooking $token")
        val bookingToken = "booking-intl-${prebookingCounter.incrementAndGet()}"
        bookings[bookingToken] = prebooking.offers.map { Booking(it, true, guest ?: prebooking.guest) }
        val total = prebooking.offers.fold(java.math.BigDecimal.ZERO) { sum, offer -> sum + offer.price }
        return Reply.ok(call, PaymentMethodAuthorizationDto("mobile-$bookingToken", bookingToken, total, true))
    }
    backend.route("POST", "api/commerce-international/v1/purchase/initialize-payment") { call ->
        val request = call.body<InternationalPaymentAuthorizationRequestDto>(InternationalPaymentAuthorizationRequestDto::class.java)
        if (request.paymentMethodId != null && call.paymentMethods().b2cPaymentMethods.none { it.identifier == request.paymentMethodId }) {
            return@route Reply.notFound("payment method ${request.paymentMethodId}")
        }
        if (request.paymentMethodId == null && request.paymentMethodType == null) return@route Reply(400, "no payment method")
        book(call, request.purchaseToken, null)
    }
    backend.route("POST", "api/commerce-international/v1/purchase/initialize-payment-for-guest") { call ->
        val request = call.body<InternationalPaymentAuthorizationGuestRequestDto>(InternationalPaymentAuthorizationGuestRequestDto::class.java)
        book(call, request.purchaseToken, null)
    }

    // Charge, book and print: a booking whose payment was authorized (the payment provider's
    // transaction id) becomes its tickets, kept for the Tickets tab (Commerce.kt); a booking is
    // charged once.
    for (path in listOf("api/commerce-international/v1/purchase/charge-book-and-print", "api/commerce-international/v1/purchase/charge-book-and-print-for-guest")) {
        backend.route("POST", path) { call ->
            val request = call.body<TicketPurchaseDto>(TicketPurchaseDto::class.java)
            val booked = bookings[request.bookingToken] ?: return@route Reply.notFound("booking ${request.bookingToken}")
            if (booked.any { it.performAuthentication } && request.datatransTransactionId == null) return@route Reply(402, "payment not authorized")
            bookings.remove(request.bookingToken)
            val issued = booked.map { backend.issueTickets(it, call) }
            Reply.ok(
                call,
                PurchaseResponseDto(
                    backend.confirmation(booked.map { it.offer }), issued.flatMap { it.tickets }, issued.flatMap { it.ticketGroups },
                    issued.flatMap { it.outwardOrderItemIds }, null,
                ),
            )
        }
    }

    // The business payment data the app changed: the latest is kept.
    backend.route("POST", "api/commerce-international/v1/purchase/payment-data-changed") { call ->
        val request = call.body<InternationalPaymentDataChangedRequestDto>(InternationalPaymentDataChangedRequestDto::class.java)
        backend.remember("internationalPaymentData") { ConcurrentHashMap<String, InternationalPaymentDataChangedRequestDto>() }["latest"] = request
        Reply(204, null)
    }
}
