package com.cyletec

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A logged-in user's number plates (the profile's row, shown with Park and Rail on) are those of
 * the user service: the stand-in's plate is listed, an added plate is stored by the stand-in and
 * listed, and a plate deleted from its form leaves the list and the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NumberPlatesLoggedInTest {

    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun logOut() {
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(app), app) }
        AppPreferences.get(app).prefs.edit().remove("ENABLE_PARK_AND_RAIL").commit()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun storedPlates(): List<String> = backend.backend.remember("profile.numberPlates.f3a9c2d1-5b7e-4c8a-9d2f-6e1b0a4c7d55") {
        mutableListOf<ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlateDto>()
    }.map { it.number }

    @Test
    fun aLoggedInUserAddsAndDeletesANumberPlate() {
        SwissPassBrowser.install()
        val start = AppStart()
        SwissPassBrowser.loginFromTickets(start)

        // Park and Rail turned on in the profile tab's developer settings: the profile shows the plates row.
        DeveloperSettingsEndpointTest.turnOnParkAndRail(start)
        start.tap(R.id.numberPlates, start.screen<ProfileFragment>().requireView())
        val list = start.screen<NumberPlatesFragment>().requireView().findViewById<View>(R.id.numberPlatesList)
        start.idleUntil("the user's plate") { texts(list).contains("BE123456") }

        // Add: the form's plate and description, saved to the user service.
        start.tap(R.id.addNumberPlateButton, start.screen<NumberPlatesFragment>().requireView())
        val form = start.screen<NumberPlateDetailFragment>().requireView()
        form.findViewById<SbbTextInputLayout>(R.id.numberPlateInput).editText.setText("zh 98765")
        form.findViewById<SbbTextInputLayout>(R.id.descriptionInput).editText.setText("Work car")
        start.tap(R.id.saveButton, form)
        // The list once it is shown again (null while the form is open).
        val listAgain = { start.fragments().filterIsInstance<NumberPlatesFragment>().lastOrNull { it.isResumed }?.view?.findViewById<View>(R.id.numberPlatesList) }
        start.idleUntil("the added plate") { listAgain()?.let { texts(it).contains("ZH98765") } == true }
        assertEquals(listOf("BE123456", "ZH98765"), storedPlates())
        assertEquals(true, texts(listAgain()!!).contains("Work car"))

        // Delete: the plate's form, its delete button and the confirmation.
        var row: View = findText(listAgain()!!, "ZH98765")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        start.tap(row)
        val edit = start.screen<NumberPlateDetailFragment>().requireView()
        start.tap(R.id.deleteButton, edit)
        val dialog = start.screen<SimpleDialogFragment>()
        // The confirmation once its window is laid out.
        start.idle()
        start.tap(R.id.positive, dialog.requireView())
        start.idleUntil("the deleted plate") { listAgain()?.let { !texts(it).contains("ZH98765") } == true }
        assertEquals(listOf("BE123456"), storedPlates())
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
