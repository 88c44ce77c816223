/*
 * Derives a parent checkbox's state from its group's children each time a child reports a change.
 * It reads the group's parentCheckbox and checkboxes and writes ALL, ANY or NONE back to the
 * parent. The group's initialized flag is a lock shared with GroupStatePropagator, so setting the
 * parent cannot push state back down to the children.
 */
package ch.sbb.mobile.android.vnext.common.views.checkbox;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupStateAggregator implements CheckStateListener {
    public final SbbCheckboxGroup group;

    public GroupStateAggregator(SbbCheckboxGroup group) {
        this.group = group;
    }

    @Override
    public void onStateChanged(SbbCheckbox sender, SbbCheckbox.CheckState state, boolean renderState) {
        // The flag guards against re-entrant updates while the group is being synchronized.
        if(!this.group.initialized) {
            SbbCheckbox checkbox = this.group.parentCheckbox;
            // With no parent attached, nothing is computed and the flag is not touched.
            if(checkbox != null) {
                this.group.initialized = true;
                ArrayList checkboxes = this.group.checkboxes;

                // An empty group keeps allChecked true, so the parent gets ALL. For children
                // checked, checked, unchecked, the first loop stops at the third child and the
                // second loop stops at the first, giving ANY.
                boolean allChecked = true;
                Iterator iterator = checkboxes.iterator();
                while(iterator.hasNext()) {
                    if(!((SbbCheckbox)iterator.next()).isChecked()) {
                        allChecked = false;
                        break;
                    }
                }

                if(allChecked) {
                    checkbox.applySelection(SbbCheckbox.CheckState.ALL, false);
                } else {
                    boolean anyChecked = false;
                    iterator = checkboxes.iterator();
                    while(iterator.hasNext()) {
                        if(((SbbCheckbox)iterator.next()).isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    }

                    if(anyChecked) {
                        checkbox.applySelection(SbbCheckbox.CheckState.ANY, false);
                    } else {
                        checkbox.applySelection(SbbCheckbox.CheckState.NONE, false);
                    }
                }

                // The flag is cleared only after the parent is updated, so a listener call made
                // during that update sees it set and returns at once.
                this.group.initialized = false;
            }
        }

    }
}
