/*
 * Builds one constant lookup table that maps a coach's formation type, its rounded-end position
 * and its display state to the drawable resource drawn for it. Callers build a FormationKey from
 * those three values and read the drawable id from the map, so nothing is computed at lookup time.
 * The table holds 98 entries: each of eight formation types paired with each of three end shapes
 * and four states, plus two locomotive entries. The map is built once, when the class is
 * initialised, and both static fields refer to that same object.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.RoundedEnds;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import static ch.sbb.mobile.android.vnext.common.dto.ticketing.RoundedEnds.BOTTOM;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.RoundedEnds.NONE;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.RoundedEnds.TOP;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.BAR;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.COUCHETTE;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.FIRST;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.FIRST_AND_SECOND;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.LOCOMOTIVE;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.RESTAURANT;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.SECOND;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.SLEEPER;
import static ch.sbb.mobile.android.vnext.common.dto.ticketing.TrainFormationType.UNKNOWN;
import static com.cyletec.FormationState.DEFAULT;
import static com.cyletec.FormationState.DISABLED;
import static com.cyletec.FormationState.PRESSED;
import static com.cyletec.FormationState.SELECTED;
import static ch.sbb.mobile.android.vnext.R.drawable.*;

/**
 * Declared abstract and given only static members, so it works as a holder for the table rather
 * than something to instantiate. In the table, TOP selects the "front" drawable, BOTTOM the "tail"
 * drawable and NONE the "middle" drawable. For example, the key (SECOND, BOTTOM, PRESSED) yields
 * ic_graphical_reservation_formation_second_class_tail_pressed. LOCOMOTIVE has only NONE with
 * DEFAULT or DISABLED, so any other locomotive key, like any key not listed, makes get return
 * null. A match needs a key equal to one built here under FormationKey's equals and hashCode.
 * Values are R.drawable int ids, boxed to Integer in the raw Map.
 */
