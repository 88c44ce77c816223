package ch.sbb.mobile.android.vnext.common.tracking

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to track errors.
 *
 * @property clientErrorCode the client error code
 * @property serviceErrorCode the service error code
 * @property message the error message
 * @constructor Constructs [ErrorTrackingPage].
 *
 * @param clientErrorCode the client error code
 * @param serviceErrorCode the service error code
 * @param message the error message
 */
class ErrorTrackingPage(
    private val clientErrorCode: String?,
    private val serviceErrorCode: String?,
    private val message: String?
) : TrackingPage("ERROR", "ERROR", clientErrorCode, serviceErrorCode, message, TrackingPage.PageType.ERROR) {

    /**
     * Constructs [ErrorTrackingPage].
     *
     * @param network true if the error was a network error
     * @param data the error message
     */
    constructor(network: Boolean, data: String): this("Kauf Fehler", if (network) "Netzwerk" else "Intern", data)

    /**
     * Field order here must match the read order in CREATOR below. Only these three values are
     * written; the fixed page, name and type come back from the primary constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clientErrorCode)
        out.writeString(serviceErrorCode)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorTrackingPage> = object : Parcelable.Creator<ErrorTrackingPage> {
            override fun createFromParcel(parcel: Parcel): ErrorTrackingPage {
                // Any of the three strings may read back as null, which the nullable constructor
                // parameters accept.
                return ErrorTrackingPage(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ErrorTrackingPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
