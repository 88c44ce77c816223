/*
 * Handles clicks for a material date picker, and action picks the behaviour. Action 1 forwards the
 * click to each listener in picker.n and then dismisses the picker. Action 0 dismisses only when
 * picker.m is empty. Any other action sets picker.S from picker.U().E(), toggles picker.Q, flips
 * picker.z between 1 and 0, and then calls picker.Y and picker.X in that order.
 */
package com.cyletec;

import android.view.View;

import java.util.Iterator;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int action;
    public final com.google.android.material.datepicker.m picker;

    public DatePickerClickListener(com.google.android.material.datepicker.m picker, int action) {
        this.action = action;
        this.picker = picker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        com.google.android.material.datepicker.m picker = this.picker;
        switch (i) {
            case 0:
                Iterator iterator = picker.m.iterator();
                // Only an empty picker.m reaches dismiss on this path.
                if (!iterator.hasNext()) {
                    picker.dismiss();
                    return;
                } else if (iterator.next() == null) {
                    picker.U().getClass();
                    throw null;
                } else {
                    BigDecimalFormatter.throwClassCast();
                    return;
                }
            case 1:
                Iterator listeners = picker.n.iterator();
                // Every listener receives the same clicked view, and all of them run before
                // dismiss.
                while (listeners.hasNext()) {
                    ((View.OnClickListener) listeners.next()).onClick(view);
                }
                picker.dismiss();
                return;
            default:
                picker.S.setEnabled(picker.U().E());
                picker.Q.toggle();
                // z equal to 1 becomes 0 and any other value becomes 1, so 0 turns into 1 and 1
                // into 0.
                int inputMode = 1;
                if (picker.z == 1) {
                    inputMode = 0;
                }
                picker.z = inputMode;
                picker.Y(picker.Q);
                picker.X();
                return;
        }
    }
}
