/*
 * Declares the Retrofit endpoints that request travel tokens and create or refresh bibo tokens,
 * each as one POST with a JSON body under the given appDomain. The token list comes back as a
 * typed TravelTokenResponseDto. The two bibo calls return Any, which leaves the body in whatever
 * untyped form the installed converter produces.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.service

import ch.sbb.mobile.android.vnext.common.dto.bibo.BiboRefreshTokenRequestDto
import ch.sbb.mobile.android.vnext.common.dto.bibo.BiboTravelTokenRequestDto
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.TravelTokenRequestDto

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface EasyRideTravelTokenService {

    @POST("api/easyride/travel-token/v4/{appDomain}/travel-tokens")
    suspend fun getTravelTokens(
            @Path("appDomain") appDomain: String?,
            @Body request: TravelTokenRequestDto,
    ): TravelTokenResponseDto

    @POST("api/easyride/travel-token/v1/{appDomain}/create-bibo-tokens")
    suspend fun createBiboTokens(
            @Path("appDomain") appDomain: String?,
            @Body request: BiboTravelTokenRequestDto,
    ): Any

    @POST("api/easyride/travel-token/v1/{appDomain}/refresh-bibo-tokens")
    suspend fun refreshBiboTokens(
            @Path("appDomain") appDomain: String?,
            @Body request: BiboRefreshTokenRequestDto,
    ): Any
}
