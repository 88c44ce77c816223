/*
 * Shows a TileGrid as child tile views and lets the user select, drag and resize user tiles by
 * touch. Assigning tileGrid rebuilds every view and a PreprocessedTileGrid snapshot. After that,
 * each edit changes tileGrid, and commitPreprocessedTiles diffs the snapshot against it, applies
 * the diff to the views through applyDiff, and then advances the snapshot. On a touch, handleTouch
 * calls selectTile on down, snapDraggedTile on move and endDrag on up or cancel, and all of them
 * share the private UserState. The selection also drives the system gesture exclusion rects set in
 * onLayout, and changes are reported to the optional EditListener.
 */
package ch.ubique.sbb.lib.edit.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.view.ViewCompat

import ch.sbb.mobile.android.vnext.R
import ch.ubique.sbb.lib.grid.view.TileGridView
import ch.ubique.sbb.lib.grid.view.UserTileView

import elements.EmptyTileElement
import elements.UserTileElement

import extensions.distance
import extensions.tileFramesOf

import griddiff.TileGridDiff

import tiles.PreprocessedTileGrid
import tiles.TileFrame
import tiles.TileGrid

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Grid layout that allows editing the tile grid.
 */
class EditTouchfahrplanGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TileGridView(context, attrs, defStyle) {

    /**
     * Callbacks for the host. onTileSelected gets null when the selection is cleared without a
     * replacement, onDiffApplied follows every diff that applyDiff applies, and onTileMoved
     * follows each endDrag whose tile is still found in tileGrid.
     */
    interface EditListener {
        fun onTileSelected(tileFrame: TileFrame?)
        fun onDiffApplied(diff: TileGridDiff)
        fun onTileMoved()
    }

    private var listener: EditListener? = null

    fun setListener(listener: EditListener?) {
        this.listener = listener
    }

    /**
     * Replacing the grid discards all tile views and rebuilds them. rowCount and columnCount are
     * set first because the new snapshot is sized from them, and the snapshot is stored last,
     * after the views exist.
     */
    var tileGrid : TileGrid = TileGrid(0, 0)
        set(value) {
            field = value
            rowCount = value.rowCount
            columnCount = value.columnCount
            val grid = PreprocessedTileGrid(columnCount, rowCount)
            val diff = tileFramesOf(value)
            grid.update(diff)
            removeAllViews()
            for (tile in grid.tileFrames) {
                addTileView(tile, false)
            }
            preprocessedTileGrid = grid
        }

    /**
     * Frames as last committed through applyDiff. It must be assigned through tileGrid before any
     * touch arrives, since handleTouch reads it on down.
     */
    lateinit var preprocessedTileGrid : PreprocessedTileGrid

    /**
     * Holds the state of one gesture. Its reset() keeps the selected view, so a selection outlives
     * the gesture that made it.
     */
    private val userState = UserState()

    /**
     * Called on a tap without movement on an empty tile frame.
     */
    var tileFrameClickListener: (TileFrame) -> Unit = {}
    private val touchPointSize = context.resources.getDimensionPixelSize(R.dimen.tf2_touch_point_size)
    /**
     * A single reusable rect, refilled in onLayout around the selected tile's vertical middle.
     */
    private val selectionRects = listOf(Rect())
    /**
     * An empty list, so passing it clears any exclusion rects.
     */
    private val layoutRects = emptyList<Rect>()

