package com.cyletec

/**
 * Written from its caller (SelectableTravelerViewHolder): kind 7, a row's checkbox ticked or
 * unticked, ticks or unticks the row's traveler in the sheet's selection and reads the row's label
 * again.
 */
class SelectionChangeListener(private val holder: SelectableTravelerViewHolder, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            7 -> {
                val item = holder.item ?: return
                // A bind that shows the row's own state changes nothing.
                if (checked != item.isSelected) {
                    (holder.listener as TravelerSelectionFragment).viewModel.setSelected(item.id, checked)
                }
                holder.updateAccessibilityLabel()
            }
        }
    }
}
