/*
 * Stand-in backend (see Backend.kt): the commerce calls of the app's CommerceService and the
 * purchase calls that follow them (the Shop tab's products and close-by quick access, the national
 * offers, prebooking (the Shop's and the explore checkout's), payment initialization, charge-book-and-print, the logged-in user's payment
 * methods and tickets), answered from the products, fares and payment methods of data.json and from
 * what the app sent before: each offer's purchase token names the priced offer, the prebooking's
 * booking token refers to it, and a charged booking becomes the tickets the Tickets tab lists
 * (kept under "tickets" and "ticketGroups", with the login that bought them, User.kt).
 */
package backend

import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodConfirmDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlateDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlatesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.ParkingFacilityPriceSegmentDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingResponseDto
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRegistrationInfoDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketRepresentationsDto
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.NationalPrebookingRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ConfirmationItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ConfirmationSummaryDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalSplitPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedJourneyDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedOfferDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTicketDetailsGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelerTicketDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelersDetailItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PrebookedTravelersDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.ParkingSectionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityOptionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopOptionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopSectionDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.GuestPaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.OfferRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentAuthorizationRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ProductDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ProductsListDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketCatalogueFilteredDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketFareNetworkEditingOption
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOptionDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketPurchaseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSectionDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketSummaryTravelerDetailsItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariationTravelerDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ParkingType
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.TravelerType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A product of the data file (a day pass the Shop tab lists), priced for one traveller in 2nd class. */
class Product(val id: Int, val title: String, val travelerType: TravelerType, val price: Double)

fun Backend.products(): List<Product> = list("products").map {
    Product((it["id"] as Double).toInt(), it["title"] as String, TravelerType.valueOf(it["defaultTravelerType"] as String), it["price"] as Double)
}

/** The fares of the data file: class and return factors, the kilometre price and its minimum, the zone tickets. */
@Suppress("UNCHECKED_CAST")
fun Backend.fare(name: String): Double = (data["fares"] as Map<String, Any?>)[name] as Double

/** A park and rail facility of the data file: its station and its prices. */
class ParkingFacility(val id: String, val name: String, val station: String, val pricePerDay: Double)

fun Backend.parkingFacilities(): List<ParkingFacility> = list("parkingFacilities").map {
    ParkingFacility(it["id"] as String, it["name"] as String, it["station"] as String, it["pricePerDay"] as Double)
}

/** An offer as priced for the app: what a purchase token names. */
class PricedOffer(
    val title: String,
    val travelClass: TravelClass,
    val tripType: TicketTripType,
    val travelDate: LocalDate,
    val persons: Int,
    val dogs: Int,
    val price: BigDecimal,
    val ticketType: ch.sbb.mobile.android.vnext.common.model.TicketType = ch.sbb.mobile.android.vnext.common.model.TicketType.DEFAULT,
)

/** A prebooked offer, waiting for its payment: what a booking token names. */
class Booking(val offer: PricedOffer, val performAuthentication: Boolean, val guest: String?)

private val counter = AtomicInteger()