    /**
     * Always returns true, so this view keeps receiving the rest of every gesture it sees.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        return true
    }

    /** Handles all touch events **/
    private fun handleTouch(event: MotionEvent) {
        // Ignore multi-touch gestures
        if (event.pointerCount > 1) {
            return
        }

        val currentX = event.x
        val currentY = event.y

        when (event.actionMasked) {

            // Gesture has started.
            MotionEvent.ACTION_DOWN -> {
                // This is PointF.set(x, y) through Kotlin's index operator, and both points start
                // at the down position.
                userState.touchDown[currentX] = currentY
                userState.touchCurrent[currentX] = currentY
                val touchedTileFrame = findTileFrameAt(preprocessedTileGrid, userState.touchDown)
                // Only user tiles can be selected and dragged. A down on an empty frame is handled
                // as a possible tap on up.
                if (touchedTileFrame != null && touchedTileFrame.key is UserTileElement) {
                    val tileView = findTileView(touchedTileFrame)
                    if (tileView != null) {
                        userState.downOnUserTileView = true
                        selectTile(tileView as UserTileView)
                    }
                }
            }

            // Position was moved.
            MotionEvent.ACTION_MOVE -> {
                userState.touchCurrent[currentX] = currentY
                // isMove latches once the finger leaves moveThreshold of the down point and stays
                // true until reset, so a drag that returns to its start still counts as a move.
                if (!userState.isMove && distance(userState.touchDown, userState.touchCurrent) > moveThreshold) {
                    userState.isMove = true
                }
                // Snapping runs on every move of a gesture that started on a tile, even before the
                // threshold is crossed.
                if (userState.downOnUserTileView) {
                    snapDraggedTile()
                }
            }

            // Gesture finished
            MotionEvent.ACTION_UP -> {
                userState.touchCurrent[currentX] = currentY
                // Read before reset so that endDrag still gets the selected view.
                val tile = userState.selectedUserTileView
                if (!userState.isMove) {
                    if (userState.downOnUserTileView) {
                        // A tap on a tile that was already selected before this gesture deselects
                        // it. A tap that has just selected a tile keeps the selection.
                        if (!userState.newSelectedUserTileView) {
                            clearSelection(false)
                        }
                    } else {
                        // Clicked on empty space, clear selection
                        clearSelection(false)

                        // Find clicked tile frame
                        val clickedTileFrame = findTileFrameAt(preprocessedTileGrid, userState.touchDown)

                        // Executes click on empty space
                        if (clickedTileFrame != null && clickedTileFrame.key is EmptyTileElement) {
                            tileFrameClickListener(clickedTileFrame)
                        }
                    }
                }
                // Runs on every up, so a plain tap also commits pending changes.
                endDrag(tile, userState.isMove)
                userState.reset()
            }

            // Gesture canceled
            MotionEvent.ACTION_CANCEL -> {
                endDrag(userState.selectedUserTileView, userState.isMove)
                userState.reset()
            }
        }
    }

    /** Snaps the dragged tile to the grid **/
    private fun snapDraggedTile() {
        val tile = userState.selectedUserTileView ?: return
        val tileFrame = tile.tileFrame ?: return
        // The view follows the finger exactly, and its x and y include this translation, so the
        // grid point below is where its top-left corner now sits.
        tile.translationX = userState.touchCurrent.x - userState.touchDown.x
        tile.translationY = userState.touchCurrent.y - userState.touchDown.y
        val gridPoint = toClampedGridPoint(tile.x, tile.y, tileFrame)
        // Skips positions whose bottom edge would pass the last row. With rowCount 10 and height 2,
        // y 8 passes (8 + 2 = 10).
        if (gridPoint.y + tileFrame.height > rowCount) {
            return
        }
        // moveTile changes the model. The commit then moves the other views, while changes to the
        // dragged one are skipped so it stays under the finger.
        val elementTreeTile = tileGrid.findTileFrame(tileFrame.key) ?: return
        tileGrid.moveTile(elementTreeTile, gridPoint.x, gridPoint.y)
        commitPreprocessedTiles(true)
    }

    /** Commit all pending changes and propagate diff **/
    private fun commitPreprocessedTiles(completeUpdate : Boolean) {
        // The diff runs from the last committed frames to what the model now holds. An empty diff
        // skips both the view update and the listener.
        val diffToApply = TileGridDiff(preprocessedTileGrid.tileFrames, tileFramesOf(tileGrid))
        if (!diffToApply.isEmpty()) {
            applyDiff(diffToApply, completeUpdate)
            // Advancing the snapshot limits the next diff to changes made after this one.
            preprocessedTileGrid.update(diffToApply.newTileFrames)
        }
    }

