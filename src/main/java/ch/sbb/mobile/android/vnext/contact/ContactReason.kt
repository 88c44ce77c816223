/*
 * Enumerates contact-form reasons, each pairing a display string resource with a tracking page,
 * and parcels itself by constant name.
 */
package ch.sbb.mobile.android.vnext.contact

import tracking.TrackingPages

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.tracking.TrackingPage
import ch.sbb.mobile.android.vnext.common.ui.dialog.list.UiStringHolder
import ch.sbb.mobile.android.vnext.sbbresources.R

enum class ContactReason(val stringResId: Int, val trackingPageEvent: TrackingPage) : UiStringHolder, Parcelable {
    /**
     * Each constant creates its own TrackingPages instance when the enum class is first
     * initialised.
     */
    GENERAL(R.string.contact_form_reason_b2c_general, TrackingPages().contactFormGeneral()),
    EASY_RIDE(R.string.contact_form_reason_b2c_easyride, TrackingPages().contactFormEasyRide()),
    BUSINESS_TRIP(R.string.contact_form_reason_b2b_general, TrackingPages().contactFormBusinessTrip());

    override fun getString(context: Context): String {
        return context.getString(stringResId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant name is written, so renaming a constant stops parcels written under
        // the old name from being restored.
        out.writeString(name);
    }

    companion object CREATOR : Parcelable.Creator<ContactReason> {
        override fun createFromParcel(parcel: Parcel): ContactReason {
            // valueOf throws IllegalArgumentException for an unknown name, and the !! throws on a
            // null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactReason?> {
            return arrayOfNulls(size);
        }
    }
}
