/*
 * Keeps the group's tracker h in step with its direct Chip children. An added chip gets an id if
 * it lacks one, goes into the tracker's map by id, is reported at once if already checked, and
 * gets a relay listener. A removed chip loses that listener and leaves the tracker's map and set.
 * Every event, chip or not, then reaches the delegate when one is set.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Registers chips added to a ChipGroup with the group's checked-state tracker, unregisters removed
 * ones, and forwards hierarchy changes to an optional delegate.
 */
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

  public final ChipGroup chipGroup;
  public ViewGroup.OnHierarchyChangeListener delegate;

  public ChipGroupHierarchyListener(ChipGroup chipGroup) {
    this.chipGroup = chipGroup;
  }

  @Override
  public void onChildViewAdded(View parent, View child) {
    if (parent == chipGroup && child instanceof Chip) {
      // The tracker's map is keyed by id, so every chip without an id would share the NO_ID key.
      if (child.getId() == View.NO_ID) {
        child.setId(View.generateViewId());
      }
      ps0 group = chipGroup.h;
      Chip chip = (Chip) child;
      ((HashMap) group.d).put(chip.getId(), chip);
      if (chip.isChecked()) {
        group.a(chip);
      }
      chip.setInternalOnCheckedChangeListener(new CheckedChangeRelay(group, 7));
    }
    if (delegate != null) {
      delegate.onChildViewAdded(parent, child);
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {
    if (parent == chipGroup && child instanceof Chip) {
      ps0 group = chipGroup.h;
      Chip chip = (Chip) child;
      chip.setInternalOnCheckedChangeListener(null);
      ((HashMap) group.d).remove(Integer.valueOf(chip.getId()));
      ((HashSet) group.e).remove(chip.getId());
    }
    if (delegate != null) {
      delegate.onChildViewRemoved(parent, child);
    }
  }
}
