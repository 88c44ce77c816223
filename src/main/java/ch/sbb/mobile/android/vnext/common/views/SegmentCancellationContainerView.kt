/*
 * Vertical container that shows one cancellation notice, with an icon, a text and an optional
 * action button, taken from a ConnectionSectionRealTimeInfo.
 */
package ch.sbb.mobile.android.vnext.common.views

import resources.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import connection.ConnectionSectionRealTimeInfo

import databinding.SegmentCancellationBinding

class SegmentCancellationContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SegmentCancellationBinding =
        SegmentCancellationBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bindConnection(
        connectionSectionRealTimeInfo: ConnectionSectionRealTimeInfo,
        showCancellationActionButton: Boolean = true,
        onActionButtonClickedListener: OnClickListener?
    ) {
        // Without text the whole row is hidden, and its views keep whatever the last bind set.
        binding.root.isVisible = connectionSectionRealTimeInfo.text != null
        if (connectionSectionRealTimeInfo.text != null) {
            // Falls back to the default cancellation drawable when no icon is given.
            val iconRes = connectionSectionRealTimeInfo.icon?.iconRes
                ?: R.drawable.sbb_realtime_cancellation
            binding.icon.setImageResource(iconRes)
            binding.text.text = connectionSectionRealTimeInfo.text
            // A null description falls back to a non-breaking space rather than the visible text.
            binding.text.contentDescription = connectionSectionRealTimeInfo.contentDescription
                ?: "\u00a0"

            // The button shows only when there is a listener and the flag is set. The listener is
            // assigned even when the button is hidden, and a null listener clears it.
            binding.actionButton.isVisible =
                onActionButtonClickedListener != null && showCancellationActionButton
            binding.actionButton.setOnClickListener(onActionButtonClickedListener)
        }
    }
}
