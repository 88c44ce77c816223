package com.cyletec

/**
 * Told which marketing permissions are selected whenever a checkbox of the infos-and-offers view
 * changes; every category is reported, granted or not.
 */
fun interface SelectionListener {
    fun onItemsChanged(selections: ArrayList<PermissionSelection>)

    fun onSelectionChanged(selections: List<PermissionSelection>) = onItemsChanged(ArrayList(selections))
}
