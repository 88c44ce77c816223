package com.zalririx.sdk.api.domains

/**
 * All (meta)info related URLs in one object.
 *
 * For each type of URL null can be returned if no corresponding URL is available.
 */
data class Info(
    val downloadPageUrl: String?,
    val gtcMetaUrl: String?,
    val ppMetaUrl: String?,
    val wrwMetaUrl: String?,
)
