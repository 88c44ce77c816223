/*
 * Darkens its area except inside the outline of one highlighted view: before the darkening
 * superclass draws, it clips with an inverted copy of that view's outline path. highlight finds
 * the view's offset from this view through screen positions, and updateHighlight repeats this
 * after the layout moves.
 */
package ch.sbb.mobile.android.vnext.common.views.coachmarks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ch.sbb.mobile.android.vnext.common.views.DarkenerView
import com.cyletec.RoundedClipDelegate

class CoachMarksBackgroundView(context: Context, attrs: AttributeSet?) : DarkenerView(context, attrs) {

    private var offsetX = 0f
    private var offsetY = 0f
    private var clipPath: Path? = null

    private var highlightedView: View? = null

    /** Highlights the last highlighted view again at its current position (after a layout change). */
    fun updateHighlight() {
        highlightedView?.let { highlight(it) } ?: invalidate()
    }

    fun highlight(view: View) {
        highlightedView = view
        if (view is RoundedClipDelegate) {
            val pos1 = IntArray(2)
            view.getLocationOnScreen(pos1)
            val pos2 = IntArray(2)
            getLocationOnScreen(pos2)
            offsetX = (pos1[0] - pos2[0]).toFloat()
            offsetY = (pos1[1] - pos2[1]).toFloat()
            // Only views with an outline path get a hole; for any other view the previous clip and
            // offsets stay.
            clipPath = Path(view.outlinePath).apply { toggleInverseFillType() }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        clipPath?.let { clipPath ->
            canvas.translate(offsetX, offsetY)
            // The clip stays in force after translating back, so the hole sits at the view's
            // offset.
            canvas.clipPath(clipPath)
            canvas.translate(-offsetX, -offsetY)
        }
        super.onDraw(canvas)
    }

}