    /** Selects a tile **/
    private fun selectTile(userTileView: UserTileView) {
        // Only clear selection, if another tile than the current is selected.
        userState.newSelectedUserTileView = userState.selectedUserTileView == null || userTileView !== userState.selectedUserTileView
        // clearSelection(true) avoids reporting a null selection just before the new tile is
        // reported.
        if (userState.newSelectedUserTileView) {
             clearSelection(true)
             userTileView.select()
             userState.selectedUserTileView = userTileView
             listener?.onTileSelected(userTileView.tileFrame)
        }
        // Runs even when the same tile is touched again, so every down on a user tile marks the
        // grid's selection active.
        tileGrid.setSelectionActive(true)
    }

    /** Clears the system gesture exclusion rects **/
    fun updateGestureExclusion() {
        ViewCompat.setSystemGestureExclusionRects(this, layoutRects)
    }

    /** Updates the gesture exclusion rects after layout **/
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Exclude selection edges from back gestures
        val selectedTile = userState.selectedUserTileView
        if (selectedTile == null) {
            updateGestureExclusion()
        } else {
            // The selected view may have been removed by a diff, in which case the exclusion is
            // cleared instead.
            if (selectedTile.isSelected && selectedTile.parent == this) {
                val rect = selectionRects.first()
                selectedTile.getDrawingRect(rect)
                offsetDescendantRectToMyCoords(selectedTile, rect)
                // Narrows the rect to a band 2 * touchPointSize tall, centred on the tile's
                // vertical middle and spanning its full width. With a drawing rect from 100 to 300
                // and touchPointSize 24, the top becomes 100 + 100 - 24 = 176 and the bottom 224.
                rect.top += (rect.bottom - rect.top) / 2 - touchPointSize
                rect.bottom = rect.top + touchPointSize * 2
                ViewCompat.setSystemGestureExclusionRects(this, selectionRects)
            } else {
                updateGestureExclusion()
            }
        }
    }

    /** Ends a drag of a tile **/
    fun endDrag(userTileView: UserTileView?, moved: Boolean) {
        if (userTileView == null) {
            return
        }
        val tileFrame = userTileView.tileFrame ?: return
        val element = tileFrame.key ?: return
        val elementTreeTile = tileGrid.findTileFrame(element)
        if (elementTreeTile != null) {
            // A moved tile animates from its translated position to its final frame, and an
            // unmoved one just takes the frame.
            if (moved) {
                animateTileView(userTileView, elementTreeTile)
            } else {
                userTileView.updateTileFrame(elementTreeTile)
            }
            userTileView.onDropped()
            listener?.onTileMoved()
        }
        // Passing false lets the dragged tile's own change through as well. This runs even if the
        // tile is no longer in tileGrid.
        commitPreprocessedTiles(false)
    }

    /** Applies a diff and propagates it to the listener **/
    fun applyDiff(diff: TileGridDiff, updateDraggedTile: Boolean) {
        // With updateDraggedTile true, changes to the selected tile are skipped so they don't
        // fight the translation that keeps it under the finger. Removals and additions are applied
        // regardless, in the order removals, changes, additions.
        val draggedElement = if (updateDraggedTile) userState.selectedUserTileView?.tileFrame?.key else null
        for (tile in diff.removed) {
            onTileRemoved(tile)
        }
        val changed = diff.changed.filter { draggedElement == null || !it.first.key.matches(draggedElement) }
        for (tile in changed) {
            onTileChanged(tile.first, tile.second)
        }
        for (tile in diff.added) {
            onTileAdded(tile)
        }
        listener?.onDiffApplied(diff)
    }

    /** Selects a single tile element **/
    fun setSelectedTileFrame(tileFrame: TileFrame?) {
        val userTileView = findTileView(tileFrame)
        // Views are compared, so passing the frame of the tile already selected does nothing.
        if (userState.selectedUserTileView != userTileView) {
            if (tileFrame == null) {
                clearSelection(false)
            } else {
                clearSelection(true)
                userTileView as UserTileView
                selectTile(userTileView)
            }
        }
    }

    /** Clear all selected tile and its related change state **/
    fun clearSelection(keepCurrentSelectedTileFrame: Boolean) {
        // Marks the grid's selection inactive even when no view is selected. The listener is told
        // only when a selected view existed and keepCurrentSelectedTileFrame is false.
        tileGrid.setSelectionActive(false)
        userState.selectedUserTileView?.let { selectedTileView ->
            selectedTileView.deselect()
            userState.selectedUserTileView = null
            if (!keepCurrentSelectedTileFrame) {
                listener?.onTileSelected(null)
            }
        }
    }

    /** Resizes a selected tile **/
    fun resizeSelectedTile(side: TouchPointView.Side) {
        val selectedTile = userState.selectedUserTileView ?: return
        val tileFrame = selectedTile.tileFrame ?: return
        // The pixel corner of the edge being resized: top-left for TOP and LEFT, top-right for
        // RIGHT, bottom-left for BOTTOM. Only the coordinate on the resize axis is used below.
        var currentX = 0F
        var currentY = 0F
        when (side) {
            TouchPointView.Side.TOP -> {
                currentX = selectedTile.x
                currentY = selectedTile.y
            }
            TouchPointView.Side.RIGHT -> {
                currentX = selectedTile.x + selectedTile.width
                currentY = selectedTile.y
            }
            TouchPointView.Side.BOTTOM -> {
                currentX = selectedTile.x
                currentY = selectedTile.y + selectedTile.height
            }
            TouchPointView.Side.LEFT -> {
                currentX = selectedTile.x
                currentY = selectedTile.y
            }
        }
        // Rounded but not clamped, so resizeTile gets the raw grid bounds.
        val currentGridPoint = toGridPoint(currentX, currentY)
        var x = tileFrame.x
        var y = tileFrame.y
        var width = tileFrame.width
        var height = tileFrame.height
        when (side) {
            TouchPointView.Side.TOP -> {
                // Moving the top edge keeps the bottom fixed. With y 2 and height 3, a grid y of 1
                // gives height 3 - (1 - 2) = 4.
                y = currentGridPoint.y
                height = tileFrame.height - (y - tileFrame.y)
            }
            TouchPointView.Side.RIGHT -> {
                // A right edge at grid x 4 with tile x 1 gives width 3.
                width = currentGridPoint.x - tileFrame.x
            }
            TouchPointView.Side.BOTTOM -> {
                height = currentGridPoint.y - tileFrame.y
            }
            TouchPointView.Side.LEFT -> {
                x = currentGridPoint.x
                width = tileFrame.width - (x - tileFrame.x)
            }
        }

        val tile = tileGrid.findTileFrame(tileFrame.key)
        if (tile != null) {
            // The snapshot is committed only when resizeTile returns true.
            if (tileGrid.resizeTile(tile, x, y, width, height)) {
                commitPreprocessedTiles(true)
            }
        }
    }

    /**
     * Converts pixels to cells, clamped so the tile fits. With columnCount 4, width 2 and x /
     * columnWidth 2.7, min(2.7, 2) gives 2, and negative positions become 0 before rounding.
     */
    private fun toClampedGridPoint(x: Float, y: Float, tileFrame: TileFrame): Point {
        var _x = x / columnWidth
        val xA = max(min(_x, (columnCount.toFloat() - tileFrame.width)), 0f)
        var _y = y / rowHeight
        val yA = max(min(_y, (rowCount.toFloat() - tileFrame.height)), 0f)
        return Point(xA.roundToInt(), yA.roundToInt())
    }

    private fun toGridPoint(x: Float, y: Float) : Point{
        var _x = x / columnWidth
        var _y = y / rowHeight
        return Point(_x.roundToInt(), _y.roundToInt())
    }

    /**
     * Stores the current state of the user's touch interaction with this view.
     */
    private data class UserState(
        var touchDown: PointF = PointF(),
        var touchCurrent: PointF = PointF(),
        var isMove: Boolean = false,
        var selectedUserTileView: UserTileView? = null,
        var downOnUserTileView: Boolean = false,
        var newSelectedUserTileView: Boolean = false
    ) {

        /**
         * Clears everything except selectedUserTileView, which persists across gestures.
         */
        fun reset() {
            isMove = false
            touchDown = PointF()
            touchCurrent = PointF()
            downOnUserTileView = false
            newSelectedUserTileView = false
        }
    }
}
