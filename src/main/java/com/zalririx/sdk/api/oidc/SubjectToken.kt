package com.zalririx.sdk.api.oidc

/*
 A subject token together with its token type and the IdP it comes from.
 */
public data class SubjectToken(
    val token: String,
    val tokenType: Type,
    val idPHint: IdPHint,
) {

    public enum class Type(val rawValue: String) {
        ID_TOKEN("urn:ietf:params:oauth:token-type:id_token"),
        ACCESS_TOKEN("urn:ietf:params:oauth:token-type:access_token"),
        SMS_OTP_TOKEN("urn:zalririx:params:oauth:token-type:sms_otp_token"),
        EMAIL_OTP_TOKEN("urn:zalririx:params:oauth:token-type:email_otp_token"),
        ;
    }

    /**
     * Uses the enum name, not rawValue, and includes the full token, e.g. ID_TOKEN='abc' from the
     * hint value.
     */
    public fun asDebugString(): String = "$tokenType='$token' from ${idPHint.value}"
}
