/*
 * Turns a dotted token string into typed data by taking its first or second segment, decoding it
 * from URL-safe Base64 and mapping the JSON onto JWT or JWTHeader through one shared Gson
 * instance. newJWT reads the segment through getPayload, and newJWTHeader reads it through
 * getHeader. Each step catches any exception, logs it as "Invalid token" and returns an empty
 * string or a default-constructed object, so callers never see an exception from these methods.
 */
package ch.sbb.spc

import android.util.Base64
import com.google.gson.annotations.SerializedName
import com.cyletec.Audience
import com.cyletec.IdentityAssuranceLevel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This public DTO class contains basic user information.
 */
public data class JWT(
    @SerializedName("sub") val sub: String? = null,
    @SerializedName("aud") val aud: Audience = Audience(),
    @SerializedName("auth_time") val authTime: Long? = null,
    @SerializedName("iss") val iss: String? = null,
    @SerializedName("exp") val exp: Long? = null,
    @SerializedName("iat") val iat: Long? = null,
    @SerializedName("sn") val sn: String? = null,
    @SerializedName("givenname") val givenname: String? = null,
    @SerializedName("authenEmail") val authenEmail: String? = null,
    @SerializedName("birthdate") val birthdate: Date? = null,
    @SerializedName("azp") val azp: String? = null,
    @SerializedName("ial") val identityAssuranceLevel: IdentityAssuranceLevel? = null,
) {
    public companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(JWT::class.java)
        /**
         * Built once and shared by both parsers: Audience values go through
         * ArrayStringDeserializer, and Date fields such as birthdate are read only in the form
         * "2000-01-31".
         */
        private val gson: Gson = GsonBuilder().apply {
            registerTypeAdapter(Audience::class.java, ArrayStringDeserializer())
            setDateFormat("yyyy-MM-dd")
        }.create()

        @JvmStatic
        public fun getHeader(token: String): String {
            return runCatching {
                // Segment 0 is the header; a string with no "." yields the whole input as that
                // segment, which then usually fails to decode and returns "".
                String(Base64.decode(token.split(".")[0], Base64.URL_SAFE))
            }.getOrElse {
                LOGGER.error("Invalid token", it)
                ""
            }
        }

        @JvmStatic
        public fun getPayload(token: String): String {
            return runCatching {
                // Index 1 requires at least one "."; for "abc" split gives one element, the index
                // throws, and the catch below returns "".
                String(Base64.decode(token.split(".")[1], Base64.URL_SAFE))
            }.getOrElse {
                LOGGER.error("Invalid token", it)
                ""
            }
        }

        @JvmStatic
        public fun newJWT(token: String): JWT {
            return runCatching {
                // Any failure inside Gson, including malformed JSON or a date outside yyyy-MM-dd,
                // falls through to the default JWT below.
                gson.fromJson(getPayload(token), JWT::class.java)
            }.getOrElse {
                LOGGER.error("Invalid token", it)
                // The fallback has every claim null and an empty Audience, so callers must check
                // fields rather than expect an exception.
                JWT()
            }
        }

        @JvmStatic
        public fun newJWTHeader(token: String): JWTHeader {
            return runCatching {
                gson.fromJson(getHeader(token), JWTHeader::class.java)
            }.getOrElse {
                LOGGER.error("Invalid token", it)
                JWTHeader()
            }
        }
    }
}
