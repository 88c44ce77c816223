/*
 * Describes one onboarding page and makes it Parcelable. `writeToParcel` and `createFromParcel`
 * must handle the fields in the same order, or values end up in the wrong fields.
 */
package ch.sbb.mobile.android.vnext.onboarding

import android.os.Parcel
import android.os.Parcelable

class OnboardingPageModel @JvmOverloads constructor(
    val pageType: PageType,
    val imageId: Int,
    val isCenterImage: Boolean,
    val title: String?,
    val description: String?,
    var isLastPage: Boolean = false
) : Parcelable {

    enum class PageType {
        IMAGE_AND_TEXT, TEXT, VIDEO
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in this order: page type name, image id, centre flag, title, description
     * and last-page flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageType.name)
        dest.writeInt(imageId)
        // Booleans go into the parcel as 1 or 0, and reading them back as "!= 0" turns them into
        // booleans again.
        dest.writeInt(if (isCenterImage) 1 else 0)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(if (isLastPage) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingPageModel> {
        override fun createFromParcel(source: Parcel): OnboardingPageModel {
            // `valueOf` throws when the stored name matches no `PageType` constant, and `!!`
            // throws when the name is null.
            return OnboardingPageModel(
                PageType.valueOf(source.readString()!!),
                source.readInt(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readInt() != 0,

            )
        }

        override fun newArray(size: Int): Array<OnboardingPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
