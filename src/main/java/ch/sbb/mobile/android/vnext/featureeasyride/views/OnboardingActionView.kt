/*
 * A rounded tile with a title, a subtitle, and a button that gives way to a granted label. The
 * init block resolves the child views and sets vertical orientation, padding and background. It
 * then reads android:title and android:subtitle from XML through the property setters. Callers
 * attach the button's click handler and report the granted state through setGranted, which moves
 * accessibility focus to the label when the state first turns to granted.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.cyletec.ColorResources
import ch.sbb.mobile.android.vnext.R.dimen as DimenIds
import com.cyletec.ErrorReporter2
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import com.cyletec.StringResourceIds
import ch.sbb.mobile.android.vnext.R.styleable as StyleableIds
import com.cyletec.TileBinding
import com.cyletec.ViewResourceIds
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class OnboardingActionView(context: Context, attributeSet: AttributeSet?) : RoundLinearLayout(context, attributeSet, 0) {
    /**
     * The setter updates the title view and gives the button a description of the title followed
     * by a grant text. The null initializer writes the backing field without calling the setter,
     * so views is not touched before init assigns it.
     */
    var title: String? = null
        set(value) {
            field = value
            (views.title as TextView).text = value
            (views.button as MaterialButton).contentDescription =
                "$value ${context.getString(StringResourceIds.cockpit_permissions_location_button_grant)}"
        }

    var subtitle: String? = null
        set(value) {
            field = value
            (views.subtitle as TextView).text = value
        }

    private val views: TileBinding


    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_onboarding_action, this)

        // Resolve the required child views; the id of the first missing one is reported.
        var viewId = ViewResourceIds.button
        var binding: TileBinding? = null
        val button = ViewBindings.findChildViewById(this, viewId) as MaterialButton?
        if (button != null) {
            viewId = ViewResourceIds.granted
            val granted = ViewBindings.findChildViewById(this, viewId) as TextView?
            if (granted != null) {
                viewId = ViewResourceIds.subtitle
                val subtitleView = ViewBindings.findChildViewById(this, viewId) as TextView?
                if (subtitleView != null) {
                    viewId = ViewResourceIds.title
                    val titleView = ViewBindings.findChildViewById(this, viewId) as TextView?
                    if (titleView != null) {
                        binding = TileBinding(this, button, granted, subtitleView, titleView, 11)
                    }
                }
            }
        }
        // The explicit throw ends construction whatever the reporter does, so views is always
        // assigned afterwards.
        if (binding == null) {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(viewId))
            throw NullPointerException()
        }
        views = binding

        orientation = VERTICAL

        val padding = resources.getDimensionPixelSize(DimenIds.dp16)
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(ColorResources.white_or_charcoal)

        // Attributes are read only after views is assigned, because the setters write into child
        // views; the typed array is recycled once both values are taken.
        with(context.theme.obtainStyledAttributes(attributeSet, StyleableIds.OnboardingActionView, 0, 0)) {
            title = getString(StyleableIds.OnboardingActionView_android_title)
            subtitle = getString(StyleableIds.OnboardingActionView_android_subtitle)
            recycle()
        }
    }

    fun setButtonOnCLickListener(onClickListener: View.OnClickListener?) {
        (views.button as MaterialButton).setOnClickListener(onClickListener)
    }

    /**
     * Granted hides the button and shows the label. hadGranted is read before the change, so focus
     * moves only on a switch from not granted to granted, not on repeated calls.
     */
    fun setGranted(granted: Boolean) {
        val hadGranted = (views.granted as TextView).isVisible
        (views.button as MaterialButton).isVisible = !granted
        views.granted.isVisible = granted
        if (!hadGranted && granted) views.granted.performAccessibilityAction(
            AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS.id,
            null
        )
    }
}
