/*
 * Extends LinearLayoutManager only to report that predictive item animations are unsupported, so
 * RecyclerView skips its predictive pre-layout pass.
 */
package ch.sbb.mobile.android.vnext.common.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager with predictive item animations disabled.
 */
open class NoPredictiveLinearLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Final, so subclasses such as ResponsiveLinearLayoutManager cannot turn predictive animations
     * back on.
     */
    final override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
