/*
 * Builds a birth date picker dialog fragment. Its arguments bundle carries the initial date and a
 * result request key under fixed argument names.
 */
package com.cyletec;

import android.os.Bundle;

import java.time.LocalDate;

public abstract class Utils2 {
    public static BirthDatePickerDialogFragment newDateFragment(LocalDate localDate, String str) {
        // Both arguments are null-checked through getClass, so a null throws before the fragment
        // is created.
        localDate.getClass();
        str.getClass();
        BirthDatePickerDialogFragment birthDatePickerDialogFragment = new BirthDatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_DATE", localDate);
        bundle.putString("ARG_REQUEST_KEY", str);
        birthDatePickerDialogFragment.setArguments(bundle);
        return birthDatePickerDialogFragment;
    }
}
