package com.cyletec

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.R

/**
 * A tile on the touch timetable's edit grid: a background view (the selection frame), the tile's
 * content view, and a touch point handle at each corner, shown while the tile is selected. A
 * selected tile's content is inset by [margin] so the handles sit around it.
 */
class TileFrameView(context: Context) : FrameLayout(context), TileView {

    private var frame: TileFrame? = null
    private var roundedCornerHelper: RoundedCornerHelper? = null

    /** Half a touch point: the inset of a selected tile's content. */
    val margin: Int = context.resources.getDimensionPixelSize(R.dimen.tf2_touch_point_size) / 2

    val backgroundView: View = View(context)
    val contentView: FrameLayout = FrameLayout(context)
    val handles: Handles

    /** The tile's name: its place's display name (the user's title and subtitle when set). */
    private val titleView: TextView = TextView(context)

    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        contentView.addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The tile's art is a plain solid placeholder (the station's image stands in no resource),
        // with its name in black over it; the plus tiles are lilac (tf2_view_destination_tile).
        contentView.setBackgroundResource(R.color.tf2_silver)
        titleView.setTextColor(context.getColor(R.color.tf2_black))
        titleView.setPadding(context.resources.getDimensionPixelSize(R.dimen.dp8), 0, context.resources.getDimensionPixelSize(R.dimen.dp8), 0)
        handles = Handles(
            topLeft = addHandle(Gravity.TOP or Gravity.START),
            topRight = addHandle(Gravity.TOP or Gravity.END),
            bottomLeft = addHandle(Gravity.BOTTOM or Gravity.START),
            bottomRight = addHandle(Gravity.BOTTOM or Gravity.END),
        )
    }

    private fun addHandle(gravity: Int): View {
        val size = context.resources.getDimensionPixelSize(R.dimen.tf2_touch_point_size)
        val handle = View(context)
        handle.background = context.getDrawable(R.drawable.tf2_bg_select_touchpoint)
        handle.visibility = GONE
        addView(handle, LayoutParams(size, size, gravity))
        return handle
    }

    /** The four corner handles. */
    class Handles(val topLeft: View, val topRight: View, val bottomLeft: View, val bottomRight: View)

    override fun getTileFrame(): TileFrame? = frame

    override fun setTileFrame(tileFrame: TileFrame?) {
        frame = tileFrame
    }

    override fun setRoundedCornerOutlineHelper(value: RoundedCornerHelper?) {
        roundedCornerHelper = value
    }

    override fun getRoundedCornerOutlineHelper(): RoundedCornerHelper? = roundedCornerHelper

    override fun getForegroundView(): View = contentView

    /** Places the view on the frame's cells and shows its name. */
    fun bind(tileFrame: TileFrame, horizontalAnchor: Int?, verticalAnchor: Int?) {
        placeTile(tileFrame, horizontalAnchor, verticalAnchor)
        titleView.text = (tileFrame.content as? ViewFactoryItem)?.item?.displayName
    }

    fun snapTo(tileFrame: TileFrame, horizontalAnchor: Int?, verticalAnchor: Int?) {
        placeTile(tileFrame, horizontalAnchor, verticalAnchor)
    }

    /** Applies the outline for the current position and selection and lays the tile out again. */
    fun updateBounds() {
        updateOutlineCorners()
        requestLayout()
    }

    /** Shows the corner handles of the selected tile. */
    fun onSelected() {
        handles.topLeft.visibility = VISIBLE
        handles.topRight.visibility = VISIBLE
        handles.bottomLeft.visibility = VISIBLE
        handles.bottomRight.visibility = VISIBLE
    }
}
