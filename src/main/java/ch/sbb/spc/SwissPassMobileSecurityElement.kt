/*
 * Holds the security element read from JSON through Gson's field names. The element carries a
 * token, the token's validity as a UTC timestamp string, a barcode renewal interval, a photo,
 * customer data and card data. It also holds a timestamp that defaults to the moment the object is
 * built. getTokenValidity turns the validity string into a Date and falls back to the epoch.
 * copyOnlyMetadata gives a copy without the token, customer or card, and with the photo reduced to
 * its id.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.slf4j.LoggerFactory

/**
 * Data class representing the whole security element including card.
 *
 * @param tokenValidity String representation of token validity in the format "yyyy-MM-dd'T'HH:mm:ss'Z'".
 * @param barcodeRenewalIntervalSeconds Barcode renewal interval in seconds.
 */
internal data class SwissPassMobileSecurityElement(
    @field:SerializedName("token")
    val token: String? = null,
    @field:SerializedName("tokenValidity")
    private val tokenValidity: String? = null,
    @field:SerializedName("barcodeRenewalIntervalSeconds")
    val barcodeRenewalIntervalSeconds: Int = 0,
    @field:SerializedName("photo")
    @get:JvmName("getPhoto\$SwissPassClient_mobileRelease")
    internal var photo: SwissPassMobileImage? = null,
    @field:SerializedName("customer")
    val customer: SwissPassMobileData? = null,
    @field:SerializedName("card")
    @get:JvmName("getCard\$SwissPassClient_mobileRelease")
    internal var card: SwissPassMobileDataCard? = null,

    val timestamp: Long = System.currentTimeMillis(),
) {

    /**
     * A new SimpleDateFormat is built on each call. The pattern expects a literal Z and the zone
     * is forced to UTC, so a string with an offset such as +01:00 in place of the Z does not parse
     * and gives the epoch.
     */
    fun getTokenValidity(): Date {
        if (!tokenValidity.isNullOrEmpty()) {
            try {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                return dateFormat.parse(tokenValidity)
            } catch (exception: ParseException) {
                // Only ParseException is caught. The failure is logged and control falls through
                // to the epoch result below.
                LOGGER.error("SwissPassMobile date parising failed message: ${exception.message} cause: ${exception.cause}")
            }
        }

        // Without a parsable validity the epoch is returned
        return Date(0)
    }

    /**
     * Keeps tokenValidity, barcodeRenewalIntervalSeconds and timestamp. Token, customer and card
     * become null. The photo is always rebuilt from its id alone, so a missing photo becomes an
     * image with a null id, not a null photo.
     */
    fun copyOnlyMetadata(): SwissPassMobileSecurityElement {
        return copy(
            token = null,
            photo = SwissPassMobileImage(photo?.photoId),
            customer = null,
            card = null,
        )
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(SwissPassMobileSecurityElement::class.java)
    }
}
