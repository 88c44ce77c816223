/*
 * Rounded frame that draws a tinted border foreground, fills in default padding and swaps a plain
 * colour background for a ripple while the view is clickable. The constructor sets the border and
 * padding, reads borderColor from the InfoBoxView styleable and then calls updateRipple.
 * setOnClickListener calls updateRipple again, and savedBackgroundColor carries the original
 * colour between the two states.
 */
package ch.sbb.mobile.android.vnext.common.views

import resources.R

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout

open class InfoBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.SBBInfoBox_Information,
) : RoundFrameLayout(context, attrs, defStyleAttr) {

    private var savedBackgroundColor: Int? = null

    init {
        foreground = context.getDrawable(R.drawable.border_info_box)

        // A side at 0, even an explicit 0, counts as unset: a left padding of 0 becomes dp24,
        // while a given left padding of 10px stays 10px.
        val left = if (paddingLeft != 0) paddingLeft else resources.getDimensionPixelSize(R.dimen.dp24)
        val top = if (paddingTop != 0) paddingTop else resources.getDimensionPixelSize(R.dimen.dp16)
        val right = if (paddingRight != 0) paddingRight else resources.getDimensionPixelSize(R.dimen.dp16)
        val bottom = if (paddingBottom != 0) paddingBottom else resources.getDimensionPixelSize(R.dimen.dp16)
        setPadding(left, top, right, bottom)

        context.theme.obtainStyledAttributes(attrs, R.styleable.InfoBoxView, defStyleAttr, defStyleRes).run {
            // Throws if neither the attributes nor the default style supply borderColor.
            foregroundTintList = requireNotNull(getColorStateList(R.styleable.InfoBoxView_borderColor))
            recycle()
        }

        updateRipple()
    }

    private fun updateRipple() {
        // Only a ColorDrawable is wrapped, so a second call on an existing ripple does not nest
        // ripples.
        if (isClickable) {
            (background as? ColorDrawable)?.let {
                savedBackgroundColor = it.color
                background = RippleDrawable(
                    ColorStateList.valueOf(context.getColor(R.color.ripple)),
                    background,
                    null
                )
            }
        } else {
            if (background is RippleDrawable) {
                savedBackgroundColor?.let { background = ColorDrawable(it) }
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        updateRipple()
    }
}
