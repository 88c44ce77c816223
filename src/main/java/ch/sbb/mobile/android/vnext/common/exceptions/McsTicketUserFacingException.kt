package ch.sbb.mobile.android.vnext.common.exceptions

import ch.sbb.mobile.android.vnext.R.string as Strings

/**
 * Exception indicating that the user attempted to request for a refund on an Mcs ticket.
 */
class McsTicketUserFacingException(val mcsLink: String) : UserFacingException() {
    /**
     * Title and message are fixed here, so instances differ only in mcsLink.
     */
    init {
        setTitle(Strings.error_purchassed_ticket_request_refund_not_available_title)
        setMessage(Strings.error_purchassed_ticket_request_refund_not_available_message)
    }
}
