/*
 * A drag handle on one edge of a tile in the edit grid: dragging it resizes the parent
 * TileFrameView and snaps the tile's span to the grid. A press records the start point, the
 * parent's size and the limits for the edge. Each move clamps the new size, writes it into the
 * parent's AnchorLayoutParams and asks the grid model to resize the tile to the nearest grid
 * lines. Release or cancel hands the parent back to the grid layout. parentGridLayout must be set,
 * and the view attached inside a TileFrameView, before the first touch.
 */
package ch.ubique.sbb.lib.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ch.sbb.mobile.android.vnext.R
import com.cyletec.AnchorLayoutParams
import com.cyletec.TileFrameView
import kotlin.math.roundToInt

internal class TouchPointView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {
  private val touchPointSize = context.resources.getDimensionPixelSize(R.dimen.tf2_touch_point_size)
  private val borderSize = context.resources.getDimensionPixelSize(R.dimen.tf2_touch_border_size)

  init {
    background = context.getDrawable(R.drawable.tf2_bg_select_touchpoint)
  }

  // The edge this handle resizes is taken from the view's tag
  private val side = Edge.valueOf((tag as String).uppercase())

  private lateinit var parentView: TileFrameView
  private var dragging = false

  /**
   * These are raw screen coordinates because the parent, and this handle with it, is translated
   * during the drag, so view-local coordinates would shift.
   */
  private var dragStartX = 0f
  private var dragStartY = 0f

  /**
   * These hold the parent's size when the drag began; every move measures from them, not from the
   * previous move.
   */
  private var offsetX = 0f
  private var offsetY = 0f

  private var minOffsetX = 0f
  private var minOffsetY = 0f
  private var maxOffset = 0f

