package ch.sbb.mobile.android.vnext.common.dto.parkandrail

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass
import com.cyletec.ParkingRequestBase

/**
 * Holds two request bodies, each with a generated JSON adapter; Guest has the same fields as
 * LoggedIn plus licensePlate.
 */
class PrebookParkingRequestDto {

    @JsonClass(generateAdapter = true)
    class LoggedIn(
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String,
        val price: PriceDto,
        val vehicleNumber: String
    ) : ParkingRequestBase()

    @JsonClass(generateAdapter = true)
    class Guest(
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String,
        val price: PriceDto,
        val vehicleNumber: String,
        val licensePlate: String
    ) : ParkingRequestBase()
}
