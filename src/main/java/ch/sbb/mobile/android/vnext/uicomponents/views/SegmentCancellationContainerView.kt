/*
 * Vertical container that shows a cancellation notice for a connection section: it is visible only
 * when the real-time info has a title, shows that title with the description as content
 * description, and shows the action button only when a click listener is given.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import databinding.SegmentCancellationContainerBinding
import model.ConnectionSectionRealTimeInfo

class SegmentCancellationContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SegmentCancellationContainerBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun bindConnectionInfo(
        connectionSectionRealTimeInfo: ConnectionSectionRealTimeInfo,
        listener: OnClickListener?,
    ) {
        val sectionTitle: String? = connectionSectionRealTimeInfo.title
        val sectionVisible = sectionTitle != null

        // With a null title the container is hidden and nothing else is updated, so text from an
        // earlier bind stays.
        binding.root.isVisible = sectionVisible
        with(binding) {
            if (sectionVisible) {
                cancellationText.text = connectionSectionRealTimeInfo.title
                // A missing description becomes a single non-breaking space.
                cancellationText.contentDescription = connectionSectionRealTimeInfo.description ?: "\u00A0"
                actionButton.isVisible = listener != null
                // Passing a null listener also clears any earlier click handler.
                actionButton.setOnClickListener(listener)
            }
        }
    }
}