  lateinit var parentGridLayout: EditTouchfahrplanGridLayout

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isInEditMode) return
    parentView = parent as TileFrameView
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Extra fingers are consumed without effect, so only single-pointer drags resize.
    if (event.pointerCount > 1) return true

    return when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        if (!dragging) {
          // Without a tile frame the press is consumed but no drag starts, so later moves do
          // nothing.
          val tileFrame = parentView.tileFrame ?: return true
          val column = tileFrame.column
          val row = tileFrame.row

          dragging = true
          dragStartX = event.rawX
          dragStartY = event.rawY

          offsetX = parentView.width.toFloat()
          offsetY = parentView.height.toFloat()

          minOffsetX = parentGridLayout.columnWidth + touchPointSize.toFloat()
          minOffsetY = parentGridLayout.rowHeight + touchPointSize.toFloat()

          // This is the room the edge may grow into: the offset of the rows above, the columns
          // right of the span, the rows below, or the columns left, plus half a border.
          maxOffset = when (side) {
            Edge.TOP -> parentGridLayout.rowOffset(row - parentGridLayout.tileGrid.firstRow) + 0.5f * borderSize
            Edge.RIGHT -> parentGridLayout.columnOffset(parentGridLayout.tileGrid.columnCount - column - tileFrame.columnSpan) + 0.5f * borderSize
            Edge.BOTTOM -> parentGridLayout.rowOffset(parentGridLayout.tileGrid.rowCount - row - tileFrame.rowSpan) + 0.5f * borderSize
            Edge.LEFT -> parentGridLayout.columnOffset(column) + 0.5f * borderSize
          }
        }
        true
      }
      MotionEvent.ACTION_MOVE -> {
        if (dragging) {

          var deltaX = event.rawX - dragStartX
          var deltaY = event.rawY - dragStartY

          var newOffsetX = offsetX
          var newOffsetY = offsetY

          when (side) {
            Edge.TOP -> {
              // Dragging up gives a negative deltaY and grows the height. With offsetY 300,
              // minOffsetY 150 and deltaY 200, the height would be 100, so deltaY becomes 150 and
              // the height 150; the translation keeps the bottom edge fixed.
              newOffsetY -= deltaY
              if (newOffsetY < minOffsetY) {
                deltaY = offsetY - minOffsetY
                newOffsetY = minOffsetY
              } else if (-deltaY > maxOffset) {
                deltaY = -maxOffset
                newOffsetY = offsetY + maxOffset
              }
              parentView.translationY = deltaY
            }
            Edge.RIGHT -> {
              // The right and bottom edges grow with positive deltas and need no translation,
              // since the top-left corner stays put.
              newOffsetX += deltaX
              if (newOffsetX < minOffsetX) {
                newOffsetX = minOffsetX
              } else if (deltaX > maxOffset) {
                newOffsetX = offsetX + maxOffset
              }
            }
            Edge.BOTTOM -> {
              newOffsetY += deltaY
              if (newOffsetY < minOffsetY) {
                newOffsetY = minOffsetY
              } else if (deltaY > maxOffset) {
                newOffsetY = offsetY + maxOffset
              }
            }
            Edge.LEFT -> {
              // This mirrors TOP on the x axis; the translation keeps the right edge fixed.
              newOffsetX -= deltaX
              if (newOffsetX < minOffsetX) {
                deltaX = offsetX - minOffsetX
                newOffsetX = minOffsetX
              } else if (-deltaX > maxOffset) {
                deltaX = -maxOffset
                newOffsetX = offsetX + maxOffset
              }
              parentView.translationX = deltaX
            }
          }

          // Both sizes are written, and the one not being dragged keeps its starting value.
          val layoutParams = parentView.layoutParams as AnchorLayoutParams
          layoutParams.tileHeight = newOffsetY.roundToInt()
          layoutParams.tileWidth = newOffsetX.roundToInt()
          parentView.layoutParams = layoutParams

          // Snap the dragged edge to the grid and resize the tile accordingly
          parentGridLayout.run {
            // run is inline, so these returns leave onTouchEvent and consume the event without
            // snapping.
            val draggingView = touchState.draggingView ?: return true
            val tileFrame = draggingView.tileFrame ?: return true
            var rowSpan = tileFrame.rowSpan
            var columnSpan = tileFrame.columnSpan
            var row = tileFrame.row
            var column = tileFrame.column

            val edgeX: Float
            val edgeY: Float
            when (side) {
              Edge.TOP -> {
                edgeX = draggingView.x
                edgeY = draggingView.y
              }
              Edge.RIGHT -> {
                edgeX = draggingView.x + draggingView.width
                edgeY = draggingView.y
              }
              Edge.BOTTOM -> {
                edgeX = draggingView.x
                edgeY = draggingView.y + draggingView.height
              }
              Edge.LEFT -> {
                edgeX = draggingView.x
                edgeY = draggingView.y
              }
            }

            // This is the nearest grid line: edgeY 430, padding 10 and rowHeight 100 give 4.2,
            // rounded to 4.
            val gridPoint = Point(
              ((edgeX - outerHorizontalGridPadding) / columnWidth).roundToInt(),
              ((edgeY - outerVerticalGridPadding) / rowHeight).roundToInt())

            when (side) {
              Edge.TOP -> {
                rowSpan -= gridPoint.y - row
                row = gridPoint.y
              }
              Edge.RIGHT -> {
                columnSpan = gridPoint.x - column
              }
              Edge.BOTTOM -> {
                rowSpan = gridPoint.y - row
              }
              Edge.LEFT -> {
                columnSpan -= gridPoint.x - column
                column = gridPoint.x
              }
            }

            gridModel.findTile(tileFrame.id)?.also {
              // The grid resyncs only when the model accepts the new spans.
              if (gridModel.resizeTile(it, column, row, columnSpan, rowSpan)) {
                syncTileGrid(true)
              }
            }
          }
        }
        true
      }
      MotionEvent.ACTION_CANCEL,
      MotionEvent.ACTION_UP -> {
        // This runs on every up or cancel, even when no drag started.
        dragging = false
        parentGridLayout.dropTileFrame(parentView, true)
        true
      }
      else -> true
    }
  }

  private enum class Edge {
    TOP,
    RIGHT,
    BOTTOM,
    LEFT
  }
}
