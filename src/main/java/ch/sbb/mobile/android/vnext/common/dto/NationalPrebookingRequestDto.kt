package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.dto.ticketing.B2BDataDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalPlaceSelectionsDto
import com.squareup.moshi.JsonClass

/**
 * The request that pre-books a national purchase, for a signed-in customer or
 * a guest. The two request flags default to false; the constructors that take a mask take each
 * flag whose bit (4 and 8 for LoggedIn, 8 and 16 for Guest) is set from that default.
 */
sealed class NationalPrebookingRequestDto {

    @JsonClass(generateAdapter = true)
    data class LoggedIn(
        val purchaseSessionId: String,
        val purchaseTokens: List<String>,
        val requestValidFromNowTicketWithoutValidityDurationCheck: Boolean = false,
        val requestValidFromNowTicket: Boolean = false,
        val selectedReservations: List<NationalPlaceSelectionsDto>,
        val b2bData: B2BDataDto?,
    ) : NationalPrebookingRequestDto() {

        constructor(
            purchaseSessionId: String,
            purchaseTokens: List<String>,
            requestValidFromNowTicketWithoutValidityDurationCheck: Boolean,
            requestValidFromNowTicket: Boolean,
            selectedReservations: List<NationalPlaceSelectionsDto>,
            b2bData: B2BDataDto?,
            mask: Int,
        ) : this(
            purchaseSessionId,
            purchaseTokens,
            if (mask and 4 != 0) false else requestValidFromNowTicketWithoutValidityDurationCheck,
            if (mask and 8 != 0) false else requestValidFromNowTicket,
            selectedReservations,
            b2bData,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Guest(
        val purchaseSessionId: String,
        val purchaseTokens: List<String>,
        val selectedReservations: List<NationalPlaceSelectionsDto>,
        val requestValidFromNowTicketWithoutValidityDurationCheck: Boolean = false,
        val requestValidFromNowTicket: Boolean = false,
        val email: String,
        val firstName: String,
        val lastName: String,
        val dateOfBirth: String,
    ) : NationalPrebookingRequestDto() {

        constructor(
            purchaseSessionId: String,
            purchaseTokens: List<String>,
            selectedReservations: List<NationalPlaceSelectionsDto>,
            requestValidFromNowTicketWithoutValidityDurationCheck: Boolean,
            requestValidFromNowTicket: Boolean,
            email: String,
            firstName: String,
            lastName: String,
            dateOfBirth: String,
            mask: Int,
        ) : this(
            purchaseSessionId,
            purchaseTokens,
            selectedReservations,
            if (mask and 8 != 0) false else requestValidFromNowTicketWithoutValidityDurationCheck,
            if (mask and 16 != 0) false else requestValidFromNowTicket,
            email,
            firstName,
            lastName,
            dateOfBirth,
        )
    }
}
