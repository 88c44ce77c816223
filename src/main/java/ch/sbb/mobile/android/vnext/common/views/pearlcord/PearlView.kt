package ch.sbb.mobile.android.vnext.common.views.pearlcord

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cyletec.ColorResources2
import com.cyletec.DisplayUtils

/**
 * A single pearl of a pearl cord, written from its callers (PearlCordView, the connection detail
 * rows): a filled or hollow circle in the options' color, crossed out when the stop is not served,
 * and drawn gray once passed.
 */
class PearlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var options: PearlOptions? = null
    private var isGray = false

    private val strokeWidth = DisplayUtils.dpToPx(2, context)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@PearlView.strokeWidth
    }
    private val crossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@PearlView.strokeWidth
    }

    fun setOptions(options: PearlOptions) {
        this.options = options
        invalidate()
    }

    fun setGray(gray: Boolean) {
        if (isGray != gray) {
            isGray = gray
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val options = options ?: return
        val color = context.getColor(if (isGray) ColorResources2.granite_or_graphite else options.color)
        val radius = minOf(width, height) / 2f - strokeWidth / 2f
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        if (options.isFilled) {
            fillPaint.color = color
            canvas.drawCircle(cx, cy, radius, fillPaint)
        } else {
            strokePaint.color = color
            canvas.drawCircle(cx, cy, radius, strokePaint)
        }
        if (options.isCrossed) {
            crossPaint.color = context.getColor(options.crossColor)
            val d = radius * 0.7f
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint)
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint)
        }
    }
}
