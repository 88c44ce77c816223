/*
 * Base exception that adds an optional code string alongside the message.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.exceptions

open class ZalririxException(message: String?, private val code: String? = null) : Exception(message) {

    fun getCode(): String? {
        return code
    }
}
