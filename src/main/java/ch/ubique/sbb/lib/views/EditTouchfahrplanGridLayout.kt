/*
 * Turns single-finger touches into editing of a tile grid. A press on a selectable tile selects
 * it. Moving drags the tile's view and asks tileGrid, the model, to move the tile to the nearest
 * legal cell. Release or cancel settles the view onto its model position. The layout keeps two
 * grids: tileGrid is the desired layout, and preprocessedTileGrid is what the child views
 * currently show. syncTileGrid diffs the two, and applyChanges animates the views and queues the
 * same diff on the fragment's view model. tileGrid must be assigned before any touch or sync,
 * because that assignment is what first sets preprocessedTileGrid.
 */
package ch.ubique.sbb.lib.views

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import ch.ubique.sbb.lib.TouchfahrplanViewModel
import ch.sbb.mobile.android.vnext.R.dimen as DimenIds
import ch.sbb.mobile.android.vnext.R.drawable as DrawableIds
import com.cyletec.EditGridListener as EditListener
import com.cyletec.TileEditorFragment as EditTouchfahrplanFragment
import com.cyletec.TileGrid as RegionPlacer
import com.cyletec.RemovableViewFactory
import com.cyletec.TileFrame
import com.cyletec.TileFrameView
import com.cyletec.TileGridDiff
import com.cyletec.TileGridLayout
import com.cyletec.TileGridModel
import com.cyletec.TouchState
import com.cyletec.ViewFactoryItem
import com.cyletec.toTileFrames
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditTouchfahrplanGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : TileGridLayout(context, attrs) {

    var listener: EditListener? = null

    private val touchState = TouchState().apply {
        startPoint = PointF()
        currentPoint = PointF()
        dragged = false
        selectedFrame = null
        pressedOnFrame = false
        frameSelected = false
    }
    private val touchPointSize2 = context.resources.getDimensionPixelSize(DimenIds.tf2_touch_point_size)
    private val rects = listOf(Rect())
    lateinit var preprocessedTileGrid: RegionPlacer

    var tileFrameClickListener: (frame: TileFrame) -> Unit = {}

    override fun getOuterHorizontalGridPadding(): Int = 0
    override fun getOuterVerticalGridPadding(): Int = 0

    /**
     * Every assignment rebuilds from scratch. It copies the row and column counts, places the
     * model's frames into a fresh placer and replaces all child views without animation. Only then
     * is the placer published as preprocessedTileGrid.
     */
    var tileGrid: TileGridModel = TileGridModel(0, 0)
        set(value) {
            field = value
            rowCount = value.rows
            columnCount = value.columns
            val preprocessed = RegionPlacer(columnCount, rowCount)
            preprocessed.placeAll(value.toTileFrames())
            removeAllViews()
            preprocessed.occupancy.tiles().forEach {
                addTile(it, false)
            }
            preprocessedTileGrid = preprocessed
        }

    /**
     * Removed tiles fade out, moved tiles animate and added tiles are added animated. With smooth
     * set, moves whose tile canReplace the selected tile are dropped, so the diff does not
     * reposition the frame the finger is dragging. Only a non-empty diff is forwarded to the view
     * model.
     */
    fun applyChanges(changes: TileGridDiff, smooth: Boolean) {
        val replacementTile = if (smooth) {
            touchState.selectedFrame?.tileFrame?.tile
        } else null

        changes.removed.forEach {
            fadeOutTile(this, it)
        }
        changes.moves.filterNot {
            replacementTile != null && it.first.tile.canReplace(replacementTile)
        }.forEach {
            moveTile(this, it.first, it.second)
        }
        changes.added.forEach {
            addTile(it, true)
        }
        listener?.let {
            // The listener must be the editor fragment, since it is cast to reach the view model.
            val model: TouchfahrplanViewModel = (it as EditTouchfahrplanFragment).viewModel
            if (!changes.isEmpty()) {
                // Chain onto the previous update so changes are applied in order.
                val previousJob = model.tileGridUpdateJob
                // The new job is stored before it runs, so the next diff's job can join it.
                model.tileGridUpdateJob = model.viewModelScope.launch(Dispatchers.IO) {
                    previousJob?.join()
                    model.applyTileGridDiff(changes)
                }
            }
        }
    }

    /**
     * Diffs the frames shown on screen against the model's frames. When the diff is empty, it
     * returns before any view work or view-model job.
     */
    fun syncTileGrid(smooth: Boolean) {
        val tiles = tileGrid.toTileFrames()
        val changes =
            TileGridDiff(preprocessedTileGrid.occupancy.tiles(), tiles)
        if (changes.isEmpty()) return

        applyChanges(changes, smooth)
        // Records the model layout as shown, so the next diff only covers later changes.
        preprocessedTileGrid.placeAll(tiles)
    }

    /**
     * Reverts the selected look: Z goes back to 0, content margins are removed, the background is
     * cleared and all four handles are hidden. tileGrid.dirty is reset even when nothing is
     * selected. With silently set, the view model is not told, which suits callers that select
     * another frame right after.
     */
    fun clearSelection(silently: Boolean = false) {
        tileGrid.dirty = false
        touchState.selectedFrame?.let {
            it.translationZ = 0f
            it.isSelected = false

            val contentView = it.contentView
            val lp = contentView.layoutParams as FrameLayout.LayoutParams
            lp.setMargins(0, 0, 0, 0)
            contentView.layoutParams = lp

            it.backgroundView.background = null
            it.handles.let { handles ->
                handles.topLeft.visibility = GONE
                handles.topRight.visibility = GONE
                handles.bottomLeft.visibility = GONE
                handles.bottomRight.visibility = GONE
            }

            touchState.selectedFrame = null
            if (!silently) {
                listener?.let { editListener ->
                    (editListener as EditTouchfahrplanFragment).viewModel.selectTile(null)
                }
            }
        }
    }

    fun selectTileFrame(frame: TileFrameView) {
        // True when nothing was selected or a different frame is pressed. Pressing the frame that
        // is already selected leaves it false. For example, a tap on A selects A, and a second tap
        // on A ends with ACTION_UP calling clearSelection.
        touchState.frameSelected = touchState.selectedFrame?.let { frame !== it } ?: true
        if (touchState.frameSelected) {
            clearSelection(silently = true)
            // Relative to z=0.
            frame.translationZ = 0.001f
            frame.isSelected = true

            val contentView = frame.contentView
            val lp = contentView.layoutParams as FrameLayout.LayoutParams
            lp.setMargins(frame.margin, frame.margin, frame.margin, frame.margin)
            contentView.layoutParams = lp

            frame.backgroundView.background = frame.context.getDrawable(DrawableIds.tf2_bg_selected_usertile)
            frame.updateBounds()
            touchState.selectedFrame = frame

            listener?.let {
                (it as EditTouchfahrplanFragment).viewModel.selectTile(frame.tileFrame)
            }
        }
        // Runs even when the selection did not change; clearSelection later resets dirty.
        RegionPlacer.rebuildOccupancy(tileGrid.occupancy, tileGrid.tileFrames)
        tileGrid.dirty = true
    }

    /**
     * On Android Q and later, keeps system gestures out of a band across the selected frame's full
     * width and centred on its vertical middle. For example, a frame spanning 100 to 300 with
     * touchPointSize2 of 24 gives a band from 176 to 224. Without a selected frame that is still a
     * child, the rects are cleared.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        touchState.selectedFrame?.let { frame ->
            val exclusionRects = if (frame.isSelected && frame.parent == this) {
                // The single Rect in rects is overwritten on each pass, and the same list is
                // handed to the system.
                rects.first().let { r ->
                    frame.getDrawingRect(r)
                    offsetDescendantRectToMyCoords(frame, r)
                    val handlePos = r.top + (r.bottom - r.top) / 2
                    r.top = handlePos - touchPointSize2
                    r.bottom = handlePos + touchPointSize2
                    rects
                }
            } else emptyList()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setSystemGestureExclusionRects(exclusionRects)
            }
        } ?: run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setSystemGestureExclusionRects(emptyList())
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Multi-finger events are consumed but leave the gesture state untouched.
        if (event.pointerCount > 1) return true

        val touchX = event.x
        val touchY = event.y

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchState.startPoint.set(touchX, touchY)
                touchState.currentPoint.set(touchX, touchY)
                // Only tiles that are ViewFactoryItem and have a view can be pressed and dragged.
                // A press anywhere else leaves pressedOnFrame false.
                val pressedFrame = findTileFrameAt(preprocessedTileGrid, touchState.startPoint)
                if (pressedFrame?.tile is ViewFactoryItem) {
                    findTileView(pressedFrame)?.let {
                        touchState.pressedOnFrame = true
                        selectTileFrame(it as TileFrameView)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                touchState.currentPoint.set(touchX, touchY)
                // Once the finger moves farther than moveThreshold from the start, the gesture
                // counts as a drag until up or cancel.
                if (!touchState.dragged && touchState.startPoint.distanceTo(touchState.currentPoint) > moveThreshold) {
                    touchState.dragged = true
                }
                if (touchState.pressedOnFrame) {
                    val frameView = touchState.selectedFrame
                    val tileFrame = frameView?.tileFrame
                    if (frameView != null && tileFrame != null) {
                        // Offset tile frame by pan.
                        frameView.translationX = touchState.currentPoint.x - touchState.startPoint.x
                        frameView.translationY = touchState.currentPoint.y - touchState.startPoint.y

                        // Converts the dragged view's left and top edges to fractional cells,
                        // clamps them so the whole span stays inside the grid, then rounds. For
                        // example, with columnWidth 100, x 260, 4 columns and span 2: 2.6 is
                        // clamped to 2.
                        val indexX = (frameView.x - outerHorizontalGridPadding) / columnWidth
                        val newX = max(min(indexX, (columnCount - tileFrame.columnSpan).toFloat()), 0f)
                        val indexY = (frameView.y - outerVerticalGridPadding) / rowHeight
                        val newY = max(min(indexY, (rowCount - tileFrame.rowSpan).toFloat()), 0f)

                        val position = Point(newX.roundToInt(), newY.roundToInt())
                        // A successful tryMove changes only the model. syncTileGrid then animates
                        // the other tiles out of the way while the dragged view keeps following
                        // the finger.
                        val movable = tileGrid.findAt(tileFrame.tile)
                        if (movable != null) {
                            tileGrid.tryMove(
                                movable,
                                position.x,
                                position.y,
                                movable.columnSpan,
                                movable.rowSpan
                            )
                            syncTileGrid(smooth = true)
                            return true
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                touchState.currentPoint.set(touchX, touchY)
                val pressedFrame = touchState.selectedFrame
                // Tap handling. A tap on the frame that was already selected deselects it. A tap
                // anywhere else clears the selection, and if the start point holds a
                // RemovableViewFactory tile, that tile goes to tileFrameClickListener.
                if (!touchState.dragged) {
                    if (touchState.pressedOnFrame) {
                        if (!touchState.frameSelected) {
                            clearSelection()
                        }
                    } else {
                        clearSelection()
                        val frame = findTileFrameAt(preprocessedTileGrid, touchState.startPoint)
                        if (frame != null && frame.tile is RemovableViewFactory) {
                            tileFrameClickListener(frame)
                        }
                    }
                }

                // Runs for taps and drags alike, before the gesture state is reset for the next
                // down.
                dropTileFrame(pressedFrame, dragged = touchState.dragged)
                touchState.dragged = false
                touchState.startPoint = PointF()
                touchState.currentPoint = PointF()
                touchState.pressedOnFrame = false
                touchState.frameSelected = false
                return true
            }
            // A cancelled gesture skips tap handling but still settles the frame and resets the
            // state.
            MotionEvent.ACTION_CANCEL -> {
                dropTileFrame(touchState.selectedFrame, dragged = touchState.dragged)
                touchState.dragged = false
                touchState.startPoint = PointF()
                touchState.currentPoint = PointF()
                touchState.pressedOnFrame = false
                touchState.frameSelected = false
                return true
            }
        }

        return true
    }

    /**
     * Settles the view at the model's cell. After a drag it animates there; after a tap it snaps
     * at once. It then tells the fragment that editing ended. The sync runs unsmoothed, so no
     * moves are filtered, and it runs even when the tile is not found in the model.
     */
    fun dropTileFrame(pressedFrame: TileFrameView?, dragged: Boolean) {
        pressedFrame?.let { frameView ->
            frameView.tileFrame?.let { frame ->
                val movable = tileGrid.findAt(frame.tile)
                if (movable != null) {
                    if (dragged) {
                        animateToFrame(frameView, movable)
                    } else {
                        frameView.snapTo(movable, null, null)
                    }
                    frameView.updateBounds()
                    listener?.let {
                        (it as EditTouchfahrplanFragment).onEndEditTile()
                    }
                }
                syncTileGrid(smooth = false)
            }
        }
    }

    /**
     * Applies a selection that comes from outside the view, and does nothing when that frame is
     * already selected. Null clears and notifies. Otherwise it clears silently and lets
     * selectTileFrame notify.
     */
    fun setSelectedTileFrame(selectedTileFrame: TileFrame?) {
        findTileView(selectedTileFrame).let { tileFrameView ->
            if (touchState.selectedFrame != tileFrameView) {
                if (selectedTileFrame == null) {
                    clearSelection()
                } else {
                    clearSelection(true)
                    selectTileFrame(tileFrameView as TileFrameView)
                }
            }
        }
    }

}

/** The straight-line distance between two points. */
private fun PointF.distanceTo(other: PointF): Float = PointF.length(other.x - x, other.y - y)