public abstract class FormationIcons {
    // Drawable for each combination of formation type, rounded ends and display state.
    public static final Map formationIcons = MapsKt.mapOf(new Pair[]{
            new Pair(new FormationKey(BAR, NONE, DEFAULT), ic_graphical_reservation_formation_bar_middle_default),
            new Pair(new FormationKey(BAR, TOP, DEFAULT), ic_graphical_reservation_formation_bar_front_default),
            new Pair(new FormationKey(BAR, BOTTOM, DEFAULT), ic_graphical_reservation_formation_bar_tail_default),
            new Pair(new FormationKey(BAR, NONE, SELECTED), ic_graphical_reservation_formation_bar_middle_selected),
            new Pair(new FormationKey(BAR, TOP, SELECTED), ic_graphical_reservation_formation_bar_front_selected),
            new Pair(new FormationKey(BAR, BOTTOM, SELECTED), ic_graphical_reservation_formation_bar_tail_selected),
            new Pair(new FormationKey(BAR, NONE, PRESSED), ic_graphical_reservation_formation_bar_middle_pressed),
            new Pair(new FormationKey(BAR, TOP, PRESSED), ic_graphical_reservation_formation_bar_front_pressed),
            new Pair(new FormationKey(BAR, BOTTOM, PRESSED), ic_graphical_reservation_formation_bar_tail_pressed),
            new Pair(new FormationKey(BAR, NONE, DISABLED), ic_graphical_reservation_formation_bar_middle_disabled),
            new Pair(new FormationKey(BAR, TOP, DISABLED), ic_graphical_reservation_formation_bar_front_disabled),
            new Pair(new FormationKey(BAR, BOTTOM, DISABLED), ic_graphical_reservation_formation_bar_tail_disabled),

            new Pair(new FormationKey(COUCHETTE, NONE, DEFAULT), ic_graphical_reservation_formation_couchette_middle_default),
            new Pair(new FormationKey(COUCHETTE, TOP, DEFAULT), ic_graphical_reservation_formation_couchette_front_default),
            new Pair(new FormationKey(COUCHETTE, BOTTOM, DEFAULT), ic_graphical_reservation_formation_couchette_tail_default),
            new Pair(new FormationKey(COUCHETTE, NONE, SELECTED), ic_graphical_reservation_formation_couchette_middle_selected),
            new Pair(new FormationKey(COUCHETTE, TOP, SELECTED), ic_graphical_reservation_formation_couchette_front_selected),
            new Pair(new FormationKey(COUCHETTE, BOTTOM, SELECTED), ic_graphical_reservation_formation_couchette_tail_selected),
            new Pair(new FormationKey(COUCHETTE, NONE, PRESSED), ic_graphical_reservation_formation_couchette_middle_pressed),
            new Pair(new FormationKey(COUCHETTE, TOP, PRESSED), ic_graphical_reservation_formation_couchette_front_pressed),
            new Pair(new FormationKey(COUCHETTE, BOTTOM, PRESSED), ic_graphical_reservation_formation_couchette_tail_pressed),
            new Pair(new FormationKey(COUCHETTE, NONE, DISABLED), ic_graphical_reservation_formation_couchette_middle_disabled),
            new Pair(new FormationKey(COUCHETTE, TOP, DISABLED), ic_graphical_reservation_formation_couchette_front_disabled),
            new Pair(new FormationKey(COUCHETTE, BOTTOM, DISABLED), ic_graphical_reservation_formation_couchette_tail_disabled),

            new Pair(new FormationKey(FIRST_AND_SECOND, NONE, DEFAULT), ic_graphical_reservation_formation_first_and_second_middle_default),
            new Pair(new FormationKey(FIRST_AND_SECOND, TOP, DEFAULT), ic_graphical_reservation_formation_first_and_second_front_default),
            new Pair(new FormationKey(FIRST_AND_SECOND, BOTTOM, DEFAULT), ic_graphical_reservation_formation_first_and_second_tail_default),
            new Pair(new FormationKey(FIRST_AND_SECOND, NONE, SELECTED), ic_graphical_reservation_formation_first_and_second_middle_selected),
            new Pair(new FormationKey(FIRST_AND_SECOND, TOP, SELECTED), ic_graphical_reservation_formation_first_and_second_front_selected),
            new Pair(new FormationKey(FIRST_AND_SECOND, BOTTOM, SELECTED), ic_graphical_reservation_formation_first_and_second_tail_selected),
            new Pair(new FormationKey(FIRST_AND_SECOND, NONE, PRESSED), ic_graphical_reservation_formation_first_and_second_middle_pressed),
            new Pair(new FormationKey(FIRST_AND_SECOND, TOP, PRESSED), ic_graphical_reservation_formation_first_and_second_front_pressed),
            new Pair(new FormationKey(FIRST_AND_SECOND, BOTTOM, PRESSED), ic_graphical_reservation_formation_first_and_second_tail_pressed),
            new Pair(new FormationKey(FIRST_AND_SECOND, NONE, DISABLED), ic_graphical_reservation_formation_first_and_second_middle_disabled),
            new Pair(new FormationKey(FIRST_AND_SECOND, TOP, DISABLED), ic_graphical_reservation_formation_first_and_second_front_disabled),
            new Pair(new FormationKey(FIRST_AND_SECOND, BOTTOM, DISABLED), ic_graphical_reservation_formation_first_and_second_tail_disabled),

            new Pair(new FormationKey(FIRST, NONE, DEFAULT), ic_graphical_reservation_formation_first_class_middle_default),
            new Pair(new FormationKey(FIRST, TOP, DEFAULT), ic_graphical_reservation_formation_first_class_front_default),
            new Pair(new FormationKey(FIRST, BOTTOM, DEFAULT), ic_graphical_reservation_formation_first_class_tail_default),
            new Pair(new FormationKey(FIRST, NONE, SELECTED), ic_graphical_reservation_formation_first_class_middle_selected),
            new Pair(new FormationKey(FIRST, TOP, SELECTED), ic_graphical_reservation_formation_first_class_front_selected),
            new Pair(new FormationKey(FIRST, BOTTOM, SELECTED), ic_graphical_reservation_formation_first_class_tail_selected),
            new Pair(new FormationKey(FIRST, NONE, PRESSED), ic_graphical_reservation_formation_first_class_middle_pressed),
            new Pair(new FormationKey(FIRST, TOP, PRESSED), ic_graphical_reservation_formation_first_class_front_pressed),
            new Pair(new FormationKey(FIRST, BOTTOM, PRESSED), ic_graphical_reservation_formation_first_class_tail_pressed),
            new Pair(new FormationKey(FIRST, NONE, DISABLED), ic_graphical_reservation_formation_first_class_middle_disabled),
            new Pair(new FormationKey(FIRST, TOP, DISABLED), ic_graphical_reservation_formation_first_class_front_disabled),
            new Pair(new FormationKey(FIRST, BOTTOM, DISABLED), ic_graphical_reservation_formation_first_class_tail_disabled),

            new Pair(new FormationKey(RESTAURANT, NONE, DEFAULT), ic_graphical_reservation_formation_restaurant_middle_default),
            new Pair(new FormationKey(RESTAURANT, TOP, DEFAULT), ic_graphical_reservation_formation_restaurant_front_default),
            new Pair(new FormationKey(RESTAURANT, BOTTOM, DEFAULT), ic_graphical_reservation_formation_restaurant_tail_default),
            new Pair(new FormationKey(RESTAURANT, NONE, SELECTED), ic_graphical_reservation_formation_restaurant_middle_selected),
            new Pair(new FormationKey(RESTAURANT, TOP, SELECTED), ic_graphical_reservation_formation_restaurant_front_selected),
            new Pair(new FormationKey(RESTAURANT, BOTTOM, SELECTED), ic_graphical_reservation_formation_restaurant_tail_selected),
            new Pair(new FormationKey(RESTAURANT, NONE, PRESSED), ic_graphical_reservation_formation_restaurant_middle_pressed),
            new Pair(new FormationKey(RESTAURANT, TOP, PRESSED), ic_graphical_reservation_formation_restaurant_front_pressed),
            new Pair(new FormationKey(RESTAURANT, BOTTOM, PRESSED), ic_graphical_reservation_formation_restaurant_tail_pressed),
            new Pair(new FormationKey(RESTAURANT, NONE, DISABLED), ic_graphical_reservation_formation_restaurant_middle_disabled),
            new Pair(new FormationKey(RESTAURANT, TOP, DISABLED), ic_graphical_reservation_formation_restaurant_front_disabled),
            new Pair(new FormationKey(RESTAURANT, BOTTOM, DISABLED), ic_graphical_reservation_formation_restaurant_tail_disabled),

            new Pair(new FormationKey(SECOND, NONE, DEFAULT), ic_graphical_reservation_formation_second_class_middle_default),
            new Pair(new FormationKey(SECOND, TOP, DEFAULT), ic_graphical_reservation_formation_second_class_front_default),
            new Pair(new FormationKey(SECOND, BOTTOM, DEFAULT), ic_graphical_reservation_formation_second_class_tail_default),
            new Pair(new FormationKey(SECOND, NONE, SELECTED), ic_graphical_reservation_formation_second_class_middle_selected),
            new Pair(new FormationKey(SECOND, TOP, SELECTED), ic_graphical_reservation_formation_second_class_front_selected),
            new Pair(new FormationKey(SECOND, BOTTOM, SELECTED), ic_graphical_reservation_formation_second_class_tail_selected),
            new Pair(new FormationKey(SECOND, NONE, PRESSED), ic_graphical_reservation_formation_second_class_middle_pressed),
            new Pair(new FormationKey(SECOND, TOP, PRESSED), ic_graphical_reservation_formation_second_class_front_pressed),
            new Pair(new FormationKey(SECOND, BOTTOM, PRESSED), ic_graphical_reservation_formation_second_class_tail_pressed),
            new Pair(new FormationKey(SECOND, NONE, DISABLED), ic_graphical_reservation_formation_second_class_middle_disabled),
            new Pair(new FormationKey(SECOND, TOP, DISABLED), ic_graphical_reservation_formation_second_class_front_disabled),
            new Pair(new FormationKey(SECOND, BOTTOM, DISABLED), ic_graphical_reservation_formation_second_class_tail_disabled),

            new Pair(new FormationKey(SLEEPER, NONE, DEFAULT), ic_graphical_reservation_formation_sleeper_middle_default),
            new Pair(new FormationKey(SLEEPER, TOP, DEFAULT), ic_graphical_reservation_formation_sleeper_front_default),
            new Pair(new FormationKey(SLEEPER, BOTTOM, DEFAULT), ic_graphical_reservation_formation_sleeper_tail_default),
            new Pair(new FormationKey(SLEEPER, NONE, SELECTED), ic_graphical_reservation_formation_sleeper_middle_selected),
            new Pair(new FormationKey(SLEEPER, TOP, SELECTED), ic_graphical_reservation_formation_sleeper_front_selected),
            new Pair(new FormationKey(SLEEPER, BOTTOM, SELECTED), ic_graphical_reservation_formation_sleeper_tail_selected),
            new Pair(new FormationKey(SLEEPER, NONE, PRESSED), ic_graphical_reservation_formation_sleeper_middle_pressed),
            new Pair(new FormationKey(SLEEPER, TOP, PRESSED), ic_graphical_reservation_formation_sleeper_front_pressed),
            new Pair(new FormationKey(SLEEPER, BOTTOM, PRESSED), ic_graphical_reservation_formation_sleeper_tail_pressed),
            new Pair(new FormationKey(SLEEPER, NONE, DISABLED), ic_graphical_reservation_formation_sleeper_middle_disabled),
            new Pair(new FormationKey(SLEEPER, TOP, DISABLED), ic_graphical_reservation_formation_sleeper_front_disabled),
            new Pair(new FormationKey(SLEEPER, BOTTOM, DISABLED), ic_graphical_reservation_formation_sleeper_tail_disabled),

            new Pair(new FormationKey(UNKNOWN, NONE, DEFAULT), ic_graphical_reservation_formation_unknown_middle_default),
            new Pair(new FormationKey(UNKNOWN, TOP, DEFAULT), ic_graphical_reservation_formation_unknown_front_default),
            new Pair(new FormationKey(UNKNOWN, BOTTOM, DEFAULT), ic_graphical_reservation_formation_unknown_tail_default),
            new Pair(new FormationKey(UNKNOWN, NONE, SELECTED), ic_graphical_reservation_formation_unknown_middle_selected),
            new Pair(new FormationKey(UNKNOWN, TOP, SELECTED), ic_graphical_reservation_formation_unknown_front_selected),
            new Pair(new FormationKey(UNKNOWN, BOTTOM, SELECTED), ic_graphical_reservation_formation_unknown_tail_selected),
            new Pair(new FormationKey(UNKNOWN, NONE, PRESSED), ic_graphical_reservation_formation_unknown_middle_pressed),
            new Pair(new FormationKey(UNKNOWN, TOP, PRESSED), ic_graphical_reservation_formation_unknown_front_pressed),
            new Pair(new FormationKey(UNKNOWN, BOTTOM, PRESSED), ic_graphical_reservation_formation_unknown_tail_pressed),
            new Pair(new FormationKey(UNKNOWN, NONE, DISABLED), ic_graphical_reservation_formation_unknown_middle_disabled),
            new Pair(new FormationKey(UNKNOWN, TOP, DISABLED), ic_graphical_reservation_formation_unknown_front_disabled),
            new Pair(new FormationKey(UNKNOWN, BOTTOM, DISABLED), ic_graphical_reservation_formation_unknown_tail_disabled),

            new Pair(new FormationKey(LOCOMOTIVE, NONE, DEFAULT), ic_graphical_reservation_formation_locomotive_default),
            new Pair(new FormationKey(LOCOMOTIVE, NONE, DISABLED), ic_graphical_reservation_formation_locomotive_disabled)});

    /**
     * Holds the same map object as formationIcons, not a copy, so both names always see identical
     * entries. Java runs static field initialisers in textual order, so this line must stay below
     * formationIcons; moved above it, ICONS would be assigned null. Kotlin's mapOf keeps pairs in
     * insertion order when iterated and, on a repeated key, keeps the later pair's value, so
     * adding an entry whose key already appears silently replaces the earlier drawable.
     */
    public static final Map ICONS = formationIcons;
}
