/*
 * Builds a user-facing error for a purchase rejected because of duplicate tickets. It combines the
 * general mapping of the HTTP error with the details the backend sent.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

import ch.sbb.mobile.android.vnext.common.dto.DuplicateTicketsBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import retrofit2.HttpException

class DuplicateTicketsUserFacingException(
    val duplicateTickets: List<TicketDto>,
    val purchasePrice: String,
    error: HttpException,
    duplicateTicketsBackendErrorDto: DuplicateTicketsBackendErrorDto
) : UserFacingException() {

    init {
        clientErrorCode = UserFacingException.fromThrowable(error).clientErrorCode
        throwable = error
        // Title and message are overridden only when the backend DTO supplies them; a null value
        // keeps the existing one.
        duplicateTicketsBackendErrorDto.title?.let { overrideTitle(it) }
        duplicateTicketsBackendErrorDto.message?.let { overrideMessage(it) }
        serviceErrorCode = duplicateTicketsBackendErrorDto.serviceErrorCode

        hasRetry = duplicateTicketsBackendErrorDto.hasRetry
        requestId = duplicateTicketsBackendErrorDto.requestId
    }
}
