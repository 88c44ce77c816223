package com.cyletec
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.filterNotNull
import com.cyletec.VisibilityCoroutine as RefreshEventsCollector
import kotlin.jvm.internal.Ref.BooleanRef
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

    /** What the grid's listeners hand to the host (MultiTriFunction kind 8, SwitchedFunction kind 27 read it). */
    @JvmField
    val presenter: Lazy<TouchfahrplanPresenter> = lazy { TouchfahrplanPresenter(this) }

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
            // A preview adds no bottom-row tiles. The last row (which getVisibleTiles keeps free)
            // holds the location tile across the grid. The menu and action tiles of the other
            // version's last row are the host's footer here (edit button and logo,
            // TimetableTouchFragment.bindListeners), so with access switched off by the user the
            // row stays empty.
            val additions: List<GridTile> = if (viewModel.isEditMode) {
                emptyList()
            } else if (accessState.value != AccessState.USER_OFF) {
                // A null access state is treated as ENABLED.
                val scheduled = accessState.value as AccessState? ?: AccessState.ENABLED
                listOf(
                    GridTile(
                        TileData(scheduled),
                        0,
                        viewModel.rowCount() - 1,
                        viewModel.columnCount(),
                        1
                    )
                )
            } else {
                emptyList()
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
                // Unchanged means same position and size, the same location and the same user
                // edits (title, subtitle, image and its version) for user tiles, and the same
                // access state for TileData tiles: a tile view is bound once, so a change needs
                // a new view.
                val unchanged = oldTile.row == newTile.row && oldTile.column == newTile.column &&
                        oldTile.width == newTile.width && oldTile.height == newTile.height &&
                        !(oldContent is ViewFactoryItem && newContent is ViewFactoryItem &&
                                (oldContent.item.locationName != newContent.item.locationName ||
                                        oldContent.item.tag != newContent.item.tag ||
                                        oldContent.item.type != newContent.item.type ||
                                        oldContent.item.title != newContent.item.title ||
                                        oldContent.item.subtitle != newContent.item.subtitle ||
                                        oldContent.item.summary != newContent.item.summary ||
                                        oldContent.item.priority != newContent.item.priority)) &&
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
            // (The other version sent a "tiles applied" event here; nothing in this version
            // listens for one.)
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
        with(
            binding.content as TouchfahrplanGridLayout
        ) {
            tileConnectListener = JoinLambda(this@TouchfahrplanFragment, 8)
            tileClickListener = SwitchedLambda(this@TouchfahrplanFragment, 27)
            // (viaTileSelectedCallback stays unset: the grid never calls it, the via tile
            // reaches the connect listener as its third argument.)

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
        val delayedLoadsEnabled = BooleanRef()
        delayedLoadsEnabled.element = instanceState != null
        val hasPreview = BooleanRef()
        hasPreview.element = viewModel.isEditMode
        // The grid size is set now: the user tiles are read again with their row shift.
        launchDataLoad()
        (binding.content as TouchfahrplanGridLayout).setTileElevationEnabled(!hasPreview.element)
        // All collectors are bound to the view lifecycle, so they stop when the view is destroyed.
        viewLifecycleOwner.launchAndCollectIn(
            viewModel.gridUpdates,
            TouchfahrplanCoroutine2(hasPreview, instanceState, this, view, delayedLoadsEnabled, null)
        )
        // The tiles re-emitted on each search event, and the location tile's access state (the
        // TileData tile compares it): the grid is applied again.
        viewLifecycleOwner.collectWhenStarted(viewModel.visibleTilesFlow.filterNotNull()) {
            applyTileGrid(this@TouchfahrplanFragment)
        }
        viewLifecycleOwner.collectWhenStarted(viewModel.accessState.filterNotNull()) {
            applyTileGrid(this@TouchfahrplanFragment)
        }
        // The footer's edit button is hidden while the onboarding overlay is open.
        viewLifecycleOwner.launchAndCollectIn(viewModel.isOnboardingOpen, RefreshEventsCollector(this, null, 5))
        viewLifecycleOwner.launchAndCollectIn(
            viewModel.layoutEvents.filterNotNull(),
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
        viewModel.loadTiles()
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
