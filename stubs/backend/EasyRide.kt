/*
 * Stand-in backend (see Backend.kt): the EasyRide calls of the app's EasyRideMobileBackendService
 * and EasyRideTravelTokenService, under the app domain that every path but the problem reports
 * carries. Answered from data.json's "easyride" part (the app domains, the terms, the customer, the
 * fare per scheduled minute and the past invoice days with their journeys) and from what the app
 * sent: a travel token request opens a check-in at its station; the first ask for that check-in's
 * last journey ends it (the app asks when its check-out is done) at the next stop of the first line
 * of data.json through the station, or further as the minutes ran, and adds the journey to today's
 * invoice; terms decisions, problem reports and immediate charges are kept.
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.CustomerBlockedDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.CustomerDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.FareType
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyUseCase
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDataDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyStatus
import ch.sbb.mobile.android.vnext.common.dto.easyride.Reduction
import ch.sbb.mobile.android.vnext.common.dto.easyride.ReportProblemDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.featureeasyride.dto.AcceptGtcDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.CheckoutForgottenReportDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcAcceptance
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcDecisionsDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.ImmediateChargeDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.LastJourneyDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaginatedInvoiceDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelTokenRequestDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelerDto
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

private const val MOBILE = "api/easyride/mobile-backend"
private val ZURICH: ZoneId = ZoneId.of("Europe/Zurich")

/** One journey of an invoice day: from data.json, or ended by the app's check-out. */
class EasyRideJourney(
    val journeyId: String, val from: Station, val checkinTime: ZonedDateTime, val to: Station, val checkoutTime: ZonedDateTime,
    val travelClass: TravelClass, val dogs: Int?, val bikes: Int?, val price: BigDecimal, val reduction: Reduction,
) {
    val day: LocalDate get() = checkinTime.withZoneSameInstant(ZURICH).toLocalDate()

    fun toDto() = JourneyDto(
        journeyId, from.name, checkinTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), to.name,
        checkoutTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), travelClass, dogs, bikes, JourneyUseCase.CICO,
    )
}

/** A check-in opened by a travel token request, until its last journey is asked for. */
class OpenCheckIn(val request: TravelTokenRequestDto, val station: Station, val since: ZonedDateTime)

/** What the app sent to EasyRide, kept for the later answers (and for the tests to read). */
class EasyRideMemory {
    val gtcDecisions = mutableListOf<AcceptGtcDto>()
    val checkIns = linkedMapOf<String, OpenCheckIn>()
    /** The journey each ended check-in became, by check-in id. */
    val endedCheckIns = linkedMapOf<String, EasyRideJourney>()
    internal val charges = mutableListOf<ImmediateChargeDto>()
    val chargedDays = mutableSetOf<LocalDate>()
    val problems = mutableListOf<Any>()
}

fun Backend.easyRideMemory(): EasyRideMemory = remember("easyride") { EasyRideMemory() }

@Suppress("UNCHECKED_CAST")
private fun Backend.easyRideData(): Map<String, Any?> = data["easyride"] as Map<String, Any?>

@Suppress("UNCHECKED_CAST")
private fun Backend.easyRidePart(name: String): Map<String, String> = easyRideData()[name] as Map<String, String>

/** The app domain of the call's path; another one (or none) is no EasyRide app of this backend. */
private fun Backend.appDomain(call: Call): String {
    val domain = call.path.getValue("appDomain")
    @Suppress("UNCHECKED_CAST")
    if (domain !in easyRideData()["appDomains"] as List<String>) throw NoSuchElementException("no EasyRide app domain '$domain'")
    return domain
}

private fun Backend.customer(): CustomerDto = easyRidePart("customer").let {
    CustomerDto(it.getValue("firstName"), it.getValue("lastName"), LocalDate.parse(it.getValue("dateOfBirth")))
}

private fun Backend.currency(): String = easyRidePart("fare").getValue("currency")

