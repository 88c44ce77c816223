package ch.sbb.spc

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.slf4j.LoggerFactory
import java.security.KeyStore

/**
 * Keeps the discovery data of the login provider [providerName] in the app's preferences.
 */
class TokenStore(context: Context, providerName: String) {
    companion object {
        private val logger = LoggerFactory.getLogger(TokenStore::class.java)
        private const val DISCOVERY_KEY = "discovery"
        private const val TOKEN_KEY = "token"
        private const val INVALIDATED_KEY = "invalidated"
        private const val SUBJECT_KEY = "subject"
    }

    val preferences: SharedPreferences =
        context.getSharedPreferences(providerName + "_token_store", Context.MODE_PRIVATE)
    private val gson = Gson()

    @Synchronized
    fun loadDiscovery(): DiscoveryRepository.DiscoveryDataPersistence? {
        val json = preferences.getString(DISCOVERY_KEY, null) ?: return null
        return try {
            gson.fromJson(json, DiscoveryRepository.DiscoveryDataPersistence::class.java)
        } catch (e: RuntimeException) {
            logger.error("cannot read stored discovery data", e)
            null
        }
    }

    @Synchronized
    fun saveDiscovery(discovery: DiscoveryRepository.DiscoveryDataPersistence) {
        preferences.edit().putString(DISCOVERY_KEY, gson.toJson(discovery)).apply()
    }

    val currentUserKey = "current_user"
    val deactivationUserKey = "deactivation_user"

    fun isKeyStoreAvailable(): Boolean {
        return try {
            KeyStore.getInstance("AndroidKeyStore").load(null)
            true
        } catch (e: Exception) {
            logger.error("AndroidKeyStore not available", e)
            false
        }
    }

    fun isAvailable(): Boolean = isKeyStoreAvailable()

    /**
     * The saved token, or null if none is saved or the store has been invalidated since.
     */
    @Synchronized
    internal fun getCurrentToken(): Token? {
        if (preferences.getBoolean(INVALIDATED_KEY, false)) return null
        val json = preferences.getString(TOKEN_KEY, null) ?: return null
        return try {
            gson.fromJson(json, Token::class.java)
        } catch (e: RuntimeException) {
            logger.error("cannot read stored token", e)
            null
        }
    }

    @Synchronized
    internal fun saveToken(token: Token) {
        preferences.edit()
            .putString(TOKEN_KEY, gson.toJson(token))
            .putBoolean(INVALIDATED_KEY, false)
            .apply()
    }

    @Synchronized
    fun clearToken() {
        preferences.edit().remove(TOKEN_KEY).apply()
    }

    @Synchronized
    fun invalidate() {
        preferences.edit().putBoolean(INVALIDATED_KEY, true).apply()
    }

    fun clear() = clearToken()

    @Synchronized
    fun setCleared(cleared: Boolean) {
        preferences.edit().putBoolean(INVALIDATED_KEY, cleared).apply()
    }

    fun getSubject(): String? = preferences.getString(SUBJECT_KEY, null)

    fun setSubject(subject: String?) {
        preferences.edit().putString(SUBJECT_KEY, subject).apply()
    }

    /**
     * Forgets the token, the subject and the invalidation mark; the discovery data stays.
     */
    @Synchronized
    fun reset() {
        preferences.edit().remove(TOKEN_KEY).remove(SUBJECT_KEY).remove(INVALIDATED_KEY).apply()
    }
}
