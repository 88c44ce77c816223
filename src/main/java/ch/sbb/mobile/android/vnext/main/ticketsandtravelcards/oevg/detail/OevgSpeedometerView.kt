/*
 * Draws a 270-degree credit gauge sized from the view's width: a track ring, a bonus segment at
 * its clockwise end split into outer and inner accent bands with the info text on the inner arc,
 * tick marks, and a rotated pointer drawable. Setting any credit property redraws, and onDraw
 * scales every angle by those values against the same 270 degrees, reusing one Path object for
 * each shape.
 */
package ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.oevg.detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import ch.sbb.mobile.android.b2c.R
import ch.sbb.mobile.android.vnext.common.base.BaseTextPaint
import com.cyletec.dpToPx
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class OevgSpeedometerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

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
    var totalCredit: Float = 1000f
        set(value) {
            field = value
            invalidate()
        }

    private val fillPaint: Paint
    private val accentPaint: Paint
    private val strokePaint: Paint
    /**
     * Declared above the init block because Kotlin runs initializers in declaration order and
     * strokePaint reads this value there.
     */
    private val strokeWidth: Float = 1.dpToPx(context)
    private val textPaint: BaseTextPaint
    private val infoText: String = context.getString(R.string.halffare_plus_info_bonus_credit)

    val segmentCount = 10

    init {
        fillPaint = Paint().apply {
            isAntiAlias = true
            color = context.getColor(R.color.lightblue_or_midnight)
            style = Paint.Style.FILL
        }
        accentPaint = Paint(fillPaint).apply {
            color = context.getColor(R.color.blue)
        }
        strokePaint = Paint().apply {
            isAntiAlias = true
            color = context.getColor(R.color.white_or_graphite)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.BUTT
            strokeWidth = this@OevgSpeedometerView.strokeWidth
        }
        textPaint = BaseTextPaint(context, isInEditMode).apply {
            isAntiAlias = true
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }

    private val pointer: Drawable? = ContextCompat.getDrawable(context, R.drawable.speedometer_pointer)
    private val outerRect = RectF()
    private val middleRect = RectF()
    private val innerRect = RectF()
    private val arcRect = RectF()
    private val path = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height follows width at 280:311 whatever the height spec says, e.g. 311 px wide gives
        // 280 px tall.
        val height = MeasureSpec.getSize(widthMeasureSpec) * 280 / 311
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Centers a circle of capRadius at angleOnCircle degrees on a circle of the given radius
     * around (center, center), and appends a quarter of it; arcTo first draws a line from the
     * current point, joining the cap to the previous arc.
     */
    private fun addRoundCap(path: Path, center: Float, radius: Float, angleOnCircle: Float, capRadius: Float, startAngle: Float) {
        val radian = angleOnCircle / 180 * PI
        val x: Float = center + cos(radian).toFloat() * radius
        val y: Float = center + sin(radian).toFloat() * radius
        arcRect.set(x - capRadius, y - capRadius, x + capRadius, y + capRadius)
        path.arcTo(arcRect, startAngle, 90f)
    }

    override fun onDraw(canvas: Canvas) {
        val startAngle: Float = 135f
        val endAngle: Float = 45f
        // (45 - 135) % 360 is -90, whose sign differs from 360's, so 360 is added and the
        // clockwise span becomes 270.
        val sweepAngleTemp: Float = ((endAngle - startAngle) % 360f).let { if (it != 0f && (Math.signum(it) != Math.signum(360f))) it + 360f else it }
        // With the defaults, 270 / 1000 * 200 gives 54 degrees for the bonus, leaving 216 for the
        // track; a totalCredit of 0 gives non-finite angles.
        val bonusOnSweep: Float = sweepAngleTemp / totalCredit * bonusCredit
        val sweepAngle: Float = sweepAngleTemp - bonusOnSweep
        // Band thickness: 70 px at a width of 950 px, with caps of 20 px radius.
        val sweepRadiusTemp: Float = width.toFloat() * (70f / 950f)
        val circleMid: Float = width / 2f
        outerRect.set(0f, 0f, width.toFloat(), width.toFloat())
        outerRect.inset(strokeWidth, strokeWidth)
        middleRect.set(outerRect)
        middleRect.inset(sweepRadiusTemp, sweepRadiusTemp)
        innerRect.set(middleRect)
        innerRect.inset(sweepRadiusTemp, sweepRadiusTemp)
        val capRadius: Float = width.toFloat() * (20f / 950)
        // 360 / circumference * capRadius is the angle an arc of length capRadius spans, about 2.4
        // degrees on a 950 px circle; arc ends are pulled back by it so the caps fit.
        val capRadiusOuterAngle: Float = 360f / (outerRect.width() * PI.toFloat()) * capRadius
        val capRadiusMiddleAngle: Float = 360f / (middleRect.width() * PI.toFloat()) * capRadius
        val capRadiusInnerAngle: Float = 360f / (innerRect.width() * PI.toFloat()) * capRadius

        // Complete track/background path
        path.rewind()
        // Outer arc forward, middle arc back, then two caps round the start; the end that meets
        // the bonus stays square.
        path.arcTo(outerRect, startAngle + capRadiusOuterAngle, sweepAngle, true) // draw first two arcs starting outer, going middle
        path.arcTo(middleRect, startAngle + sweepAngle, -sweepAngle + capRadiusOuterAngle)
        addRoundCap(path, circleMid, middleRect.width() / 2 + capRadius, startAngle + capRadiusMiddleAngle, capRadius, startAngle - 180)
        addRoundCap(path, circleMid, outerRect.width() / 2 - capRadius, startAngle + capRadiusOuterAngle, capRadius, startAngle - 90)
        path.close()
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        // Blue accent, outermost path
        path.rewind()
        // Outer bonus band, rounded only at endAngle.
        path.arcTo(outerRect, endAngle - bonusOnSweep, bonusOnSweep - capRadiusOuterAngle, true)  // draw first 2 arcs, starting outer going middle
        addRoundCap(path, circleMid, outerRect.width() / 2 - capRadius, endAngle - capRadiusOuterAngle, capRadius, endAngle)
        path.arcTo(middleRect, endAngle, -bonusOnSweep)
        path.close()
        canvas.drawPath(path, accentPaint)
        canvas.drawPath(path, strokePaint)

        // Blue accent, innermost path
        path.rewind()
        // The inner band covers the whole bonus on the middle circle and is capped at both ends on
        // the inner circle, so its inner arc is two cap angles shorter.
        path.arcTo(middleRect, endAngle - bonusOnSweep, bonusOnSweep, true) // draw first 2 arcs, starting middle, going inside
        addRoundCap(path, circleMid, innerRect.width() / 2 + capRadius, endAngle - capRadiusInnerAngle, capRadius, endAngle + 90)
        path.arcTo(innerRect, endAngle - capRadiusInnerAngle, -(bonusOnSweep - 2 * capRadiusInnerAngle))
        addRoundCap(path, circleMid, innerRect.width() / 2 + capRadius, endAngle - (bonusOnSweep - capRadiusInnerAngle), capRadius, endAngle - bonusOnSweep + 180)
        path.close()
        canvas.drawPath(path, accentPaint)
        canvas.drawPath(path, strokePaint)

        // Info text path
        path.rewind()
        path.addArc(innerRect, endAngle - bonusOnSweep, bonusOnSweep)
        textPaint.textSize = sweepRadiusTemp * 0.55f
        // The negative offset lifts the text off the inner arc toward the middle circle, into the
        // inner band.
        canvas.drawTextOnPath(infoText, path, 0f, -sweepRadiusTemp * 0.3f, textPaint)

        // ticks
        path.rewind()
        val separatorAngle: Float = sweepAngleTemp / segmentCount
        for (i in 1 until segmentCount) {
            // forceMoveTo starts each tick as its own contour, and the zero-sweep arc on
            // middleRect adds a line to it; 9 ticks, 27 degrees apart, split the span into 10
            // parts.
            path.arcTo(outerRect, startAngle + i * separatorAngle, 0f, true)
            path.arcTo(middleRect, startAngle + i * separatorAngle, 0f)
        }
        canvas.drawPath(path, strokePaint)

        pointer?.let { pointerDrawable ->
            canvas.withSave {
                // For example, 500 of 1000 used credit turns the pointer 135 degrees about the
                // center, and at 0 it is drawn unrotated.
                rotate(sweepAngleTemp / totalCredit * usedCredit, circleMid, circleMid)
                pointerDrawable.setBounds(0, 0, width, width)
                pointerDrawable.draw(canvas)
            }
        }
    }
}
