/*
 * A frame that inflates its bound layout and always measures to a fixed thin height, while taking
 * its width from the parent.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.GradientProgressBarBinding
import com.cyletec.DisplayUtils as DimensionUtil

class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        GradientProgressBarBinding.inflate(LayoutInflater.from(context), this)
    }

    // The height is always fixed to 1.5dp
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored, and the converted pixel value is truncated by
        // toInt, so a result such as 4.5 becomes 4 px.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(DimensionUtil.dpToPx(1.5, context).toInt(), MeasureSpec.EXACTLY)
        )
    }
}
