package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import com.cyletec.TransportIconResolver
import com.cyletec.TypedParcelCreator

/**
 * Represents metadata about a transport product.
 *
 * @property vehicleIcon Icon of the transport product if available.
 * @property transportInsigniaIcon Insignia icon of the transport product if available.
 * @property transportDisplayName The display name of the transport.
 * @property transportExtraInfo Extra information related to the trip if available.
 * @property marketingName Marketing name of the transport if available.
 * @property transportDirection The direction of the transport if available.
 */
data class TransportIdentifier(
    val vehicleIcon: IconLibTransport?,
    val transportInsigniaIcon: IconLibBrands?,
    val transportDisplayName: String,
    val transportExtraInfo: String?,
    val marketingName: String?,
    val transportDirection: String?
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<TransportIdentifier> = TypedParcelCreator(20) as Parcelable.Creator<TransportIdentifier>
    }

    // Each value is computed lazily by the resolver selected through its index.
    val label: String by lazy(TransportIconResolver(this, 0) as () -> String)
    /**
     * The lazy values are not parcelled and not part of equals or hashCode, since they are
     * declared in the body. An unparcelled copy computes them again from the constructor fields.
     */
    val brandName by lazy(TransportIconResolver(this, 3))
    val fullName by lazy(TransportIconResolver(this, 4))

    val shortName by lazy(TransportIconResolver(this, 5))
    val iconName by lazy(TransportIconResolver(this, 6))
    val colorDescription by lazy(TransportIconResolver(this, 7))
    val badgeDescription by lazy(TransportIconResolver(this, 8))
    val tooltip by lazy(TransportIconResolver(this, 9))
    val category by lazy(TransportIconResolver(this, 10))
    /**
     * The index, not the declaration order, picks the resolver. orderKey and transportKey take 1
     * and 2, and changing a number swaps which value a property returns.
     */
    val orderKey by lazy(TransportIconResolver(this, 1))
    val transportKey by lazy(TransportIconResolver(this, 2))

    override fun describeContents(): Int = 0

    /**
     * Each nullable icon enum is written as a 0/1 flag, then its name when present. The strings
     * follow directly, with null allowed for the three optional ones, and the reader must match
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vehicleIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(vehicleIcon.name)
        }
        if (transportInsigniaIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(transportInsigniaIcon.name)
        }
        parcel.writeString(transportDisplayName)
        parcel.writeString(transportExtraInfo)
        parcel.writeString(marketingName)
        parcel.writeString(transportDirection)
    }
}
