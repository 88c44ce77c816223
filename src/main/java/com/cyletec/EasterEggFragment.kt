/*
 * Hosts a game view with background music played from a raw resource. createBinding looks up five
 * child views by id and builds the binding from them, or reports the first id it could not find.
 * onCreate builds the audio player before the lifecycle callbacks that use it. onResume starts the
 * game and loops the music, onPause pauses both, and onDestroy stops and releases both underlying
 * players. onViewCreated hands the ARG_TK_ID argument to the game view.
 */
package com.cyletec

import androidx.viewbinding.ViewBinding

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView

import com.google.android.material.button.MaterialButton
import ch.sbb.mobile.android.vnext.R.raw as RawResources

class EasterEggFragment :
    BaseBindingFragment<ViewBinding>(LayoutResources.fragment_easteregg) {

    lateinit var mediaPlayer: GaplessAudioPlayer

    override fun createBinding(view: View): ViewBinding? {
        // holds the id of the view checked last, reported if it is missing
        var missingId = ViewIds2.gameOverHighscore
        val gameOverHighscoreView = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (gameOverHighscoreView != null) {
            missingId = ViewIds2.gameOverRetry
            val gameOverRetryButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
            if (gameOverRetryButton != null) {
                missingId = ViewIds2.gameOverScore
                val gameOverScoreView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (gameOverScoreView != null) {
                    missingId = ViewIds2.gameOverView
                    val gameOverView = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                    if (gameOverView != null) {
                        missingId = ViewIds2.gameView
                        val easterEggView = ViewBindings.findChildViewById<EasterEggView>(view, missingId)
                        if (easterEggView != null) {
                            // This is reached only when all five lookups succeeded, and the root
                            // view must itself be a FrameLayout or the cast throws.
                            return FragmentEastereggBinding(
                                view as FrameLayout,
                                gameOverHighscoreView,
                                gameOverRetryButton,
                                gameOverScoreView,
                                gameOverView,
                                easterEggView
                            )
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the first lookup that returned null, so its resource
        // name identifies that view in the report.
        val errorDescription = view.resources.getResourceName(missingId)
        ErrorReporter2.fail("Missing required view with ID: ".plus(errorDescription))
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val resourceContext = requireContext()
        val sbbgame = RawResources.sbbgame
        val resources = resourceContext.resources
        val resourcePackageName = resources.getResourcePackageName(sbbgame)
        val resourceTypeName = resources.getResourceTypeName(sbbgame)
        val resourceEntryName = resources.getResourceEntryName(sbbgame)
        val uri = Uri.parse("android.resource://$resourcePackageName/$resourceTypeName/$resourceEntryName")
        // The player must exist before onResume, onPause and onDestroy, because reading the
        // lateinit field earlier would throw.
        mediaPlayer = GaplessAudioPlayer(context, uri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the current and the next MediaPlayer of the wrapper are stopped and then released
        // in turn.
        val currentPlayer: MediaPlayer = mediaPlayer.currentPlayer
        currentPlayer.stop()
        currentPlayer.release()
        val nextPlayer: MediaPlayer = mediaPlayer.nextPlayer
        nextPlayer.stop()
        nextPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        val binding = binding as FragmentEastereggBinding
        binding.gameView.gameState = EasterEggView.GameState.PAUSED
        // Looping is switched off while paused, and onResume switches it back on.
        mediaPlayer.isLooping = false
        // Pause is sent only while the wrapper reports playing, so a player that is not playing is
        // left alone.
        if (mediaPlayer.isPlaying) {
            mediaPlayer.currentPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        (binding as FragmentEastereggBinding).gameView.startGame()
        mediaPlayer.isLooping = true
        if (mediaPlayer.isPlaying) {
            mediaPlayer.currentPlayer.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentEastereggBinding
        // requireArguments throws when the fragment has no arguments, while a missing ARG_TK_ID
        // key yields null.
        binding.gameView.setPlayerTkId(requireArguments().getString("ARG_TK_ID"))
    }


    companion object {
        @JvmField
        val CANONICAL_NAME: String = EasterEggFragment::class.java.canonicalName!!
    }
}
