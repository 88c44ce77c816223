/*
 * Runs a side-scrolling jump game on a custom view, where each drawFrame call advances the
 * simulation by wall-clock time and then paints the scene. onViewSizeChanged must run first,
 * because it decodes the bitmaps at sizes derived from the view and builds the player, mountain,
 * clouds and clock. Until it completes, the inactive flag makes drawFrame do nothing. startGame
 * resets a round and switches to PLAYING, and touches make the player jump or flip. An obstacle
 * hit pauses the game, stores the best score in shared preferences and posts the game-over panel
 * to the owning fragment, while in PAUSED only the background keeps animating.
 */
package ch.sbb.mobile.android.vnext.featureeasteregg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cyletec.BaseView
import com.cyletec.FragmentEastereggBinding as CatchTheTrainBinding
import com.cyletec.DrawableIds2
import com.cyletec.EasterEggClock
import com.cyletec.EasterEggClouds
import com.cyletec.EasterEggFragment
import com.cyletec.EasterEggMountain
import com.cyletec.EasterEggObstacle
import com.cyletec.EasterEggPlayer
import com.cyletec.EasterEggStorage
import ch.sbb.mobile.android.vnext.R.font as FontIds
import com.cyletec.dpToPx
import com.cyletec.StringUtils.dpToPx
import android.graphics.Point
import java.util.ArrayList
import java.util.Random
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

class EasterEggView(context: Context, attrs: AttributeSet?) : BaseView(context, attrs) {
    /**
     * Stays true while onViewSizeChanged rebuilds the scene, and also after it returns early, so
     * drawFrame never reads unbuilt lateinit fields.
     */
    private var inactive = true
    private var state: GameState = GameState.PAUSED
    /**
     * Gives direct access to state. Setting PLAYING here skips the resets that startGame performs,
     * so timing and obstacles carry over.
     */
    var gameState: GameState
        get() = state
        set(value) {
            state = value
        }
    /**
     * Target horizontal distance between neighbouring obstacles, scaled from 300 px at a view
     * width of 1450 px.
     */
    private var obstacleGap = 0
    private var collisionThreshold = 0
    /**
     * Bounds of the current round in epoch milliseconds. endTime is Long.MAX_VALUE while playing,
     * so the score keeps growing, and it is set on a hit to freeze the score.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Incremented once per 10 s of play and passed to each new obstacle.
     */
    var level = 0
    private var lastSpawnTime: Long = 0

    private var playerTkId: String? = null

    private lateinit var passanten: Bitmap
    private lateinit var himmel: Bitmap
    var obstacleBitmaps: Array<Bitmap>? = null
    private lateinit var trainEnd: Bitmap
    private lateinit var mountain: EasterEggMountain
    private lateinit var clouds: EasterEggClouds
    private lateinit var sbbClock: EasterEggClock
    private lateinit var player: EasterEggPlayer

    /**
     * Starts at 0.75 in startGame and drops by 0.1 per level. Within this class it only feeds the
     * spawn delay, not obstacle movement.
     */
    private var speed = 0f
    /**
     * Y coordinate where the bottom image begins, equal to the view height minus that image's
     * height.
     */
    var baseLine = 0
        private set

    private var width = 0
    private var height = 0

