/*
 * A grid of tile views where a touch that starts on an enabled tile either reports a click or,
 * once the finger has moved past moveThreshold, reports a connection from the start tile's type to
 * the type under the release point, with an optional via type. onTouchEvent keeps the gesture in
 * the shared touchState, updates tile foregrounds through updateTileForegrounds, posts a
 * RunnableTask for each new visited point, and invalidates. dispatchDraw then reads touchState and
 * connector.points to paint the connector above the children. Assigning tileGrid rebuilds every
 * child view, so any later lookup through findTileView works on that grid's views.
 */
package ch.ubique.sbb.lib.front

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.view.iterator

import com.cyletec.AppUtils
import com.cyletec.BooleanCallback
import com.cyletec.DefaultTileClickListener
import com.cyletec.DefaultTileConnectListener
import com.cyletec.R
import com.cyletec.ViewFactory as Rect2
import com.cyletec.RemoveViewTask
import com.cyletec.RunnableTask
import com.cyletec.SegmentArrowPainter
import com.cyletec.TileData
import com.cyletec.TileGrid
import com.cyletec.TileGridLayout
import com.cyletec.TileView
import com.cyletec.TouchState
import com.cyletec.ViaTileSelectedCallback

class TouchfahrplanGridLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : TileGridLayout(context, attrs) {

  // Assigning a grid replaces all children: the row and column counts follow its height and width,
  // every view is removed, and each tile gets a new view from its own factory, so no view from an
  // earlier grid is left behind.
  var tileGrid = TileGrid(0, 0)
    set(value) {
      field = value

      rowCount = value.height
      columnCount = value.width

      removeAllViews()

      for (tile in value.tiles.values()) {
        addView(tile.factory.createView(context, tile))
      }
    }

  val connector: SegmentArrowPainter

  // This value is in dp and is multiplied by the display density when visited points are pruned;
  // for example, 7 × 3.0 gives a 21 px threshold on a density-3 screen.
  private val connectDistanceDp = 7F

  private val connectDelayMs = 666L

  val touchState = TouchState()

  // A view is in at most one of dimmedTiles and restoredTiles, because adding it to one list first
  // removes it from the other. Membership stops the same fade from being restarted on every
  // update.
  @JvmField
  val dimmedTiles = ArrayList<View>()

  @JvmField
  val restoredTiles = ArrayList<View>()

  private val animationDurationMs = 150L

  /**
   * Callback invoked when the tile is clicked.
   */
  var tileClickListener: Function1<Any?, Any?> = DefaultTileClickListener(25)

  /**
   * Callback invoked when tiles are connected.
   */
  var tileConnectListener: Function3<Any?, Any?, Any?, Any?> = DefaultTileConnectListener()

  /**
   * Callback for the selection of a via tile.
   */
  var viaTileSelectedCallback: ViaTileSelectedCallback? = null

  init {
    val strokeStyle = context.getColor(R.color.tf2_touchfahrplan_connector)
    val strokeWidth = resources.getDimension(R.dimen.tf2_connector_thickness)
    val spacing = resources.getDimension(R.dimen.tf2_connector_point_radius)
    connector = SegmentArrowPainter(strokeWidth, spacing, strokeStyle)

    // This clears the ViewGroup default of skipping the layout's own drawing pass.
    setWillNotDraw(false)
  }

