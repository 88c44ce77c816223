package ch.sbb.mobile.android.vnext.timetable.models

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.Icon
import ch.sbb.mobile.android.vnext.timetable.utils.OevIcon

/**
 * This is a plain class, not a data class, so equality is by reference. Only the nine constructor
 * strings survive parcelling.
 */
class TransportBezeichnungModel(
    val oevIcon: String?,
    val transportIcon: String?,
    val transportLabel: String?,
    val transportText: String?,
    val transportName: String?,
    val transportIconSuffix: String?,
    val transportDirection: String?,
    val transportLabelBgColor: String?,
    val transportLabelTextColor: String?
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor's parameter order, because createFromParcel
     * passes its reads positionally. The cached values below are not written and come back null,
     * so they have to be resolved again.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(oevIcon)
        out.writeString(transportIcon)
        out.writeString(transportLabel)
        out.writeString(transportText)
        out.writeString(transportName)
        out.writeString(transportIconSuffix)
        out.writeString(transportDirection)
        out.writeString(transportLabelBgColor)
        out.writeString(transportLabelTextColor)
    }

    // region Cached values (not parcelled)
    /**
     * Cache of the resolved [OevIcon]
     */
    var resolvedOevIcon: OevIcon? = null

    /**
     * Cache of the resolved [Icon]
     */
    var resolvedTransportIcon: Icon? = null

    /**
     * Accessibility text for Accessibility clients:
     * A text similar to support nonvisual users reading
     * [transportName]
     *
     * Example: "Train - S-Bahn - Sx12xx"
     */
    var accessibilityText: CharSequence? = null

    /**
     * Accessibility text for Accessibility clients:
     * A text similar to support nonvisual users reading
     * [transportDirection]
     *
     * Example: "to Wilderwil, Interlaken and Meiringen"
     */
    var transportDirectionAccessibilityText: CharSequence? = null

    /**
     * Fallback text to use if not [OevIcon], [Icon]
     * for transport name is resolvable.
     */
    var transportIconFallbackText: String? = null

    /**
     * Accessibility text for accessibility clients
     */
    var transportNameAccessibilityText: CharSequence? = null

    // endregion

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TransportBezeichnungModel> = object : Parcelable.Creator<TransportBezeichnungModel> {
            override fun createFromParcel(`in`: Parcel): TransportBezeichnungModel {
                // Arguments are evaluated left to right, so each read fills the next parameter.
                // All nine are String?, so a misordering would compile and swap values silently.
                return TransportBezeichnungModel(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<TransportBezeichnungModel?> {
                return arrayOfNulls<TransportBezeichnungModel>(size)
            }
        }
    }
}
