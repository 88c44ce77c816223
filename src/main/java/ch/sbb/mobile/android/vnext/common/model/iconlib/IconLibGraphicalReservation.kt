/*
 * Maps each seat and bike reservation state that JSON may name to a drawable resource id, exposed
 * through iconRes. Through the JsonNames aliases, decoding accepts each constant by its underscore
 * spelling or its hyphen spelling. dtoValue turns a constant back into a lowercase,
 * hyphen-separated string. Pressed variants exist only for the available and selected states, for
 * seats and bikes alike.
 */
package ch.sbb.mobile.android.vnext.common.model.iconlib

import com.cyletec.DrawableIds4
import com.cyletec.SerializableEnum as EnumNaming
import kotlinx.serialization.json.JsonNames

import java.util.Locale

/**
 * iconRes holds an Int constant from DrawableIds4, picked by the same words as the entry's name,
 * and the enum keeps no other state.
 */
@EnumNaming(ignoreCase = true)
enum class IconLibGraphicalReservation(
    val iconRes: Int
) {
    /**
     * Each entry lists two alternative JSON names: the underscore spelling equal to the constant
     * name, and the same words joined by hyphens. kotlinx.serialization accepts these when
     * decoding with alternative names enabled, which is its default.
     */
    @JsonNames("PLACE_BIKE_AVAILABLE", "PLACE-BIKE-AVAILABLE")
    PLACE_BIKE_AVAILABLE(DrawableIds4.lib_sbb_place_bike_available),

    /**
     * Bike entries carry no direction, unlike every seat entry from PLACE_SEAT_AVAILABLE_DOWN on.
     */
    @JsonNames("PLACE_BIKE_AVAILABLE_PRESSED", "PLACE-BIKE-AVAILABLE-PRESSED")
    PLACE_BIKE_AVAILABLE_PRESSED(DrawableIds4.lib_sbb_place_bike_available_pressed),

    @JsonNames("PLACE_BIKE_NOT_BOOKABLE", "PLACE-BIKE-NOT-BOOKABLE")
    PLACE_BIKE_NOT_BOOKABLE(DrawableIds4.lib_sbb_place_bike_not_bookable),

    @JsonNames("PLACE_BIKE_SELECTED", "PLACE-BIKE-SELECTED")
    PLACE_BIKE_SELECTED(DrawableIds4.lib_sbb_place_bike_selected),

    @JsonNames("PLACE_BIKE_SELECTED_PRESSED", "PLACE-BIKE-SELECTED-PRESSED")
    PLACE_BIKE_SELECTED_PRESSED(DrawableIds4.lib_sbb_place_bike_selected_pressed),

    @JsonNames("PLACE_BIKE_UNAVAILABLE", "PLACE-BIKE-UNAVAILABLE")
    PLACE_BIKE_UNAVAILABLE(DrawableIds4.lib_sbb_place_bike_unavailable),

    /**
     * Each seat entry combines a state with one of four directions: down, left, right or up.
     * Entries follow alphabetical order of their names, which puts the PRESSED variants between
     * LEFT and RIGHT. Inserting a new entry shifts the ordinal of every entry after it.
     */
    @JsonNames("PLACE_SEAT_AVAILABLE_DOWN", "PLACE-SEAT-AVAILABLE-DOWN")
    PLACE_SEAT_AVAILABLE_DOWN(DrawableIds4.lib_sbb_place_seat_available_down),

    @JsonNames("PLACE_SEAT_AVAILABLE_LEFT", "PLACE-SEAT-AVAILABLE-LEFT")
    PLACE_SEAT_AVAILABLE_LEFT(DrawableIds4.lib_sbb_place_seat_available_left),

    @JsonNames("PLACE_SEAT_AVAILABLE_PRESSED_DOWN", "PLACE-SEAT-AVAILABLE-PRESSED-DOWN")
    PLACE_SEAT_AVAILABLE_PRESSED_DOWN(DrawableIds4.lib_sbb_place_seat_available_pressed_down),

    @JsonNames("PLACE_SEAT_AVAILABLE_PRESSED_LEFT", "PLACE-SEAT-AVAILABLE-PRESSED-LEFT")
    PLACE_SEAT_AVAILABLE_PRESSED_LEFT(DrawableIds4.lib_sbb_place_seat_available_pressed_left),

    @JsonNames("PLACE_SEAT_AVAILABLE_PRESSED_RIGHT", "PLACE-SEAT-AVAILABLE-PRESSED-RIGHT")
    PLACE_SEAT_AVAILABLE_PRESSED_RIGHT(DrawableIds4.lib_sbb_place_seat_available_pressed_right),

    @JsonNames("PLACE_SEAT_AVAILABLE_PRESSED_UP", "PLACE-SEAT-AVAILABLE-PRESSED-UP")
    PLACE_SEAT_AVAILABLE_PRESSED_UP(DrawableIds4.lib_sbb_place_seat_available_pressed_up),

    @JsonNames("PLACE_SEAT_AVAILABLE_RIGHT", "PLACE-SEAT-AVAILABLE-RIGHT")
    PLACE_SEAT_AVAILABLE_RIGHT(DrawableIds4.lib_sbb_place_seat_available_right),

    @JsonNames("PLACE_SEAT_AVAILABLE_UP", "PLACE-SEAT-AVAILABLE-UP")
    PLACE_SEAT_AVAILABLE_UP(DrawableIds4.lib_sbb_place_seat_available_up),

    /**
     * Not-bookable and unavailable seats have no pressed variants, so each of these states has
     * just its four directional entries.
     */
    @JsonNames("PLACE_SEAT_NOT_BOOKABLE_DOWN", "PLACE-SEAT-NOT-BOOKABLE-DOWN")
    PLACE_SEAT_NOT_BOOKABLE_DOWN(DrawableIds4.lib_sbb_place_seat_not_bookable_down),

    @JsonNames("PLACE_SEAT_NOT_BOOKABLE_LEFT", "PLACE-SEAT-NOT-BOOKABLE-LEFT")
    PLACE_SEAT_NOT_BOOKABLE_LEFT(DrawableIds4.lib_sbb_place_seat_not_bookable_left),

    @JsonNames("PLACE_SEAT_NOT_BOOKABLE_RIGHT", "PLACE-SEAT-NOT-BOOKABLE-RIGHT")
    PLACE_SEAT_NOT_BOOKABLE_RIGHT(DrawableIds4.lib_sbb_place_seat_not_bookable_right),

    @JsonNames("PLACE_SEAT_NOT_BOOKABLE_UP", "PLACE-SEAT-NOT-BOOKABLE-UP")
    PLACE_SEAT_NOT_BOOKABLE_UP(DrawableIds4.lib_sbb_place_seat_not_bookable_up),

    @JsonNames("PLACE_SEAT_SELECTED_DOWN", "PLACE-SEAT-SELECTED-DOWN")
    PLACE_SEAT_SELECTED_DOWN(DrawableIds4.lib_sbb_place_seat_selected_down),

    @JsonNames("PLACE_SEAT_SELECTED_LEFT", "PLACE-SEAT-SELECTED-LEFT")
    PLACE_SEAT_SELECTED_LEFT(DrawableIds4.lib_sbb_place_seat_selected_left),

    @JsonNames("PLACE_SEAT_SELECTED_PRESSED_DOWN", "PLACE-SEAT-SELECTED-PRESSED-DOWN")
    PLACE_SEAT_SELECTED_PRESSED_DOWN(DrawableIds4.lib_sbb_place_seat_selected_pressed_down),

    @JsonNames("PLACE_SEAT_SELECTED_PRESSED_LEFT", "PLACE-SEAT-SELECTED-PRESSED-LEFT")
    PLACE_SEAT_SELECTED_PRESSED_LEFT(DrawableIds4.lib_sbb_place_seat_selected_pressed_left),

    @JsonNames("PLACE_SEAT_SELECTED_PRESSED_RIGHT", "PLACE-SEAT-SELECTED-PRESSED-RIGHT")
    PLACE_SEAT_SELECTED_PRESSED_RIGHT(DrawableIds4.lib_sbb_place_seat_selected_pressed_right),

    @JsonNames("PLACE_SEAT_SELECTED_PRESSED_UP", "PLACE-SEAT-SELECTED-PRESSED-UP")
    PLACE_SEAT_SELECTED_PRESSED_UP(DrawableIds4.lib_sbb_place_seat_selected_pressed_up),

    @JsonNames("PLACE_SEAT_SELECTED_RIGHT", "PLACE-SEAT-SELECTED-RIGHT")
    PLACE_SEAT_SELECTED_RIGHT(DrawableIds4.lib_sbb_place_seat_selected_right),

    @JsonNames("PLACE_SEAT_SELECTED_UP", "PLACE-SEAT-SELECTED-UP")
    PLACE_SEAT_SELECTED_UP(DrawableIds4.lib_sbb_place_seat_selected_up),

    @JsonNames("PLACE_SEAT_UNAVAILABLE_DOWN", "PLACE-SEAT-UNAVAILABLE-DOWN")
    PLACE_SEAT_UNAVAILABLE_DOWN(DrawableIds4.lib_sbb_place_seat_unavailable_down),

    @JsonNames("PLACE_SEAT_UNAVAILABLE_LEFT", "PLACE-SEAT-UNAVAILABLE-LEFT")
    PLACE_SEAT_UNAVAILABLE_LEFT(DrawableIds4.lib_sbb_place_seat_unavailable_left),

    @JsonNames("PLACE_SEAT_UNAVAILABLE_RIGHT", "PLACE-SEAT-UNAVAILABLE-RIGHT")
    PLACE_SEAT_UNAVAILABLE_RIGHT(DrawableIds4.lib_sbb_place_seat_unavailable_right),

    /**
     * Kotlin requires the semicolon after the last constant because the enum declares a member
     * function below.
     */
    @JsonNames("PLACE_SEAT_UNAVAILABLE_UP", "PLACE-SEAT-UNAVAILABLE-UP")
    PLACE_SEAT_UNAVAILABLE_UP(DrawableIds4.lib_sbb_place_seat_unavailable_up);

    fun dtoValue(): String = name.replace("_", "-", ignoreCase = false).lowercase(locale = Locale.ROOT)
}
