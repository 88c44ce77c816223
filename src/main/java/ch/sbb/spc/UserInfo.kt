package ch.sbb.spc

import com.cyletec.IdentityAssuranceLevel
import com.google.gson.annotations.SerializedName as xr8
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class UserInfo(
    @xr8("givenname") val firstName: String?,
    @xr8("sn") val lastName: String?,
    @xr8("gender") val gender: UserInfoGender?,
    @xr8("contactEmail") val contactEmail: String?,
    @xr8("salutation") val salutation: String?,
    @xr8("birthdate") private val birthdate: String?,
    @xr8("street") val street: String?,
    @xr8("postalCode") val zipcode: String?,
    @xr8("l") val town: String? = null,
    @xr8("c") val country: String? = null,
    @xr8("tkid") val tkid: String? = null,
    @xr8("displayLanguage") val displayLanguage: String? = null,
    @xr8("title") val title: String?,
    @xr8("careOf") val careOf: String? = null,
    @xr8("postbox") val postbox: String? = null,
    @xr8("ckmNumber") val ckmNumber: String? = null,
    @xr8("roles") val roles: List<String?>? = null,
    @xr8("authenEmail") val authenEmail: String? = null,
    @xr8("sub") val userID: String? = null,
    @xr8("mobile") val mobile: String? = null,
    @xr8("lastDataUpdate") private val lastDataUpdate: String? = null,
    @xr8("contactLandlinePhoneNumber") val contactLandlinePhoneNumber: String? = null,
    @xr8("contactMobilePhoneNumber") val contactMobilePhoneNumber: String? = null,
    @xr8("ial") val identityAssuranceLevel: IdentityAssuranceLevel? = null,
    @xr8("contactMobilePhoneNumber_verified") val isContactMobilePhoneNumberVerified: Boolean = false,
    @xr8("securityLevel") val securityLevel: SecurityLevel? = null
) {
    companion object {
        private val LAST_DATA_UPDATE_FORMAT_STRING: String? = "yyyy-MM-dd HH:mm:ss"
        private val BIRTHDATE_FORMAT_STRING: String? = "yyyy-MM-dd"
    }

    /**
     * True only for a non-empty ckmNumber; both null and "" give false.
     */
    val accountIsLinkedWithCard: Boolean
        get() = ckmNumber?.isNotEmpty() == true

    fun getBirthdate(): Date? {
        // A new formatter on each call, because SimpleDateFormat keeps mutable parse state and is
        // not thread-safe. Locale.US keeps parsing independent of the device locale.
        val dateFormat: DateFormat = SimpleDateFormat(BIRTHDATE_FORMAT_STRING, Locale.US)
        val birthdate = this.birthdate ?: return null
        return try {
            // parse(String) ignores trailing text and is lenient. "1990-05-17T08:00" gives
            // 1990-05-17, and "1990-13-01" rolls over to 1991-01-01. The result is midnight in the
            // default time zone.
            dateFormat.parse(birthdate)
        } catch (e: ParseException) {
            // Unparseable text returns null, the same as a missing value.
            null
        }
    }

    fun getLastDataUpdate(): Date? {
        val dateFormat: DateFormat = SimpleDateFormat(LAST_DATA_UPDATE_FORMAT_STRING, Locale.US)
        val lastDataUpdate = this.lastDataUpdate ?: return null
        return try {
            // The text carries no zone, so it is read in the device's default time zone.
            dateFormat.parse(lastDataUpdate)
        } catch (e: ParseException) {
            null
        }
    }
}
