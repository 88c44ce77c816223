/*
 * Keeps SwissPass mobile data in the shared preferences inherited from SecurePreferences, with
 * every key prefixed by alias(), and keeps the photo data in one private file. The virtual card
 * and carrier IDs are encrypted with crypto() and cryptoKey(). The security element is encrypted
 * with a fresh CryptoUtils key on each store, and that key is itself encrypted with cryptoKey(). A
 * plain-JSON metadata copy is kept beside them. A SecurityException during encryption or
 * decryption triggers clearData, which wipes the preferences and the SwissPass data, and most
 * methods are synchronized on the instance.
 */
package ch.sbb.spc

import android.content.Context
import model.CarrierId
import model.VirtualCardId
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException

/**
 * The keystore alias given to the superclass is the caller's alias with aliasSuffix appended.
 */
class SwissPassMobileStore @Throws(IllegalArgumentException::class) constructor(context: Context, keyStoreAlias: String) : SecurePreferences(context, keyStoreAlias + aliasSuffix) {
    @Synchronized
    private fun deleteImageFile() {
        val file = File(context().filesDir, imageFileName)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Reads the whole file in 1024-char chunks until read returns -1. It returns null when the
     * file does not exist or an IOException occurs.
     */
    @Synchronized
    private fun readImage(): String? {
        try {
            val file = File(context().filesDir, imageFileName)
            if (file.exists()) {
                val inputBuffer = CharArray(1024)
                val file2String = StringBuilder()
                val inputStream = InputStreamReader(context().openFileInput(imageFileName))
                var readCount = inputStream.read(inputBuffer)
                while (readCount > 0) {
                    file2String.append(inputBuffer, 0, readCount)
                    readCount = inputStream.read(inputBuffer)
                }
                inputStream.close()
                return file2String.toString()
            }
        } catch (e: IOException) {
            log.error("Could not open image: message: ${e.message}, cause: ${e.cause}", e)
        }
        return null
    }

    @Synchronized
    private fun writeImage(imageData: String?) {
        // Null or empty data writes nothing, so any photo file already stored stays in place.
        if (imageData != null && !imageData.isEmpty()) {
            try {
                // MODE_PRIVATE replaces any existing file content instead of appending to it.
                val outputStream = OutputStreamWriter(context().openFileOutput(imageFileName, Context.MODE_PRIVATE))
                outputStream.write(imageData)
                outputStream.close()
            } catch (e: IOException) {
                log.error("Could not save image: message: ${e.message}, cause: ${e.cause}", e)
            }
        }
    }

    /**
     * When the keystore is unavailable nothing is stored and the old value stays. When encryption
     * throws a SecurityException, all stored data is wiped.
     */
    @Synchronized
    fun storeVirtualCardId(virtualId: VirtualCardId?) {
        log.info("Store virtualCardId")

        if (virtualId == null) {
            log.error("Unable to save virtualCardId: invalid input.")
            return
        }

        try {
            if (isKeyStoreAvailable()) {
                val encryptedId = crypto().encrypt(virtualId.value, cryptoKey())
                sharedPreferences().edit().putString(alias() + virtualCardIdKey, encryptedId).apply()
            } else {
                log.error("KeyStore not available, cannot store virtualcard")
            }
        } catch (exception: SecurityException) {
            log.error("Saving of virtualCardId failed: message: ${exception.message}, cause: ${exception.cause}", exception)
            clearData()
        }
    }

    /**
     * Removes the photo file and the five data keys but leaves the AGB and info dialog flags set.
     */
    @Synchronized
    fun deleteSwissPassData() {
        log.info("Deleting SwissPass data")
        deleteImageFile()
        val editor = sharedPreferences().edit()
        editor.remove(alias() + virtualCardIdKey)
        editor.remove(alias() + carrierIdKey)
        editor.remove(alias() + securityElementKeyName)
        editor.remove(alias() + securityElementKey)
        editor.remove(alias() + securityElementMetadataKey)
        editor.apply()
    }

    /**
     * Not synchronized itself, but both calls are, and the preferences are cleared before the
     * SwissPass keys and the file are removed.
     */
    fun clearData() {
        clearPreferences()
        deleteSwissPassData()
    }

    /**
     * Removes only the two IDs, so the security element, its metadata and the photo file stay
     * stored.
     */
    @Synchronized
    fun inactivate() {
        log.info("Inactivate SwissPass data")
        val editor = sharedPreferences().edit()
        editor.remove(alias() + virtualCardIdKey)
        editor.remove(alias() + carrierIdKey)
        editor.apply()
    }

    @Synchronized
    fun isAgbAccepted(): Boolean {
        return sharedPreferences().getBoolean(alias() + agbAcceptedKey, false)
    }

    @Synchronized
    fun isInfoDialogAccepted() : Boolean {
        return sharedPreferences().getBoolean(alias() + infoDialogAcceptedKey, false)
    }

    /**
     * Returns null only when nothing is stored. An unavailable keystore or a failed decryption
     * returns CarrierId() instead, and the failed decryption also wipes all data.
     */
    @Synchronized
    fun loadCarrierId(): CarrierId? {
        val carrierId = sharedPreferences().getString(alias() + carrierIdKey, null)
        if (carrierId == null || carrierId.isEmpty()) {
            return null
        }

        try {
            if (isKeyStoreAvailable()) {
                return CarrierId(crypto().decrypt(carrierId, cryptoKey()))
            }
            log.error("KeyStore not available, cannot load carrierid")
        } catch (exception: SecurityException) {
            log.error("Could not decrypt carrierId: message: ${exception.message}, cause: ${exception.cause}", exception)
            clearData()
        }

        return CarrierId()
    }

    @Synchronized
    fun loadSecurityElement(): SwissPassMobileSecurityElement? {
        val encryptedElement = sharedPreferences().getString(alias() + securityElementKey, null)
        val encryptedToken = sharedPreferences().getString(alias() + securityElementKeyName, null)
        if (encryptedElement.isNullOrEmpty() || encryptedToken.isNullOrEmpty()) {
            log.info("Load securityElement empty input")
            return null
        }

        try {
            if (!isKeyStoreAvailable()) {
                log.error("KeyStore not available, load securityElement failed")
                return null
            }

            // UnsupportedEncodingException, GeneralSecurityException and IllegalArgumentException
            // return null without clearing data. Other exceptions are rethrown, so a
            // SecurityException reaches the outer catch and wipes the data.
            try {
                val decryptedToken = crypto().decrypt(encryptedToken, cryptoKey())

                val keyToken: CryptoUtils.SecretKey = CryptoUtils.keyFrom(decryptedToken)
                val token = CryptoUtils.EncryptedString(encryptedElement)
                val decryptedElement = CryptoUtils.decrypt(token, keyToken)
                val securityElement = gson().fromJson(decryptedElement, SwissPassMobileSecurityElement::class.java)

                val imageData = readImage()
                val copyPhoto = securityElement.photo
                // Rebuilds the photo from the stored photoId and the file content. With no stored
                // photo this still creates an image, with a null id and whatever readImage
                // returned.
                securityElement.photo = SwissPassMobileImage(copyPhoto?.photoId, imageData)
                return securityElement
            } catch (e: Exception) {
                if (e is UnsupportedEncodingException || e is GeneralSecurityException || e is IllegalArgumentException) {
                    log.error("Could not decrypt token: message: ${e.message}, cause: ${e.cause}", e)
                } else throw e

                return null
            }
        } catch (exception: SecurityException) {
            log.error("Could not load securityElement: message: ${exception.message}, cause: ${exception.cause}", exception)
            clearData()
            return null
        }
    }

    @Synchronized
    fun loadSecurityElementMetadata(): SwissPassMobileSecurityElement? {
        val encryptedElement = sharedPreferences().getString(alias() + securityElementMetadataKey, null)
        encryptedElement?.let {
            return gson().fromJson(it, SwissPassMobileSecurityElement::class.java)
        }

        return null
    }

    /**
     * Unlike loadCarrierId, a missing or empty value also reaches the log line and returns
     * VirtualCardId(), so null is never returned unless an exception other than SecurityException
     * propagates.
     */
    @Synchronized
    fun loadVirtualCardId(): VirtualCardId? {
        try {
            val virtualCardId = sharedPreferences().getString(alias() + virtualCardIdKey, null)
            if (!virtualCardId.isNullOrEmpty() && isKeyStoreAvailable()) {
                return VirtualCardId(crypto().decrypt(virtualCardId, cryptoKey()))
            }
            log.error("KeyStore not available, cannot load virtualcard")
        } catch (exception: SecurityException) {
            log.error("Could not decrypt virtualCardId: message: ${exception.message}, cause: ${exception.cause}", exception)
            clearData()
        }

        return VirtualCardId()
    }

    @Synchronized
    fun setAgbAccepted(accepted: Boolean) {
        sharedPreferences().edit().putBoolean(alias() + agbAcceptedKey, accepted).apply()
    }

    @Synchronized
    fun setInfoDialogAccepted(accepted: Boolean) {
        sharedPreferences().edit().putBoolean(alias() + infoDialogAcceptedKey, accepted).apply()
    }

    @Synchronized
    fun storeCarrierId(carrierId: CarrierId?) {
        log.info("Store carrierId")

        if (carrierId == null) {
            log.error("Unable to save carrierId: invalid input.")
            return
        }

        try {
            if (isKeyStoreAvailable()) {
                val encryptedId = crypto().encrypt(carrierId.value, cryptoKey())
                sharedPreferences().edit().putString(alias() + carrierIdKey, encryptedId).apply()
            } else {
                log.error("KeyStore not available, cannot save carrierid")
            }
        } catch (exception: SecurityException) {
            log.error("Saving of carrierId failed: message: ${exception.message}, cause: ${exception.cause}", exception)
            clearData()
        }
    }

    @Synchronized
    @Throws(UnsupportedEncodingException::class, GeneralSecurityException::class)
    fun storeSecurityElement(securityElement: SwissPassMobileSecurityElement) {
        log.info("Saving securityElement")
        // When a photo is present, its data goes to the file and only the data-less copy is
        // serialized. When no photo is present, the photoId of the earlier stored metadata is
        // carried over.
        securityElement.photo?.let {
            writeImage(it.photoData)
            securityElement.photo = it.copy(photoData = null)
        } ?: run {
            // Copy photo metadata from stored element
            val storedElement = loadSecurityElementMetadata()
            storedElement?.photo?.let {
                securityElement.photo = SwissPassMobileImage(it.photoId)
            }
        }

        try {
            if (isKeyStoreAvailable()) {
                val securityElementJson = gson().toJson(securityElement)
                // A new key is made on every call. Its string form is stored encrypted under
                // securityElementKeyName, and loadSecurityElement rebuilds it with
                // CryptoUtils.keyFrom.
                val token = CryptoUtils.generateKey()
                val encryptedToken = CryptoUtils.encrypt(securityElementJson, token)
                // With a null customer, the earlier encrypted element and key are left unchanged
                // and only the metadata below is replaced.
                securityElement.customer?.let {
                    val editor = sharedPreferences().edit()
                    editor.putString(alias() + securityElementKey, encryptedToken.toString())
                    editor.putString(alias() + securityElementKeyName, crypto().encrypt(token.toString(), cryptoKey()))
                    editor.apply()
                }
                // Stored as plain JSON so loadSecurityElementMetadata can read it without the
                // keystore.
                val metadataOnly = securityElement.copyOnlyMetadata()
                sharedPreferences().edit().putString(alias() + securityElementMetadataKey, gson().toJson(metadataOnly)).apply()
            } else {
                log.error("KeyStore is not available, cannot save securityelement")
            }
        } catch (e: Exception) {
            // Only these three exception types wipe the data; all other exceptions are rethrown
            // unchanged.
            if (e is SecurityException || e is GeneralSecurityException || e is UnsupportedEncodingException) {
                log.error("Saving of securityElement failed: message: ${e.message}, cause: ${e.cause}", e)
                clearData()
            } else throw e
        }

    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(SwissPassMobileStore::class.java)
        private const val virtualCardIdKey = "virtualcard_id"
        private const val carrierIdKey = "carrier_id"
        /**
         * The file name has no alias prefix, so every instance reads and writes the same file in
         * filesDir.
         */
        private const val imageFileName = "image_file.jpg"
        private const val securityElementMetadataKey = "security_element_metadata"
        private const val securityElementKey = "security_element"
        private const val securityElementKeyName = "security_element_key"
        private const val agbAcceptedKey = "agb_accepted"
        private const val infoDialogAcceptedKey = "info_dialog_accepted"
        private const val aliasSuffix = "swisspassmobile"
    }
}
