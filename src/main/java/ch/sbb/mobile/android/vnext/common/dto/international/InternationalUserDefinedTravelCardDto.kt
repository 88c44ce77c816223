package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcelable
import com.cyletec.co4
import kotlinx.parcelize.Parcelize

/**
 * Reading JSON requires identifier, while associatedNumber may be absent or null.
 */
@co4(generateAdapter = true)
@Parcelize
data class InternationalUserDefinedTravelCardDto(
    val identifier: String,
    val associatedNumber: String?,
) : Parcelable