/** Every journey by invoice day: data.json's days, then the journeys the app's check-outs ended. */
fun Backend.easyRideJourneys(): List<EasyRideJourney> {
    val past = (easyRideData()["invoices"] as List<*>).flatMap { day ->
        @Suppress("UNCHECKED_CAST")
        ((day as Map<String, Any?>)["journeys"] as List<Map<String, Any?>>).map {
            EasyRideJourney(
                it["journeyId"] as String, station(it["from"] as String), ZonedDateTime.parse(it["checkinTime"] as String),
                station(it["to"] as String), ZonedDateTime.parse(it["checkoutTime"] as String), TravelClass.valueOf(it["travelClass"] as String),
                (it["dogCount"] as Double?)?.toInt(), (it["bikeCount"] as Double?)?.toInt(), BigDecimal(it["price"] as String), Reduction.NONE,
            )
        }
    }
    val memory = easyRideMemory()
    return past + synchronized(memory) { memory.endedCheckIns.values.toList() }
}

/** The day's summary: its total, and pending while data.json says so and no immediate charge paid it. */
private fun Backend.invoiceSummary(day: LocalDate, journeys: List<EasyRideJourney>): InvoiceSummaryDto {
    val status = (easyRideData()["invoices"] as List<*>).map {
        @Suppress("UNCHECKED_CAST")
        it as Map<String, Any?>
    }.firstOrNull { it["day"] == day.toString() }?.get("paymentStatus") as String?
    val memory = easyRideMemory()
    val pending = status == PaymentStatus.PAYMENT_PENDING.name && synchronized(memory) { day !in memory.chargedDays }
    val total = journeys.fold(BigDecimal.ZERO) { sum, it -> sum + it.price }
    return InvoiceSummaryDto(day, PriceBigDecimal(total.setScale(2).toPlainString()), currency(), if (pending) PaymentStatus.PAYMENT_PENDING else PaymentStatus.TEMPORARY)
}

private fun Backend.invoiceDays(): List<InvoiceSummaryDto> =
    easyRideJourneys().groupBy { it.day }.toSortedMap(compareByDescending { it }).map { (day, journeys) -> invoiceSummary(day, journeys) }

/**
 * Ends the check-in: the journey runs from its station along the first line of data.json that
 * goes on from there, to the stop that the minutes since the check-in reach (at least the next
 * one); its price is the fare per scheduled minute, by class and reduction, to five centimes.
 */
private fun Backend.endCheckIn(checkinId: String, checkIn: OpenCheckIn): EasyRideJourney {
    val now = ZonedDateTime.now(ZURICH)
    val minutes = Duration.between(checkIn.since, now).toMinutes()
    @Suppress("UNCHECKED_CAST")
    val stops = list("lines").map { it["stops"] as List<Map<String, Any?>> }
        .firstOrNull { line -> line.dropLast(1).any { it["station"] == checkIn.station.id } }
        ?.let { line -> line.drop(line.indexOfFirst { it["station"] == checkIn.station.id }) }
    var to = checkIn.station
    var scheduled = 0L
    if (stops != null) {
        val start = (stops[0]["minute"] as Double).toLong()
        val end = stops.drop(1).firstOrNull { (it["minute"] as Double).toLong() - start >= minutes } ?: stops.last()
        to = station(end["station"] as String)
        scheduled = (end["minute"] as Double).toLong() - start
    }
    val fare = easyRidePart("fare")
    var price = BigDecimal(fare.getValue("perMinute")) * BigDecimal(scheduled)
    if (checkIn.request.travelClass == TravelClass.FIRST) price *= BigDecimal(fare.getValue("firstClassFactor"))
    if (checkIn.request.reduction == Reduction.HALF_FARE) price *= BigDecimal(fare.getValue("halfFareFactor"))
    price = (price * BigDecimal(20)).setScale(0, RoundingMode.HALF_UP).divide(BigDecimal(20)).setScale(2)
    return EasyRideJourney(
        "er-" + checkinId, checkIn.station, checkIn.since, to, now, checkIn.request.travelClass,
        checkIn.request.dogs, checkIn.request.bikes, price, checkIn.request.reduction,
    )
}

