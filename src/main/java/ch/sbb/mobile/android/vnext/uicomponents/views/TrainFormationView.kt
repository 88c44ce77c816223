/*
 * Shows a train formation as a horizontally scrolling row whose cells are sized from the carriage
 * data, with header and section decorations drawn over the list. setData is the entry point: it
 * swaps both decorations, sets the accessibility text, recomputes cell width and height through
 * updateColumnSizes and then hands the items to the adapter. XML attributes read once at
 * construction choose the compact size and whether taps are forwarded to the parent view.
 * onTouchEvent does that forwarding using the position and time saved on the last down event.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import com.cyletec.DisplayUtils as DimensionUtil
import util.TouchUtil
import trainformation.TrainFormationAdapter
import trainformation.TrainFormationCarriage
import trainformation.TrainFormationData
import trainformation.TrainFormationDecoration
import trainformation.TrainFormationHeader
import trainformation.TrainFormationItem

class TrainFormationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Kept so setData can remove the previous decoration before adding a new one; otherwise each
     * call would stack another decoration on the list.
     */
    private var sectionDecoration: TrainFormationDecoration? = null
    private var headerDecoration: TrainFormationHeader? = null
    private val adapter = TrainFormationAdapter()
    private var compact = false
    private var passClickToParent = false
    /**
     * Caches the last applied largest section count and badge state; the initial -1 and null can
     * never match real data, so the first setData always computes sizes.
     */
    private var maxCarriageCount = -1
    private var lastNoBadges: Boolean? = null
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var touchDownTime: Long = 0

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        setAdapter(adapter)
        readStyleAttributes(attrs, defStyleAttr, defStyleAttr)
    }

    private fun readStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a = context.theme.obtainStyledAttributes(attrs, StyleableRes.TrainFormationView, defStyleAttr, defStyleRes)
        compact = a.getBoolean(StyleableRes.TrainFormationView_isCompact, false)
        passClickToParent = a.getBoolean(StyleableRes.TrainFormationView_passClickToParent, false)
        a.recycle()
    }

    private fun updateColumnSizes(items: List<TrainFormationItem>) {
        val carriages = items.filterIsInstance<TrainFormationCarriage>()
        val carriageCount: Int = carriages.maxOf { it.details.sections.size }

        val noBadges = carriages.all { it.details.badge == null }
        // Sizes are only recomputed when that largest section count or the badge presence changes.
        if (maxCarriageCount == carriageCount && lastNoBadges == noBadges) {
            return
        }

        maxCarriageCount = carriageCount
        lastNoBadges = noBadges

        // Width starts at 146dp and height at the dp72 dimension; compact mode and an
        // all-badgeless formation each shrink both, then width grows by 17dp for 1 to 3 sections
        // or 34dp for 4 or more. Example: not compact, with a badge, 5 sections gives 146 + 34 =
        // 180dp wide and dp72 high.
        var width = DimensionUtil.dpToPx(146, context)
        var height = context.resources.getDimension(DimenRes.dp72)

        if (compact) {
            val deltaSize = context.resources.getDimension(DimenRes.dp16)
            width -= deltaSize
            height -= deltaSize
        }
        if (carriages.all { it.details.badge == null }) {
            val deltaSize = context.resources.getDimension(DimenRes.dp20)
            width -= deltaSize
            height -= deltaSize
        }

        val sectionToWidth = DimensionUtil.dpToPx(17, context)
        // A count of 0 falls to else and adds no section width.
        when (carriageCount) {
            in 1..3 -> {
                width += sectionToWidth
            }
            in 4..Int.MAX_VALUE -> {
                width += sectionToWidth * 2
            }

            else -> {
                // nothing to do
            }
        }

        adapter.setItemHeight(height.toInt())
        adapter.setItemWidth(width.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!passClickToParent) {
            return super.onTouchEvent(event)
        }
        // Down stores position and time so that the matching up event can be judged as a tap by
        // TouchUtil.isTap; on a tap the parent is marked pressed and clicked. super is still
        // called in every case so scrolling keeps working.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                touchDownTime = event.eventTime
            }
            MotionEvent.ACTION_UP -> {
                if (TouchUtil.isTap(event, context, touchDownX, touchDownY, touchDownTime)) {
                    (parent as ViewGroup).run {
                        isPressed = true
                        performClick()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setData(trainFormationData: TrainFormationData) {
        headerDecoration?.let { removeItemDecoration(it) }
        headerDecoration = TrainFormationHeader(this, trainFormationData.headers).also { addItemDecoration(it) }

        sectionDecoration?.let { removeItemDecoration(it) }
        val circleRadius = context.resources.getDimension(if (compact) DimenRes.dp28 else DimenRes.dp44)
        sectionDecoration = TrainFormationDecoration(this, trainFormationData.sections, circleRadius).also { addItemDecoration(it) }

        val items = trainFormationData.items
        contentDescription = trainformation.describeCarriages(items, context)
        // Column sizes are set on the adapter before the new items are passed to it.
        updateColumnSizes(items)
        adapter.setItems(items)
    }
}