    val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }
    private val textPaint = Paint().apply {
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            resources.displayMetrics
        )
        color = Color.BLACK
        typeface = resources.getFont(FontIds.sbbweb_bold)
        // This later assignment is the one in effect, so text is drawn at 50 px rather than at the
        // 20 dp set above.
        textSize = 50f
    }
    /**
     * An empty value means the text is recomputed on the next read. It is cleared on a hit so that
     * the new best score is shown.
     */
    private var cachedHighScoreText = ""
    private val easterEggPreferences: EasterEggStorage by lazy { EasterEggStorage.get(context) }
    /**
     * findFragment throws IllegalStateException when the view has no fragment, and that case maps
     * to null. lazy keeps the first result, null included.
     */
    private val correspondingFragment: EasterEggFragment? by lazy {
        try {
            FragmentManager.findFragment<Fragment>(this) as? EasterEggFragment
        } catch (e: IllegalStateException) {
            null
        }
    }
    private val highScore: Int
        get() = easterEggPreferences.prefs.getInt("player_highscore", 0)
    private val highScoreText: String
        get() {
            // A zero high score yields an empty string, so the preference is read again on every
            // frame until a score is stored.
            if (cachedHighScoreText.isEmpty()) {
                val highScore = highScore
                cachedHighScoreText = if (highScore != 0) "Highscore: $highScore" else ""
            }
            return cachedHighScoreText
        }

    private val textBounds = Rect()
    private val random = Random()
    private val obstacles: ArrayList<EasterEggObstacle> = ArrayList<EasterEggObstacle>()

    enum class GameState {
        PLAYING, PAUSED
    }

    /**
     * Runs through post after a hit. It does nothing unless the owning fragment exists and is
     * visible; otherwise it fills the panel with the stored best and this round's frozen score,
     * then shows it.
     */
    private fun showGameOver(view: EasterEggView) {
        val eggFragement = view.correspondingFragment
        if (eggFragement != null) {
            val highscore = view.highScore
            val score = view.score
            if (eggFragement.isVisible) {
                val binding = eggFragement.binding!! as CatchTheTrainBinding
                // Retry hides the game-over panel and starts a new round.
                binding.gameOverRetry.setOnClickListener {
                    binding.gameOverView.visibility = GONE
                    binding.gameView.startGame()
                }
                binding.gameOverHighscore.text = "Highscore: $highscore"
                binding.gameOverScore.text = "Score: $score"
                binding.gameOverView.visibility = VISIBLE
            }
        }
    }

    override fun drawFrame(canvas: Canvas) {
        // Skips both simulation and painting until onViewSizeChanged has built the scene.
        if (inactive) return
        val tick = System.currentTimeMillis()
        if (state == GameState.PLAYING) {
            // Each obstacle is first tested against the bounds stored on the previous frame and
            // only then moved. A hit ends the whole call at once.
            val it = obstacles.listIterator()
            val playerBounds = player.bounds
            while (it.hasNext()) {
                val obstacle = it.next()
                val obstacleBounds = obstacle.bounds
                val xOverlap = max(
                    0f,
                    min(playerBounds.right, obstacleBounds.right) - max(playerBounds.left, obstacleBounds.left)
                )
                val yOverlap = max(
                    0f,
                    min(playerBounds.bottom, obstacleBounds.bottom) - max(
                        playerBounds.top,
                        obstacleBounds.top
                    )
                )
                val overlapArea = xOverlap * yOverlap
                // A hit needs an overlap area strictly above the threshold. With a threshold of
                // 400, a 20 x 20 px overlap is not a hit, but a 21 x 20 px overlap is.
                if (overlapArea > collisionThreshold) {
                    // On a hit, the score is frozen and the cached text is dropped. The larger of
                    // the old best and this score is then stored.
                    state = GameState.PAUSED
                    endTime = System.currentTimeMillis()
                    cachedHighScoreText = ""
                    val sp = easterEggPreferences
                    val spv = score
                    val prefs = sp.prefs
                    val edit = prefs.edit()
                    edit.putInt("player_highscore", max(prefs.getInt("player_highscore", 0), spv))
                    edit.apply()
                    // The panel is updated after drawFrame returns, and returning here means this
                    // call paints nothing.
                    post { showGameOver(this) }
                    return
                }
                // Movement is time-based: the elapsed milliseconds divided by 1450, times the
                // obstacle's speed. For example, a 29 ms frame gives dt 0.02, so a speed of 500
                // moves the obstacle 10 px left.
                val delta = tick - obstacle.lastUpdateTime
                obstacle.lastUpdateTime = tick
                val dt = delta / (1700.0f - 250.0f)
                obstacle.x -= dt * obstacle.speed
                // The bounds follow the new position at the bitmap's size, and the next frame's
                // hit test reads them.
                obstacleBounds.left = obstacle.x
                obstacleBounds.top = obstacle.y
                obstacleBounds.right = obstacle.x + obstacle.bitmap.width
                obstacleBounds.bottom = obstacle.y + obstacle.bitmap.height
                // Removed once its right edge passes x 0. Removal goes through the iterator so the
                // loop stays valid.
                if (obstacle.x + obstacle.width < 0) it.remove()
            }
            val timePassed = tick - startTime
            // Level n is reached after n x 10 s of play, one step per frame at most. speed falls
            // from 0.75 by 0.1 per level to about 0.05 and then stops falling.
            if (timePassed > SPEED_INCREASE_DURATION * (level + 1)) {
                level++
                if (speed > 0.1) speed -= 0.1f
            }
            mountain.update(tick)
            clouds.update(tick)

            // Player animation: a flip takes 2 x 400 ms, a jump 2 x 300 ms, running frames change every 85 ms
            val playerRect = player.bounds
            val frames = player.frames
            val jumpHeight = player.jumpHeight
            val interpolator = player.interpolator
            val groundY = player.groundY
            val sinceLastFrame = tick - player.lastFrameTime
            // A flip wraps a jump, with two 400 ms phases that peak at twice jumpHeight. Finishing
            // a flip also clears the jump underneath it.
            if (player.isFlipping) {
                // -1 marks an animation that has not started. The first frame after the flag is
                // set records the start time.
                if (player.flipStartTime == -1L) {
                    player.flipStartTime = tick
                }
                val progress = (tick - player.flipStartTime) / 400.0f
                player.flipProgress = progress
                if (progress < 1.0f) {
                    val interpolation = interpolator.getInterpolation(progress)
                    val heightF = jumpHeight.toFloat()
                    // Rises from one jumpHeight above ground, where the jump had already lifted
                    // the player, toward two.
                    player.posY = groundY - interpolation * heightF - heightF
                    // Rotation is -180° per 400 ms: progress 0.5 gives -90° and progress 1 gives
                    // -180°.
                    player.rotation = -Math.toDegrees(player.flipProgress * Math.PI).toFloat()
                } else if (progress < 2.0f) {
                    // Falls using the mirrored progress, so the descent retraces the rise.
                    player.posY = groundY - interpolator.getInterpolation(2.0f - progress) * 2.0f * jumpHeight
                    player.rotation = -Math.toDegrees(player.flipProgress * Math.PI).toFloat()
                } else if (progress >= 2.0f) {
                    player.isFlipping = false
                    player.flipStartTime = -1L
                    player.jumpProgress = 0.0f
                    player.isJumping = false
                    player.jumpStartTime = -1L
                    player.posY = groundY
                    player.frameIndex = 0
                }
            } else if (player.isJumping) {
                if (player.jumpStartTime == -1L) {
                    player.jumpStartTime = tick
                    // The last frame is the jump pose, and the running cycle below never shows it.
                    player.frameIndex = frames.size - 1
                }
                // Progress from 0 to 1 rises and from 1 to 2 falls, each over 300 ms. For example,
                // at 450 ms the progress is 1.5, which uses the interpolation of 0.5.
                val progress = (tick - player.jumpStartTime) / 300.0f
                player.jumpProgress = progress
                if (progress < 1.0f) {
                    player.posY = groundY - interpolator.getInterpolation(progress) * jumpHeight
                } else if (progress < 2.0f) {
                    player.posY = groundY - interpolator.getInterpolation(2.0f - progress) * jumpHeight
                } else if (progress >= 2.0f) {
                    player.isJumping = false
                    player.jumpStartTime = -1L
                    player.posY = groundY
                    player.frameIndex = 0
                }
            } else if (sinceLastFrame > 85L) {
                player.lastFrameTime = tick
                if (++player.frameIndex == frames.size - 1) {
                    player.frameIndex = 0
                }
            }
            // The player bounds take the current frame's bitmap size, so they change with the
            // pose.
            val left = player.posX
            playerRect.left = left
            playerRect.top = player.posY
            playerRect.right = left + frames[player.frameIndex].width
            playerRect.bottom = player.posY + frames[player.frameIndex].height
            val jumping = player.isJumping
            val jumpPhase = if (jumping) (tick - player.jumpStartTime) / 300.0f * 6.283185307179586 else 0.0
            val jumpOffset = if (jumping) 15.0f else 0.0f
            // swing is a 5-unit sine with a 500 ms period. While jumping, its phase advances a
            // full turn every 300 ms and 15 is added.
            player.swing = (sin(tick * 6.283185307179586 / 500.0 + jumpPhase) * 5.0 + jumpOffset).toFloat()

            sbbClock.update(tick)
            // The next spawn waits 2000 + (0.5 + gaussian) x 800 x (1 - speed) ms, which averages
            // 2100 ms at speed 0.75. Because lastSpawnTime is 0 after startGame, the first spawn
            // is immediate.
            val spawnDelay = (800 * (1 - speed)).toDouble()
            if ((tick - lastSpawnTime).toDouble() > SPAWN_DELAY_BASE + (SPAWN_DELAY_VARIANCE + random.nextGaussian()) * spawnDelay) {
                val newObstacle: EasterEggObstacle =
                    EasterEggObstacle(this, width, level, random)
                obstacles.add(newObstacle)
                // Sorted by the obstacle's own ordering. The new obstacle's predecessor in that
                // order is the neighbour whose gap is checked.
                obstacles.sort()
                var currentObstaclesIndex = obstacles.indexOf(newObstacle)
                if (currentObstaclesIndex > 0) {
                    val next = obstacles[currentObstaclesIndex - 1]
                    val currentObstacleGap = newObstacle.x - next.x
                    // Move the new obstacle away if it would leave a gap too narrow for the player
                    if (abs(obstacleGap - currentObstacleGap) < player.width) {
                        // For example, with obstacleGap 300, a measured gap of 250 and a player
                        // width of 80, |300 - 250| = 50 is below 80, so the obstacle shifts 80 px
                        // left or right at random.
                        val shiftBack = random.nextBoolean()
                        newObstacle.x += if (shiftBack) -player.width else player.width
                    }
                }
                lastSpawnTime = tick
            }
        } else {
            // While paused, only the background objects advance, and the player and obstacles keep
            // their last state.
            mountain.update(tick)
            clouds.update(tick)
            sbbClock.update(tick)
        }
        // Painted back to front: bottom image, sky, mountains, clouds, clock, train end, then the
        // game layer.
        canvas.drawBitmap(passanten, 0f, baseLine.toFloat(), bitmapPaint)
        canvas.drawBitmap(himmel, 0f, 0f, bitmapPaint)

        // The mountain bitmap is drawn twice side by side so it can scroll seamlessly
        val mountainBitmap = mountain.bitmap as Bitmap
        val mountainTop = mountain.top
        val mountainPaint = mountain.paint as Paint
        canvas.drawBitmap(mountainBitmap, mountain.offsetX, mountainTop, mountainPaint)
        canvas.drawBitmap(mountainBitmap, mountain.offsetX + mountain.bitmapWidth, mountainTop, mountainPaint)

        for (cloud in clouds.cloudPositions) {
            val bitmap = clouds.bitmaps[cloud.first]
            val position = cloud.second
            canvas.drawBitmap(bitmap, position.x.toFloat(), position.y.toFloat(), clouds.paint)
        }

        // Each hand is drawn inside its own save/restore: the origin moves to the clock pivot,
        // rotates by that hand's angle, and the hand is drawn offset by the clock's half size.
        val clockPaint = sbbClock.paint
        canvas.drawBitmap(sbbClock.face, sbbClock.faceX, sbbClock.faceY, clockPaint)
        canvas.save()
        val pivotX = sbbClock.pivotX
        val pivotY = sbbClock.pivotY
        canvas.translate(pivotX, pivotY)
        canvas.rotate(sbbClock.hourAngle)
        val handOffsetX = -sbbClock.handPivotX
        val handOffsetY = -sbbClock.handPivotY
        canvas.drawBitmap(sbbClock.hourHand, handOffsetX, handOffsetY, clockPaint)
        canvas.restore()
        canvas.save()
        canvas.translate(pivotX, pivotY)
        canvas.rotate(sbbClock.minuteAngle)
        canvas.drawBitmap(sbbClock.minuteHand, handOffsetX, handOffsetY, clockPaint)
        canvas.restore()
        canvas.save()
        canvas.translate(pivotX, pivotY)
        canvas.rotate(sbbClock.secondAngle)
        canvas.drawBitmap(sbbClock.secondHand, handOffsetX, handOffsetY, clockPaint)
        canvas.restore()

        // Right-aligned and standing on baseLine.
        canvas.drawBitmap(
            trainEnd,
            (width - trainEnd.width).toFloat(),
            (baseLine - trainEnd.height).toFloat(),
            bitmapPaint
        )
        // Obstacles, the player and the scores are drawn only while playing.
        if (state == GameState.PLAYING) {
            for (obs in obstacles) {
                canvas.drawBitmap(obs.bitmap, obs.x, obs.y, obs.paint)
            }
            val tka = player.isFlipping
            if (tka) {
                val v: Float = player.rotation
                val centerX = player.posX + 0.5f * player.width
                val centerY = player.posY + 0.5f * player.height
                // restoreToCount in the finally block undoes the rotation even if player.draw
                // throws.
                val saveCount = canvas.save()
                canvas.rotate(v, centerX, centerY)
                try {
                    player.draw(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
            } else {
                player.draw(canvas)
            }
            var text = highScoreText
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            // Both texts are placed at the top right with a 20 px margin. The score sits one
            // text-height plus 20 px lower, and both are measured with the shared textBounds.
            var x = width - textBounds.width() - 20
            var y = textBounds.height() + 20
            canvas.drawText(text, x.toFloat(), y.toFloat(), textPaint)
            text = scoreText
            textPaint.getTextBounds(text, 0, text.length, textBounds)
            x = width - textBounds.width() - 20
            y = textBounds.height() + textBounds.height() + 40
            canvas.drawText(text, x.toFloat(), y.toFloat(), textPaint)
        }
    }

    override fun onViewSizeChanged(w: Int, h: Int) {
        // Every size change rebuilds the whole scene, and inactive stays true if the build stops
        // early.
        inactive = true
        width = w
        height = h
        passanten = decodeBitmapForWidth(DrawableIds2.easter_egg_couple, width)
        baseLine = height - passanten.height
        // When the bottom image is taller than the view, the method stops here and leaves the
        // scene unbuilt.
        if (baseLine < 0) return
        // For example, a width of 1080 gives 223.
        obstacleGap = (width / 1450.0f * 300.0f).toInt()
        // The player is created before collisionThreshold, which reads its width.
        player = EasterEggPlayer(this, playerTkId)
        mountain = EasterEggMountain(this, width)
        clouds = EasterEggClouds(this, height, random)
        sbbClock = EasterEggClock(this, width)
        // Obstacle images are decoded to fixed dp widths, with heights following each image's
        // aspect ratio.
        obstacleBitmaps = arrayOf(
            decodeBitmapForWidth(DrawableIds2.easter_egg_taube, dpToPx(this, 30).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_basketball, dpToPx(this, 30).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_hund, dpToPx(this, 50).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_koffer, dpToPx(this, 30).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_hydrant, dpToPx(this, 30).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_wagon, dpToPx(this, 40).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_kaktus, dpToPx(this, 20).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_trex, dpToPx(this, 50).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_velo, dpToPx(this, 55).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_ubique, dpToPx(this, 30).toInt()),
            decodeBitmapForWidth(DrawableIds2.easter_egg_tree, dpToPx(this, 30).toInt())
        )
        // The sky fills the whole height above baseLine.
        himmel = decodeBitmapForHeight(DrawableIds2.easter_egg_himmel, baseLine)
        trainEnd = decodeBitmapForWidth(
            DrawableIds2.easter_egg_train_end,
            dpToPx(this, 120).toInt()
        )
        // The threshold is the square of 20% of the player width, so a width of 100 gives 400.
        collisionThreshold = (player.width * 0.2).pow(2.0).toInt()
        inactive = false
    }

    /**
     * Each lateinit is checked with isInitialized, so this can run before onViewSizeChanged
     * completes. The isRecycled checks make a second call harmless.
     */
    override fun recycleBitmaps() {
        if (::trainEnd.isInitialized && !trainEnd.isRecycled) trainEnd.recycle()
        if (::himmel.isInitialized && !himmel.isRecycled) himmel.recycle()
        if (::passanten.isInitialized && !passanten.isRecycled) passanten.recycle()
        if (obstacleBitmaps != null) {
            for (obstacleBitmap in obstacleBitmaps!!) {
                if (!obstacleBitmap.isRecycled) obstacleBitmap.recycle()
            }
            obstacleBitmaps = null
        }
        if (::sbbClock.isInitialized) {
            if (!sbbClock.secondHand.isRecycled) sbbClock.secondHand.recycle()
            if (!sbbClock.hourHand.isRecycled) sbbClock.hourHand.recycle()
            if (!sbbClock.minuteHand.isRecycled) sbbClock.minuteHand.recycle()
            if (!sbbClock.face.isRecycled) sbbClock.face.recycle()
        }
        if (::player.isInitialized) {
            for (bitmap in player.frames) {
                if (!bitmap.isRecycled) bitmap.recycle()
            }
        }
        if (::mountain.isInitialized) {
            val mountainBitmap = mountain.bitmap as Bitmap
            if (!mountainBitmap.isRecycled) mountainBitmap.recycle()
        }
        if (::clouds.isInitialized) {
            clouds.cloudPositions.clear()
            for (bitmap in clouds.bitmaps) {
                if (!bitmap.isRecycled) bitmap.recycle()
            }
        }
    }

    /**
     * Two-pass decode: the first pass reads only the size. For example, a 2000 x 1000 source at
     * height 200 gets width 400, inSampleSize 4 decodes it at 500 x 250, and it is then scaled to
     * 400 x 200.
     */
    fun decodeBitmapForHeight(resId: Int, height: Int): Bitmap {
        val resources = resources
        val options = Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, resId, options)
        val originalAspectRatio = options.outWidth.toFloat() /
                                  options.outHeight.toFloat()
        val width = (originalAspectRatio * height).toInt()
        var inSampleSize = 1
        // inSampleSize doubles while the half-size image still meets both targets, so the decoded
        // image is never smaller than the target.
        if (options.outHeight > height || options.outWidth > width) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            while (halfHeight / inSampleSize >= height && halfWidth / inSampleSize >= width) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        val tc = BitmapFactory.decodeResource(resources, resId, options)
        val scaledBitmap = Bitmap.createScaledBitmap(tc, width, height, false)
        // createScaledBitmap can return its source when the sizes already match, so only a
        // distinct intermediate is recycled.
        if (tc != scaledBitmap) tc.recycle()
        return scaledBitmap
    }

    /**
     * Same two-pass decode with the width fixed. For example, a 600 x 300 source at width 90 gets
     * height 45.
     */
    fun decodeBitmapForWidth(resId: Int, width: Int): Bitmap {
        val resources = resources
        val options = Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, resId, options)
        val height = (options.outHeight.toFloat() / options.outWidth * width).toInt()
        var inSampleSize = 1
        if (options.outHeight > height || options.outWidth > width) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            while (halfHeight / inSampleSize >= height && halfWidth / inSampleSize >= width) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        val tc = BitmapFactory.decodeResource(resources, resId, options)
        val scaledBitmap = Bitmap.createScaledBitmap(tc, width, height, false)
        if (tc != scaledBitmap) tc.recycle()
        return scaledBitmap
    }

    /**
     * Resets only the round state and not the bitmaps, so onViewSizeChanged must have run for
     * drawFrame to show anything.
     */
    fun startGame() {
        obstacles.clear()
        lastSpawnTime = 0
        startTime = System.currentTimeMillis()
        endTime = Long.MAX_VALUE
        level = 0
        speed = 0.75f
        state = GameState.PLAYING
    }

    val score: Int
        get() = ((min(endTime, System.currentTimeMillis()) - startTime).toInt() / 100).toInt()
    val scoreText: String
        get() = score.toString()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN acts, and every event is reported as consumed.
        when (event.action.and(MotionEvent.ACTION_MASK)) {
            MotionEvent.ACTION_DOWN -> {
                if (state != GameState.PLAYING) return true
                if (!::player.isInitialized) return true
                val tk = player
                // Setting isJumping during a jump does not restart it, because jumpStartTime is
                // reset only when the jump ends.
                tk.isJumping = true
                // A flip is allowed only in the rising half of a jump, from 150 to 300 ms after it
                // starts.
                if (tk.canFlip && 0.5f <= tk.jumpProgress && tk.jumpProgress <= 1f) tk.isFlipping = true
            }
        }
        return true
    }

    /**
     * The value is read only when onViewSizeChanged next creates the player, so it has to be set
     * before the view is sized.
     */
    fun setPlayerTkId(playerTkId: String?) {
        this.playerTkId = playerTkId
    }

    companion object {
        /**
         * Milliseconds of play per level, the base spawn delay in milliseconds, and the constant
         * added to the gaussian spawn factor.
         */
        private const val SPEED_INCREASE_DURATION = 10_000
        private const val SPAWN_DELAY_BASE = 2_000
        private const val SPAWN_DELAY_VARIANCE = 0.5
    }
}

/**
 * Aliases over EasterEggClock members that drawFrame reads for the face position, the rotation
 * pivot and the hand offset.
 */
private val EasterEggClock.face: Bitmap get() = clockFace
private val EasterEggClock.faceX: Float get() = left
private val EasterEggClock.faceY: Float get() = top
private val EasterEggClock.pivotX: Float get() = centerX
private val EasterEggClock.pivotY: Float get() = centerY
private val EasterEggClock.handPivotX: Float get() = halfWidth
private val EasterEggClock.handPivotY: Float get() = halfHeight
private fun EasterEggClock.update(time: Long) = updateTime(time)
/**
 * Casts clouds to a list of pairs where first indexes clouds.bitmaps and second is the draw
 * position. Only the list type is checked at the cast, so wrong element types fail later when an
 * element is read.
 */
@Suppress("UNCHECKED_CAST")
private val EasterEggClouds.cloudPositions: MutableList<android.util.Pair<Int, Point>>
    get() = clouds as MutableList<android.util.Pair<Int, Point>>
