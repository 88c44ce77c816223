package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Configuration of how the transport designation should be represented.
 *
 * If information is not available, it is null.
 *
 * @param vehicleIcon Type of vehicle.
 * @param transportInsigniaIcon Brand icon/logo.
 * @param transportDisplayName Display name.
 * @param transportExtraInfo Additional information there is no dedicated icon or attribute for.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TransportDesignationDto(
    val vehicleIcon: IconLibTransport?,
    val transportInsigniaIcon: IconLibBrands?,
    val transportDisplayName: String,
    val transportExtraInfo: String?,
) : Parcelable {
    /**
     * This DTO holds no marketing name or direction, so callers pass them in, and either may be
     * null. transportDisplayName becomes the transport number, and the extra info is carried over
     * as is.
     */
    fun toTransportIdentifier(
        marketingName: String?,
        transportDirection: String?
    ): TransportIdentifier =
        TransportIdentifier(
            vehicleIcon = vehicleIcon,
            transportInsigniaIcon = transportInsigniaIcon,
            transportDisplayName = transportDisplayName,
            transportExtraInfo = transportExtraInfo,
            marketingName = marketingName,
            transportDirection = transportDirection
        )
}