private fun Backend.journey(journeyId: String): EasyRideJourney =
    easyRideJourneys().firstOrNull { it.journeyId == journeyId } ?: throw NoSuchElementException("no journey $journeyId")

fun easyRide(backend: Backend) {
    val memory = backend.easyRideMemory()

    // The terms: their current version and text; a decision is due until this version was accepted.
    backend.route("GET", "$MOBILE/v1/{appDomain}/gtc-decisions") { call ->
        backend.appDomain(call)
        val gtc = backend.easyRidePart("gtc")
        val version = gtc.getValue("version")
        val accepted = synchronized(memory) { memory.gtcDecisions.toList() }.filter { it.decision == GtcAcceptance.ACTIVE }
        Reply.ok(call, GtcDecisionsDto(version, gtc.getValue("content"), accepted.none { it.version == version }, accepted.isNotEmpty()))
    }
    backend.route("PUT", "$MOBILE/v1/{appDomain}/gtc-decisions") { call ->
        backend.appDomain(call)
        val decision = call.body<AcceptGtcDto>(AcceptGtcDto::class.java)
        if (decision.version != backend.easyRidePart("gtc").getValue("version")) return@route Reply(400, "no terms of version ${decision.version}")
        synchronized(memory) { memory.gtcDecisions += decision }
        Reply(204, null)
    }

    // A travel token opens a check-in at the departure the app chose, for the customer of this account.
    backend.route("POST", "api/easyride/travel-token/v4/{appDomain}/travel-tokens") { call ->
        backend.appDomain(call)
        val request = call.body<TravelTokenRequestDto>(TravelTokenRequestDto::class.java)
        val station = backend.station(request.checkinStationId)
        val now = ZonedDateTime.now(ZURICH)
        val checkinId = UUID.randomUUID().toString()
        synchronized(memory) { memory.checkIns[checkinId] = OpenCheckIn(request, station, now) }
        val customer = backend.customer()
        val until = now.toLocalDate().atTime(23, 59, 59).atZone(ZURICH)
        fun data(kind: String) = Base64.getEncoder().encodeToString("EASYRIDE:$checkinId:$kind".toByteArray(Charsets.ISO_8859_1))
        val main = TravelTokenDto.PersonTravelToken(
            "$checkinId-main", null, "today", now, until, station.name, data("MAIN"), customer.dateOfBirth, request.travelClass,
            if (request.reduction == Reduction.HALF_FARE) FareType.HALF_FARE else FareType.FULL, customer.firstName, customer.lastName,
        )
        val dogs = (1..request.dogs).map { TravelTokenDto.DogTravelToken("$checkinId-dog-$it", null, "today", now, until, station.name, data("DOG"), customer) }
        val bikes = (1..request.bikes).map { TravelTokenDto.BikeTravelToken("$checkinId-bike-$it", null, "today", now, until, station.name, data("BIKE"), customer) }
        Reply.ok(call, TravelTokenResponseDto(checkinId, main, dogs + bikes))
    }

    // The last journey of a check-in; asked for after the check-out, it ends the check-in.
    backend.route("GET", "$MOBILE/v1/{appDomain}/journeys/{trackerId}") { call ->
        backend.appDomain(call)
        val checkinId = call.path.getValue("trackerId")
        val journey = synchronized(memory) {
            memory.endedCheckIns[checkinId] ?: memory.checkIns[checkinId]?.let { checkIn ->
                backend.endCheckIn(checkinId, checkIn).also { memory.endedCheckIns[checkinId] = it }
            }
        } ?: throw NoSuchElementException("no check-in $checkinId")
        val customer = backend.customer()
        Reply.ok(call, LastJourneyDto(LastJourneyDataDto(journey.toDto(), "${customer.firstName} ${customer.lastName}"), LastJourneyStatus.OK))
    }

    // A journey's price: its part of its day's total (the journeys before it make the previous total).
    backend.route("GET", "$MOBILE/v1/{appDomain}/journeys/{journeyId}/detail") { call ->
        backend.appDomain(call)
        val journey = backend.journey(call.path.getValue("journeyId"))
        val before = backend.easyRideJourneys().filter { it.day == journey.day && it.checkinTime < journey.checkinTime }
        val previous = before.fold(BigDecimal.ZERO) { sum, it -> sum + it.price }
        val customer = backend.customer()
        val ticket = TicketDto("EasyRide ${journey.from.name} – ${journey.to.name}", null, PriceBigDecimal(journey.price.toPlainString()), backend.currency())
        val reduction = if (journey.reduction == Reduction.HALF_FARE) TravelCardType.HALF_FARE else TravelCardType.NONE
        Reply.ok(
            call,
            LastJourneyDetailDto(
                PriceBigDecimal((previous + journey.price).toPlainString()), if (before.isEmpty()) null else PriceBigDecimal(previous.toPlainString()),
                PriceBigDecimal(journey.price.toPlainString()), backend.currency(), journey.toDto(),
                TravelerDetailDto("${customer.firstName} ${customer.lastName}", TicketInfoDto(listOf(ticket), emptyList(), reduction)),
            ),
        )
    }

    // The invoice days, the latest first, a page at a time ("next" is where the next page starts).
    backend.route("GET", "$MOBILE/v3/{appDomain}/invoices") { call ->
        backend.appDomain(call)
        val days = backend.invoiceDays()
        val from = call.query("next")?.toInt() ?: 0
        val size = call.query("maxResults")?.toInt() ?: days.size
        val pending = days.filter { it.paymentStatus == PaymentStatus.PAYMENT_PENDING }.fold(BigDecimal.ZERO) { sum, it -> sum + it.totalAmount!! }
        Reply.ok(
            call,
            PaginatedInvoiceDto(
                if (pending.signum() == 0) null else PriceBigDecimal(pending.toPlainString()),
                days.drop(from).take(size),
                if (from + size < days.size) (from + size).toString() else null,
            ),
        )
    }

    // One day's invoice with its journeys.
    backend.route("GET", "$MOBILE/v4/{appDomain}/invoices/{day}") { call ->
        backend.appDomain(call)
        val day = LocalDate.parse(call.path.getValue("day"))
        val journeys = backend.easyRideJourneys().filter { it.day == day }.sortedBy { it.checkinTime }
        if (journeys.isEmpty()) throw NoSuchElementException("no invoice of $day")
        val customer = backend.customer()
        Reply.ok(call, InvoiceDetailDto(backend.invoiceSummary(day, journeys), listOf(TravelerDto("${customer.firstName} ${customer.lastName}", null)), journeys.map { it.toDto() }))
    }

    // The pending amount charged at once with the payment method the app names.
    backend.route("POST", "$MOBILE/v1/{appDomain}/invoices/immediatecharge") { call ->
        backend.appDomain(call)
        val charge = call.body<ImmediateChargeDto>(ImmediateChargeDto::class.java)
        val pending = backend.invoiceDays().filter { it.paymentStatus == PaymentStatus.PAYMENT_PENDING }
        if (pending.isEmpty()) return@route Reply(409, "nothing pending")
        synchronized(memory) {
            memory.charges += charge
            memory.chargedDays += pending.map { it.day }
        }
        Reply(204, null)
    }

    // Problem reports: about a journey of the history, or the customer's own blocked account.
    backend.route("POST", "$MOBILE/v2/problems") { call ->
        val report = call.body<ReportProblemDto>(ReportProblemDto::class.java)
        backend.journey(report.journeyId)
        synchronized(memory) { memory.problems += report }
        Reply(204, null)
    }
    backend.route("POST", "$MOBILE/v2/problems/checkout-forgotten") { call ->
        val report = call.body<CheckoutForgottenReportDto>(CheckoutForgottenReportDto::class.java)
        backend.journey(report.journeyId)
        synchronized(memory) { memory.problems += report }
        Reply(204, null)
    }
    backend.route("POST", "$MOBILE/v2/problems/customer-blocked") { call ->
        val report = call.body<CustomerBlockedDto>(CustomerBlockedDto::class.java)
        synchronized(memory) { memory.problems += report }
        Reply(204, null)
    }
}
