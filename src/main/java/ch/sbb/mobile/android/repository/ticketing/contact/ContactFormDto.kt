/*
 * Holds contact details, reason and message for a contact form, all nullable.
 */
package ch.sbb.mobile.android.repository.ticketing.contact

import ch.sbb.mobile.android.repository.ticketing.refund.dto.ContactDto

data class ContactFormDto(
        val contactDetails: ContactDto?,
        val contactReason: String?,
        val message: String?
)
