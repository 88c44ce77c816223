/*
 * A rounded, clickable row that shows a title, a text, an optional icon and a loading indicator
 * from an inflated layout. Each public property writes its value straight into the bound child
 * views. Construction feeds the XML attributes through those same setters, so values from code and
 * from XML take one path.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.use
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.R.string as StringRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundConstraintLayout
import databinding.ExternalLinkViewBinding

class ExternalLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the properties so their setters can reach the child views when
     * loadAttributes runs in init; the initial empty values are stored without calling the
     * setters.
     */
    private val binding = ExternalLinkViewBinding.inflate(LayoutInflater.from(context), this)

    var title: String = ""
        set(value) {
            field = value
            binding.title.text = value
            // Screen readers hear the localized external-link phrase followed by the title.
            binding.title.contentDescription =
                context.getString(StringRes.accessibility_external_link) + " " + value
        }

    var text: String = ""
        set(value) {
            field = value
            binding.text.text = value
        }

    var icon: Int? = null
        set(value) {
            field = value
            // Both null and 0 mean no icon: the image view is hidden and its image is cleared with
            // resource 0.
            binding.icon.isVisible = !(value == null || value == 0)
            binding.icon.setImageResource(value ?: 0)
        }

    var loadingIndicatorVisible: Boolean = false
        set(value) {
            field = value
            binding.loadingIndicator.isVisible = value
        }



    init {
        setBackgroundResource(DrawableRes.background_white_or_charcoal_ripple)
        val padding = resources.getDimensionPixelSize(DimenRes.dp16)
        setPadding(padding, 0, padding, 0)
        loadAttributes(attrs)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)

        // The listener is also set on the inner container, so clicks that the container receives
        // reach the same callback.
        binding.container.setOnClickListener(l)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, StyleableRes.ExternalLinkView, 0, 0).use { typedArray ->
            title = typedArray.getString(StyleableRes.ExternalLinkView_android_title) ?: ""
            text = typedArray.getString(StyleableRes.ExternalLinkView_android_text) ?: ""
            icon = typedArray.getResourceId(StyleableRes.ExternalLinkView_android_icon, 0)
            loadingIndicatorVisible =
                (typedArray.getBoolean(StyleableRes.ExternalLinkView_isLoading, false))
        }
    }
}
