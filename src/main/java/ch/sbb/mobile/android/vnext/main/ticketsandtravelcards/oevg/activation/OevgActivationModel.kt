/*
 * Holds a title, a contract id and an optional start date, with value-based equality. It can be
 * written to and rebuilt from an Android Parcel, so writeToParcel and CREATOR must keep the same
 * field order.
 */
package ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.oevg.activation

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

class OevgActivationModel(
    val title: String,
    val contractId: String,
    val validFrom: LocalDate?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OevgActivationModel) return false
        if (title != other.title) return false
        if (contractId != other.contractId) return false
        if (validFrom != other.validFrom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + contractId.hashCode()
        // A null validFrom adds 0, so two models with equal strings and no date hash alike, which
        // keeps hashCode consistent with equals.
        result = 31 * result + (validFrom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OevgActivationModel(title=$title, contractId=$contractId, validFrom=$validFrom)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(contractId)
        // The date is written as a Serializable, so a null validFrom survives the round trip and
        // comes back as null.
        out.writeSerializable(validFrom)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OevgActivationModel> = object : Parcelable.Creator<OevgActivationModel> {
            // Reads in the order writeToParcel wrote; the !! calls throw if a string slot comes
            // back null.
            override fun createFromParcel(`in`: Parcel): OevgActivationModel {
                return OevgActivationModel(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readSerializable() as LocalDate?
                )
            }

            override fun newArray(size: Int): Array<OevgActivationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
