package com.cyletec

import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch

/**
 * Written from its caller (MultiTypeAdapter kind 4, the departure-table module list): the row of
 * the current-location table. [binding] holds the row (root, a ConstraintLayout), its on/off switch
 * (first) and the drag handle (second); a switch toggled by the user goes to [listener].
 */
class CurrentLocationViewHolder(
    @JvmField val binding: ItemViewBinding,
    @JvmField val listener: DepartureTableListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Only the user's toggles are reported, not the checked state the adapter binds.
        (binding.first as SbbSwitch).checkedChangeListeners.add(
            SwitchChangeListener { _, checked, fromUser -> if (fromUser) listener.onCurrentLocationToggled(checked) },
        )
    }
}
