/*
 * Resizes a recycled spacer row's view to the height and top padding held in its SpacerSizes.
 */
package com.cyletec

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SpacerViewHolder(
    val sizes: SpacerSizes,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun applySpacerDimensions() {
        // Each property is written only when it differs, so a row that is already the right size
        // triggers no new layout request.
        if (itemView.height != sizes.height) {
            itemView.layoutParams = (itemView.layoutParams ?: run {
                // A view with no layout params is reported, and neither its height nor its padding
                // changes.
                ErrorReporter2.throwNullPointer("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                return
            }).apply {
                height = sizes.height
            }
        }
        if (itemView.paddingTop != sizes.paddingTop) {
            itemView.setPadding(
                itemView.paddingLeft,
                sizes.paddingTop,
                itemView.paddingRight,
                itemView.paddingBottom
            )
        }
    }
}