  // The connector is drawn after super.dispatchDraw, so it lies on top of the tiles. Nothing is
  // drawn unless the touch began on an enabled tile.
  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)

    if (!touchState.active) {
      return
    }

    val start = touchState.downPoint
    val end = touchState.currentPoint
    // direction is never reassigned, so each segment's offsets depend on computeUnitDirection
    // changing this same object before that segment is drawn.
    val direction = connector.unitDirection
    val paint = connector.strokePaint
    val radius = connector.spacing
    val overlay = connector.shadowPaint
    val points = connector.points as List<PointF>

    // Set outline
    var from = start
    for (to in points) {
      connector.computeUnitDirection(from, to)
      // Each segment is pulled in at both ends by the direction vector.
      canvas.drawLine(
        from.x + direction.x, from.y + direction.y, to.x - direction.x, to.y - direction.y,
        overlay,
      )
      from = to
    }
    connector.computeUnitDirection(from, end)
    canvas.drawLine(
      from.x + direction.x, from.y + direction.y, end.x - direction.x, end.y - direction.y,
      overlay,
    )
    // The start circle is filled and the other circles are only outlined. The style goes back to
    // STROKE before those outlines are drawn.
    overlay.style = Paint.Style.FILL_AND_STROKE
    canvas.drawCircle(start.x, start.y, radius, overlay)
    overlay.style = Paint.Style.STROKE
    for (point in points) {
      canvas.drawCircle(point.x, point.y, radius, overlay)
    }
    canvas.drawCircle(end.x, end.y, radius, overlay)

    // Draw line
    from = start
    for (to in points) {
      connector.computeUnitDirection(from, to)
      canvas.drawLine(
        from.x + direction.x, from.y + direction.y, to.x - direction.x, to.y - direction.y,
        paint,
      )
      from = to
    }
    connector.computeUnitDirection(from, end)
    canvas.drawLine(
      from.x + direction.x, from.y + direction.y, end.x - direction.x, end.y - direction.y,
      paint,
    )
    paint.style = Paint.Style.FILL_AND_STROKE
    canvas.drawCircle(start.x, start.y, radius, paint)

    // Draw points
    paint.style = Paint.Style.STROKE
    for (point in points) {
      // fillPaint covers the circle's interior before the stroke paint draws its ring, so the line
      // underneath does not show through.
      canvas.drawCircle(point.x, point.y, radius, connector.fillPaint)
      canvas.drawCircle(point.x, point.y, radius, paint)
    }
    canvas.drawCircle(end.x, end.y, radius, paint)

    connector.startPoint.set(start)
    connector.endPoint.set(end)
  }

  // A tile is restored (foreground faded to 0) when no connection is in progress or when it is the
  // start, hover or end tile; otherwise it is dimmed to 0.5. For example, while dragging from A
  // and hovering over B, A and B stay restored and every other enabled tile dims. Disabled tiles
  // and tiles without a view are skipped.
  fun updateTileForegrounds() {
    val startTile = touchState.startTile

    val active = touchState.active

    for (tile in tileGrid.tiles.values()) {
      val view = findTileView(tile)
      // Only enabled tiles are updated.
      if (view?.isEnabled == true) {
        val tileView = view as TileView
        if (startTile == null || !active
          || view == startTile
          || view == touchState.hoverTile
          || view == touchState.endTile
        ) {
          if (!restoredTiles.contains(view)) {
            dimmedTiles.remove(view)

            restoredTiles.add(view)

            tileView.getForegroundView()?.animate()
              ?.alpha(0f)
              ?.setDuration(animationDurationMs)
              ?.withEndAction(RemoveViewTask(this, view, 1))
          }
        } else if (!dimmedTiles.contains(view)) {
          restoredTiles.remove(view)

          dimmedTiles.add(view)

          tileView.getForegroundView()?.animate()
            ?.alpha(0.5F)
            ?.setDuration(animationDurationMs)
            ?.withEndAction(RemoveViewTask(this, view, 0))
        }
      }
    }

  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Touches with more than one finger are consumed and ignored, so a second finger neither
    // starts nor changes a connection.
    if (event.pointerCount > 1) {
      return true
    }

    val x = event.x
    val y = event.y

    val action = event.actionMasked
    when (action) {
      MotionEvent.ACTION_DOWN -> {
        touchState.downPoint.set(x, y)

        val gridFrame = findTileFrameAt(tileGrid, touchState.downPoint)

        touchState.startTile = findTileView(gridFrame)
        touchState.endTile = null

        // This call runs before active is set below, so it still sees the false value left by the
        // previous ACTION_UP or ACTION_CANCEL and restores every tile.
        updateTileForegrounds()

        // Reset all changes made by a previous connection attempt.
        connector.points.clear()

        touchState.currentPoint.set(x, y)

        // Only a touch that starts on an enabled tile becomes active; otherwise no connector is
        // drawn and no points are recorded.
        touchState.active = touchState.startTile?.isEnabled == true

        return true
      }

      MotionEvent.ACTION_MOVE -> {

        val currentPoint = touchState.currentPoint

        val visitedPoints = touchState.visitedPoints

        currentPoint.set(x, y)

        val gridFrame = findTileFrameAt(tileGrid, currentPoint)
        // A disabled tile counts as no hover at all.
        val hoverTile = findTileView(gridFrame)?.takeIf { it.isEnabled }
        if (hoverTile != touchState.hoverTile) {
          touchState.hoverTile = hoverTile
          updateTileForegrounds()
        }

        // Add a new point.
        if (touchState.startTile != touchState.hoverTile
          && touchState.startTile != null
          && touchState.active
          && touchState.hoverTile != null
          && touchState.endTile == null
        ) {
          // No point is added while the touch is over a TileData tile.
          val type = findTileTypeAt(tileGrid, PointF(currentPoint.x, currentPoint.y))
          if (type !is TileData) {
            val point = PointF(currentPoint.x, currentPoint.y)
            val hoverTile = touchState.hoverTile

            // This keeps only those earlier points that lie within the threshold and over the same
            // enabled tile as the current hover. For example, with a 21 px threshold, a new point
            // 30 px from an earlier one drops that earlier point.
            val iterator = visitedPoints.iterator()
            while (iterator.hasNext()) {
              val visitedPoint = iterator.next()

              val distance = AppUtils.distance(point, visitedPoint)
              val threshold = connectDistanceDp * resources.displayMetrics.density
              if ((distance > threshold)
                || (hoverTile != findTileView(findTileFrameAt(tileGrid, visitedPoint))?.takeIf { it.isEnabled })
              ) {
                // Drop points that are too far away or over another tile.
                iterator.remove()
              }
            }

            visitedPoints.add(point)

            // The new point and its tile are handed to a RunnableTask that runs after
            // connectDelayMs.
            postDelayed(RunnableTask(this, point, hoverTile), connectDelayMs)
          }
        }

        // The move that first crosses moveThreshold only sets dragging and does not invalidate;
        // every other move invalidates.
        if (!touchState.dragging && AppUtils.distance(touchState.downPoint, currentPoint) > moveThreshold) {
          touchState.dragging = true
        } else {
          invalidate()
        }
        return true
      }

      MotionEvent.ACTION_UP -> {
        touchState.currentPoint.set(x, y)

        if (touchState.active || touchState.startTile != null) {
          if (touchState.dragging) {
            val downType = findTileTypeAt(tileGrid, touchState.downPoint)
            val endType = findTileTypeAt(tileGrid, touchState.currentPoint)

            // A via type is looked up at previousPoint only when an end tile was set. It is
            // dropped if it can replace the end type.
            var viaType: Rect2? = if (touchState.endTile != null)
              findTileTypeAt(tileGrid, touchState.previousPoint) else null

            if (viaType != null && endType != null && viaType.canReplace(endType)) viaType = null

            // A connection is reported only when both types exist and the start type cannot
            // replace the end type.
            if (downType != null && endType != null && !downType.canReplace(endType)) {
              tileConnectListener.invoke(downType, endType, viaType)
            }
          } else {
            // A release without dragging counts as a click on the type under the down point.
            val downType = findTileTypeAt(tileGrid, touchState.downPoint)
            if (downType != null) {
              tileClickListener.invoke(downType)
            }
            touchState.hoverTile = null
            touchState.startTile = null
          }
        }

        // All gesture state is reset after every release, whether or not a listener was invoked,
        // so the next ACTION_DOWN starts clean.
        touchState.active = false
        touchState.dragging = false

        touchState.hoverTile = null
        touchState.endTile = null
        touchState.startTile = null

        touchState.visitedPoints.clear()

        // Clean up connector.
        invalidate()
        updateTileForegrounds()

        return true
      }

      // A cancel performs the same reset as a release but never invokes either listener.
      MotionEvent.ACTION_CANCEL -> {
        touchState.active = false
        touchState.dragging = false

        touchState.hoverTile = null
        touchState.endTile = null
        touchState.startTile = null

        touchState.visitedPoints.clear()

        // Clean up connector.
        invalidate()
        updateTileForegrounds()

        return true
      }
    }

    return true
  }

  fun setTileElevationEnabled(enabled: Boolean) {
    // With elevation disabled, every child gets 0 rather than keeping its previous value.
    val elevation = if (enabled) resources.getDimension(R.dimen.tf2_tile_elevation) else 0.0F
    for (child in this) {
      child.elevation = elevation
    }
  }

  companion object {
    private const val ZERO = 0
  }
}
