/*
 * Centres RecyclerView items in a band no wider than a width taken from resources. It does this by
 * widening the left and right padding that LinearLayoutManager lays items out against.
 */
package ch.sbb.mobile.android.vnext.common.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ch.sbb.mobile.android.vnext.R.dimen as Dimens

/**
 * Creates a [LinearLayoutManager] that does not stretch its items.
 */
open class ResponsiveLinearLayoutManager
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
        // When this equals MATCH_PARENT no limit applies; otherwise it is a pixel width.
        private val maxWidth: Int

        init {
            val resources = context.resources
            maxWidth = resources.getDimensionPixelSize(Dimens.match_parent_with_max_width)
        }

        override fun getPaddingLeft(): Int {
            return if (maxWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                super.getPaddingLeft()
            } else {
                // Splits the spare width evenly between the sides. For example, a 1200 px list
                // with maxWidth 800 adds (1200 - 800) / 2 = 200 px here and 200 px on the right.
                // Integer division drops an odd pixel.
                super.getPaddingLeft() + (getWidth() - maxWidth) / 2
            }
        }

        override fun getPaddingRight(): Int {
            return if (maxWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                super.getPaddingRight()
            } else {
                super.getPaddingRight() + (getWidth() - maxWidth) / 2
            }
        }
    }
