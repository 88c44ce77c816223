/*
 * Fetches a tracker's be-out status over HTTP through an authorized Retrofit instance. The port
 * implementation forwards each call to a Retrofit-generated interface. The JSON response is
 * decoded into a serializable model that also serves as the notification payload. Instant,
 * duration and tracker id fields are decoded through their own serializers.
 */
package com.zalririx.sdk.internal.services.beout

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.services.beout.BeOutInOutStatus
import com.zalririx.sdk.api.services.beout.BeOutNotificationPayload
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.DurationSerializer
import com.zalririx.sdk.internal.InstantSerializer
import com.zalririx.sdk.internal.TrackerIdSerializer
import kotlinx.serialization.Serializable
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path

internal class BeOutServicePortImpl(authorized: Retrofit) : BeOutServicePort {

    /**
     * Retrofit builds the implementation of the annotated interface once, so every fetch reuses
     * the same proxy and its authorized client.
     */
    private val api: BeOutStatusApi = authorized.create(BeOutStatusApi::class.java)

    override suspend fun fetchBeOutStatus(trackerId: String): BeOutStatusRest {
        // Suspends until the response body is decoded; HTTP or decoding failures surface as
        // exceptions to the caller.
        return api.getBeOutStatus(trackerId)
    }

    interface BeOutStatusApi {
        /**
         * The trackerId argument replaces the {trackerId} segment, e.g. "abc" yields
         * v2/trackers/abc/beOutStatus.
         */
        @GET("v2/trackers/{trackerId}/beOutStatus")
        suspend fun getBeOutStatus(
            @Path("trackerId") trackerId: String,
        ): BeOutStatusRest
    }

    @Serializable
    data class BeOutStatusRest(
        @Keep
        override val status: BeOutInOutStatus,
        @Keep
        @Serializable(with = InstantSerializer::class)
        override val updatedAt: Instant,
        @Keep
        @Serializable(with = DurationSerializer::class)
        override val countdownDuration: Duration,
        @Keep
        @Serializable(with = TrackerIdSerializer::class)
        override val trackerId: TrackerId,
        @Keep
        override val userId: String,
    ) : BeOutNotificationPayload {
        companion object
    }
}
