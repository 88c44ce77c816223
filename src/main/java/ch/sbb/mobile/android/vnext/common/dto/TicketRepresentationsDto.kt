package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Representations of the ticket.
 *
 * @param screenTicket The ticket represented for display on screen.
 * @param externalTicket The ticket represented externally.
 * @param nativeTicket The ticket represented natively.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TicketRepresentationsDto(
    val screenTicket: ScreenTicketRepresentationDto?,
    val externalTicket: ExternalTicketRepresentationDto?,
    val nativeTicket: NativeTicketRepresentationDto?,
) : Parcelable {

    /**
     * Derived from the constructor fields, so it is not a primary-constructor property: data class
     * equals, hashCode and copy ignore it, and it is recomputed whenever an instance is built.
     */
    val hasAnyTicket: Boolean = screenTicket != null || externalTicket != null || nativeTicket != null

    /**
     * Screen QR content wins over native QR content. The external ticket never contributes. The
     * result is null when neither source has content.
     */
    val primaryLabel: String? = screenTicket?.qrCodeContent ?: nativeTicket?.qrCodeContent
}