/** Great-circle distance in km. */
fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math::toRadians
    val a = sin(r(lat2 - lat1) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin(r(lon2 - lon1) / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

fun money(value: Double): BigDecimal = BigDecimal(value).setScale(2, RoundingMode.HALF_UP)

fun priceDto(amount: BigDecimal) = PriceDto.PriceAmountDto(PriceBigDecimal(amount.toPlainString()), "CHF")

/** The persons an offer is priced for: the travellers sent, at least one when no dog or bike goes alone. */
fun persons(group: TicketOfferTravelGroupDto): Int =
    if (group.travelers.isEmpty() && (group.numberOfDogs > 0 || group.numberOfBikes > 0)) 0 else maxOf(1, group.travelers.size)

/**
 * The catalogue of [title]'s offers for both classes and trip types, each priced by [price] (the
 * 2nd class single price for the whole group); every variant's purchase token is remembered.
 */
fun Backend.catalogue(
    groupKey: String,
    title: String,
    optionTitle: String,
    group: TicketOfferTravelGroupDto,
    travelDate: LocalDate,
    returnFactor: Double,
    price: Double,
    ticketType: ch.sbb.mobile.android.vnext.common.model.TicketType = ch.sbb.mobile.android.vnext.common.model.TicketType.DEFAULT,
): TicketCatalogueDto {
    val offers = remember("offers") { java.util.concurrent.ConcurrentHashMap<String, PricedOffer>() }
    val filtered = TravelClass.entries.flatMap { travelClass ->
        TicketTripType.entries.map { tripType ->
            val amount = money(
                price * (if (travelClass == TravelClass.FIRST) fare("firstClassFactor") else 1.0) *
                    (if (tripType == TicketTripType.BACKWARDS) returnFactor else 1.0),
            )
            val token = "offer-${counter.incrementAndGet()}"
            offers[token] = PricedOffer(title, travelClass, tripType, travelDate, persons(group), group.numberOfDogs, amount, ticketType)
            val classLine = if (travelClass == TravelClass.FIRST) "1st class" else "2nd class"
            val variant = TicketVariantDto(
                "$groupKey-$travelClass-$tripType", listOf(optionTitle), listOf(classLine), emptyList(), priceDto(amount),
                TicketSummaryDto(listOf(TicketSummaryItemDto(title, title, listOf(classLine), listOf(classLine))), null, false),
                TicketDetailsDto(
                    listOf(
                        TicketVariationTravelerDetailsDto(
                            title, null, emptyList(),
                            listOf(TicketSummaryTravelerDetailsItemDto("item-$token", title, listOf(classLine), listOf(classLine), priceDto(amount), null)), null,
                        ),
                    ),
                    classLine, travelClass, null,
                ),
                null, false, null, token, true, null, true,
            )
            TicketCatalogueFilteredDto(
                travelClass, tripType,
                listOf(
                    TicketSectionDto(
                        null,
                        listOf(
                            TicketGroupDto(
                                groupKey, groupKey, title,
                                listOf(TicketOptionDto(groupKey, optionTitle, emptyList(), listOf(variant), null, variant.matchingKey, TicketFareNetworkEditingOption.NOT_OFFERED)),
                                null, null, null,
                            ),
                        ),
                    ),
                ),
                null,
            )
        }
    }
    return TicketCatalogueDto(filtered)
}

/** The Half-Fare PLUS contracts whose payment method the user registered (confirmed), by contract id. */
fun Backend.halfFarePlusMethods() = remember("halfFarePlusMethods") { java.util.concurrent.ConcurrentHashMap<String, PaymentMethodDto.HalfFarePlusPaymentMethodDto>() }

/** The payment methods being registered: the registration's identifier names its type and contract. */
fun Backend.pendingRegistrations() = remember("paymentMethodRegistrations") { java.util.concurrent.ConcurrentHashMap<String, PaymentMethodRequestDto>() }

/**
 * The stored payment methods of the data file (a user's whose calls carry no SwissPass login; a
 * login's are its profile's, Call.paymentMethods) and the Half-Fare PLUS methods the user activated.
 */
fun Backend.paymentMethods(): PaymentMethodsDto = PaymentMethodsDto(
    list("paymentMethods").map {
        PaymentMethodDto.StandardPaymentMethodDto(
            it["identifier"] as String, it["mainLine"] as String, it["subLine"] as String?, emptyList(),
            PaymentMethodType.valueOf(it["type"] as String),
        )
    },
    halfFarePlusMethods().values.toList(), emptyList(),
    PaymentMethodRegistrationInfoDto(PaymentMethodType.entries.filter { it.isCreditCard }),
    emptyList(),
)

/**
 * How a trip is bought (the trip prices' purchase flow): as InternationalFlow.kt's purchase-flow
 * call answers, international when one of its rides stops at a border station of data.json's
 * "internationalSales", else national.
 */
@Suppress("UNCHECKED_CAST")
fun Backend.purchaseFlow(trip: Trip): PurchaseFlowDto {
    val borderStations = (data["internationalSales"] as Map<String, Any?>)["borderStations"] as List<String>
    return if (trip.rides.any { ride -> (ride.from..ride.to).any { ride.line.stops[it].station.id in borderStations } }) {
        PurchaseFlowDto.InternationalDto(null, null)
    } else {
        PurchaseFlowDto.NationalDto(null, null)
    }
}

/** The gp id header the offers need (the app reports a catalogue without it as missing). */
fun gpId() = mapOf("x-gp-id" to "gp-${counter.incrementAndGet()}")

/** Books [booking]: its ticket and group are kept for the Tickets tab and answered as the purchase. */
/** The confirmation of a bought [offer]: its ticket, the header image's blur hash of the data file. */
@Suppress("UNCHECKED_CAST")
private fun Backend.confirmation(offer: PricedOffer) = PurchaseConfirmationDto(
    (data["explore"] as Map<String, Any?>)["imageBlurHash"] as String, "", "Thank you for your purchase",
    ConfirmationSummaryDto(offer.title, "1 ticket(s), CHF ${offer.price.toPlainString()}"),
    listOf(ConfirmationItemDto(
        TicketTitleLineDto(offer.title.substringBefore(" - "), offer.title.substringAfter(" - "), offer.tripType),
        listOf(if (offer.travelClass == TravelClass.FIRST) "1st class" else "2nd class", offer.travelDate.toString()),
    )),
    emptyList(),
)

fun Backend.issueTickets(booking: Booking, call: Call): PurchaseResponseDto {
    val offer = booking.offer
    val n = counter.incrementAndGet()
    val day = offer.travelDate
    // Valid on the travel day, until 5:00 the next morning, in Swiss time with its offset.
    val zone = java.time.ZoneId.of("Europe/Zurich")
    val validFrom = day.atStartOfDay(zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    val validUntil = LocalDateTime.of(day, java.time.LocalTime.of(5, 0)).plusDays(1).atZone(zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    val classLine = if (offer.travelClass == TravelClass.FIRST) "1st class" else "2nd class"
    val display = TicketDisplayInfoDto(if (" - " in offer.title) TicketTitleLineDto(offer.title.substringBefore(" - "), offer.title.substringAfter(" - "), offer.tripType) else null, classLine, alternativeTitleLine = offer.title)
    val ticket = TicketDto(
        "ticket-$n", "order-item-$n", "dossier-$n", validFrom, validUntil, "${offer.title}, $classLine", b2b = false,
        ticketType = offer.ticketType, traveler = booking.guest, travelClass = offer.travelClass, displayInfo = display,
        representations = TicketRepresentationsDto(ScreenTicketRepresentationDto("ticket-$n", "<p>${offer.title}</p><p>$classLine</p>"), null, null),
    )
    val group = TicketGroupInfoDto(
        "group-$n", listOf(ticket.orderItemId), day.toString(), validFrom, validUntil, display,
        TravelGroupDto(offer.persons, offer.dogs, 0), emptyList(), emptyList(), false,
    )
    remember("tickets") { java.util.Collections.synchronizedList(mutableListOf<TicketDto>()) }.add(ticket)
    remember("ticketGroups") { java.util.Collections.synchronizedList(mutableListOf<TicketGroupInfoDto>()) }.add(group)
    call.swissPassUser()?.let { ticketBuyers()[ticket.ticketId] = it["swissPassId"] as String }
    return PurchaseResponseDto(null, listOf(ticket), listOf(group), listOf(ticket.orderItemId), null)
}

fun commerce(backend: Backend) {
    val offers = backend.remember("offers") { java.util.concurrent.ConcurrentHashMap<String, PricedOffer>() }
    val bookings = backend.remember("bookings") { java.util.concurrent.ConcurrentHashMap<String, Booking>() }
    // The bookings of the explore checkout (initialize-payment), whose purchase brings its confirmation.
    val checkoutBookings = backend.remember("checkoutBookings") { java.util.concurrent.ConcurrentHashMap.newKeySet<String>() }

    // The Shop tab's day passes.
    backend.route("GET", "api/v6/commerce/products") { call ->
        Reply.ok(call, ProductsListDto(backend.products().map { ProductDto(it.id, it.title, null, it.travelerType) }))
    }

    // The stops within 10 km of the position, nearest first, with their ticket options, and the
    // park and rail facilities at them.
    backend.route("GET", "api/v6/commerce/quick-access") { call ->
        val latitude = call.query("latitude")!!.toDouble()
        val longitude = call.query("longitude")!!.toDouble()
        val near = backend.stations().map { it to distanceKm(latitude, longitude, it.latitude, it.longitude) }
            .filter { it.second <= 10.0 }.sortedBy { it.second }.map { it.first }
        val stops = near.map {
            QuickAccessStopDto(
                it.name, it.id,
                listOf(StopOptionDto("Short distance ticket", null, TicketTripType.OUTWARDS), StopOptionDto("Zone day pass", null, TicketTripType.BACKWARDS)),
            )
        }
        val parkings = near.flatMap { station -> backend.parkingFacilities().filter { it.station == station.id } }.map {
            QuickAccessParkingFacilityDto(it.name, it.id, listOf(QuickAccessParkingFacilityOptionDto("Park and Rail day", null, "P1D")), ParkingType.PARK_AND_RAIL)
        }
        Reply.ok(call, QuickAccessResponseDto(StopSectionDto(stops, null), ParkingSectionDto(parkings, null)))
    }

    // A product's offers (a day pass) on the asked date for the travellers sent.
    backend.route("POST", "api/v6/commerce/offer/product-based/{productId}") { call ->
        val request = call.body<OfferRequestDto.ProductBased>(OfferRequestDto.ProductBased::class.java)
        val product = backend.products().firstOrNull { it.id.toString() == call.path["productId"] } ?: return@route Reply.notFound("product")
        val units = if (product.travelerType == TravelerType.DOG) maxOf(1, request.travelGroup.numberOfDogs) else persons(request.travelGroup)
        val catalogue = backend.catalogue(
            "product-${product.id}", product.title, product.title, request.travelGroup,
            LocalDate.parse(request.travelDate), 1.0, product.price * units,
        )
        Reply.ok(call, catalogue, headers = gpId())
    }

    // A trip's offers (a connection of the timetable): the point-to-point ticket from its first to
    // its last stop on the trip's day, priced by the trip's fare for the travellers sent; an
    // unknown trip has none.
    backend.route("POST", "api/v6/commerce/offer/journey-based") { call ->
        val request = call.body<OfferRequestDto.JourneyBased>(OfferRequestDto.JourneyBased::class.java)
        val trip = try {
            backend.trip(request.tripId)
        } catch (e: NoSuchElementException) {
            return@route Reply.notFound("trip")
        }
        val title = "${trip.origin.name} - ${trip.destination.name}"
        val catalogue = backend.catalogue(
            "trip-${trip.id}", title, "Point-to-point ticket", request.travelGroup, trip.day,
            backend.fare("returnFactor"), trip.price().toDouble() * persons(request.travelGroup),
        )
        Reply.ok(call, catalogue, headers = gpId())
    }

    // A stop's offers: the short distance ticket (single, or return) and the zone day pass.
    backend.route("POST", "api/v6/commerce/offer/station-based") { call ->
        val request = call.body<OfferRequestDto.StationBased>(OfferRequestDto.StationBased::class.java)
        val station = backend.stations().firstOrNull { it.id == request.uic } ?: return@route Reply.notFound("station")
        val persons = persons(request.travelGroup)
        val catalogue = if (request.selectedTripType == TicketTripType.OUTWARDS) {
            backend.catalogue("short-${station.id}", "Short distance ticket ${station.name}", "Short distance ticket", request.travelGroup, LocalDate.now(), 2.0, backend.fare("shortDistance") * persons)
        } else {
            backend.catalogue("zone-${station.id}", "Zone day pass ${station.name}", "Zone day pass", request.travelGroup, LocalDate.now(), 1.0, backend.fare("zoneDayPass") * persons)
        }
        Reply.ok(call, catalogue, headers = gpId())
    }

    // The logged-in user's payment methods.
    backend.route("GET", "api/user/v5/payment-methods") { call -> Reply.ok(call, backend.paymentMethods()) }

    // The prebooking of the explore flow's checkout: the offers of the purchase tokens sent, as one
    // priced offer under the prebooking's own token (what the payment initialization refers to).
    fun prebook(call: Call, purchaseTokens: List<String>, guest: String?): Reply {
        if (purchaseTokens.isEmpty()) return Reply(400, "no purchase token")
        val priced = purchaseTokens.map { offers[it] ?: return Reply.notFound("offer $it") }
        val first = priced.first()
        val token = "prebooking-${counter.incrementAndGet()}"
        offers[token] = PricedOffer(first.title, first.travelClass, first.tripType, first.travelDate, first.persons, first.dogs,
            priced.fold(BigDecimal.ZERO) { sum, offer -> sum + offer.price })
        fun classLine(offer: PricedOffer) = if (offer.travelClass == TravelClass.FIRST) "1st class" else "2nd class"
        return Reply.ok(call, PrebookedResponseDto(
            token,
            PrebookedJourneyDto(first.title, first.travelDate.toString(), priced.map { offer ->
                PrebookedOfferDto("Ticket", priceDto(offer.price), TicketTitleLineDto(offer.title.substringBefore(" - "), offer.title.substringAfter(" - "), offer.tripType), listOf(classLine(offer)), null)
            }.toMutableList()),
            null,
            priceDto(offers.getValue(token).price),
            PrebookedTicketDetailsGroupDto("Tickets", listOf(PrebookedTravelersDetailsDto("${first.persons} traveller(s)", guest,
                priced.map { PrebookedTravelerTicketDetailsDto(it.title, listOf(PrebookedTravelersDetailItemDto(classLine(it), listOf(it.travelDate.toString())))) }))),
            null,
            null,
        ))
    }
    backend.route("POST", "api/v6/commerce/purchase/prebook") { call ->
        prebook(call, call.body<NationalPrebookingRequestDto.LoggedIn>(NationalPrebookingRequestDto.LoggedIn::class.java).purchaseTokens, null)
    }
    backend.route("POST", "api/v6/commerce/purchase/prebook-for-guest") { call ->
        val request = call.body<NationalPrebookingRequestDto.Guest>(NationalPrebookingRequestDto.Guest::class.java)
        prebook(call, request.purchaseTokens, request.email)
    }

    // The payment initialization of an explore checkout's prebooking: its offer is booked
    // (logged in: with a stored method, or Google Pay by its type) under a booking token.
    backend.route("POST", "api/v6/commerce/purchase/initialize-payment") { call ->
        val request = call.body<NationalSplitPaymentAuthorizationRequestDto>(NationalSplitPaymentAuthorizationRequestDto::class.java)
        val offer = offers[request.purchaseToken] ?: return@route Reply.notFound("prebooking ${request.purchaseToken}")
        if (request.paymentMethodId == null && request.paymentMethodType == null) return@route Reply(400, "no payment method")
        if (request.paymentMethodId != null && call.paymentMethods().b2cPaymentMethods.none { it.identifier == request.paymentMethodId }) {
            return@route Reply.notFound("payment method ${request.paymentMethodId}")
        }
        val token = "booking-${counter.incrementAndGet()}"
        bookings[token] = Booking(offer, true, null)
        checkoutBookings.add(token)
        Reply.ok(call, PaymentMethodAuthorizationDto("mobile-$token", token, offer.price, true))
    }

    // Payment initialization and prebooking of an offer (logged in: with a stored method).
    backend.route("POST", "api/v6/commerce/purchase/initialize-and-pre-book") { call ->
        val request = call.body<PaymentAuthorizationRequestDto>(PaymentAuthorizationRequestDto::class.java)
        val offer = offers[request.purchaseToken] ?: return@route Reply.notFound("offer ${request.purchaseToken}")
        if (request.paymentMethodId != null && call.paymentMethods().b2cPaymentMethods.none { it.identifier == request.paymentMethodId }) {
            return@route Reply.notFound("payment method ${request.paymentMethodId}")
        }
        val token = "booking-${counter.incrementAndGet()}"
        bookings[token] = Booking(offer, true, null)
        Reply.ok(call, PaymentMethodAuthorizationDto("mobile-$token", token, offer.price, true))
    }

    backend.route("POST", "api/v6/commerce/purchase/initialize-and-pre-book-for-guest") { call ->
        val request = call.body<GuestPaymentAuthorizationRequestDto>(GuestPaymentAuthorizationRequestDto::class.java)
        val offer = offers[request.purchaseToken] ?: return@route Reply.notFound("offer ${request.purchaseToken}")
        val token = "booking-${counter.incrementAndGet()}"
        bookings[token] = Booking(offer, true, "${request.firstName} ${request.lastName}")
        Reply.ok(call, PaymentMethodAuthorizationDto("mobile-$token", token, offer.price, true))
    }

    // Charge, book and print: a booking whose payment was authorized (the payment provider's
    // transaction id) becomes its tickets; a booking is charged once.
    for (path in listOf("api/v6/commerce/purchase/charge-book-and-print", "api/v6/commerce/purchase/charge-book-and-print-for-guest")) {
        backend.route("POST", path) { call ->
            val request = call.body<TicketPurchaseDto>(TicketPurchaseDto::class.java)
            val booking = bookings[request.bookingToken] ?: return@route Reply.notFound("booking ${request.bookingToken}")
            if (booking.performAuthentication && request.datatransTransactionId == null) return@route Reply(402, "payment not authorized")
            bookings.remove(request.bookingToken)
            val bought = backend.issueTickets(booking, call)
            // The explore checkout's purchase comes with the confirmation it shows.
            Reply.ok(call, if (checkoutBookings.remove(request.bookingToken)) bought.copy(confirmation = backend.confirmation(booking.offer)) else bought)
        }
    }

    // A park and rail facility's tariff (amounts in centimes): from 30 minutes on, per started
    // half hour (a sixteenth of the day price) up to its day price.
    backend.route("GET", "api/v6/commerce/parking-facilities/{id}") { call ->
        val facility = backend.parkingFacilities().firstOrNull { it.id == call.path["id"] } ?: return@route Reply.notFound("parking facility")
        val dayPrice = (facility.pricePerDay * 100).toInt()
        Reply.ok(
            call,
            ParkingFacilityDto(
                facility.id, "PT30M", "P7D", "CHF", dayPrice, "PT30M", "PT30M",
                listOf(ParkingFacilityPriceSegmentDto(PriceBigDecimal((dayPrice / 16).toString()), "PT0M")),
                LocalDate.now().plusDays(30), null,
                StatusMessageDto(null, "Parking can be booked up to 30 days ahead.", NotificationSeverity.INFORMATION, null), null, null,
            ),
        )
    }

    // The prebooking of a parking: the facility's price for the stay, under a purchase token that
    // the payment initialization refers to.
    backend.route("POST", "api/v6/commerce/purchase/prebook-parking") { call ->
        val request = call.body<PrebookParkingRequestDto.LoggedIn>(PrebookParkingRequestDto.LoggedIn::class.java)
        val facility = backend.parkingFacilities().firstOrNull { it.id == request.parkingFacilityId } ?: return@route Reply.notFound("parking facility")
        val token = "offer-${counter.incrementAndGet()}"
        val start = LocalDateTime.parse(request.startDateTime.take(19))
        offers[token] = PricedOffer(
            "${facility.name}, ${request.numberPlate}", TravelClass.SECOND, TicketTripType.OUTWARDS, start.toLocalDate(), 1, 0,
            request.price.amount, ch.sbb.mobile.android.vnext.common.model.TicketType.PARKING,
        )
        Reply.ok(
            call,
            PrebookParkingResponseDto(token, facility.name, listOf(request.startDateTime, request.duration), request.numberPlate, "PARKING", priceDto(request.price.amount), null),
        )
    }
}

/**
 * The logged-in user's calls that a purchase needs (minimal; the profile's part answers them in
 * full): the number plates of the data file, a Half-Fare PLUS payment method's registration and
 * confirmation (the contract's method is kept), and the contract's balance.
 */
fun purchaseUser(backend: Backend) {
    backend.route("GET", "api/user/v5/number-plates") { call ->
        Reply.ok(call, NumberPlatesResponseDto(backend.list("numberPlates").map { NumberPlateDto(it["identifier"] as String, it["number"] as String, it["customDescription"] as String?) }))
    }

    backend.route("POST", "api/user/v5/payment-methods") { call ->
        val request = call.body<PaymentMethodRequestDto>(PaymentMethodRequestDto::class.java)
        val id = "method-${counter.incrementAndGet()}"
        backend.pendingRegistrations()[id] = request
        Reply.ok(call, PaymentMethodInitDto(id, "mobile-$id", "process-$id"))
    }

    // A registration whose payment the provider authorized (its transaction id) is confirmed once.
    backend.route("POST", "api/user/v5/payment-methods/{id}/confirm") { call ->
        val confirm = call.body<PaymentMethodConfirmDto>(PaymentMethodConfirmDto::class.java)
        val request = backend.pendingRegistrations().remove(call.path["id"]) ?: return@route Reply.notFound("registration ${call.path["id"]}")
        if (confirm.processId != "process-${call.path["id"]}") return@route Reply(400, "process ${confirm.processId}")
        val contractId = request.halfFarePlusContractId
        if (request.paymentMethodType == PaymentMethodType.HALF_FARE_PLUS && contractId != null) {
            backend.halfFarePlusMethods()[contractId] = PaymentMethodDto.HalfFarePlusPaymentMethodDto(
                call.path["id"]!!, "Half-Fare PLUS", null, contractId, emptyList(), false,
            )
        }
        Reply.ok(call, backend.paymentMethods())
    }

    backend.route("GET", "api/user/v5/half-fare-plus/{id}/balance") { call ->
        val contract = backend.list("halfFarePlusContracts").firstOrNull { it["contractId"] == call.path["id"] } ?: return@route Reply.notFound("contract")
        Reply.ok(call, HalfFarePlusBalanceDto("CHF ${contract["balance"]}", emptyList()))
    }
}
