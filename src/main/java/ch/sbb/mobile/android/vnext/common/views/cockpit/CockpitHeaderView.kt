/*
 * Renders a cockpit header with an optional clock, a pulsing live badge, metadata, a title, and
 * the transport identifier with its direction. Assigning state or transportIdentifier re-renders
 * through updateViews. showClock is a plain field read from an attribute and only applied on the
 * next render. init inflates and binds the children, applies background and padding, renders once,
 * and fills in sample data in the layout editor.
 */
package ch.sbb.mobile.android.vnext.common.views.cockpit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibTransport
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CockpitState
import ch.sbb.mobile.android.vnext.R.dimen as DimenResources2
import com.cyletec.DrawableResources3
import com.cyletec.LayoutIds4
import com.cyletec.OnboardingBinding
import com.cyletec.SimpleBinding
import com.cyletec.StringResourceIds3
import com.cyletec.ViewIds
import com.cyletec.WelcomeAboardState
import com.cyletec.fail
import com.cyletec.pulse

import androidx.viewbinding.ViewBindings
class CockpitHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {

    private val views: OnboardingBinding
    /**
     * Changing this alone leaves the clock's visibility as it is until updateViews runs again.
     */
    var showClock = false

    /**
     * A property initializer assigns the backing field without calling the setter, so no render
     * runs before views is bound in init.
     */
    var state: CockpitState = WelcomeAboardState()
        set(value) {
            field = value
            updateViews()
        }

    var transportIdentifier: TransportIdentifier? = null
        set(value) {
            field = value
            updateViews()
        }

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_cockpit_header, this)
        val clock = ViewBindings.findChildViewById<ClockView>(this, ViewIds.cockpitClock)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.cockpitClock))
        val liveBadgeView = ViewBindings.findChildViewById<View>(this, ViewIds.cockpitLiveBadge)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.cockpitLiveBadge))
        // The badge has its own binding; init reads its content through the icon extension at the
        // end of the file to start the pulse.
        val liveBadge = SimpleBinding.bind(liveBadgeView)
        val metadata = ViewBindings.findChildViewById<TextView>(this, ViewIds.cockpitMetadata)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.cockpitMetadata))
        val title = ViewBindings.findChildViewById<TextView>(this, ViewIds.cockpitTitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.cockpitTitle))
        ViewBindings.findChildViewById<Barrier>(this, ViewIds.cockpitTitleAndClockBarrier)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.cockpitTitleAndClockBarrier))
        val direction = ViewBindings.findChildViewById<TextView>(this, ViewIds.cockpitTransportDirection)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.cockpitTransportDirection))
        val identifierView = ViewBindings.findChildViewById<TransportIdentifierView>(this, ViewIds.cockpitTransportIdentifier)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(ViewIds.cockpitTransportIdentifier))
        views = OnboardingBinding(this, clock, liveBadge, metadata, title, direction, identifierView)
        setBackgroundResource(DrawableResources3.background_white_or_charcoal_ripple)
        val padding = resources.getDimensionPixelSize(DimenResources2.dp16)
        setPadding(padding, padding, padding, padding)

        val types = context.theme.obtainStyledAttributes(attrs, AttrIds.CockpitHeaderView, 0, 0)
        showClock = types.getBoolean(AttrIds.CockpitHeaderView_showClock, showClock)
        types.recycle()

        // Renders once with the attribute's showClock value, since the default state above did not
        // trigger a render.
        updateViews()
        // In the layout editor the clock is turned off and a sample identifier is assigned, whose
        // setter renders again with both values.
        if (isInEditMode) {
            showClock = false
            transportIdentifier = TransportIdentifier(
                IconLibTransport.TRAIN_RIGHT,
                null,
                "IC 1",
                "728",
                null,
                "Genève-Aéroport"
            )
        }
        (liveBadge.icon as ImageView).pulse()
    }

    /**
     * Recomputes the views from the current showClock, transportIdentifier and state.
     */
    private fun updateViews() {
        (views.fourth as ClockView).isVisible = showClock
        // A null identifier leaves the identifier view and the direction text as they were.
        transportIdentifier?.let {
            (views.seventh as TransportIdentifierView).bindIdentifier(it, false)
            (views.sixth as TextView).text = context.getString(StringResourceIds3.label_direction, it.transportDirection)
        }
        when {
            // WelcomeAboardState sets the title and hides the metadata text; any other state calls
            // fail().
            state is WelcomeAboardState -> {
                (views.fifth as TextView).text = when {
                    showClock -> context.getString(StringResourceIds3.cockpit_welcome_aboard_title)
                    else -> context.getString(StringResourceIds3.cockpit_welcome_aboard_title)
                }
                (views.second as TextView).isGone = true
            }
            else -> fail()
        }
    }

}

/**
 * Exposes the badge binding's content so init can cast it to ImageView and start the pulse.
 */
private val SimpleBinding.icon: Any? get() = content
