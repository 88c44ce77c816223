package com.cyletec

import android.graphics.PointF
import android.view.View
import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout

/**
 * Stand-in written from its caller (TouchfahrplanGridLayout, posted connectDelayMs after a drag
 * point was added): when the finger has rested on the hovered tile since then, that tile becomes
 * the via tile of the connection and the point a via point of the drawn connector.
 */
class RunnableTask(
    private val grid: TouchfahrplanGridLayout,
    private val point: PointF,
    private val hoverTile: View?,
) : Runnable {
    override fun run() {
        val touchState = grid.touchState
        if (!touchState.active || touchState.endTile != null || hoverTile == null) return
        if (touchState.hoverTile != hoverTile || !touchState.visitedPoints.contains(point)) return
        touchState.endTile = hoverTile
        touchState.previousPoint = point
        grid.connector.points.add(point)
        grid.updateTileForegrounds()
        grid.invalidate()
    }
}
