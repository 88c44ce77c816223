/*
 * Pairs each accommodation kind with an optional drawable and string resource for display.
 */
package ch.sbb.mobile.android.vnext.common.model

import com.cyletec.DrawableResources3
import com.cyletec.SerializableEnum
import com.cyletec.StringResourceIds as StringResourceIds3

@SerializableEnum
enum class AccommodationIcon(val iconRes: Int?, val stringRes: Int?) {
    /**
     * COACH carries neither resource, so callers must handle null in both fields. Every other
     * value sets both.
     */
    COACH(null, null),
    SEAT(DrawableResources3.ic_seat_reservation, StringResourceIds3.label_seat),
    WINDOW_SEAT(DrawableResources3.ic_reservation_seat_window, StringResourceIds3.accessibility_label_window_seat),
    BIKE(DrawableResources3.ic_reservation_bike, StringResourceIds3.accessibility_label_bike),
    BERTH(DrawableResources3.ic_nighttrain_couchette, StringResourceIds3.label_berth),
    BED(DrawableResources3.ic_nighttrain_sleep, StringResourceIds3.label_bed)
}
