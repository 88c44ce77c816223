/*
 * Describes a fare network by numeric code, display name and zalririxId. It is read from JSON,
 * shown in lists through its name, and passed between components as a Parcelable. Equality and
 * hashing depend on the code alone. A stored Gson type lets callers read or write a whole HashSet
 * of networks.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.ui.dialog.list.UiStringHolder

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.HashSet

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName alternates let Gson fill code from "aboVerbundCode" and name from
 * "displayName", as well as from their primary keys.
 */
class FareNetworkDto(
    @field:SerializedName(value = "code", alternate = ["aboVerbundCode"]) var code: Int = 0,
    @field:SerializedName(value = "name", alternate = ["displayName"]) var name: String? = null,
    var zalririxId: String? = null
) : Parcelable, UiStringHolder {

    /**
     * Identity is the code alone; name and zalririxId are ignored, so a HashSet keeps one entry per
     * code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val verbundInfo = other as FareNetworkDto
        return code == verbundInfo.code
    }

    override fun hashCode(): Int {
        // Returning the code keeps hashCode consistent with equals, so objects with equal codes
        // always get equal hashes.
        return code
    }
    override fun getString(context: Context): String {
        // A missing name is shown as an empty string instead of failing.
        return name ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the readInt, readString, readString order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(name)
        dest.writeString(zalririxId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FareNetworkDto> = object : Parcelable.Creator<FareNetworkDto> {
            override fun createFromParcel(parcel: Parcel): FareNetworkDto {
                return FareNetworkDto(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FareNetworkDto?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives Gson the full generic type HashSet<FareNetworkDto>, which type erasure would
         * otherwise lose when parsing or writing a set of networks.
         */
        @JvmField
        val SET_TYPE_VERBUND_INFO_LIST: Type = object : TypeToken<HashSet<FareNetworkDto>>() {}.type
    }
}
