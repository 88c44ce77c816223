package com.cyletec

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.main.plan.TimetableSearchTest
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.settled
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException

/** An error view's illustration opens the easter egg's game (the registered easter-egg feature). */
@RunWith(RobolectricTestRunner::class)
class EasterEggTest {

    @get:Rule
    val backend = StandInBackend()

    private fun shownErrorViews(view: View): List<ErrorView> = when {
        view is ErrorView && view.isShown -> listOf(view)
        view is ViewGroup -> view.children.flatMap { shownErrorViews(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun anErrorViewsIllustrationOpensTheGame() {
        // The device's media player (Robolectric's) plays any sound the game loads.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // No plates are stored (the app's database outlives a test's application: an earlier test may have stored some).
        TicketRepository(RuntimeEnvironment.getApplication(), "NumberPlates").delete(null, null)
        val app = AppStart()
        // Park and rail turned on in the profile tab's developer settings: the profile lists the number plates.
        DeveloperSettingsEndpointTest.turnOnParkAndRail(app)
        app.tap(R.id.numberPlates)
        val plates = app.screen<NumberPlatesFragment>()
        // No plates are stored: the screen's error view says so.
        app.idleUntil("an error view") { shownErrorViews(plates.requireView()).isNotEmpty() }
        app.idle()
        app.tap(shownErrorViews(plates.requireView()).first().findViewById<View>(R.id.errorImage))
        app.screen<EasterEggFragment>()
    }

    @Test
    fun theGameOpensWhenItsMusicCannotBeRead() {
        // The game's sound cannot be opened, as a missing or unreadable file.
        val resources = RuntimeEnvironment.getApplication().resources
        val sound = R.raw.sbbgame
        val uri = "android.resource://${resources.getResourcePackageName(sound)}/${resources.getResourceTypeName(sound)}/${resources.getResourceEntryName(sound)}"
        ShadowMediaPlayer.addException(DataSource.toDataSource(uri), IOException("unreadable"))
        // The same way as above opens the game, without its music.
        anErrorViewsIllustrationOpensTheGame()
    }

    @Test
    fun theGamesMusicPlaysOnWhenTheAppComesBack() {
        // A long piece, still playing when the app goes to the background.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        val app = AppStart()
        // A timetable search that fails (the server out of reach) shows its error view, whose illustration opens the game.
        val picker = TimetableSearchTest.openPicker(app)
        TimetableSearchTest.pick(app, picker, R.id.departureInput, "ber", "Bern")
        TimetableSearchTest.pick(app, picker, R.id.destinationInput, "zür", "Zürich HB") { StandInBackend.pointAppAt("http://127.0.0.1:1/") }
        app.idleUntil("an error view") { shownErrorViews(app.activity.window.decorView).isNotEmpty() }
        app.tap(app.settled(shownErrorViews(app.activity.window.decorView).first().findViewById(R.id.errorImage)))
        val game = app.screen<EasterEggFragment>()
        app.idleUntil("the music") { game.mediaPlayer.currentPlayer.isPlaying }
        // The device's player, as a phone's, does not start again after a stop without a new prepare.
        shadowOf(game.mediaPlayer.currentPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        app.controller.pause()
        app.controller.resume()
        app.idle()
        assertTrue("the music plays again", game.mediaPlayer.currentPlayer.isPlaying)
    }
}
