/*
 * Declares a single Retrofit call that posts a trigger request to api/trigger and returns the body
 * untyped as Any.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.myride

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideCommunityTriggerRequestDto

import retrofit2.http.Body
import retrofit2.http.POST

interface MyRideCommunityService {

    // #region POST
    @POST("api/trigger")
    suspend fun postTrigger(@Body dto: MyRideCommunityTriggerRequestDto): Any
    // #endregion

}
