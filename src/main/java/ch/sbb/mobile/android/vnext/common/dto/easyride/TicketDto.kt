/*
 * A ticket entry with display texts, a PriceBigDecimal amount and a currency, read by a generated
 * Moshi adapter and made Parcelable by @Parcelize. Only displayDetail may be null.
 */
package ch.sbb.mobile.android.vnext.common.dto.easyride

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TicketDto(
    val displayTitle: String,
    val displayDetail: String?,
    val amount: PriceBigDecimal,
    val currency: String
) : Parcelable
