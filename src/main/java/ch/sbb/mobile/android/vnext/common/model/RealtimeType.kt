/*
 * Maps each kind of real-time event to two drawable resources, a normal icon and a disabled
 * variant. RealTimeMessage.iconRes reads iconRes from its rtType first and falls back to its
 * InfoboxIcon only when rtType is null, so these icons take precedence whenever both are set.
 */
package ch.sbb.mobile.android.vnext.common.model

import androidx.annotation.DrawableRes
import com.cyletec.DrawableResources2 as DrawableResources3
import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback
enum class RealtimeType(@DrawableRes val iconRes: Int, @DrawableRes val disabledIconRes: Int) {

    DELAYED(DrawableResources3.lib_sbb_delay, DrawableResources3.lib_sbb_delay_disabled),
    CANCELLED(DrawableResources3.lib_sbb_cancellation, DrawableResources3.lib_sbb_cancellation_disabled),
    /**
     * Shares the disruption drawables with DISTURBANCE, so a rendered icon alone cannot tell an
     * expected cancellation from a disturbance.
     */
    CANCELLED_EXPECTED(DrawableResources3.lib_sbb_disruption, DrawableResources3.lib_sbb_disruption_disabled),
    QUAY_CHANGED(DrawableResources3.lib_sbb_platform_change, DrawableResources3.lib_sbb_platform_change_disabled),
    UNPLANNED_STOP_POINTS(DrawableResources3.lib_sbb_add_stop, DrawableResources3.lib_sbb_add_stop_disabled),
    ALTERNATIVE(DrawableResources3.lib_sbb_alternative, DrawableResources3.lib_sbb_alternative_disabled),
    /**
     * Uses the generic attention drawables rather than an icon of its own.
     */
    MISSED_CONNECTION(DrawableResources3.lib_sbb_attention, DrawableResources3.lib_sbb_attention_disabled),
    REDIRECTED(DrawableResources3.lib_sbb_reroute, DrawableResources3.lib_sbb_reroute_disabled),
    INFORMATION(DrawableResources3.lib_sbb_info, DrawableResources3.lib_sbb_info_disabled),
    CONSTRUCTION_SITE(DrawableResources3.lib_sbb_construction, DrawableResources3.lib_sbb_construction_disabled),
    DISTURBANCE(DrawableResources3.lib_sbb_disruption, DrawableResources3.lib_sbb_disruption_disabled),
    TRAIN_REPLACEMENT_BY_BUS(DrawableResources3.lib_sbb_replacementbus, DrawableResources3.lib_sbb_replacementbus_disabled)
}
