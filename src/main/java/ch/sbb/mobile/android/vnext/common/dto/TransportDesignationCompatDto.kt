/*
 * Holds a transport designation with icon, suffix and label kept apart. It folds them into a
 * TransportIdentifier whose single display name is chosen from those fields.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import com.squareup.moshi.JsonClass
import com.cyletec.isNotNullNorBlank

/**
 * Variant of [TransportDesignationDto] with separate icon, suffix and label fields.
 */
@JsonClass(generateAdapter = true)
data class TransportDesignationCompatDto(
    val vehicleIcon: IconLibTransport?,
    val transportInsigniaIcon: IconLibBrands?,
    val transportIcon: String?,
    val transportIconSuffix: String?,
    val transportLabel: String?,
    val transportDirection: String?
) {
    // The transport number is the icon with its suffix, the icon alone, or else the label.
    fun toTransportIdentifier(): TransportIdentifier {
        // This DTO has no source for transportExtraInfo or marketingName, so both are always null
        // in the result.
        return TransportIdentifier(
            vehicleIcon = vehicleIcon,
            transportInsigniaIcon = transportInsigniaIcon,
            transportDisplayName =
                (if (transportIcon.isNotNullNorBlank() && transportIconSuffix.isNotNullNorBlank()) {
                    "$transportIcon $transportIconSuffix"
                } else if (transportIcon.isNotNullNorBlank()) {
                    // Example: with icon "IC" and suffix "5" both passing isNotNullNorBlank, the
                    // name is "IC 5". If only the icon passes, the suffix is dropped and the name
                    // is "IC".
                    transportIcon
                } else {
                    // The label is used unchecked. A null label becomes an empty name through
                    // orEmpty, and a blank label stays blank.
                    transportLabel
                }).orEmpty(),
            transportExtraInfo = null,
            marketingName = null,
            transportDirection = transportDirection
        )
    }
}
