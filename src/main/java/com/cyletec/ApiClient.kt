/*
 * Wraps the app's backend calls in suspend methods. Each method gets a typed service from the one
 * factory held in the companion, builds the request DTOs from model objects, and turns the HTTP
 * response into a value or a thrown BackendErrorWrapper. The factory is configured in the
 * companion and is initialized again with a context each time an instance is built. Offer and
 * refund calls pair the body with the x-gp-id header; when either is absent they report it and
 * return null. Trip fetches revalidate with an etag and rebuild the trip on a 304, and trip
 * searches flatten ConnectionSearchParams into separate query values.
 */
package com.cyletec

import com.cyletec.Reporter as ArgumentChecker

import android.content.Context
import ch.sbb.mobile.android.vnext.common.attachment.Attachment
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkDto
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.ExploreService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GeoServiceV2
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GhettoBoxService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.InternationalCommerceService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.NotifierService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.PushService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.ShortUrlService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.TimetableService
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.UserService
import ch.sbb.mobile.android.vnext.common.dto.DepartureBoardDto
import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto
import ch.sbb.mobile.android.vnext.common.dto.LocalTicketInfosDto
import ch.sbb.mobile.android.vnext.common.dto.NotificationTopicsDto
import ch.sbb.mobile.android.vnext.common.dto.PastAndFutureTripsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchaseFlowRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.PushRegisterRequestDto
import ch.sbb.mobile.android.vnext.common.dto.SilentlyLogRequestDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketInfoDto
import ch.sbb.mobile.android.vnext.common.dto.UserProfileDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalPaymentDataChangedRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalScrollContextRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalStationDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalTripRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.OfferRequestDto.JourneyBased
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalPlaceSelectionsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.OfferRequestDto.ProductBased
import ch.sbb.mobile.android.vnext.common.dto.ticketing.OfferRequestDto.StationBased
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Apart from the two lazy preference values, an instance keeps no state between calls. Every
 * method creates its service from the companion's serviceFactory, so all instances share one
 * factory and its settings.
 */
class ApiClient(context: Context) {
    /**
     * The application context is kept rather than the context passed in, and loadUserProfile
     * resolves the session cache from it.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Opened on the first read of value. secondaryCache reads through it, so reading
     * secondaryCache also opens the preferences.
     */
    val primaryCache = lazy { AppPreferences.getInstance(context) }
    /**
     * The deep-link host string is read once and then kept for the life of this instance.
     * fetchTripShortUrl casts it to String when it passes it to the short URL service.
     */
    val secondaryCache = lazy {
        primaryCache.value.getString(StringResources.pref_deeplink_host, context, "DEEPLINK_HOST")
    }

    /**
     * Runs on every construction, so each new ApiClient initializes the shared companion factory
     * again with the context it was given.
     */
    init {
        serviceFactory.initialize(context)
    }

