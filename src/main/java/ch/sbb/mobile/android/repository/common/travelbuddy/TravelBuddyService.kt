/*
 * Declares the Retrofit endpoints of the travel-buddy v2 API using RxJava 3 types. Calls that
 * return Single emit one parsed response body. Calls that return Completable only signal success
 * or an error. The device registration id travels as the registration-id query on the metrics and
 * sync calls, and as a path segment on the update call.
 */
package ch.sbb.mobile.android.repository.common.travelbuddy

import ch.sbb.mobile.android.repository.common.travelbuddy.dto.PushRegisterRequestDto
import ch.sbb.mobile.android.repository.common.travelbuddy.dto.PushRegisterResponseDto
import ch.sbb.mobile.android.repository.common.travelbuddy.dto.SilentlyLogRequestDto
import ch.sbb.mobile.android.repository.fahrplan.dto.PastAndFutureTripsDto

import java.util.ArrayList
import java.util.LinkedHashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single


interface TravelBuddyService {

    @GET("travel-buddy/api/v2/info")
    fun fetchInfo(): Single<ArrayList<LinkedHashMap<String, String>>>

    @POST("travel-buddy/api/v2/registrations")
    fun registerDevice(@Body pushRegisterRequestDto: PushRegisterRequestDto): Single<PushRegisterResponseDto>

    /**
     * The result is a Completable, so any response body is dropped and the caller sees only
     * completion or an error.
     */
    @PUT("travel-buddy/api/v2/metrics/{messageId}")
    fun silentlyLog(
        @Path("messageId") messageId: String,
        @Query("registration-id") registrationId: String,
        @Body silentlyLogRequestDto: SilentlyLogRequestDto
    ): Completable

    /**
     * Posts the trip list and notification topics, and gets a PastAndFutureTripsDto back in the
     * same shape.
     */
    @POST("travel-buddy/api/v2/sync")
    fun syncPastAndFutureTrips(
        @Query("registration-id") registrationId: String,
        @Body pastAndFutureTrips: PastAndFutureTripsDto
    ): Single<PastAndFutureTripsDto>

    @PUT("travel-buddy/api/v2/registrations/{registrationId}")
    fun updateDevice(
        @Path("registrationId") registrationId: String,
        @Body pushRegisterRequestDto: PushRegisterRequestDto
    ): Completable
}
