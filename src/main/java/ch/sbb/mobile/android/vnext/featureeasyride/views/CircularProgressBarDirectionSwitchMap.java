/*
 * Builds a table, once when the class loads, that maps each Direction ordinal to a fixed case
 * number from 1 to 4, so a switch over Direction can index it by ordinal.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.views;

/**
 * Maps each {@link CircularProgressBar.Direction} to its switch case index.
 */
public abstract class CircularProgressBarDirectionSwitchMap {
    /**
     * The table is indexed by Direction.ordinal(), and any slot left unassigned holds 0.
     */
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$featureeasyride$views$CircularProgressBar$Direction;

    static {
        int[] switchMap = new int[CircularProgressBar.Direction.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant leaves
        // only that slot at 0 and the others are still filled.
        try {
            switchMap[CircularProgressBar.Direction.LEFT_TO_RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[CircularProgressBar.Direction.RIGHT_TO_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[CircularProgressBar.Direction.TOP_TO_BOTTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[CircularProgressBar.Direction.BOTTOM_TO_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$featureeasyride$views$CircularProgressBar$Direction = switchMap;
    }
}
