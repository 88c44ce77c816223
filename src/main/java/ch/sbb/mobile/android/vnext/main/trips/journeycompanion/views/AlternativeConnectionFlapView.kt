/*
 * Builds a red flap with rounded corners: the flap layout is inflated into this view, its four
 * child views are checked by bindViews, and only title and content go into a ViewGroupBinding. The
 * init block then sets the background, the corner radius and a padding whose top depends on a 52dp
 * base and the alternative_connection_flap_offset dimension.
 */
package ch.sbb.mobile.android.vnext.main.trips.journeycompanion.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.R.dimen as DimenIds
import com.cyletec.DisplayUtils as DpConverter
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import ch.sbb.mobile.android.vnext.R.color as PaletteColors
import com.cyletec.RoundedClipDelegate as ViewCorners
import com.cyletec.ViewGroupBinding
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
class AlternativeConnectionFlapView(context: Context, attrs: AttributeSet?) :
    RoundConstraintLayout(context, attrs, 0, 0) {

    /**
     * Only content and title are kept; the chevron and icon are checked for presence but not
     * stored.
     */
    val binding: ViewGroupBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_alternative_connection_flap, this)
        binding = bindViews()
        setBackgroundResource(PaletteColors.red)
        val radius = resources.getDimension(DimenIds.dp16)
        // Only the last two radius arguments get the dp16 value, while the first three are 0.
        ViewCorners.radiiWithDefaults(this, 0.0f, 0.0f, 0.0f, radius, radius, 6)
        val padding = resources.getDimensionPixelSize(DimenIds.dp16)
        // Example: on a density-2 screen 52dp gives 104px, and if the flap offset resolves to 24px
        // the top padding is 80px; the side padding is dp16 and the bottom padding dp8.
        val offset = DpConverter.dpToPx(52, context).toInt()
        val realtimeFlapOffset = resources.getDimensionPixelOffset(DimenIds.alternative_connection_flap_offset)
        setPadding(padding, offset - realtimeFlapOffset, padding, resources.getDimensionPixelSize(DimenIds.dp8))
    }

    // Looks up the inflated child views and fails with the id of the first one that is missing.
    private fun bindViews(): ViewGroupBinding {
        var missingId = ViewIds.alternativeConnectionFlapChevron
        if ((ViewBindings.findChildViewById(this, missingId) as ImageView?) != null) {
            missingId = ViewIds.alternativeConnectionFlapContent
            val content = ViewBindings.findChildViewById(this, missingId) as TextView?
            if (content != null) {
                missingId = ViewIds.alternativeConnectionFlapIcon
                if ((ViewBindings.findChildViewById(this, missingId) as ImageView?) != null) {
                    missingId = ViewIds.alternativeConnectionFlapTitle
                    val title = ViewBindings.findChildViewById(this, missingId) as TextView?
                    if (title != null) {
                        return ViewGroupBinding(this, content, title, 17)
                    }
                }
            }
        }
        // missingId now names the first child that was not found, and that id goes into the error
        // message.
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }

}
