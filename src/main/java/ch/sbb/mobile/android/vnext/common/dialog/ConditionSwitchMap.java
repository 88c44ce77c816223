/*
 * Builds a lookup table that maps each DateTimePickerDialog.DoneClickCondition.ConditionType
 * ordinal to a small case number, so code can branch on the condition type with a plain int.
 */
package ch.sbb.mobile.android.vnext.common.dialog;

public abstract class ConditionSwitchMap {
  /**
   * Indexed by ordinal: AFTER gives 1, AFTER_OR_EQUAL 2, BEFORE 3, BEFORE_OR_EQUAL 4, and any
   * other slot keeps the default 0.
   */
  public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$dialog$DateTimePickerDialog$DoneClickCondition$ConditionType;

  static {
    int[] switchMap = new int[DateTimePickerDialog.DoneClickCondition.ConditionType.values().length];
    // Each entry has its own try, so if one constant is absent at run time only that slot stays 0
    // and the rest are still filled.
    try {
      switchMap[DateTimePickerDialog.DoneClickCondition.ConditionType.AFTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[DateTimePickerDialog.DoneClickCondition.ConditionType.AFTER_OR_EQUAL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[DateTimePickerDialog.DoneClickCondition.ConditionType.BEFORE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      switchMap[DateTimePickerDialog.DoneClickCondition.ConditionType.BEFORE_OR_EQUAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$ch$sbb$mobile$android$vnext$common$dialog$DateTimePickerDialog$DoneClickCondition$ConditionType = switchMap;
  }
}
