package com.cyletec

import ch.sbb.mobile.android.vnext.testing.AppStart
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contact form's failed send shows its error; closing the error sends nothing again. */
@RunWith(RobolectricTestRunner::class)
class ContactFormErrorTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun closingTheErrorDoesNotSendAgain() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        val settings = SettingsTabFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, settings, "settings").commitNow()
        idle()
        AppStart.touch(settings.requireView().findViewById<View>(R.id.myRideContact))
        idle()
        val form = activity.supportFragmentManager.findFragmentByTag(ContactFormFragment.TAG) as ContactFormFragment

        // Nobody is logged in, so the send fails (no reply address) and its error shows.
        form.requireView().findViewById<SbbTextInputLayout>(R.id.messageInput).editText.setText("My card is blocked")
        idle()
        AppStart.touch(form.requireView().findViewById<View>(R.id.sendButton))
        idle()
        fun errorDialogs() = activity.supportFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>()
        assertEquals(1, errorDialogs().size)
        // The form's own view model (the store has it under its class).
        val viewModel = ViewModelProvider(form, ContactFormViewModel.Factory(activity))[ContactFormViewModel::class.java]
        val failed = viewModel.state.value
        assertTrue(failed is ViewState.Error)

        // Closing the error leaves the failed send as it was: no new send, no new error.
        errorDialogs().single().dismiss()
        idle()
        assertEquals(0, errorDialogs().size)
        assertTrue(viewModel.state.value === failed)
    }
}
