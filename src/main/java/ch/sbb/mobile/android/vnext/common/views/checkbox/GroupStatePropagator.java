/*
 * Pushes a parent checkbox's state down to every child in its group. Each child gets ALL when the
 * parent is checked and NONE otherwise. It shares the group's initialized flag with
 * GroupStateAggregator, so the children's updates cannot feed back into recomputing the parent.
 */
package ch.sbb.mobile.android.vnext.common.views.checkbox;

import java.util.Iterator;

public final class GroupStatePropagator implements CheckStateListener {
    public final SbbCheckboxGroup group;

    public GroupStatePropagator(SbbCheckboxGroup group) {
        this.group = group;
    }

    @Override
    public void onStateChanged(SbbCheckbox sender, SbbCheckbox.CheckState state, boolean renderState) {
        // The flag guards against re-entrant updates while the group is being synchronized.
        if(!this.group.initialized) {
            SbbCheckbox checkbox = this.group.parentCheckbox;
            if(checkbox != null) {
                this.group.initialized = true;
                // The target comes from the parent's isChecked, not from the state argument passed
                // in.
                SbbCheckbox.CheckState newCheckState = checkbox.isChecked()?SbbCheckbox.CheckState.ALL:SbbCheckbox.CheckState.NONE;
                Iterator iterator = this.group.checkboxes.iterator();

                while(iterator.hasNext()) {
                    ((SbbCheckbox)iterator.next()).applySelection(newCheckState, false);
                }

                // The flag is reset only after every child has been set.
                this.group.initialized = false;
            }
        }

    }
}
