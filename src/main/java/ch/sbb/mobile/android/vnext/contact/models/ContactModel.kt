/*
 * Holds a guest's editable contact and address details, checks that the required ones are filled,
 * and parcels them field by field.
 */
package ch.sbb.mobile.android.vnext.contact.models

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.user.models.Salutation

class ContactModel(
    var form: Salutation?,
    var firstName: String,
    var lastName: String,
    var company: String?,
    var street: String,
    var additionalAddressLine: String?,
    var postCode: String,
    var town: String,
    var country: String,
    var email: String,
    var phone: String?
) : Parcelable {

    /**
     * Starts with no salutation and every text field empty, so isValid returns false until the
     * user fills the form.
     */
    constructor() : this(null, "", "", "", "", "", "", "", "", "", "")

    /**
     * Salutation, first and last name, post code, street, town, country and email are required;
     * company, additional address line and phone are never checked.
     */
    fun isValid() = (form != null) &&
            (firstName.isNotEmpty()) &&
            (lastName.isNotEmpty()) &&
            (postCode.isNotEmpty()) &&
            (street.isNotEmpty()) &&
            (town.isNotEmpty()) &&
            (country.isNotEmpty()) &&
            (email.isNotEmpty())

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 or 1 marker precedes the salutation so the reader knows whether Salutation data
        // follows; without it a missing salutation could not be told apart from the next string.
        if (form == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1)
            form!!.writeToParcel(out, flags)
        }

        // Strings follow in constructor order; createFromParcel reads them in the same order and
        // asserts non-null on every non-nullable field.
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(company)
        out.writeString(street)
        out.writeString(additionalAddressLine)
        out.writeString(postCode)
        out.writeString(town)
        out.writeString(country)
        out.writeString(email)
        out.writeString(phone)
    }

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        /**
         * For example, a parcel starting with 0 gives form = null, and the very next string read
         * becomes firstName.
         */
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel(
                if (parcel.readInt() == 0) null else Salutation.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ContactModel?> = arrayOfNulls(size)
    }
}
