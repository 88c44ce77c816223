package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NotificationSeverity
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class InternationalConfirmationNotificationDto(
    val title: String,
    val message: String,
    val severity: NotificationSeverity,
) : Parcelable
