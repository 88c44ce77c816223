/*
 * Shows a real-time message as a row with an optional icon, its summary text and a chevron, and
 * makes the row clickable only when the message has a link. The constructor inflates the layout,
 * sets a ripple background and a bottom padding, and in the layout editor binds a sample message.
 * bindMessage then sets text, icon and click behaviour on each call, so a recycled row is fully
 * reset.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.drawable as DrawableRes
import ch.sbb.mobile.android.vnext.uicomponents.model.RealTimeMessage
import ch.sbb.mobile.android.vnext.uicomponents.model.RealTimeMessageLink
import db.RealtimeMessageBinding
import fb.TextViewUtils
import gb.IconLoader

class RealtimeMessageView : ConstraintLayout {

	private val binding: RealtimeMessageBinding
	/**
	 * Resolves the message type into an icon; a resourceId of 0 leaves the icon cleared.
	 */
	private val iconResolver = IconLoader.Default()

	@JvmOverloads
	constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
	) : super(context, attrs, defStyleAttr) {
		binding = RealtimeMessageBinding.inflate(LayoutInflater.from(context), this)
		setBackgroundResource(DrawableRes.background_white_or_charcoal_ripple)
		val horizontalMargin16 = resources.getDimensionPixelSize(DimenRes.dp16)
		// Keeps the existing start, top and end padding and only replaces the bottom with dp16.
		setPaddingRelative(paddingStart, paddingTop, paddingEnd, horizontalMargin16)
		if (isInEditMode) {
			bindMessage(
				RealTimeMessage(
					type = "sbb_him_info",
					title = "Restriction: Luzern - Bern",
					summary = "Restriction: Between Luzern and Bern only limited train services are operating. Delays can be expected.",
					details = "Restriction: Between Luzern and Bern only limited train services are operating. " +
							"Delays can be expected. Reason: Signal malfunction " +
							"Duration of disruption indefinite. " +
							"(Luzern - Bern)",
					contentDescription = "Please note the information",
					startTime = 0,
					hasIcon = true,
					links = listOf(
						RealTimeMessageLink(
							"https://uploads.example/him-uploads/1657085646174_LU_ZG_linienplan_A2_2021_D.pdf",
							"Upload Test EN"
						)
					)
				)
			) {}
		}
	}

	fun bindMessage(message: RealTimeMessage, showIcon: Boolean = false, clickListener: () -> Unit) {
		TextViewUtils.setText(binding.realTimeMessageSummary, message.summary)
		// The icon is looked up when the message asks for one or the caller forces it through
		// showIcon; otherwise any icon from an earlier bind is cleared with resource 0.
		if (message.hasIcon || showIcon) {
			val iconId = iconResolver.resolve(context, message.type)
			when {
				iconId.resourceId != 0 -> binding.icon.setImageResource(iconId.resourceId)
				else -> binding.icon.setImageResource(0)
			}
		} else {
			binding.icon.setImageResource(0)
		}
		// Both link and linkUrl must be non-null for the row to act on taps: the summary's
		// movement method is removed, the chevron shown and the root forwards taps to
		// clickListener. Otherwise clickable is reset by hand, because setOnClickListener had made
		// the root clickable and removing the listener does not undo that.
		if (message.link != null && message.linkUrl != null) {
			binding.realTimeMessageSummary.movementMethod = null
			binding.realTimeMessageChevron.visibility = View.VISIBLE
			binding.root.setOnClickListener { clickListener() }
		} else {
			binding.realTimeMessageChevron.visibility = View.GONE
			binding.root.setOnClickListener(null)
			binding.root.isClickable = false
		}
	}
}
