package ch.sbb.mobile.android.vnext.main.plan.connectionadditionaldetails

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Stand-in written from its callers: the header above a connection's additional details (journey
 * information, train formation), with a divider shown while content scrolls beneath it.
 */
class ConnectionAdditionalDetailsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var headerInfo: Parcelable? = null
        private set

    /** The time of the pages' last successful update, 0 when there is none. */
    var lastUpdateTimestamp: Long = 0

    private val divider = View(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1))
    }

    fun showDivider(show: Boolean) {
        divider.visibility = if (show) VISIBLE else GONE
    }

    fun bind(headerInfo: Parcelable?) {
        this.headerInfo = headerInfo
    }

    fun updateHeaderSmall(headerInfo: Parcelable?) {
        bind(headerInfo)
    }
}
