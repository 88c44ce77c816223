package com.cyletec

import android.os.Bundle
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen

/**
 * Written from ModuleListDialogFragment: the row listener of its departure-table module list (the
 * row adapter's owner) and the swipe listener of its ItemTouchCallback. A swiped row is rebound and
 * asks before its module goes: the confirmation (as DepartureTableDetailFragment asks before deleting
 * a table) answers under KEY_DELETE_DYNAMIC_MODULE, with the module kept in moduleToDelete meanwhile.
 */
class ModuleListCallbacks(private val fragment: ModuleListDialogFragment) : DepartureTableListener, OnItemActionListener {

    override fun onItemAction(i: Int) {
        val adapter = fragment.adapter ?: return
        adapter.notifyItemChanged(i)
        val item = adapter.items[i] as ListItem2
        fragment.moduleToDelete = item.itemId.toInt()
        val context = fragment.requireContext()
        DialogArgsFactory.create(
            ModuleListDialogFragment.KEY_DELETE_DYNAMIC_MODULE,
            context.getString(R.string.label_delete_departure_table),
            item.getSubtitle(context),
            R.string.delete,
            0,
            TrackingScreen("Abfahrtstabelle l\u00f6schen"),
            null,
            0,
        ).show(fragment.parentFragmentManager, SimpleDialogFragment.TAG)
    }

    /**
     * A station row tapped outside change-order mode opens its table in the editor (-1 would be add
     * mode). The editor is a child of the list, which reloads its rows when the editor closes.
     */
    override fun onStationClicked(item: Any?) {
        val station = item as DepartureTableStationItem
        val editor = DepartureTableDetailFragment()
        editor.arguments = Bundle().apply { putLong("ARG_DEPARTURE_TABLE_ID", station.departureTableModel.id ?: -1L) }
        editor.show(fragment.childFragmentManager, DepartureTableDetailFragment.TAG)
    }

    /** The sort-order row switches the change-order mode on or off; each mode is tracked as its own screen. */
    override fun onSortOrderClicked() {
        val changeOrder = !fragment.viewModel().isChangeOrderStateFlow.value
        fragment.viewModel().isChangeOrderStateFlow.value = changeOrder
        fragment.trackScreen(changeOrder)
    }

    /** The current-location table's switch, turned by the user. */
    override fun onCurrentLocationToggled(enabled: Boolean) {
        fragment.viewModel().setCurrentLocationEnabled(enabled)
    }

    /** A row dragged in change-order mode: the new order goes to the view model, whose list update follows. */
    fun onItemMoved(from: Int, to: Int) {
        fragment.viewModel().move(from, to)
    }
}
