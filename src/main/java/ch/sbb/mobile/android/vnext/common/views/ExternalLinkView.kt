/*
 * Shows a rounded row with an optional icon, a title, a subtitle, a link button and a loading bar,
 * configured from XML attributes or the public properties. The binding is built first by inflating
 * the layout into this view and looking up each child. The property setters then write straight to
 * those children, so they must not run before the binding exists. Clicks set on the row are also
 * forwarded to the link button.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources
import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import com.cyletec.OnboardingBinding
import com.cyletec.StringResourceIds
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
class ExternalLinkView(context: Context, attrs: AttributeSet?) : RoundConstraintLayout(context, attrs, 0, 0) {

    // Inflates the layout and binds its child views, failing on the first one that is missing.
    private val binding: OnboardingBinding = run {
        LayoutInflater.from(context).inflate(LayoutIds.view_external_link, this)
        // missingId is updated before each lookup, so when a lookup returns null the error names
        // exactly that view.
        var missingId = ViewIds.icon
        val iconView = ViewBindings.findChildViewById(this, missingId) as ImageView?
        if (iconView != null) {
            missingId = ViewIds.linkButton
            val linkButton = ViewBindings.findChildViewById(this, missingId) as ImageButton?
            if (linkButton != null) {
                missingId = ViewIds.loadingIndicator
                val loadingIndicator = ViewBindings.findChildViewById(this, missingId) as GradientProgressBar?
                if (loadingIndicator != null) {
                    missingId = ViewIds.subtitle
                    val subtitleView = ViewBindings.findChildViewById(this, missingId) as TextView?
                    if (subtitleView != null) {
                        missingId = ViewIds.title
                        val titleView = ViewBindings.findChildViewById(this, missingId) as TextView?
                        if (titleView != null) {
                            return@run OnboardingBinding(this, iconView, linkButton, loadingIndicator, subtitleView, titleView, 17)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; after the report, the thrown exception stops
        // construction.
        ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(missingId))
        throw NullPointerException()
    }

    /**
     * The icon shows only for a non-null, non-zero resource; both null and 0 hide it, and null is
     * passed on as 0.
     */
    var icon: Int? = null
        set(value) {
            field = value
            (binding.icon as ImageView).isVisible = value?.takeIf { it != 0 } != null
            (binding.icon as ImageView).setImageResource(value ?: 0)
        }
    /**
     * Besides the text, the title sets a content description that puts the accessibility string
     * for external links before the title.
     */
    var title: String = ""
        set(value) {
            field = value
            (binding.title as TextView).text = value
            (binding.title as TextView).contentDescription = "${context.getString(StringResourceIds.accessibility_external_link)} $value"
        }
    var text: String = ""
        set(value) {
            field = value
            (binding.subtitle as TextView).text = value
        }

    fun setLoadingIndicatorVisible(value: Boolean) {
        (binding.loadingIndicator as GradientProgressBar).isVisible = value
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs after the
     * binding initializer and the setters called here find their views.
     */
    init {
        setBackgroundResource(DrawableResources.background_white_or_charcoal_ripple)

        val padding = resources.getDimensionPixelSize(DimenResources.dp16)
        setPadding(padding, 0, padding, 0)

        context.theme.obtainStyledAttributes(attrs, AttrIds.ExternalLinkView, 0, 0).apply {
            title = getString(AttrIds.ExternalLinkView_android_title) ?: ""
            text = getString(AttrIds.ExternalLinkView_android_text) ?: ""
            // With no icon attribute, the default 0 hides the icon.
            icon = getResourceId(AttrIds.ExternalLinkView_android_icon, 0)
            setLoadingIndicatorVisible(getBoolean(AttrIds.ExternalLinkView_isLoading, false))
            recycle()
        }
    }

    /**
     * The same listener goes to the container and to the link button, so a tap on either triggers
     * it; passing null clears both.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        (binding.linkButton as ImageButton).setOnClickListener(l)
    }
}
