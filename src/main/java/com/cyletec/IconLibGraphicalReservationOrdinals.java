/*
 * Builds a lookup table that turns each IconLibGraphicalReservation constant's ordinal into a
 * fixed case number from 1 to 20, for switch statements that branch on these constants. The table
 * is filled once in the static initializer and read through the public array. Indexing by ordinal
 * keeps the case numbers stable even if the enum's declaration order changes. Each assignment sits
 * in its own try. A constant that is absent from the enum at run time throws NoSuchFieldError only
 * for its own entry, and that slot keeps the default 0.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibGraphicalReservation;

// Maps IconLibGraphicalReservation ordinals to switch case indices.
public abstract class IconLibGraphicalReservationOrdinals {
    /**
     * Indexed by ordinal; a value of 0 means the constant has no case in this table.
     */
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$model$iconlib$IconLibGraphicalReservation;

    static {
        // Sized from values(), so every ordinal of the enum has a slot, including any constant not
        // listed below.
        int[] ordinals = new int[IconLibGraphicalReservation.values().length];
        try {
            // Seats facing up take 1 to 3, seats facing down 4 to 6 and bikes 7 to 9. Seats facing
            // left and right take 10 to 15, selected seats 16 to 19 and the selected bike 20. For
            // example, PLACE_BIKE_AVAILABLE always maps to 7, whatever its ordinal.
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_UNAVAILABLE_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_PRESSED_UP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_DOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_UNAVAILABLE_DOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_PRESSED_DOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_BIKE_AVAILABLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_BIKE_UNAVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_BIKE_AVAILABLE_PRESSED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_LEFT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_RIGHT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_UNAVAILABLE_LEFT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_UNAVAILABLE_RIGHT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_PRESSED_LEFT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_AVAILABLE_PRESSED_RIGHT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_SELECTED_UP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_SELECTED_DOWN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_SELECTED_LEFT.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_SEAT_SELECTED_RIGHT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IconLibGraphicalReservation.PLACE_BIKE_SELECTED.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$model$iconlib$IconLibGraphicalReservation = ordinals;
    }
}
