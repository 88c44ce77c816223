/*
 * Bundles one contact form submission: reason, optional contract, optional guest details, message
 * text and optional attachments.
 */
package ch.sbb.mobile.android.vnext.contact.models

import ch.sbb.mobile.android.vnext.contact.ContactReason

data class ContactFormModel(
    val contactReason: ContactReason,
    val userRoleContract: UserRoleContractItem?,
    val guestUserDetails: ContactModel?,
    val message: String,
    val attachments: List<ContactFormAttachment>?
)
