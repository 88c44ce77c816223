package ch.sbb.mobile.android.vnext.common.tracking

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to hold information for a desired tracking page.
 *
 * @property page the page
 * @property name the name
 * @property chapter the chapter
 * @property subChapter the sub chapter
 * @property subSubChapter the sub sub chapter
 * @property type the [PageType] of the tracking entry
 * @constructor Creates [TrackingPage].
 *
 * @param page the page
 * @param name the name
 * @param chapter the chapter
 * @param subChapter the sub chapter
 * @param subSubChapter the sub sub chapter
 * @param type [PageType]
 */
open class TrackingPage(
    private val page: String,
    private val name: String,
    private val chapter: String?,
    private val subChapter: String?,
    private val subSubChapter: String?,
    private val type: PageType
) : Parcelable {

    /**
     * Additional page information
     */
    fun getChapter(): String? {
        return chapter
    }

    /**
     * The name of the page
     */
    fun getName(): String {
        return name
    }

    /**
     * The main page property
     */
    fun getPage(): String {
        return page
    }

    /**
     * Additional page information
     */
    fun getSubChapter(): String? {
        return subChapter
    }

    /**
     * Additional page information
     */
    fun getSubSubChapter(): String? {
        return subSubChapter
    }

    /**
     * The type of page
     */
    fun getType(): PageType {
        return type
    }

    /**
     * Types of tracking entries.
     */
    enum class PageType {
        /**
         * Page view
         */
        VIEW,
        /**
         * Button or component touched
         */
        TOUCH,
        /**
         * Exit
         */
        EXIT,
        /**
         * Error
         */
        ERROR,
        /**
         * Virtual page view
         */
        VIRTUAL_VIEW
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly. Reordering, adding or
     * removing a field on one side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(page)
            writeString(name)
            writeString(chapter)
            writeString(subChapter)
            writeString(subSubChapter)
            // The enum is stored by name, so renaming a constant makes valueOf throw
            // IllegalArgumentException for parcels written under the old name.
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingPage> = object : Parcelable.Creator<TrackingPage> {
            override fun createFromParcel(parcel: Parcel): TrackingPage {
                return with(parcel) {
                    // Page, name and type were written from non-null values, so the !! assertions
                    // hold for parcels written by writeToParcel; the chapters may be null.
                    TrackingPage(readString()!!, readString()!!, readString(), readString(), readString(), PageType.valueOf(readString()!!))
                }
            }

            override fun newArray(size: Int): Array<TrackingPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
