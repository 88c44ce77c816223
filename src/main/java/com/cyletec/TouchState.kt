package com.cyletec

import android.graphics.PointF
import android.view.View

/**
 * State of the touch gesture running on a tile grid: where it went down, started, is now and was
 * before, the tiles it started on, hovers over and ended on, the points it visited, and whether it
 * drags. The edit grid also keeps the selected tile frame here.
 */
class TouchState {
    var active: Boolean = false
    var downPoint: PointF = PointF()
    var startPoint: PointF = PointF()
    var currentPoint: PointF = PointF()
    var previousPoint: PointF = PointF()
    var dragging: Boolean = false
    var dragged: Boolean = false
    var startTile: View? = null
    var hoverTile: View? = null
    var endTile: View? = null
    val visitedPoints: MutableList<PointF> = ArrayList()
    var selectedFrame: TileFrameView? = null
    var pressedOnFrame: Boolean = false
    var frameSelected: Boolean = false
}
