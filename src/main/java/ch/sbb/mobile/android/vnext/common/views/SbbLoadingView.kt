/*
 * Progress bar that uses a WaveLoaderDrawable, coloured from the blockColor attribute, as its
 * indeterminate drawable, and launches a LoadingJob while accessibility mode is on. The job is
 * scheduled on attach and on every visibility change and is cancelled on detach, in the same cycle
 * as SbbIpvLoadingView. setContentLoading hands the show or hide work to the view's message queue.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.cyletec.AccessibilityUtils
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2
import kotlinx.coroutines.Job
import com.cyletec.LoadingJob
import com.cyletec.LoadingRunnable
import com.cyletec.NextScheduleCalculator
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.cyletec.WaveLoaderDrawable

import androidx.lifecycle.lifecycleScope
class SbbLoadingView(context: Context, attrs: AttributeSet?) : ContentLoadingProgressBar(context, attrs) {

    var job: Job? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.SbbLoadingView)
        // Without a blockColor attribute, the colour falls back to ColorResources2.red.
        indeterminateDrawable = WaveLoaderDrawable(
            context.resources.displayMetrics.density,
            0f,
            typedArray.getColor(AttrIds.SbbLoadingView_blockColor, context.getColor(ColorResources2.red)),
            12,
            0
        )
        typedArray.recycle()

        isIndeterminate = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleJob()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel(null)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        scheduleJob()
    }

    fun scheduleJob() {
        if (!AccessibilityUtils.isAccessibilityMode(context)) {
            return
        }

        // The old job is cancelled first, so only one job runs per view. With no lifecycle owner,
        // the field is set to null.
        job?.cancel(null)
        val lifecycleOwner = findViewTreeLifecycleOwner()
        job = if (lifecycleOwner != null) {
            NextScheduleCalculator.launchPeriodicAsync(
                lifecycleOwner.lifecycleScope,
                2000L,
                LoadingJob(this, null, 3)
            )
        } else {
            null
        }
    }

    fun setContentLoading(loading: Boolean) {
        // Both branches post instead of running directly. The call may therefore come from any
        // thread, and the change takes effect on a later pass of the view's message queue.
        if (loading) {
            post(LoadingRunnable(this, 0))
        } else {
            post(LoadingRunnable(this, 1))
        }
    }
}
