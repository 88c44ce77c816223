package com.cyletec

import android.view.View
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox

/**
 * Written from its callers (SelectableTravelerViewHolder, the traveler sheet's rows): kind 3, the
 * row's edit button, opens the traveler's dialog on the sheet; kind 4, the row itself (over its
 * binding), ticks or unticks its checkbox.
 */
class OptionViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                val holder = target as SelectableTravelerViewHolder
                val item = holder.item ?: return
                (holder.listener as TravelerSelectionFragment).showTravelerDialog(item.id, item.isLoggedIn)
            }
            4 -> ((target as ItemViewBinding).extraView as SbbCheckbox).toggle()
        }
    }
}
