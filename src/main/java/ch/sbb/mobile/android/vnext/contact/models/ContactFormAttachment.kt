/*
 * Describes a file attached to a contact form, with its original name and MIME type, and parcels
 * it.
 */
package ch.sbb.mobile.android.vnext.contact.models

import android.os.Parcel
import android.os.Parcelable

import java.io.File

class ContactFormAttachment(
    val file: File,
    val originalFileName: String,
    val mimeType: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The File goes through Java serialization and is cast back on read; name and MIME type
        // follow in the same order that createFromParcel reads them.
        out.writeSerializable(file)
        out.writeString(originalFileName)
        out.writeString(mimeType)
    }

    companion object CREATOR : Parcelable.Creator<ContactFormAttachment> {
        override fun createFromParcel(parcel: Parcel) = ContactFormAttachment(
            parcel.readSerializable() as File,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<ContactFormAttachment>(size)
    }
}
