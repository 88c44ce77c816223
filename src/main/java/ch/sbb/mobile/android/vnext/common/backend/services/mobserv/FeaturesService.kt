/*
 * Declares a Retrofit endpoint that fetches the feature list through a suspending GET call.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.FeatureInfoListDto
import com.cyletec.RuntimeMarker
import retrofit2.http.GET

interface FeaturesService {

    @RuntimeMarker
    @GET("api/v4/features")
    suspend fun getFeatures(): FeatureInfoListDto
}
