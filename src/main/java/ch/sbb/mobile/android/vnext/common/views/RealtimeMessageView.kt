/*
 * Shows one real-time message as a row with an icon, summary text and a chevron, and makes the row
 * tappable only when the message has more to reveal. The constructor looks up the child views and
 * requires a divider that it does not keep. It sets a ripple background and a fixed bottom
 * padding, and binds a sample message in the layout editor. bindMessage reads the views back from
 * the binding and wires the supplied click callback onto the binding's top layer.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessageLink
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import com.cyletec.DrawableResources3
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.SectionBinding
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
internal class RealtimeMessageView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SectionBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_realtime_message, this)

        fun missingView(id: Int): Nothing {
            ErrorReporter2.report("Missing required view with ID: " + resources.getResourceName(id))
            throw NullPointerException()
        }

        val chevron = ViewBindings.findChildViewById<ImageView>(this, ViewIds.realTimeMessageChevron)
            ?: missingView(ViewIds.realTimeMessageChevron)
        ViewBindings.findChildViewById<DividerView>(this, ViewIds.realTimeMessageDivider)
            ?: missingView(ViewIds.realTimeMessageDivider)
        val icon = ViewBindings.findChildViewById<ImageView>(this, ViewIds.realTimeMessageIcon)
            ?: missingView(ViewIds.realTimeMessageIcon)
        val summary = ViewBindings.findChildViewById<TextView>(this, ViewIds.realTimeMessageSummary)
            ?: missingView(ViewIds.realTimeMessageSummary)
        binding = SectionBinding(this, chevron, icon, summary, 21)

        setBackgroundResource(DrawableResources3.background_white_or_charcoal_ripple)
        // Start, top and end padding keep whatever the layout set; only the bottom is replaced
        // with 16 dp in pixels.
        val dp16 = resources.getDimensionPixelSize(DimensionRes.dp16)
        val start = paddingStart
        val top = paddingTop
        val end = paddingEnd
        val bottom = dp16
        setPaddingRelative(start, top, end, bottom)

        if (isInEditMode) {
            // The message has a title, so the trailing empty lambda makes the preview row
            // clickable but inert.
            bindMessage(RealTimeMessage(
                type = null,
                title = "Restriction: Luzern - Bern",
                summaryText = "Restriction: Between Luzern and Bern only limited train services are operating. Delays can be expected.",
                description = "Restriction: Between Luzern and Bern only limited train services are operating. Delays can be expected. Reason: Signal malfunction Duration of disruption indefinite. (Luzern - Bern)",
                descriptionAccessibility = "Please note the information",
                displayIcon = true,
                realTimeMessageLinks = listOf(
                    RealTimeMessageLink(
                        "https://files.example/uploads/network_map.pdf",
                        "Upload Test EN"
                    )
                ),
                rtType = RealtimeType.INFORMATION
            )) {}
        }
    }

    fun bindMessage(message: RealTimeMessage, onClick: () -> Unit) {
        val summary = binding.summary as TextView
        val chevron = binding.chevron as ImageView
        val icon = binding.icon as ImageView
        // Each cast depends on the order of views passed to SectionBinding in init.
        val topLayer = binding.topLayer as RealtimeMessageView
        summary.text = message.summaryText
        // The icon is cleared when display is off or the message has no icon resource, so a reused
        // view never keeps an older icon.
        if (!message.displayIcon) {
            icon.setImageDrawable(null)
        } else message.iconRes?.let {
            icon.setImageResource(it)
        } ?: icon.apply { setImageDrawable(null) }

        // Only a message with a title or description has more to show, so only it takes the tap.
        if (!message.title.isNullOrBlank() || !message.description.isNullOrBlank()) {
            // Clearing the movement method keeps the summary from taking focus or clicks meant for
            // the whole row.
            summary.movementMethod = null
            chevron.visibility = View.VISIBLE
            topLayer.setOnClickListener { onClick() }
        } else {
            chevron.visibility = View.GONE
            // setOnClickListener(null) leaves the view clickable, so isClickable is reset as well
            // to stop the ripple and tap handling.
            topLayer.setOnClickListener(null)
            topLayer.isClickable = false
        }
    }
}
