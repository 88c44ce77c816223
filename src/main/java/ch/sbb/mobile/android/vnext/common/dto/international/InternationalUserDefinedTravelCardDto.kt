/*
 * A travel card identifier with an optional number, serialized by Moshi and passed as a
 * Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class InternationalUserDefinedTravelCardDto(
    val identifier: String,
    val associatedNumber: String?,
) : Parcelable
