/*
 * Carries one teaser box of optional texts, a link and on/off times, read from JSON by Moshi and
 * passed between Android components as a Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GhettoBoxDto(
    val name: String?,
    val title: String?,
    val textMobileApp: String?,
    val linkTitle: String?,
    val linkMobileApp: String?,
    val onTime: Long?,
    val offTime: Long?
): Parcelable {

    /**
     * This value is left out of the parcel and is recomputed from name whenever the constructor
     * runs, including on unparcelling.
     */
    @IgnoredOnParcel
    val isIncorrectTimeName: Boolean = name == "INCORRECT_TIME_NAME"

}
