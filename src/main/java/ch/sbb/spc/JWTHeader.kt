package ch.sbb.spc

import com.google.gson.annotations.SerializedName

/**
 * This public DTO class contains JWT Header part data.
 */
public data class JWTHeader(
    @SerializedName("kid") val kid: String? = null,
    @SerializedName("typ") val typ: String? = null,
    @SerializedName("alg") val alg: String? = null,
)
