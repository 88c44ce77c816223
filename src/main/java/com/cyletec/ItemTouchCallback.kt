package com.cyletec

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its callers (the swipe-to-delete lists: CommuteListFragment, NumberPlatesFragment,
 * TravelerListFragment; and the place lists): a row swiped to the start side reports its position
 * to the list's listener, whose action opens the delete confirmation (ItemActionListener) and
 * rebinds the row; in a place list only a row that allows swiping (ExpandableRow) is swiped, and its
 * place is reported as exited. A list that switches to a change-order mode (the module list:
 * ViewStateUpdateCoroutine kind 2 sets [dragEnabled] and [swipeEnabled]) drags rows up and down;
 * the last move is kept in [pendingMove] for the list update that follows it. In the connection
 * detail lists a swiped leg row counts as its click.
 */
class ItemTouchCallback private constructor(
    private val listener: Any,
    private val adapter: Any?,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {

    constructor(listener: OnItemActionListener, adapter: MultiTypeAdapter?) : this(listener as Any, adapter)

    /**
     * The place lists: a swiped row that allows swiping reports its place as exited.
     */
    constructor(listener: PlaceEventListener, adapter: PlacesAdapter) : this(listener as Any, adapter)

    /**
     * The connection detail lists (ConnectionDetailListFragment, InternationalConnectionDetailFragment):
     * a swiped leg row reports its position as a click (the listener opens the leg's formation) and
     * is rebound.
     */
    constructor(listener: ConnectionCardListener, adapter: ConnectionDetailAdapter) : this(listener as Any, adapter)

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (listener is PlaceEventListener && (viewHolder as? ExpandableRow)?.isSwipeEnabled() != true) 0
        else super.getSwipeDirs(recyclerView, viewHolder)

    /** Rows are dragged up and down only while set (change-order mode). */
    @JvmField
    var dragEnabled: Boolean = false

    /** Rows are swiped only while set. */
    @JvmField
    var swipeEnabled: Boolean = true

    /** The last drag move, announced by the list update that follows it. */
    @JvmField
    var pendingMove: ItemMove? = null

    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (dragEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0

    override fun isItemViewSwipeEnabled(): Boolean = swipeEnabled

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        if (!dragEnabled) return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        pendingMove = ItemMove(from, to)
        (listener as? ModuleListCallbacks)?.onItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        when (listener) {
            is PlaceEventListener -> listener.onPlaceExited((adapter as PlacesAdapter).items[position] as PlaceListItem)
            is OnItemActionListener -> listener.onItemAction(position)
            is ConnectionCardListener -> {
                listener.onItemClicked(position)
                (adapter as RecyclerView.Adapter<*>).notifyItemChanged(position)
            }
        }
    }
}
