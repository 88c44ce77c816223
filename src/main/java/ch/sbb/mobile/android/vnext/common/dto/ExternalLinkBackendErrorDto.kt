/*
 * Holds a backend error's display texts, retry flag, codes and a required external link, read from
 * JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalLinkBackendErrorDto(
    val title: String?,
    val message: String?,
    val hasRetry: Boolean,
    val serviceErrorCode: String?,
    val developerMessage: String?,
    val externalLink: ExternalLinkDto,
)
