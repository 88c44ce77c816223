/*
 * The content of a purchase confirmation: header image URL with its blur hash, title, summary,
 * items and notifications. It is parsed from JSON and is Parcelable, so it can go into Android
 * Bundles.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.NotificationWithTitleDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(
    generateAdapter = true,
)
@Parcelize
data class PurchaseConfirmationDto(
    val headerImageBlurHash: String,
    val headerImageUrl: String,
    val title: String,
    val summary: ConfirmationSummaryDto,
    val items: List<ConfirmationItemDto>,
    val notifications: List<NotificationWithTitleDto>,
) : Parcelable
