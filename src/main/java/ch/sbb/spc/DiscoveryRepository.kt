/*
 * Resolves the OpenID Connect discovery document for a login host, keeping one copy in memory and
 * one in the token store. getOrFetchDiscovery uses the expiry times of both copies and a force
 * flag to decide whether fetchDiscovery downloads again. A fresh download gets a seven-day
 * lifetime and is saved to the store. The copy finally chosen is checked by validate against the
 * host of settings.hostLogin before it is returned.
 */
package ch.sbb.spc

import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ContinuationCallback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly
import org.slf4j.LoggerFactory

class DiscoveryRepository(
    private val client: OkHttpClient,
    private val gson: Gson,
    private val store: TokenStore
) {
    companion object {
        private val logger = LoggerFactory.getLogger(DiscoveryRepository::class.java)
    }

    // we cache the discovery object in memory. we also hold it in the persistent storage.
    private lateinit var discoveryData: DiscoveryDataPersistence

    data class DiscoveryData(
        @SerializedName("authorization_endpoint")
        val authorizationEndpoint: String,
        @SerializedName("token_endpoint")
        val tokenEndpoint: String,
        @SerializedName("userinfo_endpoint")
        val userinfoEndpoint: String,
        @SerializedName("introspection_endpoint")
        val introspectionEndpoint: String?,
        @SerializedName("revocation_endpoint")
        val revocationEndpoint: String,
        @SerializedName("issuer")
        val issuer: String,
        @SerializedName("jwks_uri")
        val jwksUri: String,
        @SerializedName("scopes_supported")
        val scopesSupported: List<String>,
        @SerializedName("response_types_supported")
        val responseTypesSupported: List<String>,
        @SerializedName("response_modes_supported")
        val responseModesSupported: List<String>?,
        @SerializedName("grant_types_supported")
        val grantTypesSupported: List<String>,
        @SerializedName("code_challenge_methods_supported")
        val codeChallengeMethodsSupported: List<String>,
        @SerializedName("token_endpoint_auth_methods_supported")
        val tokenEndpointAuthMethodsSupported: List<String>,
        @SerializedName("introspection_endpoint_auth_methods_supported")
        val introspectionEndpointAuthMethodsSupported: List<String>?,
        @SerializedName("ui_locales_supported")
        val uiLocalesSupported: List<String>?,
        @SerializedName("subject_types_supported")
        val subjectTypesSupported: List<String>,
        @SerializedName("id_token_signing_alg_values_supported")
        val idTokenSigningAlgValuesSupported: List<String>,
        @SerializedName("claim_types_supported")
        val claimTypesSupported: List<String>?,
        @SerializedName("claims_supported")
        val claimsSupported: List<String>?,
        @SerializedName("request_uri_parameter_supported")
        val requestUriParameterSupported: Boolean?
    ) {
        // checks that the endpoints belong to the given host and that the required OIDC features are supported
        internal fun validate(host: String) {
            // One failed check rejects the whole document; the nullable introspection endpoint and
            // the optional lists are not examined.
            if (
                !belongsTo(issuer, host) ||
                !belongsTo(authorizationEndpoint, host) ||
                !belongsTo(tokenEndpoint, host) ||
                !belongsTo(userinfoEndpoint, host) ||
                !belongsTo(revocationEndpoint, host) ||
                !scopesSupported.contains("openid") ||
                !responseTypesSupported.contains("code") ||
                !grantTypesSupported.contains("authorization_code") ||
                !codeChallengeMethodsSupported.contains("S256") ||
                !tokenEndpointAuthMethodsSupported.contains("none")
            ) {
                throw InvalidDiscoveryDataException()
            }
        }

        private fun belongsTo(url: String, host: String): Boolean {
            val actual = url.toHttpUrlOrNull()?.host ?: return false
            return actual.equals(host, ignoreCase = true) ||
                    actual.endsWith(".$host", ignoreCase = true)
        }
    }

    private suspend fun fetchDiscovery(url: String): DiscoveryData {
        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        val call = client.newCall(request)

        return try {
            // Suspends until the enqueued call reports through ContinuationCallback, which is also
            // passed to invokeOnCancellation so cancelling the coroutine reaches it.
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = ContinuationCallback(call, continuation)
                call.enqueue(callback)
                continuation.invokeOnCancellation(callback)
            }
            // use closes the response on every path, including the non-success throw.
            response.use {
                if (!response.isSuccessful) {
                    // Thrown inside the try, so the generic catch wraps it in a second
                    // DiscoveryFetchException whose cause carries the status code.
                    throw DiscoveryFetchException(code = response.code, message = response.message)
                }
                val body = response.body!!

                val reader = body.charStream()

                val result = gson.fromJson(reader, DiscoveryData::class.java)
                reader.closeQuietly()
                result
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error("failed to get discovery", e)
            throw DiscoveryFetchException(
                message = "fetching discovery data failed",
                cause = e
            )
        }
    }

    // we use this class to persist the discovery object
    data class DiscoveryDataPersistence(val data: DiscoveryData, val validUntil: Date)

    /**
     * code holds the HTTP status when the failure came from a non-success response.
     */
    class DiscoveryFetchException constructor(
        private val code: Int? = null,
        message: String? = null,
        cause: Throwable? = null
    ) : Exception(message, cause)

    class InvalidDiscoveryDataException : Exception("loaded discovery data is not valid")

    class DiscoveryLoadException(cause: Throwable) : Exception("cannot load discovery data from token store", cause)

    /**
     * Throws InvalidDiscoveryDataException when the chosen copy fails validation, and
     * DiscoveryLoadException when a download fails and neither memory nor store holds a copy.
     */
    suspend fun getOrFetchDiscovery(settings: Settings, forceDiscoveryRefresh: Boolean): DiscoveryData {
        val discoveryFetched = (::discoveryData.isInitialized &&
                discoveryData.validUntil.after(Calendar.getInstance().time))
        val discoveryInWalletStore = store.loadDiscovery()
        /**
         * With a fresh in-memory copy this is true only if the stored copy exists and has expired;
         * otherwise it is true. Example: memory valid until next week and store expired yesterday
         * gives a download; a missing stored copy gives none.
         */
        val discoveryInWalletStoreValid = if (discoveryFetched) {
            discoveryInWalletStore?.validUntil?.before(Calendar.getInstance().time) == true
        } else true

        logger.debug("discovering OIDC...")
        /**
         * A download happens when forced, when memory holds nothing fresh, or when the stored copy
         * has expired.
         */
        if (forceDiscoveryRefresh || discoveryInWalletStoreValid) {
            try {
                logger.info("Fetching new discovery data...")
                discoveryData = fetchDiscovery(settings.discoveryUrl).run {
                    // Validation runs before assignment, so data for a wrong host throws
                    // InvalidDiscoveryDataException past the catch below and leaves memory and
                    // store unchanged.
                    validate(settings.hostLogin.toHttpUrlOrNull()!!.host)
                    // Example: fetched on the 3rd, the copy counts as fresh until the same time on
                    // the 10th.
                    val validUntil = Calendar.getInstance().run {
                        add(Calendar.DAY_OF_MONTH, 7)
                        time
                    }

                    DiscoveryDataPersistence(data = this, validUntil = validUntil)
                }

                store.saveDiscovery(discoveryData)
            } catch (e: DiscoveryFetchException) {
                logger.error("discovering OIDC failed, falling back to stored", e)
            }
        }

        /**
         * True only after a failed first download; the stored copy is then used whatever its
         * validUntil.
         */
        if (!::discoveryData.isInitialized) {
            discoveryData = try {
                // A null from the store makes !! throw, which is wrapped as
                // DiscoveryLoadException.
                discoveryInWalletStore!!
            } catch (e: Exception) {
                throw DiscoveryLoadException(e)
            }
        }
        /**
         * Repeated here because a stored copy or an older in-memory copy has not been validated in
         * this call.
         */
        discoveryData.data.validate(settings.hostLogin.toHttpUrlOrNull()!!.host)
        return discoveryData.data
    }
}
