/*
 * Keeps the dialog's selected set in step with checkbox clicks and records whether any click
 * changed that set.
 */
package com.cyletec;

import android.content.DialogInterface;

import java.util.HashSet;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final MultiChoiceDialog owner;

    public MultiChoiceListener(MultiChoiceDialog multiChoiceDialog) {
        this.owner = multiChoiceDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        HashSet<String> hashSet = this.owner.selected;
        boolean changed = this.owner.changed;
        if (isChecked) {
            // The changed flag only ever turns true. add or remove returns false for a no-op, such
            // as re-checking an item already in the set, and OR-ing with the old value keeps an
            // earlier true.
            this.owner.changed = hashSet.add(this.owner.items[which].toString()) | changed;
            return;
        }
        this.owner.changed = hashSet.remove(this.owner.items[which].toString()) | changed;
    }
}
