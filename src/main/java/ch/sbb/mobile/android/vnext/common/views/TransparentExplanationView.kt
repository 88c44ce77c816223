package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * A centered title and subtitle on a transparent background, shown in empty lists and onboarding
 * screens (the text views are created in code).
 */
class TransparentExplanationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val title: TextView = TextView(context)
    val subtitle: TextView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        title.gravity = Gravity.CENTER
        subtitle.gravity = Gravity.CENTER
        title.isVisible = false
        subtitle.isVisible = false
        addView(title)
        addView(subtitle)
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
        title.isVisible = !text.isNullOrEmpty()
    }

    fun setSubtitle(text: CharSequence?) {
        subtitle.text = text
        subtitle.isVisible = !text.isNullOrEmpty()
    }
}
