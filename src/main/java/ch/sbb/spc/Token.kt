/*
 * Models a token payload whose snake_case JSON keys are mapped onto Kotlin properties through
 * Gson's SerializedName; every field is nullable.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName

/**
 * When built through this constructor, timestamp defaults to the current epoch milliseconds.
 */
internal data class Token(
    @SerializedName("access_token")
    val accessToken: String? = "",
    @SerializedName("token_type")
    val tokenType: String? = "",
    @SerializedName("expires_in")
    val expiresInSeconds: Long? = 0L,
    @SerializedName("refresh_token")
    val refreshToken: String? = "",
    @SerializedName("scope")
    val scope: String? = "",
    @SerializedName("timestamp")
    val timestampMillis: Long? = System.currentTimeMillis(),
    @SerializedName("id_token")
    val idToken: String? = ""
)
