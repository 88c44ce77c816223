/*
 * Shows the first- and second-class occupancy of an OccupancyInfo as two icon-and-label pairs in a
 * horizontal, vertically centred row, with spoken descriptions for each class and for the whole
 * view. The constructor inflates the layout and sets up the row, and callers then call bindInfo,
 * which can be called again to rebind.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.uicomponents.model.OccupancyLevel
import db.OccupancyBinding
import gb.AccessibilityUtils
import ja.OccupancyInfo

class OccupancyView : LinearLayout {
    private val binding: OccupancyBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflates with this view as parent, so the binding is ready before the edit-mode bind
        // below and any later bindInfo call.
        this.binding = OccupancyBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
        if (isInEditMode) {
            // Gives the layout editor a sample with low first-class and very high second-class
            // occupancy.
            bindInfo(OccupancyInfo(OccupancyLevel.LOW, OccupancyLevel.VERY_HIGH))
        }
    }

    fun bindInfo(info: OccupancyInfo) {
        binding.firstClassLabel.visibility = if (info.firstClass.isKnown) VISIBLE else GONE
        binding.firstClassIcon.visibility =
            if (info.firstClass.isKnown) VISIBLE else GONE
        // The icon and container description are only updated for a known class; for an unknown
        // class both views are hidden and keep whatever an earlier bind set.
        if (info.firstClass.isKnown) {
            binding.firstClassIcon.setImageResource(info.firstClass.iconResource ?: 0)
            binding.firstClassContainer.contentDescription =
                context.getString(StringRes.accessibility_label_occupancy_firstclass) + context.getString(
                    info.firstClass.accessibilityDescriptionResource ?: 0
                )
        }
        binding.secondClassLabel.visibility =
            if (info.secondClass.isKnown) VISIBLE else GONE
        binding.secondClassIcon.visibility =
            if (info.secondClass.isKnown) VISIBLE else GONE
        if (info.secondClass.isKnown) {
            binding.secondClassIcon.setImageResource(
                info.secondClass.iconResource ?: 0
            )
            binding.secondClassContainer.contentDescription =
                context.getString(StringRes.accessibility_label_occupancy_secondclass) + context.getString(
                    info.secondClass.accessibilityDescriptionResource ?: 0
                )
        }
        // Replaces the overall description on every bind, built from the whole info rather than
        // from the per-class texts above.
        contentDescription = AccessibilityUtils.describeOccupancy(info, resources)
    }
}
