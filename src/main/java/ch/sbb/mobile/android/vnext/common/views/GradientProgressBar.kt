/*
 * Inflates a gradient layout into a frame whose height is forced to 1.5dp, whatever its parent
 * asks for.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cyletec.DisplayUtils
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds

class GradientProgressBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_gradient_progress_bar, this)
    }

    // The bar always has a fixed height of 1.5dp.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through unchanged; only the height is replaced by an EXACTLY spec,
        // so layout_height has no effect.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(DisplayUtils.dpToPx(1.5f, context).toInt(), View.MeasureSpec.EXACTLY)
        )
    }

}
