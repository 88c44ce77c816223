package com.cyletec

import java.time.Duration
import ch.sbb.mobile.android.vnext.testing.AppStart
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The traveler detail's international travel card rows: a row shows its card, and its icon asks to delete that card. */
@RunWith(RobolectricTestRunner::class)
class InternationalTravelcardRowTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun rowIconConfirmsAndDeletesItsCard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // The traveler form for a new traveler (no ARG_TRAVELER_ID), with its host's arguments, just given two cards.
        val fragment = TravelerDetailFragment2()
        fragment.applyArguments("fareNetworkKey", "internationalKey", "travelerNameKey", null, null, R.string.save, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val interrail = InternationalTravelcardModel(7L, "INTERRAIL", "Interrail Pass", "EU", identificationHint = null, identification = "IR-123")
        val bahncard = InternationalTravelcardModel(8L, "BAHNCARD", "BahnCard 50", "DE", identificationHint = null)
        fragment.getViewModel().saveInternationalTravelcard(interrail, null)
        fragment.getViewModel().saveInternationalTravelcard(bahncard, null)
        idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.internationalTravelCardsList)
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        // The first row as the list shows it.
        val row = (list.findViewHolderForAdapterPosition(0) as InternationalTravelcardViewHolder).binding
        assertEquals("Interrail Pass", (row.fourth as TextView).text.toString())
        assertEquals(View.VISIBLE, row.third.visibility)

        AppStart.touch(row.first)
        idle()
        // The delete confirmation, answered with "delete", removes the tapped card from the form.
        val confirm = (fragment.childFragmentManager.fragments + activity.supportFragmentManager.fragments)
            .filterIsInstance<SimpleDialogFragment>().single()
        AppStart.touch(confirm.requireView().findViewById<View>(R.id.positive))
        idle()

        assertEquals(listOf(bahncard), fragment.getViewModel().internationalTravelcards.value)
        assertEquals(1, adapter.itemCount)
    }
}
