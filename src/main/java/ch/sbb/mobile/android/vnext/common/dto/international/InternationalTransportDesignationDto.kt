/*
 * Describes a transport with optional transport and brand values, a required designation and an
 * optional label, and can be converted into a TransportIdentifier.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternationalTransportDesignationDto(
    val transport: IconLibTransport?,
    val brands: IconLibBrands?,
    val designation: String,
    val label: String?
) {
    companion object {
        /**
         * Copies transport, brands, designation and label by position into TransportIdentifier and
         * passes null for its last two arguments. It can be called from Java as a static method.
         */
        @JvmStatic
        fun toTransportIdentifier(dto: InternationalTransportDesignationDto): TransportIdentifier =
                TransportIdentifier(
                        dto.transport,
                        dto.brands,
                        dto.designation,
                        dto.label,
                        null,
                        null
                )
    }
}