    /**
     * A 2xx status returns Unit and the response body is never read. Any other status throws
     * BackendErrorWrapper with the whole response.
     */
    suspend fun putMyJourneysRegistrations(etag: String, deviceId: String, notifyInAdvance: Boolean) {
        val response = ApiClientFactory.create<MyJourneysService>(serviceFactory)
            .putMyJourneysRegistrations(etag, deviceId, notifyInAdvance)
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * No status check happens here. The result is the purchaseFlow property of what
     * getPurchaseFlow returns, and its third argument is always true.
     */
    suspend fun fetchExplorePurchaseFlow(localClientId: String, purchaseFlowId: String) =
        ApiClientFactory.create<ExploreService>(serviceFactory)
            .getPurchaseFlow(localClientId, purchaseFlowId, true).purchaseFlow

    /**
     * RETURN maps to BACKWARDS and every other TripDirection maps to OUTWARDS. A null date means
     * today in the device's default time zone, formatted with the REST year-month-day pattern.
     */
    suspend fun fetchRoutePricesPerDay(originId: String, destinationId: String, tripType: TripDirection, date: LocalDate?) =
        ApiClientFactory.create<ExploreService>(serviceFactory).getRoutePricesPerDay(
            originId,
            destinationId,
            if (tripType == TripDirection.RETURN) TicketTripType.BACKWARDS else TicketTripType.OUTWARDS,
            DateTimeUtils.formatDate(date ?: LocalDate.now(), DatePattern.PATTERN_REST_YEAR_MONTH_DAY),
        )

    /**
     * The acknowledgement body is sent unchanged. A non-2xx status throws BackendErrorWrapper, and
     * success returns nothing.
     */
    suspend fun acknowledgeNotifier(etag: String, gpId: String, body: SilentlyLogRequestDto) {
        val response = ApiClientFactory.create<NotifierService>(serviceFactory)
            .putNotifierAcknowledge(etag, gpId, body)
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * The token is wrapped in PushRegisterRequestDto, and the etag is sent as a separate first
     * argument.
     */
    suspend fun registerPushDevice(etag: String, deviceToken: String) {
        val response = ApiClientFactory.create<PushService>(serviceFactory)
            .putPushDeviceRegistrations(etag, PushRegisterRequestDto(deviceToken))
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * toSet drops duplicate topics and keeps the first occurrence of each, in list order. The call
     * then delegates to the Set overload, which receives registrationId as its etag parameter.
     */
    suspend fun updatePushNotificationTopics(registrationId: String, pushNotificationTopics: List<String>) =
        updatePushNotificationTopics(registrationId, pushNotificationTopics.toSet())

    /**
     * The topics are wrapped in NotificationTopicsDto. Only a non-2xx status counts as failure,
     * and success returns nothing.
     */
    suspend fun updatePushNotificationTopics(etag: String, notificationTopics: Set<String>) {
        val response = ApiClientFactory.create<PushService>(serviceFactory).putPushDeviceRegistrationsNotificationSettings(
            etag,
            NotificationTopicsDto(notificationTopics)
        )
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * Travelers are converted with toTicketOfferTraveler and packed with the start location, offer
     * flow, trip type and optional B2B data. There are three outcomes. A 2xx with both x-gp-id and
     * a body gives a CachedTicketCatalogueDto. A 2xx missing either is reported through
     * ArgumentChecker and gives null. Any other status throws BackendErrorWrapper.
     */
    suspend fun fetchInternationalTripOffers(
        locationFromId: String,
        travelers: List<TravelerModel>,
        offerFlow: String,
        type: TicketTripType,
        b2bData: B2BDataDto?
    ): CachedTicketCatalogueDto? {
        val requestBody = InternationalTripRequestDto(
            locationFromId,
            offerFlow,
            travelers.map { it.toTicketOfferTraveler() },
            type,
            b2bData
        )
        val response = ApiClientFactory.create<InternationalCommerceService>(serviceFactory).getInternationalTripOffers(
            requestBody,
            true,
            true
        )
        return if (response.isSuccessful) {
            // OkHttp header lookup ignores case, so a header sent as X-GP-ID also matches.
            val gpId = response.headers()["x-gp-id"]
            val body = response.body()
            if (gpId != null && body != null) {
                CachedTicketCatalogueDto(body, gpId)
            } else {
                ArgumentChecker.report("gpid missing in header or body is null")
                null
            }
        } else {
            throw BackendErrorWrapper(response)
        }
    }

    /** The fare networks a fare network travel card can be entered for (FareNetworkViewModel). */
    suspend fun fetchFareNetworks(): List<FareNetworkDto> =
        ApiClientFactory.create<CommerceService>(serviceFactory).getCommerceFareNetworks().fareNetworks

    /**
     * The id is wrapped in PurchaseFlowRequestDto, and only the purchaseFlow property of the
     * answer is returned. No status check is done.
     */
    suspend fun fetchPurchaseFlow(purchaseFlowId: String) =
        ApiClientFactory.create<CommerceService>(serviceFactory).getPurchaseFlow(PurchaseFlowRequestDto(purchaseFlowId), true)
            .purchaseFlow

    suspend fun getUserConsent() =
        ApiClientFactory.create<UserService>(serviceFactory).getUserConsent()

    /**
     * A 2xx returns nothing. Any other status throws BackendErrorWrapper carrying the response.
     */
    suspend fun updateUserConsent(
        purchasePreconditionsUpdate: PurchasePreconditionsUpdateDto
    ) {
        val response = ApiClientFactory.create<UserService>(serviceFactory).putUserConsent(purchasePreconditionsUpdate)
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * Only the countryTravelCards property of the answer is returned.
     */
    suspend fun fetchInternationalTravelCards() =
        ApiClientFactory.create<InternationalCommerceService>(serviceFactory).getInternationalTravelcards().countryTravelCards

    /**
     * A new Moshi instance is built on every call, with the same factories and date, time and
     * number adapters that fetchTripShortUrl builds. The feedback is serialized with it into UTF-8
     * JSON and sent as the application/json part next to the attachment parts.
     */
    suspend fun sendFeedback(feedback: FeedbackDto, attachments: List<Attachment>) {
        val jsonBuilder = Moshi.Builder()
        jsonBuilder.add(JsonAdapterFactories.standardFactory)
        jsonBuilder.add(JsonAdapterFactories.enums)
        jsonBuilder.add(JsonAdapterFactories.polymorphic)
        jsonBuilder.add(BigDecimalAdapter)
        jsonBuilder.add(BigIntegerAdapter)
        jsonBuilder.add(InstantAdapter)
        jsonBuilder.add(LocalDateAdapter)
        jsonBuilder.add(LocalDateTimeAdapter)
        jsonBuilder.add(ZonedDateTimeAdapter)
        val json = jsonBuilder.add(PriceBigDecimalAdapter).build()
        val feedbackBody = json.adapter(FeedbackDto::class.java)
            .toJson(feedback)
            .toByteArray(kotlin.text.Charsets.UTF_8)
            .toRequestBody("application/json".toMediaType())
        // Each attachment becomes a multipart part whose key also carries the file name: the key
        // ends the quoted name and starts a filename parameter. The result is name "files" plus
        // filename "<fileName>". A repeated file name gets a number prefix, so every attachment
        // keeps its own part.
        val usedNames = mutableSetOf<String>()
        // Each value is the attachment's file streamed with its own mime type. OkHttp's
        // toMediaType throws IllegalArgumentException for a malformed type, and that happens
        // before any request is sent.
        val files = attachments.associateBy(
            { attachment ->
                var name = "${attachment.originalFileName}"
                var copy = 1
                // copy restarts at 1 for each attachment and rises until usedNames.add succeeds.
                // Take attachments named a.png, a.png, a.png and 1_a.png: they get a.png, 1_a.png,
                // 2_a.png and then 1_1_a.png. Because every key is unique, associateBy never
                // overwrites a part.
                while (!usedNames.add(name)) name = "${copy++}_${attachment.originalFileName}"
                "files\"; filename=\"$name"
            },
            { it.file.asRequestBody(it.mimeType.toMediaType()) }
        )
        // The JSON body and the file map go out in a single postFeedback call, and a non-2xx
        // status throws.
        val response = ApiClientFactory.create<NotifierService>(serviceFactory).postFeedback(feedbackBody, files)
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * This is a HEAD request with the etag. Any 2xx means the single trips changed (true), 304
     * means they did not (false), and every other status throws. 304 needs its own branch because
     * isSuccessful only covers 200 to 299.
     */
    suspend fun checkMyJourneysModified(deviceId: String, etag: String): Boolean {
        val response = ApiClientFactory.create<MyJourneysService>(serviceFactory).headMyJourneysSingleTrips(deviceId, etag)
        return when {
            response.isSuccessful -> true
            response.code() == 304 -> false
            else -> throw BackendErrorWrapper(response)
        }
    }

    /**
     * Removes the registrations for deviceId. Success returns nothing, and a non-2xx status
     * throws.
     */
    suspend fun removeMyJourneysRegistrations(etag: String, deviceId: String) {
        val response = ApiClientFactory.create<MyJourneysService>(serviceFactory).deleteMyJourneysRegistrations(etag, deviceId)
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * The outcomes match the offer calls. A 2xx with x-gp-id and a body gives
     * CachedRefundOptionsDto, a 2xx missing either is reported and returns null, and anything else
     * throws. The true flag is passed to the service unchanged.
     */
    suspend fun fetchRefundConditions(
        sbbUserId: String,
        refundOrderId: String
    ): CachedRefundOptionsDto? {
        val response = ApiClientFactory.create<CommerceService>(serviceFactory).getCommerceRefundOrdersRefundCondition(
            sbbUserId,
            refundOrderId,
            true
        )
        if (response.isSuccessful) {
            val gpId = response.headers()["x-gp-id"]
            val refundOptions = response.body()
            return if (gpId != null && refundOptions != null) {
                CachedRefundOptionsDto(refundOptions, gpId)
            } else {
                ArgumentChecker.report("x-gp-id missing in header or body is null")
                null
            }
        }
        // Reached only on a non-2xx status, because every path through the success branch returns.
        throw BackendErrorWrapper(response)
    }

    /**
     * Returns the profile directly, and loadUserProfile calls it.
     */
    suspend fun getUserProfile(): UserProfileDto =
        ApiClientFactory.create<UserService>(serviceFactory).getUserProfile()

    /** The account's travel cards (the travellers' sync reads them into the logged-in traveller). */
    suspend fun getUserTravelcards(alwaysIncludeContractId: Boolean, ownerEntities: Boolean, additionalCards: Boolean) =
        ApiClientFactory.create<UserService>(serviceFactory).getUserTravelcards(alwaysIncludeContractId, ownerEntities, additionalCards)

    /**
     * Launches the signed-in user's profile load in this scope and stores the profile in the
     * session cache, as the profile sync does; the caller does not await it and a failure is only
     * logged.
     */
    fun CoroutineScope.loadUserProfile(): Job = launch {
        try {
            // The cache is resolved from appContext, not from the context first given to the
            // constructor.
            Cache.getInstance(appContext).saveUserProfile(getUserProfile())
        } catch (e: Exception) {
            // Any Exception is caught here, so nothing propagates out of the launched job.
            Log.e(AccountManager.TAG, e.message, e)
        }
    }

    /**
     * The departure board of a stop, optionally towards a direction stop, for some vehicle types
     * and from a date and time; the service takes the names before the references.
     */
    suspend fun getDepartures(
        departureId: String?,
        departureName: String,
        directionId: String?,
        directionName: String?,
        vehicleTypes: String?,
        dateTime: String?
    ): DepartureBoardDto = ApiClientFactory.create<TimetableService>(serviceFactory)
        .getDepartures(departureName, requireNotNull(departureId), directionName, directionId, vehicleTypes, dateTime)

    /**
     * A non-2xx status throws. A 2xx with no body, such as a 204, gives an empty GhettoBoxesDto()
     * instead of null.
     */
    suspend fun fetchGhettoBoxes(): GhettoBoxesDto {
        val response = ApiClientFactory.create<GhettoBoxService>(serviceFactory).getGhettoBoxes()
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
        return response.body() ?: GhettoBoxesDto()
    }

    /**
     * dateTime is split into two strings, the day in the REST year-month-day pattern and the time
     * in the hour-minute pattern. The handling of the x-gp-id header, the body and the status
     * matches fetchInternationalTripOffers.
     */
    suspend fun fetchInternationalRouteOffers(
        destinationStation: Place,
        departureStation: Place,
        via: ArrayList<Place>,
        dateTime: LocalDateTime,
        travelers: List<TravelerModel>,
        offerFlow: String,
        previousRequestGpId: String?,
        loadMore: String?,
        type: TicketTripType,
        b2bData: B2BDataDto?
    ): CachedInternationalConnectionsDto? {
        // The scroll context is sent only when both previousRequestGpId and loadMore are non-null.
        // If either is null, the request is a fresh first page.
        val scrollContext =
            if (previousRequestGpId != null && loadMore != null) InternationalScrollContextRequestDto(
                previousRequestGpId,
                loadMore
            ) else null

        // Each place is sent as a displayName and externalId pair: destination first, then
        // departure, then every via in list order.
        val requestBody = InternationalConnectionRequestDto(
            InternationalStationDto(destinationStation.displayName, destinationStation.externalId),
            InternationalStationDto(departureStation.displayName, departureStation.externalId),
            via.map { InternationalStationDto(it.displayName, it.externalId) },
            scrollContext,
            DateTimeUtils.formatDateTimeForPersistence(dateTime, DatePattern.PATTERN_REST_YEAR_MONTH_DAY),
            DateTimeUtils.formatDateTimeForPersistence(dateTime, DatePattern.PATTERN_HOUR_MINUTE),
            offerFlow,
            travelers.map { it.toTicketOfferTraveler() },
            type,
            b2bData
        )

        val response = ApiClientFactory.create<InternationalCommerceService>(serviceFactory).getInternationalRouteOffers(
            requestBody,
            true,
            true
        )
        return if (response.isSuccessful) {
            val gpId = response.headers()["x-gp-id"]
            val body = response.body()
            if (gpId != null && body != null) {
                CachedInternationalConnectionsDto(body, gpId)
            } else {
                ArgumentChecker.report("gpid missing in header or body is null")
                null
            }
        } else {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * On 304 the previous trip is reused with refreshed metadata; it must then be present.
     * This TripDto keeps the etag in statusMessage and marks a trip rebuilt from a 304 as expired
     * (as TripDtoJsonAdapter and TripEntity store them).
     */
    suspend fun fetchTrip(
        tripId: String,
        previousTripDto: TripDto?,
        gpId: String?,
        itineraryType: ItineraryType
    ): TripDto {
        // The previous trip's statusMessage is sent as the etag to revalidate against. Without a
        // previous trip, null is passed for it.
        val response = ApiClientFactory.create<TimetableService>(serviceFactory)
            .getTrip(tripId, gpId, previousTripDto?.statusMessage, itineraryType)
        val tripDto = when {
            // A 2xx with a null body makes requireNotNull throw IllegalArgumentException. The new
            // etag header replaces statusMessage, and it is null if the server sent none.
            response.isSuccessful -> requireNotNull(response.body()).apply { this.statusMessage = response.headers()["etag"] }

            else -> when {
                // A 304 with a null previousTripDto throws IllegalArgumentException from
                // requireNotNull.
                response.code() == 304 -> requireNotNull(previousTripDto).let { oldTrip ->
                    val oldMeta = oldTrip.meta
                    val now = Instant.now()
                    // max-age comes from the header when it parses as a Long, otherwise the old
                    // value is kept. For example "120" gives 120, while a missing or non-numeric
                    // header keeps oldMeta.nextRefresh. The id and geo route are always the old
                    // ones, and the last argument is the current time, not the old trip's.
                    TripDto(
                        TripMetaDto(
                            oldMeta.id,
                            response.headers()["max-age"]?.toLongOrNull()
                                ?: oldMeta.nextRefresh,
                            oldMeta.geoRouteId
                        ),
                        oldTrip.summary,
                        oldTrip.header,
                        oldTrip.detail,
                        oldTrip.companion,
                        now
                    ).apply {
                        // The old etag is kept so the next call can revalidate against the same
                        // version. expired marks this trip as rebuilt from a 304.
                        this.statusMessage = oldTrip.statusMessage
                        expired = true
                    }
                }

                else -> throw BackendErrorWrapper(response)
            }
        }
        // Runs for both the fresh trip and the one rebuilt from a 304. It overwrites whatever
        // priceInfo the new trip held with the previous trip's value, or with null when there was
        // no previous trip.
        tripDto.priceInfo = previousTripDto?.priceInfo
        return tripDto
    }

    /**
     * A null placeTypes list sends no placeTypes parameter (an empty list: Retrofit adds none). The types go
     * by their names, the form PlaceDto.placeType is read in.
     */
    suspend fun fetchLocations(
        offerFlow: String,
        placeTypes: List<PlaceType>?,
        stopPlaceLimit: Int?
    ) =
        ApiClientFactory.create<TimetableService>(serviceFactory).getLocations(
            offerFlow,
            placeTypes.orEmpty().map { it.name },
            stopPlaceLimit
        )

    /** The first page of a connection search. */
    suspend fun search(params: ConnectionSearchParams): TripSearchResponseDto = searchTrips(params, null)

    /** A further page of the same search: token is the paging cursor of the previous answer. */
    suspend fun searchWithToken(params: ConnectionSearchParams, token: String): TripSearchResponseDto =
        searchTrips(params, token)

    // The values take the forms of the timetable trip search: date and time in the REST patterns,
    // filter names joined with joinToString's ", " (no products = every product), the first three
    // vias, and no accessibility filter for NO_FILTER.
    private suspend fun searchTrips(params: ConnectionSearchParams, pagingCursor: String?): TripSearchResponseDto {
        // Vias after the third are ignored, and empty slots pass null. Take two vias A and B: the
        // call sends the ids A, B, null and then the names A, B, null, because ids and names go in
        // separate groups of three.
        val via0 = params.vias.getOrNull(0)
        val via1 = params.vias.getOrNull(1)
        val via2 = params.vias.getOrNull(2)
        // Departure and arrival externalId are cast to String, so a place without an id fails here
        // before any request. Products are joined even when the list is empty, which gives an
        // empty string. Travel options become null when none has a filter name, and an
        // accessibility filter with an empty name is dropped as well.
        return ApiClientFactory.create<TimetableService>(serviceFactory).getTrips(
            params.departure.externalId as String,
            params.departure.displayName,
            params.arrival.externalId as String,
            params.arrival.displayName,
            DateTimeUtils.formatDateTimeForPersistence(params.dateTime, DatePattern.PATTERN_REST_YEAR_MONTH_DAY),
            DateTimeUtils.formatDateTimeForPersistence(params.dateTime, DatePattern.PATTERN_HOUR_MINUTE),
            if (params.departureMode == SearchTimeMode.DEPART_AT) TimetableEventType.DEPARTURE else TimetableEventType.ARRIVAL,
            params.transportProducts.mapNotNull { it.filterName }.joinToString(),
            via0?.externalId,
            via1?.externalId,
            via2?.externalId,
            via0?.displayName,
            via1?.displayName,
            via2?.displayName,
            params.accessibilityFilter.takeIf { it != AccessibilityFilter.NO_FILTER }?.filterName?.ifEmpty { null },
            params.travelOptions.mapNotNull { it.filterName }.ifEmpty { null }?.joinToString(),
            pagingCursor,
            params.transferTime,
            ItineraryType.TIMETABLE,
            true
        )
    }

    /**
     * The ProductBased request always uses BACKWARDS as its trip type, and productId is passed as
     * a separate argument. Results follow the same x-gp-id and body rule as the other offer calls.
     */
    suspend fun requestProductBasedOffers(
        productId: String,
        travelDate: String,
        purchaseSessionId: String,
        travelGroup: TicketOfferTravelGroupDto,
        travelClass: TravelClass,
        coupons: List<String>?,
        b2bData: B2BDataDto?
    ): CachedTicketCatalogueDto? {
        val response = ApiClientFactory.create<CommerceService>(serviceFactory).postCommerceOfferProductBased(
            ProductBased(
                purchaseSessionId,
                travelClass,
                TicketTripType.BACKWARDS,
                travelGroup,
                b2bData,
                coupons,
                travelDate
            ), productId
        )
        return if (response.isSuccessful) {
            val gpId = response.headers()["x-gp-id"]
            val body = response.body()
            if (gpId != null && body != null) {
                CachedTicketCatalogueDto(body, gpId)
            } else {
                ArgumentChecker.report("gpid missing in header or body is null")
                null
            }
        } else {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * gpId and the deep-link host go to the short URL service. The answer is then parsed as a JSON
     * string with a Moshi instance built with the same adapter set as sendFeedback. A null parse
     * result makes requireNotNull throw IllegalArgumentException.
     */
    suspend fun fetchTripShortUrl(gpId: String): String {
        val shortUrl = ApiClientFactory.create<ShortUrlService>(serviceFactory)
            .getTripShortUrl(gpId, secondaryCache.value as String)
        val jsonBuilder = Moshi.Builder()
        jsonBuilder.add(JsonAdapterFactories.standardFactory)
        jsonBuilder.add(JsonAdapterFactories.enums)
        jsonBuilder.add(JsonAdapterFactories.polymorphic)
        jsonBuilder.add(BigDecimalAdapter)
        jsonBuilder.add(BigIntegerAdapter)
        jsonBuilder.add(InstantAdapter)
        jsonBuilder.add(LocalDateAdapter)
        jsonBuilder.add(LocalDateTimeAdapter)
        jsonBuilder.add(ZonedDateTimeAdapter)
        val json = jsonBuilder.add(PriceBigDecimalAdapter).build()
        return requireNotNull(json.adapter<String>(String::class.java, emptySet<Annotation>(), null).fromJson(shortUrl))
    }

    /**
     * Success returns nothing, and a non-2xx status throws BackendErrorWrapper.
     */
    suspend fun notifyPaymentDataChanged(updatedData: InternationalPaymentDataChangedRequestDto) {
        val response = ApiClientFactory.create<InternationalCommerceService>(serviceFactory).postPaymentDataChanged(updatedData)
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
    }

    suspend fun requestStationBasedOffers(
        fromLocation: Place,
        purchaseSessionId: String,
        type: TicketTripType,
        travelGroup: TicketOfferTravelGroupDto,
        travelClass: TravelClass,
        coupons: List<String>?,
        b2bData: B2BDataDto?
    ): CachedTicketCatalogueDto? {
        // The start place must have an externalId. Otherwise requireNotNull throws
        // IllegalArgumentException before any request is made, and the id goes last in the
        // StationBased request.
        val stationId = requireNotNull(fromLocation.externalId)
        val response = ApiClientFactory.create<CommerceService>(serviceFactory).postCommerceOfferStationBased(StationBased(
            purchaseSessionId,
            travelClass,
            type,
            travelGroup,
            b2bData,
            coupons,
            stationId
        ))
        return if (response.isSuccessful) {
            val gpId = response.headers()["x-gp-id"]
            val body = response.body()
            if (gpId != null && body != null) {
                CachedTicketCatalogueDto(body, gpId)
            } else {
                ArgumentChecker.report("gpid missing in header or body is null")
                null
            }
        } else {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * The national offers of one trip (tripId is the connection's reference). This version's
     * request carries the trip and the reservation groups left unselected: the chosen places are
     * sent with the prebooking and the payment (NationalPrebookingRequestDto,
     * PaymentAuthorizationRequestDto), and placeSelections, unavailablePlaces and b2BingEnabled have
     * no field in it.
     */
    suspend fun requestJourneyBasedOffers(
        tripId: String,
        purchaseSessionId: String,
        type: TicketTripType,
        travelGroup: TicketOfferTravelGroupDto,
        travelClass: TravelClass,
        b2BingEnabled: Boolean,
        coupons: List<String>?,
        placeSelections: List<NationalPlaceSelectionsDto>?,
        unavailablePlaces: List<String>?,
        b2bData: B2BDataDto?
    ): CachedTicketCatalogueDto? {
        // tripId is the seventh JourneyBased argument and is followed by null. The four true flags
        // go to the service unchanged, and result handling matches the other offer calls.
        val response = ApiClientFactory.create<CommerceService>(serviceFactory).postCommerceOfferJourneyBased(JourneyBased(
                purchaseSessionId,
                travelClass,
                type,
                travelGroup,
                b2bData,
                coupons,
                tripId,
                null), true, true, true, true)
        return if (response.isSuccessful) {
            val gpId = response.headers()["x-gp-id"]
            val body = response.body()
            if (gpId != null && body != null) {
                CachedTicketCatalogueDto(body, gpId)
            } else {
                ArgumentChecker.report("gpid missing in header or body is null")
                null
            }
        } else {
            throw BackendErrorWrapper(response)
        }
    }

    /**
     * Uses every default of fetchUserPaymentMethods: useCache is false and no ids are given, so
     * the ids parameter is sent as null.
     */
    suspend fun getPaymentMethods() = fetchUserPaymentMethods()

    /**
     * contractIds defaults to acceptedTypes, so passing only acceptedTypes sends those values as
     * ids. Ids are joined with commas and no spaces, so ["a","b"] gives "a,b". An empty collection
     * is sent as null, and the last flag is always true.
     */
    suspend fun fetchUserPaymentMethods(
        useCache: Boolean = false,
        acceptedTypes: List<String> = emptyList(),
        contractIds: Collection<String> = acceptedTypes
    ) = ApiClientFactory.create<UserService>(serviceFactory).getUserPaymentMethods(
        useCache,
        contractIds.joinToString(",").ifEmpty { null },
        true
    )

    /**
     * Holds the factory and the service-locator key. Each member exists once, however many
     * ApiClient instances are built.
     */
    companion object {
        // ApiClientSettings is assigned as the factory is created, before any service can be made
        // from it.
        val serviceFactory = ApiClientFactory().apply {
            settings = ApiClientSettings
        }

        /** The same shared factory (ParkingOfferLoader resolves its commerce service from it). */
        val service: ApiClientFactory
            get() = serviceFactory

        // Every local ticket is posted with its id and refund state (this version's TicketDto has no
        // eTicket provider to filter on); an empty list is still posted.
        suspend fun addUserTickets(localTickets: List<TicketDto>) =
            ApiClientFactory.create<UserService>(serviceFactory).postUserTickets(
                LocalTicketInfosDto(
                    localTickets.map { TicketInfoDto(it.ticketId, it.refundState) }
                ),
                true,
                true
            )

        var lastException: Exception? = null
        internal var lastError: MobservServices? = null

        // ServiceKey builds an ApiClient from whatever argument it receives, cast to Context. A
        // non-Context argument throws ClassCastException when an instance is created.
        @JvmField
        val serviceLocator = ServiceKey<ApiClient>({ context: Any? -> ApiClient(context as Context) })
        // HOLDER, KEY, PROVIDER, provider, holder and instanceHolder all refer to this same
        // ServiceKey object, so a lookup through any of them behaves the same way.
        @JvmField
        val HOLDER = serviceLocator
        @JvmField
        val KEY = serviceLocator
        @JvmField
        val PROVIDER = serviceLocator
        @JvmField
        val provider = serviceLocator
        @JvmField
        val holder = serviceLocator
        @JvmField
        val instanceHolder = serviceLocator

        // from and getInstance both delegate to serviceLocator.get. getInstance is also exposed as
        // a static method for Java callers.
        fun from(context: Context): ApiClient = serviceLocator.get(context)

        // Returns a PushService straight from the shared factory, without needing an ApiClient
        // instance.
        fun pushService(): PushService = ApiClientFactory.create<PushService>(serviceFactory)

        @JvmStatic
        fun getInstance(context: Context): ApiClient = serviceLocator.get(context)

        // Excluded types are joined with commas, and an empty list is sent as null. The last flag
        // is always true.
        suspend fun deleteUserPaymentMethods(
            id: String,
            xcid: String,
            excludedPaymentMethodTypes: List<String>
        ) = ApiClientFactory.create<UserService>(serviceFactory).deleteUserPaymentMethods(
            id,
            xcid,
            excludedPaymentMethodTypes.joinToString(",").ifEmpty { null },
            true
        )
    }

    /**
     * Only the formations property of the answer is returned, looked up by the trip's gpId and
     * itinerary type.
     */
    suspend fun fetchTrainFormations(
        tripGpId: String,
        itineraryType: ItineraryType
    ) =
        ApiClientFactory.create<TimetableService>(serviceFactory).getTrainFormations(tripGpId, itineraryType).formations
}
