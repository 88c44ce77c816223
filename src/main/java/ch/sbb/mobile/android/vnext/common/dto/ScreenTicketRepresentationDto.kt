/*
 * Holds a ticket's on-screen form: an optional QR code payload and required HTML content. It can
 * travel between Android components as a Parcelable and can also be converted to and from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ScreenTicketRepresentationDto(
    val qrCodeContent: String?,
    val contentHtml: String,
) : Parcelable {
    companion object {
        /**
         * A fixed sample instance, exposed to Java callers as a static field.
         */
        @JvmField
        val PREVIEW = ScreenTicketRepresentationDto(
            "https://qr.transit.example/ticket?id=1234567890&type=GA&validity=2026-12-31",
            "<html>\n<body>\n\t<h1>Rail Ticket</h1>\n\t<p><strong>Ticket Type:</strong> General Abonnement (GA)</p>\n\t<p><strong>Valid Until:</strong> 31.12.2026</p>\n\t<p><strong>Holder:</strong> Max Mustermann</p>\n\t<p><strong>Class:</strong> 2nd Class</p>\n</body>\n</html>",
        )
    }
}
