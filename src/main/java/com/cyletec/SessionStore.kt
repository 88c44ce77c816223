/*
 * Persists a user's Token in the preferences provided by BaseStore. The token JSON is encrypted
 * with a fresh PayloadCipher key on each save, and that key is itself encrypted through encryption
 * with storeKey. When storage is unavailable, the encrypted token is kept in memory, but only if
 * isStorageSafe passes. Construction reads entries stored under default_user-prefixed keys,
 * re-saves a complete token in the current form, then removes those entries. Discovery data
 * follows the same encryption scheme, and security failures reset the encryption and clear the
 * stored token.
 */
package com.cyletec

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import android.content.Context
import android.os.Build
import ch.sbb.spc.Token
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SessionStore(context: Context, userId: String) : BaseStore(context, userId) {

    /**
     * These fields are set only by saveToken's in-memory branch and read by loadInMemoryToken.
     * clearStoredTokens(true) or an unsafe save resets both to null.
     */
    private var encryptedKey: EncryptedPayload? = null
    private var secretKey: SecretKeyPair? = null

    private val oidcTokenKey = "oidc_token"
    private val cipherKeyPref = "cipher_key"

    @Suppress("KDocMissingDocumentation")
    private val tokenMetadataKey = "token_metadata"
    @Suppress("KDocMissingDocumentation")
    private val accessTokenKey = "access_token"
    @Suppress("KDocMissingDocumentation")
    private val refreshTokenKey = "refresh_token"

    private val discoveryKey = "discovery"
    private val discoveryKeyPref = "discovery_key"

    @Suppress("unused")
    private val loggedInSubjectKey = "logged_in_subject"

    /**
     * The default_user entries are read before they are removed. The token is re-saved only when
     * both its access and refresh tokens are non-empty, so an empty Token() is never saved.
     */
    init {

        val loaded: Token? = loadToken(userId)

        val currentToken: Token = loaded ?: Token()
        if (!currentToken.accessToken.isNullOrEmpty() && !currentToken.refreshToken.isNullOrEmpty()) {
            saveToken(currentToken)
        }

        synchronized(this) {
            val editor = prefs.edit()
            // This apply is Kotlin's scope function, not the editor's commit. Both removes run on
            // the same editor and take effect only at editor.apply() below.
            editor.remove("default_user" + tokenMetadataKey).apply {
                remove("default_user" + accessTokenKey)
                remove("default_user" + refreshTokenKey)
            }
            editor.apply()
        }
    }

    @Suppress("ReturnCount")
    private fun loadToken(userId: String): Token? {
        @Suppress("TooGenericExceptionCaught")
        return synchronized(this) {
            var token: Token? = null
            try {
                if (isAvailable()) {


                    prefs.getString("default_user" + tokenMetadataKey, null)?.let { metaData ->
                        if (metaData.isEmpty()) return token
                        val accessToken = prefs.getString("default_user" + accessTokenKey, null)
                        val decryptedAccessToken = encryption.decrypt(accessToken, userId)
                        if (decryptedAccessToken.isNullOrEmpty()) return token
                        val refreshToken = prefs.getString("default_user" + refreshTokenKey, null)
                        val decryptedRefreshToken = encryption.decrypt(refreshToken, userId)

                        token = try {
                            DEFAULT_GSON.fromJson(Token::class.java, metaData)
                        } catch (jp: JsonSyntaxException) {
                            LOG.error("Unable to load token: json conversion", jp)
                            null
                        }?.copy(
                            accessToken = decryptedAccessToken,
                            refreshToken = decryptedRefreshToken
                        )
                    }
                }
            } catch (e: SecurityException) {
                // On a SecurityException, encryption is reinitialised, the current token entries
                // are cleared and null is returned. The nested synchronized call does not block,
                // because JVM monitors are reentrant.
                LOG.error("Loading of tokens failed: ", e)
                initEncryption()
                clearStoredTokens(true)
            }

            token
        }
    }

    @Suppress("MagicNumber")
    fun isStorageSafe(): Boolean {

        if (ErrorLogger2.currentLevel < 0) {
            var result = 0
            if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("Andy")
                || Build.PRODUCT.contains("ttVM_Hdragon") || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("Droid4X") || Build.PRODUCT.contains("nox")
                || Build.PRODUCT.contains("sdk_x86") || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("vbox86p")
            )
                result++
            if (Build.MANUFACTURER == "unknown" || Build.MANUFACTURER == "Genymotion"
                || Build.MANUFACTURER.contains("Andy") || Build.MANUFACTURER.contains("MIT")
                || Build.MANUFACTURER.contains("nox") || Build.MANUFACTURER.contains("Google")
                || Build.MANUFACTURER.contains("TiantianVM")
            )
                ++result
            if (Build.BRAND == "generic" || Build.BRAND == "generic_x86"
                || Build.BRAND == "TTVM" || Build.BRAND == "google" || Build.BRAND.contains("Andy")
            )
                ++result
            if (Build.DEVICE.contains("generic") || Build.DEVICE.contains("generic_x86")
                || Build.DEVICE.contains("Andy") || Build.DEVICE.contains("ttVM_Hdragon")
                || Build.DEVICE.contains("Droid4X") || Build.DEVICE.contains("nox")
                || Build.DEVICE.contains("generic_x86_64") || Build.DEVICE.contains("vbox86p")
            )
                ++result
            if (Build.MODEL == "sdk" || Build.MODEL == "google_sdk" || Build.MODEL.contains("Droid4X")
                || Build.MODEL.contains("TiantianVM") || Build.MODEL.contains("Andy")
                || Build.MODEL == "Android SDK built for x86_64"
                || Build.MODEL == "Android SDK built for x86"
            )
                ++result
            if (Build.HARDWARE == "goldfish" || Build.HARDWARE == "vbox86"
                || Build.HARDWARE.contains("nox") || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("ttVM_x86")
            )
                ++result
            if (Build.FINGERPRINT.contains("generic/sdk/generic") ||
                Build.FINGERPRINT.contains("generic_x86/sdk_x86/generic_x86") ||
                Build.FINGERPRINT.contains("Andy") ||
                Build.FINGERPRINT.contains("ttVM_Hdragon") ||
                Build.FINGERPRINT.contains("generic_x86_64") ||
                Build.FINGERPRINT.contains("generic/google_sdk/generic") ||
                Build.FINGERPRINT.contains("vbox86p") ||
                Build.FINGERPRINT.contains("generic/vbox86p/vbox86p")
            ) {
                result++
            }
            ErrorLogger2.currentLevel = result
        }

        return if (ErrorLogger2.currentLevel < 5) {
            (context.applicationInfo.flags and 2) == 0
        } else {
            false
        }
    }

    @Synchronized
    internal fun loadInMemoryToken(): Token? {
        var token: Token? = null
        if (encryptedKey != null && secretKey != null) {
            @Suppress("TooGenericExceptionCaught")
            try {

                val decryptedToken = PayloadCipher.decrypt(encryptedKey!!, secretKey!!)
                token = Gson().fromJson(Token::class.java, decryptedToken)
            } catch (e: UnsupportedEncodingException) {
            } catch (e: GeneralSecurityException) {
            }
        }

        return token
    }


    @Synchronized
    fun clearDiscovery() {
        with(prefs.edit()) {
            remove(discoveryKey)
            remove(discoveryKeyPref)
            apply()
        }
    }

    @Synchronized
    fun clearStoredTokens(force: Boolean) {
        if (force) {
            encryptedKey = null
            secretKey = null
        }
        prefs.edit().remove(oidcTokenKey).remove(cipherKeyPref).apply()
    }

    @Synchronized
    fun saveDiscovery(jwtKeys: DiscoveryDataPersistence) {
        val json = Gson().toJson(jwtKeys)
        val keyPair = PayloadCipher.generateKey()
        val encryptedToken2: EncryptedPayload = PayloadCipher.encrypt(json, keyPair)
        if (isAvailable()) {
            val prefs = prefs.edit()
            prefs.putString(discoveryKey, encryptedToken2.toString())
            val encryptedKeyPair = encryption.encrypt(keyPair.toString(), storeKey)
            prefs.putString(discoveryKeyPref, encryptedKeyPair)
            prefs.apply()
        }
    }

    @Synchronized
    @Suppress("kotlin:S3776", "ReturnCount")
    internal fun saveToken(token: Token) {
        @Suppress("TooGenericExceptionCaught")
        try {
            val token2 = Gson().toJson(token)
            // A new key is generated per save, so the ciphertext and its encrypted key are written
            // in one editor and must stay paired.
            val keyPair = PayloadCipher.generateKey()
            val encryptedToken2: EncryptedPayload = PayloadCipher.encrypt(token2, keyPair)
            if (isAvailable()) {
                val prefs = prefs.edit()
                prefs.putString(oidcTokenKey, encryptedToken2.toString())
                val encryptedKeyPair = encryption.encrypt(keyPair.toString(), storeKey)
                prefs.putString(cipherKeyPref, encryptedKeyPair)
                prefs.apply()
            } else if (isStorageSafe()) {
                LOG.warn("KeyStore not available. Only able to keep token temporarily.")
                secretKey = keyPair
                encryptedKey = encryptedToken2
            } else {
                LOG.error("KeyStore not available. In memory store is not safe. Cannot save tokens")
                encryptedKey = null
                secretKey = null
            }
        } catch (e: Exception) {
            // Only security and encoding errors reset encryption and clear the stored token; any
            // other exception is rethrown.
            if (e is SecurityException || e is GeneralSecurityException || e is UnsupportedEncodingException) {
                LOG.error("Unable to save tokens: ${e.message}")
                initEncryption()
                clearStoredTokens(true)
            } else {
                throw e
            }
        }
    }

    companion object {

        @Suppress("MemberVisibilityCanBePrivate")
        val LOG: Logger = LoggerFactory.getLogger(SessionStore::class.java)
    }
}

/**
 * Takes the class first and the JSON second, the reverse of Gson's own fromJson, to which it
 * delegates.
 */
private fun <T> Gson.fromJson(type: Class<T>, json: String?): T = fromJson(json, type)
