package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.NotificationTopicsDto
import ch.sbb.mobile.android.vnext.common.dto.PushRegisterRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PushRegisterResponseDto
import ch.sbb.mobile.android.vnext.common.dto.SilentlyLogRequestDto
import com.cyletec.RuntimeMarker
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Push Notification Service
 */
interface PushService {
    /**
     * Push service register call
     */
    @POST("api/v4/push/device-registrations")
    suspend fun postPushDeviceRegistrations(
        @Body dto: PushRegisterRequestDto,
    ): PushRegisterResponseDto

    /**
     * Push service update call
     */
    @PUT("api/v4/push/device-registrations/{registrationId}")
    suspend fun putPushDeviceRegistrations(
        @Path("registrationId") registrationId: String,
        @Body dto: PushRegisterRequestDto,
    ): Response<Unit>

    /**
     * Push service acknowledge call
     */
    @RuntimeMarker
    @PUT("api/v4/push/device-registrations/{registrationId}/messages/{messageId}/metrics")
    suspend fun putPushDeviceRegistrationsMetrics(
        @Path("registrationId") registrationId: String,
        @Path("messageId") messageId: String,
        @Body dto: SilentlyLogRequestDto,
    ): Response<Unit>

    /**
     * Update push settings call
     */
    @PUT("api/v4/push/device-registrations/{registrationId}/notification-settings")
    suspend fun putPushDeviceRegistrationsNotificationSettings(
        @Path("registrationId") registrationId: String,
        @Body dto: NotificationTopicsDto,
    ): Response<Unit>
}
