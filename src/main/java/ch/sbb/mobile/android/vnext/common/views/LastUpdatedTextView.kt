/*
 * Styles a small elevated label with a red background, small white text in the light font, and
 * bottom and side padding.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView
import com.cyletec.ColorResources
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources
import com.cyletec.FontResources
import com.cyletec.StringResourceIds
import ch.sbb.mobile.android.vnext.R.style as StyleResources

class LastUpdatedTextView(context: Context, attrs: AttributeSet?) : RoundTextView(context, attrs, 0) {

    init {
        val paddingBottom = resources.getDimensionPixelSize(DimenResources.dp8)
        val paddingHorizontal = resources.getDimensionPixelSize(DimenResources.dp16)
        setBackgroundResource(ColorResources.red)
        setPaddingRelative(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
        elevation = resources.getDimension(DimenResources.dp4)
        // The typeface is set after the text appearance, so it replaces any font the style sets.
        setTextAppearance(StyleResources.SbbTextView_Small_White)
        typeface = resources.getFont(FontResources.sbbweb_light)
        // Preview-only sample text, with 5 as the format argument.
        if (isInEditMode) {
            text = context.getString(StringResourceIds.label_departure_table_last_reload, 5)
        }
    }
}
