package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.SilentlyLogRequestDto
import com.cyletec.RuntimeMarker
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Notifier service
 */
interface NotifierService {
    /**
     * API for sending feedback forms to the backend.
     */
    @Multipart
    @RuntimeMarker
    @POST("api/notifier/v1/feedback")
    suspend fun postFeedback(
        @Part("feedback") contactForm: RequestBody,
        @PartMap files: Map<String, @JvmSuppressWildcards RequestBody>,
    ): Response<Unit>

    /**
     * Notifier acknowledge call
     */
    @PUT("api/notifier/v1/acknowledge/{registrationId}/messages/{messageId}/metrics")
    suspend fun putNotifierAcknowledge(
        @Path("registrationId") registrationId: String,
        @Path("messageId") messageId: String,
        @Body dto: SilentlyLogRequestDto,
    ): Response<Unit>
}
