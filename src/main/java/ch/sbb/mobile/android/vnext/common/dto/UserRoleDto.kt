/*
 * Holds one user role with its organization name, payment methods, contracts and registration
 * info, and can travel both as Moshi JSON and as an Android Parcel. The Parcel form is written by
 * hand: writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, with each list preceded by its size.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class UserRoleDto(
    val roleId: String,
    val organizationName: String,
    val b2bPaymentMethods: List<PaymentMethodDto.StandardPaymentMethodDto>,
    val contracts: List<ContractDto>,
    val registrationInfo: PaymentMethodRegistrationInfoDto
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleId)
        parcel.writeString(organizationName)
        // The size goes first so that createFromParcel knows how many elements to read back with
        // repeat.
        parcel.writeInt(b2bPaymentMethods.size)
        b2bPaymentMethods.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(contracts.size)
        contracts.forEach { it.writeToParcel(parcel, flags) }
        registrationInfo.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserRoleDto> {
            // A null string read back becomes an empty string, because both properties are
            // non-null.
            override fun createFromParcel(parcel: Parcel) = UserRoleDto(
                roleId = parcel.readString() ?: "",
                organizationName = parcel.readString() ?: "",
                b2bPaymentMethods = mutableListOf<PaymentMethodDto.StandardPaymentMethodDto>().apply {
                    repeat(parcel.readInt()) {
                        add(PaymentMethodDto.StandardPaymentMethodDto.CREATOR.createFromParcel(parcel))
                    }
                },
                contracts = mutableListOf<ContractDto>().apply {
                    repeat(parcel.readInt()) {
                        // Contracts are read through the creator that kotlinx.parcelize provides
                        // for ContractDto, matching the layout each contract wrote with its own
                        // writeToParcel.
                        add(parcelableCreator<ContractDto>().createFromParcel(parcel))
                    }
                },
                registrationInfo = PaymentMethodRegistrationInfoDto.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<UserRoleDto>(size)
        }
    }
}
