/*
 * Resizes the enclosing user tile as a single pointer drags this handle along one side. On the
 * first touch it records the start point, the tile's size, a minimum size and how far that side
 * may move outward inside the grid. Each move recomputes the size from the total movement since
 * that touch, clamps it, writes it to the tile's layout params and reports the side to the grid
 * layout. The grid layout also ends the drag on release. The grid layout must be set, and the view
 * attached inside a UserTileView, before any touch arrives.
 */
package ch.ubique.sbb.lib.edit.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.R
import ch.ubique.sbb.lib.grid.view.GridLayout
import ch.ubique.sbb.lib.grid.view.UserTileView
import java.util.Locale
import kotlin.math.roundToInt

/** Handle to resize a user tile by dragging one of its sides. */
class TouchPointView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Which side of the tile this touchpoint view resides on. */
    enum class Side {
        TOP, RIGHT, BOTTOM, LEFT
    }

    // Set on attach from the direct parent, which must be a UserTileView; this is the tile that
    // gets resized and translated.
    private lateinit var parentView: UserTileView
    // Supplied through setParentGridLayout; it must be set before the first touch, because
    // ACTION_DOWN reads row and column sizes from it.
    private lateinit var parentGridLayout: EditTouchfahrplanGridLayout
    private val side: Side
    private var dragging: Boolean = false
    // Raw screen coordinates at ACTION_DOWN; each move is measured against these rather than the
    // previous event, so the size always comes from the total displacement.
    private var touchStartX: Float = 0.toFloat()
    private var touchStartY: Float = 0.toFloat()
    // Tile size captured at drag start; every move computes the new size from this base.
    private var viewWidth: Float = 0.toFloat()
    private var viewHeight: Float = 0.toFloat()
    // Farthest the dragged side may move outward, in pixels, computed for the current side on
    // ACTION_DOWN.
    private var maxOffset: Float = 0.toFloat()
    // Smallest allowed height and width: one row or column plus the handle size, e.g. row height
    // 100 and handle 40 give 140.
    private var minVerticalOffset: Float = 0.toFloat()
    private var minHorizontalOffset: Float = 0.toFloat()
    private val touchPointSize: Int
    private val touchBorderSize: Int

    init {
        touchPointSize = context.resources.getDimensionPixelSize(R.dimen.tf2_touch_point_size)
        touchBorderSize = context.resources.getDimensionPixelSize(R.dimen.tf2_touch_border_size)

        setBackground(ContextCompat.getDrawable(context, R.drawable.tf2_bg_select_touchpoint))
        // The view's tag must be a String naming a side in any letter case, such as "left"; a
        // missing or different tag makes the cast or valueOf throw.
        val tag = getTag() as String
        side = Side.valueOf(tag.toUpperCase(Locale.ROOT))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        // Always consumes the event so this view keeps receiving the rest of the gesture.
        return true
    }

    private fun handleTouch(event: MotionEvent) {
        // Events with more than one pointer, including their up events, are ignored entirely.
        if (event.pointerCount > 1) {
            return  // Prevent multitouch
        }
        when (event.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                // A second down while dragging is ignored, and without a tile frame no drag
                // starts.
                if (dragging) return
                val tileFrame = parentView!!.getTileFrame() ?: return

                dragging = true
                touchStartY = event.rawY
                touchStartX = event.rawX
                viewHeight = parentView!!.getHeight().toFloat()
                viewWidth = parentView!!.getWidth().toFloat()
                minVerticalOffset = (this.parentGridLayout!!.rowHeight + touchPointSize).toFloat()
                minHorizontalOffset = (this.parentGridLayout!!.columnWidth + touchPointSize).toFloat()
                when (side) {
                    Side.TOP -> {
                        // Rows between the grid's first row and the tile's row, converted to
                        // pixels, plus half the border width.
                        val rowSpan = tileFrame.row - this.parentGridLayout!!.tileGrid.firstRow
                        maxOffset =
                            this.parentGridLayout!!.rowToPixel(rowSpan) + touchBorderSize * 0.5f
                    }
                    Side.RIGHT -> {
                        val columnSpan = (this.parentGridLayout!!.tileGrid.columnCount
                                - tileFrame.column
                                - tileFrame.columnSpan)
                        maxOffset =
                            this.parentGridLayout!!.columnToPixel(columnSpan) + touchBorderSize * 0.5f
                    }
                    Side.BOTTOM -> {
                        // Rows below the tile, counted as rowCount minus the tile's row, its row
                        // span and one more.
                        val rowSpan = (this.parentGridLayout!!.tileGrid.rowCount
                                - tileFrame.row
                                - tileFrame.rowSpan
                                - 1)
                        maxOffset =
                            this.parentGridLayout!!.rowToPixel(rowSpan) + touchBorderSize * 0.5f
                    }
                    Side.LEFT -> {
                        // The tile's column index is used as the number of columns to its left.
                        val columnSpan = tileFrame.column
                        maxOffset =
                            this.parentGridLayout!!.columnToPixel(columnSpan) + touchBorderSize * 0.5f
                    }
                }
            }
            // Ends the drag in the grid layout on release or cancel, whether or not a drag was
            // started.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parentGridLayout.endDrag(parentView, true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return
                // Pointer movement since the drag started
                var deltaY = event.rawY - touchStartY
                var deltaX = event.rawX - touchStartX
                var newHeight = viewHeight
                var newWidth = viewWidth
                // RIGHT and BOTTOM grow with positive movement; TOP and LEFT grow with negative
                // movement and also translate the tile by the clamped delta, so the opposite edge
                // stays in place.
                when (side) {
                    Side.TOP -> {
                        newHeight -= deltaY
                        // Example: viewHeight 300 and minimum 140; dragging down by 200 would give
                        // 100, so deltaY becomes 160 and height 140, moving the top down 160 while
                        // the bottom stays. Dragging up by 500 with maxOffset 210 caps deltaY at
                        // -210 and height at 510.
                        if (newHeight < minVerticalOffset) {
                            deltaY = viewHeight - minVerticalOffset
                            newHeight = minVerticalOffset
                        } else if (deltaY < -maxOffset) {
                            deltaY = -maxOffset
                            newHeight = viewHeight + maxOffset
                        }
                        parentView!!.setTranslationY(deltaY)
                    }
                    Side.RIGHT -> {
                        newWidth += deltaX
                        if (newWidth < minHorizontalOffset) {
                            newWidth = minHorizontalOffset
                        } else if (deltaX > maxOffset) {
                            newWidth = viewWidth + maxOffset
                        }
                    }
                    Side.BOTTOM -> {
                        newHeight += deltaY
                        if (newHeight < minVerticalOffset) {
                            newHeight = minVerticalOffset
                        } else if (deltaY > maxOffset) {
                            newHeight = viewHeight + maxOffset
                        }
                    }
                    Side.LEFT -> {
                        newWidth -= deltaX
                        if (newWidth < minHorizontalOffset) {
                            deltaX = viewWidth - minHorizontalOffset
                            newWidth = minHorizontalOffset
                        } else if (deltaX < -maxOffset) {
                            deltaX = -maxOffset
                            newWidth = viewWidth + maxOffset
                        }
                        parentView!!.setTranslationX(deltaX)
                    }
                }

                // The params must be GridLayout.LayoutParams; sizes are rounded to whole pixels
                // and re-applied, then the grid layout is told which side moved.
                val params = parentView!!.layoutParams as GridLayout.LayoutParams
                params.height = newHeight.roundToInt()
                params.width = newWidth.roundToInt()
                parentView!!.setLayoutParams(params)
                parentGridLayout.resizeSelectedTile(side)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor no parent tile is looked up.
        if (isInEditMode()) return
        parentView = getParent() as UserTileView
    }

    fun setParentGridLayout(parentGridLayout: EditTouchfahrplanGridLayout) {
        this.parentGridLayout = parentGridLayout
    }
}
