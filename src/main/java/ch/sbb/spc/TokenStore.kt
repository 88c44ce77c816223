package ch.sbb.spc

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.slf4j.LoggerFactory

/**
 * Keeps the discovery data of the login provider [providerName] in the app's preferences.
 */
class TokenStore(context: Context, providerName: String) {
    companion object {
        private val logger = LoggerFactory.getLogger(TokenStore::class.java)
        private const val DISCOVERY_KEY = "discovery"
    }

    private val preferences: SharedPreferences =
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
}
