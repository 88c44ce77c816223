package com.cyletec
import androidx.lifecycle.viewModelScope
import androidx.fragment.app.viewModels
import kotlinx.coroutines.Dispatchers
import com.cyletec.VisibilityCoroutine as RefreshEventsCollector
import kotlin.jvm.internal.Ref.BooleanRef as kz7
import com.cyletec.MultiTriFunction as JoinLambda
import com.cyletec.SwitchedFunction as SwitchedLambda

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyletec.TileFrame as GridTile
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.ubique.sbb.lib.TouchfahrplanViewModel
import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout
import com.google.android.material.button.MaterialButton
import com.cyletec.StopListCollector as TouchfahrplanCoroutine2
import com.cyletec.SuspendStepContinuation as LayoutEventsCollector

/**
 * Fragment showing the timetable tile grid; the grid is built only once the row count is known.
 */
class TouchfahrplanFragment : androidx.fragment.app.Fragment(LayoutIds.tf2_fragment_touchfahrplan) {

    lateinit var binding: SimpleBinding
    var button: MaterialButton? = null

    val presenter: bg9 = bg9(PresenterProvider(this, 29))

    /**
     * Shared through the parent fragment, as TileEditorFragment reads it: in the edit dialog this
     * preview and the editor work on one view model (the preview stores STATE_EDIT_MODE_OPEN).
     */
    val viewModelLazy: Lazy<TouchfahrplanViewModel> = viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )

    val viewModel: TouchfahrplanViewModel
        get() = viewModelLazy.value

    companion object {
        @JvmField
        val TAG: String = checkNotNull(TouchfahrplanFragment::class.java.canonicalName)

        const val STATE_EDIT_MODE_OPEN = "STATE_EDIT_MODE_OPEN"
        private const val ARG_NUMBER_OF_ROWS = "ARG_NUMBER_OF_ROWS"
        private const val ARG_OPEN_EDIT_MODE = "ARG_OPEN_EDIT_MODE"

        /**
         * Computes the amount of rows to be shown
         */
        @JvmStatic
        fun computeRowCount(
            touchfahrplanFragment: TouchfahrplanFragment,
            properties: View
        ): Int = with(touchfahrplanFragment) {
            // A non-zero ARG_NUMBER_OF_ROWS overrides measuring; 0, also used when the argument is
            // absent, means measure the view.
            val forcedRowCount = requireArguments().getInt(ARG_NUMBER_OF_ROWS, 0)
            if (forcedRowCount != 0) return@with forcedRowCount

            // view height in dp, converted to a row count of at least two (the density is the same
            // for the locale-wrapped context the app hands its screens)
            val heightDp = properties.height.toFloat() /
                    requireContext().resources.displayMetrics.density
            // A 600 dp view gives (600 + 262) / 110 = 7.8, so 7 rows; a zero height gives 2.
            maxOf(((heightDp + 262.0f) / 110.0f).toInt(), 2)
        }

        @JvmStatic
        fun applyTileGrid(fragment: TouchfahrplanFragment) {
            val tileGrid = fragment.binding.content as TouchfahrplanGridLayout
            val oldTileGrid = tileGrid.tileGrid.tiles.snapshot() as List<GridTile>
            val viewModel = fragment.viewModel
            val newOldTileGrid = viewModel.getVisibleTiles()
            val tileGridWithOldScheduled = viewModel.filterAllTiles(newOldTileGrid) + newOldTileGrid
            val accessState = viewModel.accessState
            // A preview adds no bottom-row tiles.
            val additions: List<GridTile> = if (viewModel.isEditMode) {
                emptyList()
            } else if (accessState.value != AccessState.USER_OFF) {
                // All added tiles sit on the last row. With 4 columns the segment is 1, so
                // TileData covers columns 0-1, the menu column 2 and the action column 3.
                val segmentSize = viewModel.columnCount() / 4
                // A null access state is treated as ENABLED.
                val scheduled = accessState.value as AccessState? ?: AccessState.ENABLED
                listOf(
                    GridTile(
                        TileData(scheduled),
                        0,
                        viewModel.rowCount() - 1,
                        viewModel.columnCount() - segmentSize * 2,
                        1
                    ),
                    GridTile(
                        MenuTileContent(),
                        viewModel.columnCount() - segmentSize * 2,
                        viewModel.rowCount() - 1,
                        segmentSize,
                        1
                    ),
                    GridTile(
                        ActionTileContent(),
                        viewModel.columnCount() - segmentSize,
                        viewModel.rowCount() - 1,
                        segmentSize,
                        1
                    )
                )
            } else {
                // With access switched off by the user, menu and action split the last row in
                // halves.
                listOf(
                    GridTile(MenuTileContent(), 0, viewModel.rowCount() - 1, viewModel.columnCount() / 2, 1),
                    GridTile(
                        ActionTileContent(),
                        viewModel.columnCount() / 2,
                        viewModel.rowCount() - 1,
                        viewModel.columnCount() / 2,
                        1
                    )
                )
            }
            val newTiles: List<GridTile> = tileGridWithOldScheduled + additions
            val updates: MutableList<Pair<GridTile, GridTile>> = mutableListOf()
            val deletes = mutableListOf<GridTile>()
            // Starts with every new tile; matched ones are removed below, so only tiles without an
            // old counterpart stay as inserts.
            val inserts = ArrayList(newTiles)
            // Match every old tile with a new one: unmatched old tiles are removed,
            // matched tiles whose position or content changed are replaced.
            oldTileGrid.forEach { oldTile ->
                val newTile = newTiles.firstOrNull { isSameTile(oldTile, it) }
                if (newTile == null) {
                    deletes.add(oldTile)
                    return@forEach
                }
                inserts.remove(newTile)
                val oldContent = oldTile.content
                val newContent = newTile.content
                // Unchanged means same position and size, the same destination for connection
                // tiles and the same access state for TileData tiles.
                val unchanged = oldTile.row == newTile.row && oldTile.column == newTile.column &&
                        oldTile.width == newTile.width && oldTile.height == newTile.height &&
                        !(oldContent is ConnectionTileContent && newContent is ConnectionTileContent &&
                                (oldContent.destination.name != newContent.destination.name ||
                                        oldContent.destination.stationId != newContent.destination.stationId ||
                                        oldContent.destination.viaStationId != newContent.destination.viaStationId ||
                                        oldContent.destination.type != newContent.destination.type)) &&
                        (oldContent !is TileData || newContent !is TileData ||
                                oldContent.accessState == newContent.accessState)
                if (unchanged) {
                    return@forEach
                }
                // A new tile already claimed by an earlier old tile is not replaced twice; this
                // old tile is removed instead.
                if (updates.any { it.second === newTile }) {
                    deletes.add(oldTile)
                } else {
                    updates.add(oldTile to newTile)
                }
            }
            // The grid is only touched when something differs; setTiles runs after the animations
            // are started.
            if (updates.isNotEmpty() || deletes.isNotEmpty() || inserts.isNotEmpty()) {
                deletes.forEach { tile ->
                    TileGridLayout.fadeOutTile(tileGrid, tile)
                }
                updates.forEach { (oldTile, newTile) ->
                    TileGridLayout.moveTile(tileGrid, oldTile, newTile)
                }
                inserts.forEach { tile ->
                    tileGrid.addTile(tile, true)
                }
                tileGrid.tileGrid.setTiles(newTiles)
            }
            // The applied event is sent even when nothing changed.
            val tilesAppliedEvent = fragment.viewModel.tilesAppliedEvent
            (tilesAppliedEvent.channel as EventChannel).send(Unit)
            tilesAppliedEvent.isSent = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, recreation included.
        viewModel.savedState[STATE_EDIT_MODE_OPEN] = requireArguments().getBoolean(ARG_OPEN_EDIT_MODE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        instanceState: Bundle?
    ): View? {
        // The superclass inflates the layout given in the constructor; without a view nothing is
        // set up.
        val view = super.onCreateView(inflater, container, instanceState) ?: return null
        val layout = view as TouchfahrplanGridLayout
        binding = SimpleBinding(layout, layout, 11)
        val isRecreate = instanceState != null
        (presenter.value as TileGridController).initialize()
        with(
            binding.content as TouchfahrplanGridLayout
        ) {
            tileConnectListener = JoinLambda(this@TouchfahrplanFragment, 8)
            tileClickListener = SwitchedLambda(this@TouchfahrplanFragment, 27)
            viaTileSelectedCallback = RecyclerAdapter(5, this@TouchfahrplanFragment, this)

            // A recreated preview reuses the view model's stored column and row counts and does
            // not wait for layout.
            if (isRecreate && viewModel.isEditMode) {
                tileGrid = viewModel.setGridSize(viewModel.columnCount(), viewModel.rowCount())
                observeState(view, instanceState)
            } else {
                val root = binding.root as TouchfahrplanGridLayout
                // The row count comes from the measured height, so before layout the grid is built
                // from a layout change listener.
                if (root.isLaidOut && !root.isLayoutRequested) {
                    // The grid is always 4 columns wide here.
                    tileGrid = viewModel.setGridSize(4, computeRowCount(this@TouchfahrplanFragment, root))
                    observeState(view, instanceState)
                } else {
                    root.addOnLayoutChangeListener(
                        LayoutChangeListener2(
                            this@TouchfahrplanFragment,
                            binding,
                            instanceState,
                            view,
                            1
                        )
                    )
                }
            }
        }

        return view
    }

    fun observeState(view: View, instanceState: Bundle?) {
        val delayedLoadsEnabled = kz7()
        delayedLoadsEnabled.element = instanceState != null
        val hasPreview = kz7()
        hasPreview.element = viewModel.isEditMode
        launchDataLoad()
        val tileGridController = presenter.value as TileGridController
        val rowCount = viewModel.rowCount()
        viewModel.columnCount()
        tileGridController.setRowCount(rowCount)
        (binding.content as TouchfahrplanGridLayout).setTileElevationEnabled(!hasPreview.element)
        // All collectors are bound to the view lifecycle, so they stop when the view is destroyed.
        viewLifecycleOwner.launchAndCollectIn(
            StateHolder2(ReadOnlyFlow(viewModel.gridUpdates.flow as MutableEventFlow), 5),
            TouchfahrplanCoroutine2(hasPreview, instanceState, this, view, delayedLoadsEnabled, null)
        )
        viewLifecycleOwner.launchAndCollectIn(
            StateHolder2(ReadOnlyFlow(viewModel.tileUpdates.flow as MutableEventFlow), 5),
            PlaceSelectionCoroutine(this, null, 0)
        )
        viewLifecycleOwner.launchAndCollectIn(
            StateHolder2(viewModel.accessState, 5),
            PlaceSelectionCoroutine(this, null, 1)
        )
        viewLifecycleOwner.launchAndCollectIn(viewModel.refreshEvents, RefreshEventsCollector(this, null, 5))
        viewLifecycleOwner.launchAndCollectIn(
            viewModel.layoutEvents,
            LayoutEventsCollector(instanceState, this, view, null, 17)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the button reference is dropped with the view.
        button = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host's footer buttons (edit mode, logo) reach this grid, so they are wired once its
        // view exists.
        (parentFragment as? TimetableTouchListener)?.bindListeners()
    }

    /**
     * The footer's edit button (TimetableTouchFragment): the host opens the tile editor
     * (EditModeDialogFragment) over this grid's rows.
     */
    fun onEditModeClicked() {
        (parentFragment as? TimetableTouchListener)?.showNumberOfRowsDialog(viewModel.rowCount)
    }

    /** The footer's logo: the touch timetable's maker page (tf2_ubique_url) in the browser. */
    fun onLogoClicked() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.tf2_ubique_url))))
    }

    fun launchDataLoad() {
        val viewModel = viewModel
        xqf.d(viewModel.viewModelScope, Dispatchers.IO, null, TileLoadLambda(viewModel, null, 2), 2)
    }
}

private fun TouchfahrplanViewModel.columnCount(): Int = columnCount

private fun TouchfahrplanViewModel.rowCount(): Int = rowCount

/** Whether the new tile shows the same content as the old one (it can replace it). */
private fun isSameTile(oldTile: GridTile, newTile: GridTile): Boolean = oldTile.factory.canReplace(newTile.factory)

private fun <T> androidx.lifecycle.LifecycleOwner.launchAndCollectIn(
    flow: kotlinx.coroutines.flow.Flow<T>,
    action: Function2<Any?, Any?, Any?>
): kotlinx.coroutines.Job = collectWhenStarted(flow, null, action)
