package ch.sbb.mobile.android.vnext.common.views.pearlcord

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.R
import com.cyletec.LiveIndicatorView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The connection header's pearl cord, bound again for a connection without rides. */
@RunWith(RobolectricTestRunner::class)
class PearlCordViewTest {

    @Test
    fun rebindWithoutRidesStillDraws() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.showRealtime, "true").build()
        val view = PearlCordView(RuntimeEnvironment.getApplication(), attrs)
        val color = PearlCordView.blackOrWhiteColor
        // Two rides, then no rides: the mapper gives empty pearl and cord lists for the latter.
        view.setItems(
            listOf(PearlOptions(true, color, true, false, false), PearlOptions(false, color, false, false, false), PearlOptions(true, color, true, false, false)),
            listOf(CordOptions(false, color, false, 0L, 10L, false), CordOptions(false, color, false, 10L, 30L, false))
        )
        view.setItems(emptyList(), emptyList())
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 60)
        view.draw(Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun liveBubbleStopsPulsingOffTheWindowAndPulsesAgainBackInIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PearlCordView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.showRealtime, "true").build())
        activity.setContentView(view)
        // The cord's live bubble is set live: it pulses.
        val bubble = view.children.filterIsInstance<LiveIndicatorView>().first()
        bubble.setLive(true)
        val pulse = bubble.pulseAnimator
        // Its screen closes: the view leaves the window, and the endless pulse stops with it.
        activity.setContentView(View(activity))
        assertFalse("the pulse still runs off the window", pulse.isStarted)
        // Back in the window, the live bubble pulses again.
        activity.setContentView(view)
        assertTrue("the pulse does not run again", pulse.isStarted)
    }
}
