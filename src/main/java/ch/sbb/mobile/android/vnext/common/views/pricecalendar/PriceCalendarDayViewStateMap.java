/*
 * Maps each day selection state's ordinal to a fixed case number: SELECTED 1, START 2, END 3,
 * THROUGH 4, DESELECTED 5, BEFORE 6. Switch code can then branch on these numbers whatever order
 * the enum declares its constants in.
 */
package ch.sbb.mobile.android.vnext.common.views.pricecalendar;

public abstract class PriceCalendarDayViewStateMap {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$views$pricecalendar$PriceCalendarDayView$SelectionState;

    static {
        // The array is sized by the enum's current constant count. The slot of any constant not
        // listed, or whose lookup fails, stays 0.
        int[] map = new int[PriceCalendarDayView.SelectionState.values().length];
        try {
            map[PriceCalendarDayView.SelectionState.SELECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceCalendarDayView.SelectionState.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceCalendarDayView.SelectionState.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceCalendarDayView.SelectionState.THROUGH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceCalendarDayView.SelectionState.DESELECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceCalendarDayView.SelectionState.BEFORE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$views$pricecalendar$PriceCalendarDayView$SelectionState = map;
    }
}
