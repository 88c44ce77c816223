/*
 * Groups DoublePurchaseItemDto items under a title and optional subtitle; Moshi codegen handles
 * JSON, and Parcelize generates the Parcelable code.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DoublePurchaseGroupDto(
    val title: String,
    val subtitle: String?,
    val items: List<DoublePurchaseItemDto>
) : Parcelable
