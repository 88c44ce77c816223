package com.cyletec;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

/**
 * Stand-in written from its implementer (DispatchAdapter2): told when the checked chips of a chip
 * group change, with the ids of the checked chips.
 */
public interface ChipCheckListener {
    void onCheckedChipsChanged(ChipGroup group, ArrayList ids);
}
