/*
 * Loads OIDC discovery data and keeps it with a seven-day validity, both in memory and encrypted
 * in the SecureTokenStore. discover compares the in-memory copy and the stored copy against the
 * current time to decide whether to refresh. It refreshes through fetchDiscovery, which suspends
 * on an asynchronous OkHttp call and parses the body with the JsonMapper2. If fetching fails,
 * discover falls back to the stored copy, and it validates whatever it ends up with against the
 * login host.
 */
package com.cyletec

import ch.sbb.spc.DiscoveryRepository
import ch.sbb.spc.Settings
import java.util.Calendar
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly
import org.slf4j.LoggerFactory

class OidcDiscoveryRepository(
    val httpClient: OkHttpClient,
    val gson: JsonMapper2,
    val tokenStore: SecureTokenStore
) {

    companion object {
        @JvmField
        val LOGGER = LoggerFactory.getLogger(OidcDiscoveryRepository::class.java)
    }

    /**
     * Set only by discover; every read there is guarded by isInitialized, because reading it unset
     * throws.
     */
    lateinit var discoveryData: DiscoveryDataPersistence

    @Throws(DiscoveryException::class)
    suspend fun fetchDiscovery(url: String): DiscoveryRepository.DiscoveryData {
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        val call = httpClient.newCall(request)
        return try {
            // The same callback both resumes the coroutine when the call ends and is registered as
            // the cancellation handler.
            val response = suspendCancellableCoroutine<Response> { continuation ->
                val callback = CallContinuationCallback(call, continuation)
                call.enqueue(callback)
                continuation.invokeOnCancellation(callback)
            }
            // A non-success status throws here, but the catch below rewraps it, so callers always
            // get the generic code-1 DiscoveryException with the original as cause.
            if (!response.isSuccessful) {
                response.closeQuietly()
                throw DiscoveryException(response.message, null, 4)
            }
            val reader = response.body.charStream()
            val data = reader.use { gson.fromJson(it, DiscoveryRepository.DiscoveryData::class.java) }
            reader.closeQuietly()
            data
        } catch (e: Exception) {
            LOGGER.error("failed to get discovery", e)
            throw DiscoveryException("fetching discovery data failed", e, 1)
        }
    }

    suspend fun discover(settings: Settings): DiscoveryRepository.DiscoveryData {
        // The memory copy counts as current only when it is set and its validUntil is still in the
        // future.
        val cachedCurrent = ::discoveryData.isInitialized && discoveryData.validUntil.after(Calendar.getInstance().time)
        // Reads the encrypted discovery data kept by the token store
        val storedDiscovery: DiscoveryDataPersistence? = synchronized(tokenStore) {
            try {
                val encryptedDiscovery = tokenStore.preferences.getString(tokenStore.discoveryPreferenceKey, null)
                val wrappedKey = tokenStore.preferences.getString(tokenStore.keyPreferenceKey, null)
                if (!tokenStore.isKeystoreAvailable()) {
                    SecureTokenStore.LOGGER.warn("Keystore is not available")
                    null
                } else {
                    val secretKey = CryptoUtils.toSecretKey(tokenStore.keystore().unwrap(wrappedKey, tokenStore.keyAlias))
                    val json = CryptoUtils.decrypt(CipherText(encryptedDiscovery), secretKey)
                    JsonMapper2().fromJsonString(DiscoveryDataPersistence::class.java, json)
                }
            } catch (e: SecurityException) {
                tokenStore.deleteKey()
                tokenStore.clear()
                tokenStore.setKeystoreInvalidated(true)
                null
            } catch (e: Exception) {
                SecureTokenStore.LOGGER.debug("No discovery data in keystore")
                null
            }
        }
        // The first call after startup always refreshes because memory is unset. After that it
        // refreshes when memory has expired or the stored copy has expired; a missing stored copy
        // alone does not trigger a refresh.
        val needsRefresh = !cachedCurrent || storedDiscovery?.validUntil?.before(Calendar.getInstance().time) == true
        LOGGER.debug("discovering OIDC...")
        if (needsRefresh) {
            try {
                LOGGER.info("Fetching new discovery data...")
                val fresh = fetchDiscovery(settings.discoveryUrl)
                val validUntil = Calendar.getInstance()
                // Fresh data is valid for seven days from the fetch and is written both to memory
                // and to the token store.
                validUntil.add(Calendar.DATE, 7)
                discoveryData = DiscoveryDataPersistence(fresh, validUntil.time)
                tokenStore.saveDiscovery(discoveryData)
            } catch (e: DiscoveryException) {
                LOGGER.error("discovering OIDC failed, falling back to stored", e)
            }
        }
        // With nothing in memory, the stored copy is used even if it has expired. A null stored
        // copy makes the non-null assertion throw, and that is reported as a TokenStoreException.
        if (!::discoveryData.isInitialized) {
            discoveryData = try {
                storedDiscovery!!
            } catch (e: Exception) {
                throw TokenStoreException("cannot load discovery data from token store", e)
            }
        }
        // Validation runs on every return, whether the data was fetched, cached or loaded from the
        // store.
        discoveryData.data.validate(settings.hostLogin)
        return discoveryData.data
    }
}
