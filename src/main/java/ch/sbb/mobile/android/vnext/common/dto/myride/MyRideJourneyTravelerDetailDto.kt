package ch.sbb.mobile.android.vnext.common.dto.myride

import com.cyletec.co4
import com.cyletec.xn4

/**
 * The JSON keys are lowercase; a missing or null name fails parsing.
 */
@co4(generateAdapter = true)
data class MyRideJourneyTravelerDetailDto(
        @xn4(name = "firstname")
        val firstName: String,
        @xn4(name = "lastname")
        val lastName: String
)
