/*
 * Shows a drawable with a title and subtitle read from XML attributes, and launches a LoadingJob
 * through NextScheduleCalculator while accessibility mode is on. Construction inflates the layout,
 * binds its three children and applies the attributes. Attaching to a window starts the animation
 * and schedules the job; detaching cancels the job and drops the animation callbacks. Each
 * visibility change schedules the job again, replacing any earlier one.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.cyletec.AccessibilityUtils
import com.cyletec.AnimationEndCallback
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ErrorReporter2
import kotlinx.coroutines.Job
import com.cyletec.ItemViewBinding
import com.cyletec.LayoutIds4
import com.cyletec.LoadingJob
import com.cyletec.NextScheduleCalculator
import com.cyletec.ViewIds
import androidx.lifecycle.findViewTreeLifecycleOwner

import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
class SbbIpvLoadingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {

    val binding: ItemViewBinding
    var job: Job? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds4.view_sbb_ipv_loading, this)
        // Each required child is looked up by id. A missing one passes its resource name to
        // ErrorReporter2.fail and then throws NullPointerException, so construction stops.
        val animationView: ImageView = ViewBindings.findChildViewById(this, ViewIds.animation)
            ?: throwMissingView(ViewIds.animation)
        val subtitleView: TextView = ViewBindings.findChildViewById(this, ViewIds.subtitle)
            ?: throwMissingView(ViewIds.subtitle)
        val titleView: TextView = ViewBindings.findChildViewById(this, ViewIds.title)
            ?: throwMissingView(ViewIds.title)
        binding = ItemViewBinding(this, animationView, subtitleView, titleView)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // An attribute absent from the XML gives a null drawable or text, which leaves that child
        // empty. The array is recycled once it has been read and must not be touched afterwards.
        val typedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.SbbIpvLoadingView, 0, 0)
        animationView.setImageDrawable(typedArray.getDrawable(AttrIds.SbbIpvLoadingView_animationDrawable))
        titleView.setText(typedArray.getText(AttrIds.SbbIpvLoadingView_android_title))
        subtitleView.setText(typedArray.getText(AttrIds.SbbIpvLoadingView_android_subtitle))
        typedArray.recycle()
    }

    private fun throwMissingView(id: Int): Nothing {
        ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(id))
        throw NullPointerException()
    }

    fun setSubtitle(@StringRes subtitleRes: Int) {
        (binding.extraView as TextView).text = context.getString(subtitleRes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleJob()

        // Only an AnimatedVectorDrawable is started; any other drawable, or none, stays static.
        // The callback registered here is cleared again on detach, so repeated attach cycles don't
        // stack callbacks.
        val animatedJob = (binding.secondaryView as ImageView).drawable as? AnimatedVectorDrawable
        if (animatedJob != null) {
            animatedJob.registerAnimationCallback(AnimationEndCallback(animatedJob, 1))
            animatedJob.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel(null)
        ((binding.secondaryView as ImageView).drawable as? AnimatedVectorDrawable)?.clearAnimationCallbacks()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        scheduleJob()
    }

    fun scheduleJob() {
        // Outside accessibility mode nothing happens, and a job that is already running is left as
        // it is.
        if (!AccessibilityUtils.isAccessibilityMode(context)) {
            return
        }

        // The previous job is cancelled before a new one is launched, so a view holds at most one
        // job. Without a lifecycle owner in the view tree, the field becomes null.
        job?.cancel(null)
        val lifecycleOwner = findViewTreeLifecycleOwner()
        job = if (lifecycleOwner != null) {
            NextScheduleCalculator.launchPeriodicAsync(
                lifecycleOwner.lifecycleScope,
                2000L,
                LoadingJob(this, null, 2)
            )
        } else {
            null
        }
    }
}
