/*
 * Contact details plus reason and message text; every field is nullable and has no default.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactFormDto(
    val contactDetails: ContactDto?,
    val contactReason: String?,
    val message: String?,
)
