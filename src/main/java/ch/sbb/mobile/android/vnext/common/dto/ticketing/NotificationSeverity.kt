/*
 * Defines four notification severity levels and maps each onto the BannerStyle constant of the
 * same name. The exhaustive when forces any new constant to get a mapping.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.BannerStyle
import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback(fallback = "INFORMATION")
enum class NotificationSeverity {
    ERROR,
    WARNING,
    SUCCESS,
    INFORMATION;

    fun toStatusBoxType(): BannerStyle = when (this) {
        WARNING -> BannerStyle.WARNING
        INFORMATION -> BannerStyle.INFORMATION
        ERROR -> BannerStyle.ERROR
        SUCCESS -> BannerStyle.SUCCESS
    }
}
