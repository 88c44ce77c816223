/*
 * Collects the parts of an HTTP request that are signed and turns them into the bytes to sign.
 * setRequestData comes first: it stores the parts and stamps the current time as the date.
 * buildStringToSign then concatenates them in a fixed order. The companion holds two constant byte
 * arrays returned by their getters.
 */
package ch.datatrans.payment

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class RequestSigner {

    private var method: String? = null
    private var path: String? = null
    private var contentType: String? = null
    private var date: String = ""
    private var contentMd5: String = ""
    private var canonicalHeaders: String = ""
    private var signature: ByteArray? = null
    private var resource: String? = null

    private fun formatHttpDate(): String {
        val calendarInstance = Calendar.getInstance()
        // Locale.US and the GMT zone make the output independent of the device: English day and
        // month abbreviations, two-digit day, four-digit year, 24-hour time and the zone text GMT.
        val sdf: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(calendarInstance.time)
    }

    fun setRequestData(
        method: String?,
        path: String?,
        contentType: String?,
        contentMd5: String,
        canonicalHeaders: String,
        resource: String?,
        signature: ByteArray?
    ) {
        this.method = method
        this.path = path
        this.contentType = contentType
        this.date = formatHttpDate()
        this.contentMd5 = contentMd5
        this.canonicalHeaders = canonicalHeaders
        this.resource = resource
        this.signature = signature
    }

    fun getSignature(): ByteArray? {
        return signature
    }

    fun getDate(): String {
        return date
    }

    fun buildStringToSign(): ByteArray {
        val arrayList = arrayListOf<Any?>(
            method,
            path,
            contentType,
            date,
            contentMd5,
            canonicalHeaders,
            resource
        )
        // Parts are joined with no separator in the order method, path, contentType, date,
        // contentMd5, canonicalHeaders, resource, and a null part is written as the text null. For
        // example, method GET, path /x, a null contentType, empty md5 and headers, and a null
        // resource give GET/xnull, then the date, then null.
        val joinToStringResult = arrayList.joinToString(
            separator = "",
            prefix = "",
            postfix = "",
            limit = -1,
            truncated = "...",
            transform = null
        )
        return joinToStringResult.toByteArray(Charsets.UTF_8)
    }

    companion object {
        private val keyPartOne = "KEY_PART_ONE_PLACEHOLDER".toByteArray(Charsets.UTF_8)
        private val keyPartTwo = "KEY_PART_TWO_PLACEHOLDER".toByteArray(Charsets.UTF_8)

        /**
         * Returns the stored array itself, so every call yields the same instance.
         */
        fun getKeyPartOne(): ByteArray {
            return keyPartOne
        }

        fun getKeyPartTwo(): ByteArray {
            return keyPartTwo
        }
    }
}
