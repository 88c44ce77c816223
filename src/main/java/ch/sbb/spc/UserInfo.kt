/*
 * Holds a user profile whose JSON keys are mapped through the SerializedName annotations, and
 * turns two raw date strings into Date values only when asked. The birthdate and lastDataUpdate
 * strings stay private, so callers reach them only through getBirthdate and getLastDataUpdate,
 * which return null for a missing or unparsable value. accountIsLinkedWithCard is computed from
 * ckmNumber on each read rather than stored.
 */
package ch.sbb.spc

import com.cyletec.IdentityAssuranceLevel
import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class UserInfo(
    @SerializedName("givenname") val firstName: String?,
    @SerializedName("sn") val lastName: String?,
    @SerializedName("gender") val gender: UserInfoGender?,
    @SerializedName("contactEmail") val contactEmail: String?,
    @SerializedName("salutation") val salutation: String?,
    @SerializedName("birthdate") private val birthdate: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("postalCode") val zipcode: String?,
    @SerializedName("l") val town: String? = null,
    @SerializedName("c") val country: String? = null,
    @SerializedName("tkid") val tkid: String? = null,
    @SerializedName("displayLanguage") val displayLanguage: String? = null,
    @SerializedName("title") val title: String?,
    @SerializedName("careOf") val careOf: String? = null,
    @SerializedName("postbox") val postbox: String? = null,
    @SerializedName("ckmNumber") val ckmNumber: String? = null,
    @SerializedName("roles") val roles: List<String?>? = null,
    @SerializedName("authenEmail") val authenEmail: String? = null,
    @SerializedName("sub") val userID: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("lastDataUpdate") private val lastDataUpdate: String? = null,
    @SerializedName("contactLandlinePhoneNumber") val contactLandlinePhoneNumber: String? = null,
    @SerializedName("contactMobilePhoneNumber") val contactMobilePhoneNumber: String? = null,
    @SerializedName("ial") val identityAssuranceLevel: IdentityAssuranceLevel? = null,
    @SerializedName("contactMobilePhoneNumber_verified") val isContactMobilePhoneNumberVerified: Boolean = false,
    @SerializedName("securityLevel") val securityLevel: SecurityLevel? = null
) {
    companion object {
        private val LAST_DATA_UPDATE_FORMAT_STRING: String? = "yyyy-MM-dd HH:mm:ss"
        private val BIRTHDATE_FORMAT_STRING: String? = "yyyy-MM-dd"
    }

    // Comparing with true turns a null ckmNumber into false, so only a non-null, non-empty value
    // counts as linked.
    val accountIsLinkedWithCard: Boolean
        get() = ckmNumber?.isNotEmpty() == true

    fun getBirthdate(): Date? {
        // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
        // shared between callers; Locale.US keeps parsing independent of the device locale.
        val dateFormat: DateFormat = SimpleDateFormat(BIRTHDATE_FORMAT_STRING, Locale.US)
        val birthdate = this.birthdate ?: return null
        return try {
            // The result is midnight of that day in the default time zone.
            dateFormat.parse(birthdate)
        } catch (e: ParseException) {
            // An unparsable string gives the same null as a missing one, so callers cannot tell
            // the two apart.
            null
        }
    }

    fun getLastDataUpdate(): Date? {
        // HH reads hours on a 24-hour clock, and the time is taken in the default time zone.
        val dateFormat: DateFormat = SimpleDateFormat(LAST_DATA_UPDATE_FORMAT_STRING, Locale.US)
        val lastDataUpdate = this.lastDataUpdate ?: return null
        return try {
            dateFormat.parse(lastDataUpdate)
        } catch (e: ParseException) {
            null
        }
    }
}
