/*
 * Custom view drawing a credit gauge as a 270° ring that runs clockwise from 135° to 45°, in
 * canvas angles where 0° points right. The last bonusCredit/totalCredit share of the ring is drawn
 * in the bonus colour, with a second band inside it that carries the bonus label. Nine stroked
 * ticks split the ring into segmentCount parts, and a pointer drawable turns by
 * usedCredit/totalCredit of the sweep. Each credit setter invalidates, so onDraw rebuilds every
 * shape from the current width.
 */
package ch.sbb.mobile.android.vnext.common.oevg.detail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withRotation
import com.cyletec.ColorResources2
import com.cyletec.DisplayUtils
import com.cyletec.DrawableResources3
import com.cyletec.FancyTextPaint
import com.cyletec.StringResourceIds3
import kotlin.math.cos
import kotlin.math.sign
import kotlin.math.sin

class OevgSpeedometerView(context: Context, attributeSet: AttributeSet?) :
  View(context, attributeSet, 0) {
  var totalCredit: Float = 1000f
    set(value) {
      field = value
      invalidate()
    }

  var usedCredit: Float = 0f
    set(value) {
      field = value
      invalidate()
    }

  var bonusCredit: Float = 200f
    set(value) {
      field = value
      invalidate()
    }

  /**
   * One dp in pixels, used as the stroke width and as the inset that keeps the outer stroke inside
   * the view.
   */
  private val strokeWidth = DisplayUtils.dpToPx(1, context)

  val segmentCount = 10

  private val fillPaint = Paint().apply {
    isAntiAlias = true
    color = context.getColor(ColorResources2.lightblue_or_midnight)
    style = Paint.Style.FILL
  }

  private val bonusCreditText = context.getString(StringResourceIds3.halffare_plus_info_bonus_credit)

  private val bonusPaint = Paint(fillPaint).apply {
    color = context.getColor(ColorResources2.blue)
  }

  private val strokePaint = Paint().apply {
    isAntiAlias = true
    color = context.getColor(ColorResources2.white_or_graphite)
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.BUTT
    strokeWidth = this@OevgSpeedometerView.strokeWidth
  }

  private val textPaint = FancyTextPaint(context, isInEditMode, false).apply {
    isAntiAlias = true
    color = Color.WHITE
    textAlign = Paint.Align.CENTER
  }

  private val pointerDrawable = context.getDrawable(DrawableResources3.speedometer_pointer)

  private val arcBoundsOuter = RectF()
  private val arcBoundsMiddle = RectF()
  private val arcBoundsInner = RectF()
  private val arcRect = RectF()
  private val path = Path()

  /**
   * Adds a rounded corner by taking the point at angle on a circle of radius around (center,
   * center) and appending a 90° arc, from offset, of a circle of radius tickWidth centred on that
   * point. arcTo first draws a straight line from the path's current point to the arc start.
   */
  private fun addArcSegment(
    path: Path,
    center: Float,
    radius: Float,
    angle: Float,
    tickWidth: Float,
    offset: Float
  ) {
    val angleRad = angle / 180f * Math.PI
    val x = center + radius * cos(angleRad).toFloat()
    val y = center + radius * sin(angleRad).toFloat()
    arcRect.set(
      x - tickWidth,
      y - tickWidth,
      x + tickWidth,
      y + tickWidth
    )
    path.arcTo(arcRect, offset, 90f)
  }

  @SuppressLint("DrawAllocation")
  override fun onDraw(canvas: Canvas) {
    // This is always 270: the two signs are taken from constants, -1 against 1, so they differ and
    // the first branch wins.
    val startAngle = -90f.sign.let {
      val endAngle = 360f.sign
      if (it != endAngle) {
        270f
      } else {
        -90f
      }
    }

    // The sweeps follow the credit ratio: with the defaults of 1000 total and 200 bonus,
    // bonusAngle is 54° and nonBonusAngle is 216°.
    val bonusAngle = startAngle / totalCredit * bonusCredit
    val nonBonusAngle = startAngle - bonusAngle
    // This is the thickness of each band. The middle and inner rectangles are each inset by it, so
    // the ring lies between outer and middle and the label band lies between middle and inner.
    val textHeight = width * 0.07368421f

    val centerX = width / 2f
    val outerLeft = 0f + strokeWidth
    val outerTop = 0f + strokeWidth
    val outerRight = width.toFloat() - strokeWidth
    val outerBottom = width.toFloat() - strokeWidth

    arcBoundsOuter.set(
      outerLeft,
      outerTop,
      outerRight,
      outerBottom
    )

    arcBoundsMiddle.set(arcBoundsOuter)
    arcBoundsMiddle.inset(textHeight, textHeight)

    arcBoundsInner.set(arcBoundsMiddle)
    arcBoundsInner.inset(textHeight, textHeight)

    val tickWidth = 0.021052632f * width

    // This is the angle that an arc of length tickWidth covers on each circle, 360° times
    // tickWidth over the circumference; a width of 950 gives a tickWidth of 20 and about 2.4° on
    // the outer circle.
    val outerWidthAngle = 360f / (arcBoundsOuter.width() * Math.PI.toFloat()) * tickWidth
    val middleWidthAngle = 360f / (arcBoundsMiddle.width() * Math.PI.toFloat()) * tickWidth
    val innerWidthAngle = 360f / (arcBoundsInner.width() * Math.PI.toFloat()) * tickWidth

    path.rewind()
    // The non-bonus segment runs forward along the outer arc and back along the middle arc, then
    // two rounded corners close its 135° end; its end next to the bonus share stays square.
    path.arcTo(arcBoundsOuter, 135f + outerWidthAngle, nonBonusAngle, true)
    path.arcTo(arcBoundsMiddle, 135f + nonBonusAngle, -nonBonusAngle + outerWidthAngle)
    addArcSegment(
      path,
      centerX,
      arcBoundsMiddle.width() / 2f + tickWidth,
      135f + middleWidthAngle,
      tickWidth,
      -45f
    )
    addArcSegment(
      path,
      centerX,
      arcBoundsOuter.width() / 2f - tickWidth,
      135f + outerWidthAngle,
      tickWidth,
      45f
    )
    path.close()

    canvas.drawPath(path, fillPaint)
    canvas.drawPath(path, strokePaint)

    path.rewind()

    path.arcTo(arcBoundsOuter, 45f - bonusAngle, bonusAngle - outerWidthAngle, true)
    addArcSegment(
      path,
      centerX,
      arcBoundsOuter.width() / 2f - tickWidth,
      45f - outerWidthAngle,
      tickWidth,
      45f
    )
    path.arcTo(arcBoundsMiddle, 45f, -bonusAngle)
    path.close()

    canvas.drawPath(path, bonusPaint)
    canvas.drawPath(path, strokePaint)

    path.rewind()

    path.arcTo(arcBoundsMiddle, 45f - bonusAngle, bonusAngle, true)
    addArcSegment(
      path,
      centerX,
      arcBoundsInner.width() / 2f + tickWidth,
      45f - innerWidthAngle,
      tickWidth,
      135f
    )
    path.arcTo(arcBoundsInner, 45f - innerWidthAngle, -(bonusAngle - 2 * innerWidthAngle))
    addArcSegment(
      path,
      centerX,
      arcBoundsInner.width() / 2f + tickWidth,
      45f - (bonusAngle - innerWidthAngle),
      tickWidth,
      45f - bonusAngle + 180f
    )
    path.close()

    canvas.drawPath(path, bonusPaint)
    canvas.drawPath(path, strokePaint)

    path.rewind()
    // The label path follows the inner circle across the bonus sweep. With CENTER alignment the
    // text is centred along it, and the negative vOffset lifts it into the band.
    path.addArc(arcBoundsInner, 45f - bonusAngle, bonusAngle)

    textPaint.textSize = textHeight * 0.55f
    canvas.drawTextOnPath(bonusCreditText, path, 0f, -textHeight * 0.3f, textPaint)

    path.rewind()

    // Each segment is 27° when segmentCount is 10. Each pass moves to the outer circle and draws a
    // line to the middle one at 135° + i·27°, so i from 1 to 9 draws only the inner ticks.
    val outerAngle = startAngle / segmentCount
    for (i in 1..<segmentCount) {
      val angle = 135f + i * outerAngle
      path.arcTo(arcBoundsOuter, angle, 0f, true)
      path.arcTo(arcBoundsMiddle, angle, 0f)
    }

    canvas.drawPath(path, strokePaint)

    pointerDrawable?.let { drawable ->
      val pointerAngle = startAngle / totalCredit * usedCredit
      canvas.withRotation(pointerAngle, centerX, centerX) {
        drawable.setBounds(0, 0, canvas.width, canvas.width)
        drawable.draw(canvas)
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // height follows the width at a fixed 311:280 ratio
    val originalWidth = MeasureSpec.getSize(widthMeasureSpec)
    // Integer arithmetic means a width of 622 px gives a height of 560 px. At about 0.90 of the
    // width, the view keeps the ring's 45° and 135° ends, which sit about 0.85 of the width down,
    // but crops the bottom of the circle.
    val originalHeight = originalWidth * 280 / 311
    // Only the size of the width spec is used; the parent's height spec is replaced by an exact
    // one.
    val measureSpec = MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY)
    super.onMeasure(widthMeasureSpec, measureSpec)
  }
}
