/*
 * Builds a table from each check state's ordinal to a fixed case number (ALL to 1, ANY to 2, NONE
 * to 3), so switch code can branch on these numbers.
 */
package ch.sbb.mobile.android.vnext.common.views.checkbox;

public abstract class CheckboxStateMap {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$views$checkbox$SbbCheckbox$CheckState;

    static {
        int[] map = new int[SbbCheckbox.CheckState.values().length];
        // Each assignment has its own try block, so a constant missing at run time leaves its slot
        // at 0 and the class still loads.
        try {
            map[SbbCheckbox.CheckState.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SbbCheckbox.CheckState.ANY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SbbCheckbox.CheckState.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ch$sbb$mobile$android$vnext$common$views$checkbox$SbbCheckbox$CheckState = map;
    }
}
