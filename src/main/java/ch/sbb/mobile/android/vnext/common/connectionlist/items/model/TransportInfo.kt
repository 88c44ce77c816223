/*
 * Holds a transport identifier, optional direction text and a set of service attributes. It
 * flattens them into one Parcel by handing the identifier and each attribute to their own
 * writeToParcel, with reading left to the shared creator.
 */
package ch.sbb.mobile.android.vnext.common.connectionlist.items.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import com.cyletec.TypedParcelCreator

data class TransportInfo(
    val transportIdentifier: TransportIdentifier,
    val direction: String?,
    val serviceAttributes: Set<ServiceAttribute>
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransportInfo> = TypedParcelCreator(21) as Parcelable.Creator<TransportInfo>

        /**
         * The form with the identifier, head sign and attributes under the names TripLegDto uses.
         */
        operator fun invoke(kind: TransportIdentifier, headSign: String?, attributes: Set<ServiceAttribute>): TransportInfo =
            TransportInfo(transportIdentifier = kind, direction = headSign, serviceAttributes = attributes)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        transportIdentifier.writeToParcel(dest, flags)
        dest.writeString(direction)
        // The element count comes before the attributes so a reader knows how many entries follow;
        // an empty set writes just 0 and nothing after it.
        dest.writeInt(serviceAttributes.size)
        serviceAttributes.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
