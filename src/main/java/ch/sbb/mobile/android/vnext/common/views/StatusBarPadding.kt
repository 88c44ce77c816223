package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.cyletec.ColorResources2
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2

/**
 * Spacer that stands where the status bar draws over an edge-to-edge screen, the top twin of
 * NavigationBarPadding.
 */
public class StatusBarPadding(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {

    init {
        // Sets the default colour only when XML set no background.
        if (background == null) {
            background = ColorDrawable(context.getColor(ColorResources2.white80_or_iron80))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var specHeight = heightMeasureSpec
        // The editor preview gets a fixed 40dp. At runtime wrap_content is forced to exactly 0, so
        // only an explicit height gives the view any size.
        if (isInEditMode) {
            val desiredHeight = resources.getDimensionPixelSize(DimenResources2.dp40)
            specHeight = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY)
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            specHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, specHeight)
    }
}
