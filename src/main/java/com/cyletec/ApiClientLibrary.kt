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
import ch.sbb.mobile.android.vnext.common.dto.ticketing.OfferRequestDto.ProductBased
import ch.sbb.mobile.android.vnext.common.dto.ticketing.OfferRequestDto.StationBased
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.Place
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
import com.cyletec.ApiClient.Companion.serviceFactory

/**
 * Members of ApiClient that nothing in the tree calls, moved out of it as they stand: the trip
 * geo-JSON and single-trips uploads and the companion's trip-search, route-price, commuting-trip
 * and ticket-upload request builders. They are written against other versions of the DTOs and
 * services (TripGeoDataDto, SingleTripDto, TripSearchRequest, RoutePricesRequest stand nowhere),
 * so this file stays out of the build.
 */
internal object ApiClientLibrary {

    suspend fun fetchTripGeoJson(tripGpId: String, polylineGpId: String): TripGeoDataDto {
        val geoJsonResponse = ApiClientFactory.create<GeoServiceV2>(serviceFactory).getTripGeoJsonV2(
            tripGpId,
            polylineGpId
        )
        return TripGeoDataDto(geoJsonResponse, polylineGpId)
    }

    suspend fun submitMyJourneysSingleTrips(etag: String, singleTrips: List<SingleTripDto>): CachedPastAndFutureTripsDto? {
        val response =
            ApiClientFactory.create<MyJourneysService>(serviceFactory).postMyJourneysSingleTrips(etag, PastAndFutureTripsDto(singleTrips))
        return if (response.isSuccessful) {
            // The new etag comes from the response header. Without it the result is reported and
            // null is returned, even though the body arrived.
            val newEtag = response.headers()["etag"]
            val responseBody = response.body()
            if (newEtag != null && responseBody != null) {
                CachedPastAndFutureTripsDto(responseBody, newEtag)
            } else {
                ArgumentChecker.report("etag missing in header or body is null")
                null
            }
        } else {
            throw BackendErrorWrapper(response)
        }
    }

        // Every field of tripSearch is cast unchecked, so a field holding another type throws
        // ClassCastException at the cast. Only the first three via entries are used, missing ones
        // become null, and any beyond three are ignored.
        @Suppress("UNCHECKED_CAST")
        suspend fun buildTimetableTripsRegEx(
            tripSearch: TripSearchRequest,
            gpId: String?,
        ) = run {
            val locationFrom = tripSearch.from as Place
            val locationTo = tripSearch.to as Place
            val dateTime = tripSearch.dateTime as LocalDateTime
            val via = tripSearch.via as ArrayList<*>
            // Product and special-offer filter names are joined with joinToString's default ", ".
            // Null names are skipped, and an empty result is sent as null. The accessibility
            // filter is sent as null for NO_FILTER or an empty name.
            val via1 = via.getOrNull(0) as Place?
            val via2 = via.getOrNull(1) as Place?
            val via3 = via.getOrNull(2) as Place?

            ApiClientFactory.create<TimetableService>(serviceFactory).getTrips(
                locationFrom.externalId as String,
                locationFrom.displayName,
                locationTo.externalId as String,
                locationTo.displayName,
                DateTimeUtils.formatDateTimeForPersistence(dateTime, DatePattern.PATTERN_REST_YEAR_MONTH_DAY),
                DateTimeUtils.formatDateTimeForPersistence(dateTime, DatePattern.PATTERN_HOUR_MINUTE),
                (tripSearch.timeOption as SearchTimeOption).searchDateType,
                (tripSearch.productFilters as List<ProductFilter>).mapNotNull { it.filterName }.ifEmpty { null }?.joinToString(),
                via1?.externalId,
                via2?.externalId,
                via3?.externalId,
                via1?.displayName,
                via2?.displayName,
                via3?.displayName,
                (tripSearch.accessibilityFilter as AccessibilityFilter?)
                    ?.takeIf { it != AccessibilityFilter.NO_FILTER }
                    ?.filterName?.ifEmpty { null },
                (tripSearch.specialOfferFilters as List<SpecialOfferFilter>).mapNotNull { it.filterName }.ifEmpty { null }?.joinToString(),
                gpId,
                tripSearch.maxChanges as Int?,
                ItineraryType.TIMETABLE,
                false
            )
        }

        suspend fun buildRoutePricesPerDayRestRegEx(
            sessionId: String,
            returnTicket: String,
            priceRequest: RoutePricesRequest,
            month: LocalDate?,
        ) = ApiClientFactory.create<CommerceService>(serviceFactory).getRoutePricesPerDay(
            sessionId,
            returnTicket,
            priceRequest,
            month?.let { DateTimeUtils.formatForPersistence(it, DatePattern.PATTERN_REST_YEAR_MONTH_DAY) }
        )

        suspend fun buildCommutingPlannedTripsRegEx(
            commutingRouteDto: CommutingRouteDto,
            doNotCollectAnalytics: Boolean,
            sbbUserId: String,
            gpId: String?,
        ) = ApiClientFactory.create<MyJourneysService>(serviceFactory).getMyJourneysPlannedTrips(
            sbbUserId,
            gpId,
            commutingRouteDto.from.id,
            commutingRouteDto.from.name,
            commutingRouteDto.from.placeType.toString(),
            commutingRouteDto.to.id,
            commutingRouteDto.to.name,
            commutingRouteDto.to.placeType.toString(),
            commutingRouteDto.via1?.id,
            commutingRouteDto.via1?.displayName,
            commutingRouteDto.via1?.placeType?.toString(),
            commutingRouteDto.via2?.id,
            commutingRouteDto.via2?.displayName,
            commutingRouteDto.via2?.placeType?.toString(),
            commutingRouteDto.via3?.id,
            commutingRouteDto.via3?.displayName,
            commutingRouteDto.via3?.placeType?.toString(),
            commutingRouteDto.route.departure,
            commutingRouteDto.route.arrival,
            commutingRouteDto.returnRoute?.departure,
            commutingRouteDto.returnRoute?.arrival,
            doNotCollectAnalytics,
            ArrayList(commutingRouteDto.entries)
        )

}
