/*
 * Models a PT journey leg as route info plus a list of timed stations, serializable and exposed
 * through JourneyPTLeg.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.journey.v3.JourneyPTLeg
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName(JourneyPTLegRest.TYPE)
internal data class JourneyPTLegRest(
    @Keep
    override val routeInfo: RouteInfoRest,
    @Keep
    override val stations: List<TimedStationRest>
) : JourneyLegRest(), JourneyPTLeg {

    override val type: String get() = TYPE

    companion object {
        /**
         * Serves as both this class's serial name and the value returned by type.
         */
        const val TYPE = "PT"
    }
}
