/*
 * Carries the parcel form of an accessibility boarding and alighting record. writeToParcel and
 * CREATOR must write and read the fields in exactly the same order, and the nested action text is
 * handed to ActionTextDto's own parcel code in both directions.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.squareup.moshi.JsonClass

/**
 * Accessibility info about boarding or alighting from a mean of transport.
 */
@JsonClass(generateAdapter = true)
data class AccessibilityBoardingAlightingDto(
    /**
     * The icon for the accessibility boarding and alighting info.
     */
    val accessibilityIcon: IconLibAttribute?,
    /**
     * The description of the boarding and alighting.
     */
    val description: String,
    /**
     * The assistance text info.
     */
    val assistanceText: ActionTextDto
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // A leading int says whether an icon follows: 1 and then the enum name, or 0 alone,
        // because the icon may be null. createFromParcel reads the flag first and calls
        // IconLibAttribute.valueOf only on a non-zero flag.
        accessibilityIcon?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(description)
        // The nested text is written inline rather than as a separate Parcelable, so
        // createFromParcel must read it back with ActionTextDto.CREATOR at this same position.
        assistanceText.writeToParcel(parcel, p1)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField val CREATOR: Parcelable.Creator<AccessibilityBoardingAlightingDto> =
            object : Parcelable.Creator<AccessibilityBoardingAlightingDto> {
                override fun createFromParcel(parcel: Parcel): AccessibilityBoardingAlightingDto =
                    AccessibilityBoardingAlightingDto(
                        if (parcel.readInt() == 0) null else IconLibAttribute.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        ActionTextDto.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<AccessibilityBoardingAlightingDto?> = arrayOfNulls(size)
            }
    }
}
