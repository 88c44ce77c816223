/*
 * Lists seat preferences, each with the drawable shown for it; the annotation names ANY as
 * fallback.
 */
package ch.sbb.mobile.android.vnext.common.model

import androidx.annotation.DrawableRes
import com.cyletec.DrawableResources3
import com.cyletec.SerializableEnum as EnumFallback

@EnumFallback(fallback = "ANY")
enum class SeatType(@DrawableRes val iconRes: Int) {

    ANY(DrawableResources3.ic_accommodation_pref_any),
    EASY_ACCESSIBLE_SEAT(DrawableResources3.ic_accommodation_pref_seat_easy_access),
    /**
     * SOLO and WINDOW_SINGLE point to the same drawable, so their icons look identical on screen.
     */
    SOLO(DrawableResources3.ic_accommodation_pref_seat_single),
    FACE_TO_FACE(DrawableResources3.ic_accommodation_pref_seat_face_to_face),
    SIDE_TO_SIDE(DrawableResources3.ic_accommodation_pref_seat_side_to_side),
    AISLE(DrawableResources3.ic_accommodation_pref_seat_aisle),
    WINDOW_SINGLE(DrawableResources3.ic_accommodation_pref_seat_single),
    WINDOW(DrawableResources3.ic_accommodation_pref_seat_window),
}
