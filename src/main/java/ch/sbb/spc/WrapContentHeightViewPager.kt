package ch.sbb.spc

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.cyletec.AnimationCallback2

/**
 * A [ViewPager] as high as its highest page, and which reports page moves to an
 * [AnimationCallback2]: the drag start, the scroll progress, and the page it settles on.
 */
class WrapContentHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        val heightSpec = if (height > 0) {
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    fun addCallback(callback: AnimationCallback2) {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                callback.onUpdate(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                callback.onEnd(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_DRAGGING) {
                    callback.onStart(currentItem)
                }
            }
        })
    }

    /** The name SwissPassMobileCardView registers its page callback under. */
    fun addListener(callback: AnimationCallback2) = addCallback(callback)
}
