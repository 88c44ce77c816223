package com.cyletec

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.explore.ExploreFeedbackIssue
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The explore list's feedback card opens the explore feedback form; an issue ticked, a message
 * typed and send tapped, the form posts the feedback to the notifier backend (here a local server
 * on this machine), tells its opener and closes; when the backend fails, the form shows the error
 * in an error dialog, stays open and tells its opener nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackFormSendTest {

    @get:Rule
    val backend = LocalBackend()

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val fragments get() = controller.get().supportFragmentManager
    private var submitted = false

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the form from the explore list's feedback card and shows it; the test listens as its opener. */
    private fun openForm(): View {
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()

        // The explore tab (created, without its view) with its list's feedback card.
        val explore = ExploreHomeFragment()
        fragments.beginTransaction().add(explore, "explore").commitNow()
        val adapter = TicketingListAdapter(ScreenCallbacks(explore), 0.toByte())
        adapter.submitList(listOf(FeedbackItem(true)))
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(R.id.feedbackButton).performClick()
        fragments.executePendingTransactions()
        val form = fragments.findFragmentByTag(ExploreFeedbackFragment.TAG)
        assertTrue("the card's button opened no form: $form", form is ExploreFeedbackFragment)

        // The tab leaves (it needs its planner parent to resume); the form shows.
        fragments.beginTransaction().remove(explore).commitNow()
        // (The tab listened for REQUEST_KEY_FEEDBACK_SUBMITTED; the test listens in its place.)
        fragments.setFragmentResultListener("REQUEST_KEY_FEEDBACK_SUBMITTED", activity) { _, _ -> submitted = true }
        controller.start().resume().visible()
        idle()
        return form!!.requireView()
    }

    private fun send(view: View, issue: Int, message: String) {
        (view.findViewById<RoundLinearLayout>(R.id.feedbackReasons).getChildAt(issue) as SbbCheckbox).performClick()
        view.findViewById<SbbTextInputLayout>(R.id.messageInput).editText.setText(message)
        idle()
        val send = view.findViewById<View>(R.id.sendButton)
        assertTrue("send stays disabled", send.isEnabled)
        send.performClick()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
    }

    @Test
    fun feedbackCardOpensTheFormThatSendsTheFeedback() {
        val view = openForm()
        assertEquals(ExploreFeedbackIssue.entries.size, view.findViewById<RoundLinearLayout>(R.id.feedbackReasons).childCount)
        send(view, 1, "The calendar is hard to find")

        assertTrue("no feedback reached the backend", backend.received.await(20, TimeUnit.SECONDS))
        assertEquals("POST /api/notifier/v1/feedback", backend.requestPath)
        assertTrue(backend.requestBody, backend.requestBody.contains("\"topic\":\"EXPLORE\""))
        assertTrue(backend.requestBody, backend.requestBody.contains("\"message\":\"The calendar is hard to find\""))
        assertTrue(backend.requestBody, backend.requestBody.contains("\"HOME\":\"true\""))

        // The sent state closes the form and tells its opener.
        idleUntil { submitted }
        assertTrue("the opener was not told", submitted)
        assertNull(fragments.findFragmentByTag(ExploreFeedbackFragment.TAG))
    }

    @Test
    fun failedSendShowsItsError() {
        backend.status = 500
        send(openForm(), 0, "No connection shown")

        idleUntil { fragments.findFragmentByTag(ErrorDialogFragment.TAG) != null }
        assertTrue("the failed send showed no error", fragments.findFragmentByTag(ErrorDialogFragment.TAG) is ErrorDialogFragment)
        assertNotNull("the form closed", fragments.findFragmentByTag(ExploreFeedbackFragment.TAG))
        assertFalse("the opener was told of a send that failed", submitted)
    }
}
