package com.cyletec

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.feedbacks
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.FeedbackDto
import ch.sbb.mobile.android.vnext.common.dto.explore.ExploreFeedbackIssue
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A new user of explore: once a destination's trip form has shown its calendar, the explore list
 * leads with the feedback card, whose button opens the explore feedback form; an issue ticked, a
 * message typed and send tapped, the form posts the feedback to the stand-in backend and closes;
 * a message the backend refuses (only spaces) shows its error in an error dialog and the form stays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackFormSendTest {

    @get:Rule
    val backend = StandInBackend()

    /**
     * Plan › explore › the location prompt closed › Thun's trip form (its calendar shown) › back ›
     * the feedback card's button: the form. The device has not let the app read its location, so
     * the list leads with the location prompt, which would stand in the feedback card's place.
     */
    private fun openForm(): Pair<AppStart, ExploreFeedbackFragment> {
        val app = AppStart()
        app.tap(R.id.tabPlanning)
        val tabs = app.screen<SearchTags>().requireView().findViewById<View>(R.id.tabsLayout)
        app.tap(tabs.all(TabLayout::class.java).single().getTabAt(2)!!.view)
        val list = app.screen<ExploreHomeFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil("the destinations") { list.rows().any { "Thun" in texts(it) } }
        assertTrue("a new user's list leads with no feedback card", list.rows().none { it.findViewById<View>(R.id.feedbackButton) != null })
        val prompt = list.rows().filterIsInstance<StatusBoxView>().single()
        assertEquals(
            list.context.getString(R.string.explore_no_location_found_title) + "\n" + list.context.getString(R.string.explore_no_location_found_body),
            texts(prompt).single(),
        )
        val close = list.context.getString(R.string.accessibility_label_close_button)
        app.tap(prompt.all(ImageView::class.java).single { it.contentDescription == close })
        assertTrue("the prompt closed", list.rows().filterIsInstance<StatusBoxView>().none { it.isShown })
        // The rows move up in the list's item animations, whose frames the start's paused
        // Choreographer holds back: they end, as a device's frames end them.
        list.itemAnimator!!.endAnimations()
        app.idle()
        app.tap(list.rows().first { "Thun" in texts(it) })
        val form = app.screen<TicketingFragment>()
        assertEquals(CheckoutPhase.DATE_SELECTION, form.viewModel.screenFocusFlow.value)
        // The user looks at the calendar a while, then goes back to the destinations.
        app.idle(6_000)
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        val explore = app.screen<ExploreHomeFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil("the feedback card") { explore.rows().any { it.findViewById<View>(R.id.feedbackButton)?.isShown == true } }
        app.tap(explore.rows().firstNotNullOf { it.findViewById<View>(R.id.feedbackButton) })
        return app to app.screen()
    }

    /** Ticks the reason [issue], types [message] and taps send, each on the form as it rests in its window. */
    private fun send(app: AppStart, form: ExploreFeedbackFragment, issue: ExploreFeedbackIssue, message: String) {
        val view = form.requireView()
        val reasons = view.findViewById<RoundLinearLayout>(R.id.feedbackReasons)
        assertEquals(ExploreFeedbackIssue.entries.size, reasons.childCount)
        val reason = reasons.getChildAt(issue.ordinal) as SbbCheckbox
        assertEquals(form.getString(issue.titleRes), texts(reason).single())
        app.tap(app.settled(reason))
        assertTrue("the reason is ticked", reason.isChecked)
        view.findViewById<SbbTextInputLayout>(R.id.messageInput).editText.setText(message)
        app.idle()
        app.tap(app.settled(view.findViewById(R.id.sendButton)))
    }

    @Test
    fun feedbackCardOpensTheFormThatSendsTheFeedback() {
        val (app, form) = openForm()
        send(app, form, ExploreFeedbackIssue.HOME, "The calendar is hard to find")

        app.idleUntil("the sent feedback") { backend.backend.feedbacks().isNotEmpty() }
        val sent = backend.backend.feedbacks().single().feedback
        assertEquals(FeedbackDto.FeedbackTopic.EXPLORE, sent.topic)
        assertEquals("The calendar is hard to find", sent.message)
        assertEquals("true", sent.customContent["HOME"])
        // The sent state closes the form.
        app.idleUntil("the form closed") { app.fragments().none { it is ExploreFeedbackFragment } }
    }

    @Test
    fun refusedSendShowsItsError() {
        val (app, form) = openForm()
        send(app, form, ExploreFeedbackIssue.PRAISE, "   ")

        app.screen<ErrorDialogFragment>()
        assertTrue("a refused feedback was kept", backend.backend.feedbacks().isEmpty())
        assertNotNull("the form closed", app.fragments().firstOrNull { it is ExploreFeedbackFragment })
    }

    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    private fun <T : View> View.all(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this)!!)
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).all(type) }
        else -> emptyList()
    }
}
