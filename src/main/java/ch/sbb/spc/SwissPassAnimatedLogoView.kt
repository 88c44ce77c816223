/*
 * Draws a logo as white plus signs placed on a 15 by 9 cell grid and animates one randomly chosen
 * plus growing. onSizeChanged fits the grid into the view and sets cellSize, the centering offsets
 * and cellRadius; onDraw walks gridPositions and draws a plus in each listed cell. Attaching to a
 * window calls startAnimation, whose ValueAnimator feeds highlightScale through onAnimationUpdate
 * and triggers a redraw on each frame, and detaching cancels that animator.
 */
package ch.sbb.spc

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.cyletec.LoopAnimatorListener
import kotlin.random.Random

class SwissPassAnimatedLogoView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0),
    AnimatorUpdateListener {
    @JvmField var offsetX = 0
    @JvmField var offsetY = 0
    @JvmField var cellSize = 0
    @JvmField var cellRadius = 0f
    @JvmField var animator: ValueAnimator? = null
    @JvmField var animating = false
    @JvmField val gridWidth = 15
    @JvmField val gridHeight = 9
    @JvmField val animationDuration: Long = 500
    /**
     * Each entry is a column and row pair inside the gridWidth by gridHeight grid; an entry's
     * position in this array is the index that highlightIndex selects.
     */
    @JvmField val gridPositions = arrayOf(
        arrayOf(5, 1), arrayOf(6, 1), arrayOf(7, 1), arrayOf(8, 1), arrayOf(1, 5), arrayOf(0, 7), arrayOf(
            1,
            7
        ),
        arrayOf(1, 6), arrayOf(2, 6), arrayOf(2, 5), arrayOf(2, 4), arrayOf(3, 8), arrayOf(4, 8), arrayOf(
            5,
            8
        ),
        arrayOf(6, 8), arrayOf(3, 7), arrayOf(4, 7), arrayOf(5, 7), arrayOf(6, 7), arrayOf(8, 7), arrayOf(
            3,
            6
        ),
        arrayOf(4, 6), arrayOf(5, 6), arrayOf(6, 6), arrayOf(7, 6), arrayOf(8, 6), arrayOf(3, 5), arrayOf(
            4,
            5
        ),
        arrayOf(5, 5), arrayOf(6, 5), arrayOf(7, 5), arrayOf(8, 5), arrayOf(3, 4), arrayOf(4, 4), arrayOf(
            5,
            4
        ),
        arrayOf(6, 4), arrayOf(7, 4), arrayOf(8, 4), arrayOf(3, 3), arrayOf(4, 3), arrayOf(5, 3), arrayOf(
            6,
            3
        ),
        arrayOf(7, 3), arrayOf(8, 3), arrayOf(3, 2), arrayOf(4, 2), arrayOf(5, 2), arrayOf(6, 2), arrayOf(
            7,
            2
        ),
        arrayOf(8, 2), arrayOf(11, 2), arrayOf(11, 3), arrayOf(12, 6), arrayOf(13, 5), arrayOf(14, 5), arrayOf(
            14,
            4
        ),
        arrayOf(12, 5), arrayOf(12, 4), arrayOf(11, 6), arrayOf(11, 5), arrayOf(10, 1), arrayOf(9, 1), arrayOf(
            8,
            0
        ),
        arrayOf(10, 2), arrayOf(10, 3), arrayOf(13, 7), arrayOf(10, 7), arrayOf(10, 6), arrayOf(10, 5), arrayOf(
            11,
            4
        ),
        arrayOf(10, 4), arrayOf(9, 2), arrayOf(9, 3), arrayOf(9, 7), arrayOf(9, 8), arrayOf(9, 6), arrayOf(9, 5), arrayOf(
            9,
            4
        )
    )
    @JvmField val paint: Paint = Paint()

    /**
     * Stays at -1, matching no entry, until startAnimation picks a real index.
     */
    @JvmField var highlightIndex = -1
    @JvmField var highlightScale = 1f
    @JvmField val densityScale: Int// 2 for low dpi devices, 4 for high dpi devices

    init {
        val metrics = DisplayMetrics()
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        // A 420 dpi display gets 4 and a 320 dpi display gets 2; the same number both divides
        // cellSize into cellRadius and is the highest scale the animator reaches.
        densityScale = if (metrics.densityDpi < 400) 2 else 4
    }

    /**
     * Callers always pass equal w and h, so each bar is a quarter of that size thick and both
     * cross at the center of the w by h box.
     */
    fun drawPlus(canvas: Canvas, x: Float, y: Float, w: Float, h: Float) {
        canvas.drawRect(x, y + h / 2 - h / 8, x + w, y + h / 2 + w / 8, paint)
        canvas.drawRect(x + w / 2 - w / 8, y, x + w / 2 + w / 8, y + h, paint)
    }

    fun startAnimation() {
        // Picks an index from 0 to gridPositions.size - 1, so one plus is highlighted per
        // animation run.
        highlightIndex = Random.nextInt(gridPositions.size)
        // Scaling from 1 to densityScale makes the highlighted plus grow until it is cellRadius *
        // densityScale, which equals cellSize: with cellSize 40 and densityScale 4 it grows from
        // 10 to 40 pixels.
        animator = ValueAnimator.ofFloat(1f, densityScale.toFloat()).also {
            it.duration = animationDuration
            it.addUpdateListener(this)
            it.addListener(LoopAnimatorListener(this, 1))
        }
        animating = false
        animator?.start()
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        highlightScale = valueAnimator.animatedValue as Float
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cHalf = cellSize / 2
        val rHalfLess = cellRadius / 2
        // Counts entries so the one at highlightIndex can be singled out; the post-increment
        // compares the current index before advancing.
        var temp = 0
        gridPositions.forEach { it ->
            val x = offsetX + it[0] * cellSize
            val y = offsetY + it[1] * cellSize
            if (temp++ == highlightIndex) {
                val r = cellRadius * highlightScale
                val rHalf = r / 2
                // Subtracting half the scaled size from the cell center keeps the enlarged plus
                // centered in its cell as it grows.
                drawPlus(canvas, x + cHalf - rHalf, y + cHalf - rHalf, r, r)
            } else {
                drawPlus(canvas, x + cHalf - rHalfLess, y + cHalf - rHalfLess, cellRadius, cellRadius)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer division picks the largest cell that fits each axis. For w 300 and h 90,
        // cellSizeW is 20 and cellSizeH is 10, so cellSize is 10 and offsetX is (300 - 150) / 2 =
        // 75, which centers the grid horizontally.
        val cellSizeW = w / gridWidth
        val cellSizeH = h / gridHeight
        if (cellSizeW > cellSizeH) {
            cellSize = cellSizeH
            offsetY = 0
            offsetX = ((w.toFloat() - cellSizeH * gridWidth) / 2.0f).toInt()
        } else {
            cellSize = cellSizeW
            offsetY = ((h.toFloat() - cellSizeW * gridHeight) / 2.0f).toInt()
            offsetX = 0
        }
        cellSize = if (cellSizeW > cellSizeH) cellSizeH else cellSizeW
        // Sets the resting plus size to a fraction of the cell, for example 10 pixels for a 40
        // pixel cell when densityScale is 4.
        cellRadius = cellSize.toFloat() / densityScale
        invalidate()
    }
}
