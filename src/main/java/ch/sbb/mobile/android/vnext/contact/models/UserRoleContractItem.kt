/*
 * Represents one selectable pairing of a user role and a contract, with display text for list
 * dialogs, parcel support and a factory that builds it from purchase DTOs.
 */
package ch.sbb.mobile.android.vnext.contact.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.repository.ticketing.purchase.dto.ContractDto
import ch.sbb.mobile.android.repository.ticketing.purchase.dto.UserRoleDto
import ch.sbb.mobile.android.vnext.common.ui.dialog.list.UiStringHolder

data class UserRoleContractItem(
    val roleId: String?,
    val organizationName: String?,
    val contractId: String,
    val contractName: String,
) : UiStringHolder {
    /**
     * A null organizationName is interpolated as the text null, so organizationName null with
     * contractName X shows "null - X".
     */
    override fun getString(context: Context): String {
        return "$organizationName - $contractName"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes roleId, organizationName, contractId, contractName in the order createFromParcel
     * reads them; the first two may be null, while the last two are asserted non-null on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roleId)
        out.writeString(organizationName)
        out.writeString(contractId)
        out.writeString(contractName)
    }

    companion object CREATOR : Parcelable.Creator<UserRoleContractItem> {
        override fun createFromParcel(parcel: Parcel): UserRoleContractItem {
            return UserRoleContractItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserRoleContractItem?> {
            return arrayOfNulls(size);
        }
    }

    object UserRoleContractItemFactory {

        /**
         * Copies roleId and organizationName from the role and contractId and name from the
         * contract, without any validation.
         */
        fun create(userRole: UserRoleDto, contract: ContractDto): UserRoleContractItem {
            val roleId = userRole.roleId
            val organizationName = userRole.organizationName
            val contractId = contract.contractId
            val contractName = contract.name
            return UserRoleContractItem(roleId, organizationName, contractId, contractName)
        }
    }
}
