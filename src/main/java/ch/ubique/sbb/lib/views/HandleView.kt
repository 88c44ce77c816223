/*
 * Works as a drag handle that resizes parentView vertically. The new height is measured from the
 * raw Y at the press and clamped between max(minHeight, baseMinHeight) and maxHeight. Each move
 * also clears the grid selection. If the grid's used rows no longer fit beside the static
 * container, the handle removes tiles from the top and hands the resulting diff to the fragment.
 * Touches on the handle itself and on an optional companion view both go through handleDrag.
 * parentView is only assigned when the view is attached, so a drag before attachment finds it
 * unset.
 */
package ch.ubique.sbb.lib.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.cyletec.TileEditorFragment as EditTouchfahrplanFragment
import com.cyletec.HandleListener
import com.cyletec.ItemViewBinding
import com.cyletec.LayoutIds
import com.cyletec.ViewIds
import com.cyletec.toTileFrames
import kotlin.math.max
import kotlin.math.roundToInt

class HandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    lateinit var parentView: View
    var listener: HandleListener? = null

    var dragging = false
    var touchStartY = 0f
    var startHeight = 0
    var maxHeight = 0
    var minHeight = 0
    var baseMinHeight = 0

    /**
     * Inflates the handle layout into this view and binds both required children. missingId tracks
     * which lookup failed, so the exception names that resource.
     */
    val viewHolder: ItemViewBinding = run {
        LayoutInflater.from(context).inflate(LayoutIds.tf2_view_handle, this)
        var missingId = ViewIds.tf2EditHandleBar
        val handleBar = ViewBindings.findChildViewById<FrameLayout>(this, missingId)
        if (handleBar != null) {
            missingId = ViewIds.tf2EditHandleTouchLine
            val touchLine = ViewBindings.findChildViewById<View>(this, missingId)
            if (touchLine != null) {
                return@run ItemViewBinding(this, handleBar, touchLine, 16)
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun handleDrag(event: MotionEvent) {
        if (event.pointerCount > 1) return
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A second down during an active drag is ignored. rawY is in screen coordinates,
                // so the reference point is not affected by the handle moving as the parent
                // resizes.
                if (!dragging) {
                    (viewHolder.secondaryView as View).animate()
                        .scaleX(2f)
                        .setDuration(100)
                    dragging = true
                    touchStartY = event.rawY
                    startHeight = parentView.height
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val deltaY = event.rawY - touchStartY
                    // Moving up grows the parent. For example, a start height of 400 and a move up
                    // by 150 give 550, which is clamped to a maxHeight of 500; a lower bound of
                    // max(300, 200) = 300 applies when shrinking.
                    var newHeight = startHeight - deltaY.roundToInt()
                    val lowerBound = max(minHeight, baseMinHeight)
                    if (newHeight >= lowerBound) {
                        if (newHeight > maxHeight) {
                            newHeight = maxHeight
                        }
                    } else {
                        newHeight = lowerBound
                    }
                    parentView.layoutParams = parentView.layoutParams.apply {
                        height = newHeight
                    }
                    listener?.let {
                        val f = it as EditTouchfahrplanFragment
                        f.editGridLayout.clearSelection(false)

                        val gridLayout = f.editGridLayout
                        if (gridLayout.tileGrid.tileCount() > 0) {
                            val scrollHeight = gridLayout.height
                            var maxRowIdx = gridLayout.tileGrid.usedRows()
                            // The first value is the fraction of the grid's height not covered by
                            // staticContainer. The row limit is that fraction of the rows, capped
                            // at used rows + 1. For example, a height of 1000 with a container of
                            // 250 gives 0.75; with 8 rows and 7 used rows that is min(6, 8) = 6,
                            // so removal runs while used rows are 6 or more.
                            val scrollBottomPadding = 1f - f.binding.staticContainer.height.toFloat() / scrollHeight
                            val maxTileRows = minOf(
                                (gridLayout.tileGrid.rows * scrollBottomPadding).roundToInt(),
                                maxRowIdx + 1
                            )
                            var removedTiles = false
                            // Remove the first tile found from the top until the used rows fit.
                            while (maxRowIdx >= maxTileRows) {
                                val tileGrid = gridLayout.tileGrid
                                val occupancy = tileGrid.getOccupancyMap()
                                // The scan runs top to bottom and left to right, and removes the
                                // first piece on an occupied cell. The loop ends only when
                                // usedRows falls below the limit.
                                rows@ for (rowIdx in 0 until tileGrid.rows) {
                                    for (i in 0 until tileGrid.columns) {
                                        val piece = tileGrid.getPieceAt(i, rowIdx)
                                        if (piece != null && occupancy[rowIdx][i] != 0) {
                                            tileGrid.removeTile(piece)
                                            tileGrid.getOccupancyMap()
                                            break@rows
                                        }
                                    }
                                }
                                maxRowIdx = f.editGridLayout.tileGrid.usedRows()
                                removedTiles = true
                            }
                            // The fragment receives the tiles shown on screen and the trimmed
                            // model frames, so it can diff and animate them.
                            if (removedTiles) {
                                f.updateTileGrid(
                                    f.editGridLayout.preprocessedTileGrid.occupancy.tiles(),
                                    ArrayList<Any?>(f.editGridLayout.tileGrid.toTileFrames())
                                )
                            }
                        }
                    }
                }
            }

            // Up and cancel end the drag the same way: the line scale is restored and the fragment
            // is told the drag finished.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                (viewHolder.secondaryView as View).animate()
                    .scaleX(1f)
                    .setDuration(100)
                dragging = false
                listener?.let {
                    (it as EditTouchfahrplanFragment).onDragFinished(true)
                }
            }
        }
    }

    /**
     * Measured from extraView, so it is 0 before layout.
     */
    fun getHandleHeight(): Int {
        return (viewHolder.extraView as View).height
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        parentView = parent as View
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleDrag(event)
        return true
    }

    /**
     * The companion view's touches are consumed and drive the same drag state as the handle
     * itself.
     */
    fun setHandleCompanionView(view: View) {
        view.setOnTouchListener { _, event ->
            handleDrag(event)
            true
        }
    }

}
