/*
 * Declares Retrofit endpoints for onboarding: one that cancels a registration and one that
 * completes onboarding by posting a subscription request and returning the resulting subscription.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideOnboardingSubscriptionDto
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST

interface MyRideOnboardingService {
    /**
     * Returns the raw Response, so the caller checks the HTTP status itself.
     */
    @DELETE("api/v4/at-myride-onboarding-mobserv/onboarding/cancel")
    suspend fun cancelRegistration(): Response<Unit>

    /**
     * Returns the body directly, so Retrofit throws an HttpException on a non-2xx status.
     */
    @POST("api/v4/at-myride-onboarding-mobserv/onboarding/complete")
    suspend fun completeOnboarding(
        @Body dto: MyRideOnboardingSubscriptionDto,
    ): MyRideSubscriptionDto
}
