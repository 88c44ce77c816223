package ch.sbb.spc

import android.util.Base64
import com.cyletec.AlternateNames
import com.cyletec.Audience
import com.cyletec.IdentityAssuranceLevel
import com.cyletec.JsonMapper2
import com.cyletec.JsonMapperBuilder
import java.util.Date
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This public DTO class contains basic user information.
 */
public data class JWT(
    @AlternateNames("sub") val sub: String? = null,
    @AlternateNames("aud") val aud: Audience = Audience(),
    @AlternateNames("auth_time") val authTime: Long? = null,
    @AlternateNames("iss") val iss: String? = null,
    @AlternateNames("exp") val exp: Long? = null,
    @AlternateNames("iat") val iat: Long? = null,
    @AlternateNames("sn") val sn: String? = null,
    @AlternateNames("givenname") val givenname: String? = null,
    @AlternateNames("authenEmail") val authenEmail: String? = null,
    @AlternateNames("birthdate") val birthdate: Date? = null,
    @AlternateNames("azp") val azp: String? = null,
    @AlternateNames("ial") val identityAssuranceLevel: IdentityAssuranceLevel? = null,
) {
    public companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(JWT::class.java)
        /**
         * Audience values go through ArrayStringDeserializer, and Date fields such as birthdate
         * are read only in the yyyy-MM-dd form.
         */
        private val gson: JsonMapper2 = JsonMapperBuilder().apply {
            addDeserializer(Audience::class.java, ArrayStringDeserializer())
            setDateFormat("yyyy-MM-dd")
        }.build()

        @JvmStatic
        public fun getHeader(token: String): String {
            // Part 0 of the dot-separated token is the header, decoded as URL-safe Base64. A
            // missing part or bad Base64 is logged and gives "" instead of throwing.
            return runCatching {
                String(Base64.decode(token.split(".")[0], Base64.URL_SAFE))
            }.getOrElse {
                LOGGER.error("Invalid token", it)
                ""
            }
        }

        @JvmStatic
        public fun getPayload(token: String): String {
            return runCatching {
                // Part 1 is the payload, so a token with no dot lands in the catch and gives "".
                String(Base64.decode(token.split(".")[1], Base64.URL_SAFE))
            }.getOrElse {
                LOGGER.error("Invalid token", it)
                ""
            }
        }

        @JvmStatic
        public fun newJWT(token: String): JWT {
            // This only decodes the payload. Any parse failure is logged and yields a JWT with all
            // default values, so callers never see an exception.
            return runCatching {
                gson.fromJson(getPayload(token), JWT::class.java)
            }.getOrElse {
                LOGGER.error("Invalid token", it)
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
