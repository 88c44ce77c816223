/*
 * Outcome values of a preflight check, matched to JSON by constant name.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PreflightResult {
    OK,
    PAYMENT_PENDING,
    USER_BLOCKED,
    CLIENT_EXPIRED
}
