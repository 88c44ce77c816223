/*
 * A red, rounded, padded horizontal box that shows an optional title and message; each setter
 * hides its text view when it is given null.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundLinearLayout
import databinding.GhettoBoxViewBinding

class GhettoBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundLinearLayout(context, attrs, defStyleAttr) {
    private val binding = GhettoBoxViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.HORIZONTAL
        val padding = resources.getDimensionPixelSize(DimenRes.dp16)
        setPadding(padding, padding, padding, padding)
        val backgroundColor = ContextCompat.getColor(context, ColorIds.red)
        setBackgroundColor(backgroundColor)
        background = ContextCompat.getDrawable(context, DrawableRes.background_red_ripple)
    }

    fun setMessage(message: String?) {
        // A null message hides the view; an empty string keeps it visible but blank.
        binding.message.isVisible = message != null
        // Line breaks are removed without inserting a space, so "a\nb" is shown as "ab".
        binding.message.text = message?.replace("\n", "")
    }

    fun setTitle(title: String?) {
        binding.title.isVisible = title != null
        binding.title.text = title
    }
}
