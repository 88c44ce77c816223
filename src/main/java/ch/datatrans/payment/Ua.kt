package ch.datatrans.payment

import com.cyletec.mt8

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal object HmacMd5Signer {

    /**
     * Signs the given string using the provided key and returns the HmacMD5 signature.
     *
     * @param key the key used for signing
     * @param stringToSign the string to sign
     * @return ByteArray used as a signature or null if signing failed
     */
    fun signString(key: ByteArray?, stringToSign: String): ByteArray? {
        val dataToSign = stringToSign.toByteArray(Charsets.UTF_8)
        return hmacMd5(key, dataToSign)
    }

    /**
     * Signs the given data using the provided key and returns the HmacMD5 signature.
     *
     * @param key the key used for signing
     * @param dataToSign the data to sign
     * @return ByteArray used as a signature or null if signing failed
     */
    fun hmacMd5(key: ByteArray?, dataToSign: ByteArray?): ByteArray? {
        return try {
            // A null or empty key makes SecretKeySpec throw. That exception is caught below, like
            // any failure here.
            val signingKey = SecretKeySpec(key, "HmacMD5")
            // A new Mac is created on each call, so no state is shared between calls or threads.
            val hmacMd5 =
                Mac.getInstance(
                    "HmacMD5"
                )
            hmacMd5.init(signingKey)
            hmacMd5.doFinal(dataToSign)
        } catch (e: Exception) {
            // Failures are logged and turned into a null return, so callers must handle null.
            mt8.l("Unable to create HmacMD5 signature.", e)
            null
        }
    }
}
