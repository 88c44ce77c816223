/*
 * Shows the first-class and second-class occupancy as icons with labels, plus one spoken summary.
 * init inflates view_occupancy into this ConstraintLayout and resolves the four child views into
 * binding, throwing NullPointerException if any is missing. updateOccupancy shows or hides each
 * class's label and icon depending on whether that occupancy is known, and rebuilds the content
 * description. It has to be called again whenever the occupancy changes.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import com.cyletec.BuyButtonViews
import com.cyletec.LayoutIds4
import com.cyletec.Occupancy2
import com.cyletec.isKnown
import com.cyletec.StringResourceIds3
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
public class OccupancyView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: BuyButtonViews

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_occupancy, this)
        val firstClassIcon = ViewBindings.findChildViewById(this, ViewIds.firstClassIcon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.firstClassIcon),
            )
        val firstClassLabel = ViewBindings.findChildViewById(this, ViewIds.firstClassLabel) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.firstClassLabel),
            )
        val secondClassIcon = ViewBindings.findChildViewById(this, ViewIds.secondClassIcon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.secondClassIcon),
            )
        val secondClassLabel = ViewBindings.findChildViewById(this, ViewIds.secondClassLabel) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.secondClassLabel),
            )
        binding = BuyButtonViews(this, firstClassIcon, firstClassLabel, secondClassIcon, secondClassLabel, 10)

        // Lets accessibility services focus the whole view and read the content description built
        // in updateOccupancy.
        isFocusable = true
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        // The layout editor preview is filled with sample values.
        if (isInEditMode) {
            updateOccupancy(Occupancy2(Occupancy.LOW, Occupancy.HIGH))
        }
    }

    /**
     * Labels keep the text from the layout and only their visibility changes, so an unknown class
     * removes both its label and its icon from the layout (GONE).
     */
    public fun updateOccupancy(occupancy: Occupancy2) {
        val secondClass = occupancy.secondClass
        val firstClass = occupancy.firstClass

        val labelFirst = binding.firstClassLabel as TextView
        val iconSecond = binding.secondClassIcon as ImageView
        val iconFirst = binding.firstClassIcon as ImageView

        labelFirst.visibility = if (firstClass.isKnown) {
            VISIBLE
        } else {
            GONE
        }
        iconFirst.visibility = if (firstClass.isKnown) {
            VISIBLE
        } else {
            GONE
        }
        // A known class with no icon resource gets resource 0, which leaves the image empty.
        if (firstClass.isKnown) iconFirst.setImageResource(firstClass.iconResource ?: 0)

        (binding.secondClassLabel as TextView).visibility = if (secondClass.isKnown) {
            VISIBLE
        } else {
            GONE
        }
        iconSecond.visibility = if (secondClass.isKnown) {
            VISIBLE
        } else {
            GONE
        }
        if (secondClass.isKnown) iconSecond.setImageResource(secondClass.iconResource ?: 0)

        val resources = this.resources

        // When both classes are known this builds "<first-class label> <first description>,
        // <second-class label> <second description>. ". With only one class known there is no
        // comma. With neither known the string stays empty and no trailing ". " is added. A known
        // class with no description resource adds nothing for its part.
        contentDescription = buildString {
            append(
                if (firstClass.isKnown) {
                    firstClass.accessibilityDescriptionResource?.toInt()?.let { resource ->
                        "${resources.getString(StringResourceIds3.accessibility_label_occupancy_firstclass)} ${
                            resources.getString(
                                resource,
                            )
                        }"
                    } ?: ""
                } else {
                    ""
                },
            )
            if (firstClass.isKnown && secondClass.isKnown) append(", ")
            append(
                if (secondClass.isKnown) {
                    secondClass.accessibilityDescriptionResource?.toInt()?.let { resource ->
                        "${resources.getString(StringResourceIds3.accessibility_label_occupancy_secondclass)} ${
                            resources.getString(
                                resource,
                            )
                        }"
                    } ?: ""
                } else {
                    ""
                },
            )
            if (isNotEmpty()) append(". ")
        }
    }
}
