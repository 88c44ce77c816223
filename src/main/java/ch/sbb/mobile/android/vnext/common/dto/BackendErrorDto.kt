/*
 * Describes an error returned by a backend call: optional display texts and a service code,
 * whether a retry is offered, and an action from a fixed set that defaults to UNKNOWN.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import com.cyletec.SerializableEnum
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BackendErrorDto(
    val title: String?,
    val message: String?,
    val hasRetry: Boolean?,
    val sheetTitle: String?,
    val serviceErrorCode: String?,
    val action: MobservAction = MobservAction.UNKNOWN
) {

    /**
     * Because it is declared in the class body, it is not a constructor parameter. It is left out
     * of the data class equals, hashCode, toString and copy, and BackendErrorDtoJsonAdapter
     * neither reads nor writes it.
     */
    @Json(ignore = true)
    var requestId: String? = null

    @SerializableEnum(fallback = "UNKNOWN")
    enum class MobservAction() {
        DECIDE_TO_ACCEPT_GTC,
        PURCHASE_AGAIN,
        RETRY_PAYMENT_WITH_3DS,
        GO_TO_TICKETS,
        CONTINUE_ANYWAY,
        SELECT_OTHER_PAYMENT_METHOD,
        SELECT_OTHER_PAYMENT_METHOD_OR_REDIRECT_TO_SPL,
        CONTINUE_WITHOUT_COUPON,
        FETCH_OFFERS,
        RESTART_PAYMENT_PROCESS,
        SHOW_SWISSPASS_PROFILE,
        DELETE_INVALID_TRIP_ID,
        SHOW_NO_MORE_TRIPS_MESSAGE,
        DELETE_INVALID_PLACE,
        REGISTER_DEVICE,
        HIDE_ONBOARD_INFORMATION,
        FETCH_ROUTE_OFFERS,
        GO_TO_WEBSHOP,
        EDIT_TRAVELER_DETAILS,
        CANCEL_PURCHASE,
        DECIDE_TO_PURCHASE,
        CONFIRM_PAYMENT_DATA_CHANGE,
        DISPLAY_AS_HINT,
        ADJUST_PLACE_SELECTION,
        ADJUST_PLACE_SELECTION_OR_CONTINUE_WITHOUT_PLACES,
        SWITCH_OVER_TO_MYRIDE_BIBO,
        END_OF_FIELDTEST,
        UNKNOWN
    }
}
