package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass
import com.cyletec.ParkingRequestBase

/**
 * Holds two request bodies, each with a generated JSON adapter; Guest has the same fields as
 * LoggedIn plus email.
 */
class PrebookParkingRequestDto {

    @JsonClass(generateAdapter = true)
    class LoggedIn(
        val purchaseSessionId: String,
        val parkingFacilityId: String,
        val startDateTime: String,
        val duration: String,
        val price: PriceDto,
        val numberPlate: String
    ) : ParkingRequestBase()

    @JsonClass(generateAdapter = true)
    class Guest(
        val purchaseSessionId: String,
        val parkingFacilityId: String,
        val startDateTime: String,
        val duration: String,
        val price: PriceDto,
        val numberPlate: String,
        val email: String
    ) : ParkingRequestBase()
}
