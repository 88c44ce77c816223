package ch.sbb.mobile.android.vnext.common.dto.explore

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DestinationDto(
    val uic: String,
    val title: String,
    val subtitle: String,
    val coordinates: CoordinatesDto? = null,
    val price: PriceDto.PriceAmountDto?,
    val imageUrl: String,
    val imageBlurHash: String,
    /** The travel duration the destination card shows; the response carries none, so it stays null. */
    val detail: String? = null,
) : Parcelable {
    /** The destination's name, as the explore list shows it: its title. */
    val name: String get() = title

    /** The card image's key: its BlurHash, which the explore card draws decoded (ExploreHomeViewModel.loadDrawable). */
    val icon: String get() = imageBlurHash
}
