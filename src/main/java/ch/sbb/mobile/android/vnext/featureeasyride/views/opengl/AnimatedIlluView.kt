/*
 * Scrolls layers of sprites horizontally with OpenGL ES 2.0 and lets touch speed them up or slow
 * them down. reloadSprites picks the groups to show and starts coroutine loads, whose results are
 * handed to the GL thread in waitingValues. onDrawFrame appends each loaded sprite behind the last
 * one of its group, moves every sprite left by an amount scaled by elapsed time, ratio and
 * defaultSpeed, and draws it with the sprite program. updateSprites requests the next sprite for a
 * group once its last sprite has come inside the view, and drops sprites that have left on the
 * left. onSurfaceCreated builds the programs and onSurfaceChanged the projection; nothing moves
 * until animating is true and the surface has a width.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.views.opengl

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.R
import com.cyletec.AnimationListener
import com.cyletec.GlRenderer
import com.cyletec.ItemState
import com.cyletec.ShaderPrograms
import com.cyletec.TextureUsage
import com.cyletec.Vector3
import com.cyletec.MatrixMath
import com.cyletec.Matrix4
import com.cyletec.MatrixMemory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Holds the sprite groups and matrices shared by the UI thread (touch, animators, reloads) and the
 * GL thread (surface callbacks, drawing); loaded sprites cross from coroutines to the GL thread
 * through runOnGlThread.
 */
class AnimatedIlluView(
    context: Context,
    attributeSet: AttributeSet?
) : GlRenderer(context, attributeSet) {

    /**
     * A ten-second ramp from 0 to 1 that becomes defaultSpeed; touch starts and reverses it, so
     * groups that are not fast speed up or slow down over up to ten seconds.
     */
    val cycleAnimator: ValueAnimator
    val fadeAnimator: ValueAnimator
    /**
     * Groups chosen by reloadSprites, each holding its sprites in the order they were appended,
     * with each new one placed behind the previous; onDrawFrame moves and draws them,
     * updateSprites trims and extends them. mutableMapOf keeps insertion order, so earlier groups
     * are drawn first and later groups appear on top.
     */
    private val activeGroups = mutableMapOf<ItemState, MutableList<TextureUsage>>()
    /**
     * Loaded sprites waiting to be appended on the GL thread; being keyed by group, it holds at
     * most one per group.
     */
    private val waitingValues = mutableMapOf<ItemState, TextureUsage?>()
    /**
     * Eye distance for the look-at in onDrawFrame; the view translation comes out as its negative,
     * -10.
     */
    private val cameraDistance: Float = 10f
    private val projectionMatrix: Matrix4 = Matrix4()
    private val viewMatrix: Matrix4 = Matrix4()
    private val modelViewMatrix: Matrix4 = Matrix4()
    /**
     * Room for 16 floats of 4 bytes, one 4x4 matrix, in native byte order so that asFloatBuffer
     * reads the floats in the platform's order.
     */
    private val matrixBuffer = ByteBuffer.allocateDirect(16 * 4).apply {
        order(ByteOrder.nativeOrder())
    }
    /**
     * The combined matrix as a float array, uploaded to uMVPMatrix each frame.
     */
    private val mvpMatrix = FloatArray(16)
    private val eye = Vector3()
    private val center = Vector3()
    /**
     * Up direction (0, 1, 0) for the look-at, read into upX, upY and upZ in onDrawFrame.
     */
    private val up = Vector3().apply {
        a = 0f
        b = 1f
        c = 0f
    }
    /**
     * Factor for groups flagged fast, used in place of defaultSpeed, so they keep moving even
     * while cycleAnimator is at 0.
     */
    private val fastSpeed: Float = 1.0f

    /**
     * While false, onDrawFrame only clears the screen and scheduleFrame requests nothing.
     */
    var animating: Boolean = false

    /** Whether showing fades the view in; without a fade it shows at once. */
    var fadeIn: Boolean = true

    /** The fade from 0 (transparent) to 1 (opaque); the view's alpha follows it. */
    var fadeProgress: Float = 1f
        set(value) {
            field = value
            alpha = value
        }
    /**
     * When true, reloadSprites also takes groups that are neither active nor stationary.
     */
    var withAcceleration: Boolean = false
    var listener: AnimationListener? = null
    var illustration: Drawable? = null
    /**
     * Current value of cycleAnimator, 0 to 1. It starts at 0, so groups that are not fast stay
     * still until the animator runs.
     */
    var defaultSpeed: Float = 0f
    /**
     * Time of the previous onDrawFrame in milliseconds; it is kept current even while not
     * animating, so the first animated frame does not jump by the paused time.
     */
    var lastFrameTime: Long = 0L

    // milliseconds since the listener was last notified
    private var frameAccumulator: Long = 0
    /**
     * Surface size from onSurfaceChanged; 0 until then, which makes scheduleFrame return early and
     * sends empty non-fromStart groups to x = 0.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    /**
     * Every group reloadSprites may pick from; it is read there, so it must be assigned before
     * that call.
     */
    var sprites = emptySet<ItemState>()

    /**
     * Scale between the illustration and the view, set by reloadSprites; onDrawFrame divides
     * elapsed time by it.
     */
    var ratio: Float = 0f
        private set(value) {
            // The listener gets the value through post, so it runs later on the UI thread, after
            // field has changed.
            post { listener?.onRatioChanged(value) }
            field = value
        }
    private val scope: CoroutineScope?
        get() = scopeLazy.value
    /**
     * Looked up once, on first use. If the view has no lifecycle owner at that moment, the null is
     * kept and later launches are skipped.
     */
    private val scopeLazy: Lazy<CoroutineScope?> = lazy { findViewTreeLifecycleOwner()?.lifecycleScope }
    /**
     * Parent of all sprite loads; reloadSprites cancels it and installs a new one, so loads from
     * an earlier reload stop counting.
     */
    var job: Job = Job()

    init {
        val oneSec: Long = 1000
        // Updates only store defaultSpeed; onDrawFrame picks the new value up on its next frame
        // without a frame being requested here.
        ValueAnimator.ofFloat(0f, 1f).setDuration(10 * oneSec).apply {
            addUpdateListener { animation -> defaultSpeed = animation.animatedValue as Float }
        }.let {
            cycleAnimator = it
        }
        ValueAnimator.ofFloat(0f, 1f).setDuration(oneSec / 2).apply {
            // Over half a second the fade progress rises to 1, with a redraw for each step.
            addUpdateListener { animation ->
                fadeProgress = animation.animatedValue as Float
                scheduleFrame()
            }
        }.let {
            fadeAnimator = it
        }
    }

    /**
     * Keeps each active group supplied. When the left side of its last sprite (block.start +
     * translateX) is below viewWidth, one load starts, and receiving blocks further loads until
     * onDrawFrame appends the result. Example: with viewWidth 1080, a last sprite at block.start
     * 900 and translateX 200 sits at 1100 and waits; after moving 21 more units it reaches 1079
     * and a load starts. A group that has no sprites gets none from here, only from reloadSprites.
     */
    fun updateSprites() {
        for ((group, values) in activeGroups) {
            if (group.active && !group.receiving) {
                val last = values.lastOrNull()
                if (last != null && last.block.start + last.translateX < viewWidth) {
                    group.receiving = true
                    scope?.launch(job) {
                        val next = group.nextSprite(context)
                        // onDrawFrame iterates waitingValues on the GL thread, so the result is
                        // stored there as well, unless reloadSprites has cancelled the load since.
                        runOnGlThread { if (isActive) waitingValues[group] = next }
                    }
                }
            }
            // drop sprites that have scrolled out of the view
            values.removeAll { it.translateX + it.block.start + it.margin.start < 0 }
        }
    }

    /**
     * Rebuilds the groups for the current illustration and view size. Example: a 1080x600 view and
     * a 540x400 drawable give ratios 2.0 and 1.5, so ratio is 2.0, the larger scale, at which the
     * drawable covers both dimensions; with no illustration ratio is 1.
     */
    fun reloadSprites() {
        val illustration = illustration
        ratio = if (illustration != null) {
            val widthRatio: Float = viewWidth / illustration.intrinsicWidth.toFloat()
            val heightRatio: Float = viewHeight / illustration.intrinsicHeight.toFloat()
            max(widthRatio, heightRatio)
        } else {
            1f
        }
        // The old job is cancelled before the maps are cleared, so loads still running for the
        // previous set fail their isActive check instead of refilling waitingValues.
        job.cancel()
        job = Job()
        activeGroups.clear()
        waitingValues.clear()
        // Resets each group's effect and sets the mode of its components to 0; onDrawFrame holds
        // back a loaded sprite while its group's effect is null.
        sprites.forEach { it.effect = null; it.effects.forEach { component -> component.mode = 0 } }
        // On compact layouts visibility is ignored, and every group that passes the speed test is
        // shown.
        val isCompact = resources.getBoolean(R.bool.is_compact)
        sprites.forEach {
            // Speed test: stationary groups (speed 0) and active groups always qualify; the others
            // qualify only with withAcceleration.
            if ((isCompact || it.visible) && (withAcceleration || it.active || it.speed == 0f)) {
                activeGroups[it] = mutableListOf()
                // Requests the first sprite of each chosen group. Because the group is empty,
                // onDrawFrame places it from fromStart.
                scope?.launch(job) {
                    val next = it.nextSprite(context)
                    runOnGlThread { if (isActive) waitingValues[it] = next }
                }
            }
        }
    }

    /**
     * Requests one render through the GL thread. It does nothing before the surface has a size or
     * while not animating, so fadeAnimator's updates draw nothing then.
     */
    fun scheduleFrame() {
        if (viewWidth == 0 || !animating) return
        runOnGlThread { requestRender() }
    }

    /**
     * Runs on the GL thread for each render. It builds the camera, combines it with the
     * projection, appends loaded sprites, then moves and draws every sprite and notifies the
     * listener about every 100 ms. Movement uses wall-clock time between frames, so the distance
     * covered does not depend on frame rate.
     */
    override fun onDrawFrame(unused: GL10) {
        // The clear comes before the animating check, so a paused frame shows only the clear
        // color.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        val total = System.currentTimeMillis()

        if (!animating) {
            lastFrameTime = total
            return
        }
        val deltaT = (total - lastFrameTime)
        lastFrameTime = total
        // Eye and center are fixed, so the look-at below yields the same values every frame.
        eye.a = 0f
        eye.b = 0f
        eye.c = cameraDistance
        center.a = 0f
        center.b = 0f
        center.c = 0f

        // look-at view matrix from the eye towards the center
        val eyeX = eye.a
        val eyeY = eye.b
        val eyeZ = eye.c
        val centerX = center.a
        val centerY = center.b
        val centerZ = center.c
        val upX = up.a
        val upY = up.b
        val upZ = up.c
        // Worked through for eye (0,0,10) and center at the origin: dir is (0,0,10) and normalizes
        // to (0,0,1); left = up × dir = (1,0,0); the recomputed up is (0,1,0); the three negated
        // dot products with the eye are 0, 0 and -10.
        val dirX = eyeX - centerX
        val dirY = eyeY - centerY
        val dirZ = eyeZ - centerZ
        val invDirLength = 1.0f / sqrt(dirZ * dirZ + (dirY * dirY + dirX * dirX))
        val normDirX = dirX * invDirLength
        val normDirY = dirY * invDirLength
        val normDirZ = dirZ * invDirLength
        val leftX = upY * normDirZ - upZ * normDirY
        val leftY = upZ * normDirX - upX * normDirZ
        val leftZ = upX * normDirY - upY * normDirX
        val invLeftLength = 1.0f / sqrt(leftZ * leftZ + (leftY * leftY + leftX * leftX))
        val normLeftX = leftX * invLeftLength
        val normLeftY = leftY * invLeftLength
        val normLeftZ = leftZ * invLeftLength
        val upnX = normDirY * normLeftZ - normDirZ * normLeftY
        val upnY = normDirZ * normLeftX - normDirX * normLeftZ
        val upnZ = normDirX * normLeftY - normDirY * normLeftX
        // viewMatrix is overwritten in full each frame, so nothing from an earlier frame carries
        // over.
        viewMatrix.b = normLeftX
        viewMatrix.c = upnX
        viewMatrix.d = normDirX
        viewMatrix.e = 0f
        viewMatrix.f = normLeftY
        viewMatrix.g = upnY
        viewMatrix.h = normDirY
        viewMatrix.i = 0f
        viewMatrix.j = normLeftZ
        viewMatrix.k = upnZ
        viewMatrix.l = normDirZ
        viewMatrix.m = 0f
        viewMatrix.n = -(normLeftZ * eyeZ + (normLeftY * eyeY + normLeftX * eyeX))
        viewMatrix.o = -(upnZ * eyeZ + (upnY * eyeY + upnX * eyeX))
        viewMatrix.p = -(normDirZ * eyeZ + (normDirY * eyeY + normDirX * eyeX))
        viewMatrix.q = 1f
        viewMatrix.a = 18

        // modelViewMatrix = projectionMatrix * viewMatrix, using the property bits to pick a shortcut
        val right = viewMatrix
        // result is also the left operand. Each branch reads every entry it needs into locals, or
        // into the right side of its own assignment, before writing, since an earlier write would
        // feed into later products.
        val result = modelViewMatrix
        result.a(projectionMatrix)
        val leftProperties = result.a
        if ((leftProperties and 4) != 0) {
            result.a(right)
        } else {
            val rightProperties = right.a
            if ((rightProperties and 4) != 0) {
                result.a(result)
            } else if ((leftProperties and 8) != 0 && (rightProperties and 2) != 0) {
                result.b = right.b
                result.c = right.c
                result.d = right.d
                result.f = right.f
                result.g = right.g
                result.h = right.h
                result.j = right.j
                result.k = right.k
                result.l = right.l
                result.n = right.n + result.n
                result.o = right.o + result.o
                result.p = right.p + result.p
                result.a = (rightProperties and 0x10) or 2
            } else if ((leftProperties and 2) != 0 && (rightProperties and 2) != 0) {
                val m00 = result.b
                val m01 = result.c
                val m02 = result.d
                val m10 = result.f
                val m11 = result.g
                val m12 = result.h
                val m20 = result.j
                val m21 = result.k
                val m22 = result.l
                val r00 = right.b
                val r01 = right.c
                val r02 = right.d
                val r10 = right.f
                val r11 = right.g
                val r12 = right.h
                val r20 = right.j
                val r21 = right.k
                val r22 = right.l
                val r30 = right.n
                val r31 = right.o
                val r32 = right.p
                result.b = MatrixMath.fma(m00, r00, MatrixMath.fma(m10, r01, m20 * r02))
                result.c = MatrixMath.fma(m01, r00, MatrixMath.fma(m11, r01, m21 * r02))
                result.d = MatrixMath.fma(m02, r00, MatrixMath.fma(m12, r01, m22 * r02))
                result.f = MatrixMath.fma(m00, r10, MatrixMath.fma(m10, r11, m20 * r12))
                result.g = MatrixMath.fma(m01, r10, MatrixMath.fma(m11, r11, m21 * r12))
                result.h = MatrixMath.fma(m02, r10, MatrixMath.fma(m12, r11, m22 * r12))
                result.j = MatrixMath.fma(m00, r20, MatrixMath.fma(m10, r21, m20 * r22))
                result.k = MatrixMath.fma(m01, r20, MatrixMath.fma(m11, r21, m21 * r22))
                result.l = MatrixMath.fma(m02, r20, MatrixMath.fma(m12, r21, m22 * r22))
                result.n = MatrixMath.fma(m00, r30, MatrixMath.fma(m10, r31, MatrixMath.fma(m20, r32, result.n)))
                result.o = MatrixMath.fma(m01, r30, MatrixMath.fma(m11, r31, MatrixMath.fma(m21, r32, result.o)))
                result.p = MatrixMath.fma(m02, r30, MatrixMath.fma(m12, r31, MatrixMath.fma(m22, r32, result.p)))
                result.a = (result.a and right.a and 0x10) or 2
            } else if ((leftProperties and 1) != 0 && (rightProperties and 2) != 0) {
                val m00 = result.b
                val m11 = result.g
                val m22 = result.l
                val m23 = result.m
                val r02 = right.d
                val r12 = right.h
                val r22 = right.l
                val r32 = right.p
                val nm00 = right.b * m00
                val nm01 = right.c * m11
                val nm02 = m22 * r02
                val nm03 = r02 * m23
                val nm10 = right.f * m00
                val nm11 = right.g * m11
                val nm12 = m22 * r12
                val nm13 = r12 * m23
                val nm20 = right.j * m00
                val nm21 = right.k * m11
                val nm22 = m22 * r22
                val nm23 = m23 * r22
                val nm30 = right.n * m00
                val nm31 = right.o * m11
                val nm32 = m22 * r32 + result.p
                val nm33 = m23 * r32
                result.b = nm00
                result.c = nm01
                result.d = nm02
                result.e = nm03
                result.f = nm10
                result.g = nm11
                result.h = nm12
                result.i = nm13
                result.j = nm20
                result.k = nm21
                result.l = nm22
                result.m = nm23
                result.n = nm30
                result.o = nm31
                result.p = nm32
                result.q = nm33
                result.a = 0
            } else if ((rightProperties and 2) != 0) {
                val nm00 = MatrixMath.fma(result.b, right.b, MatrixMath.fma(result.f, right.c, result.j * right.d))
                val nm01 = MatrixMath.fma(result.c, right.b, MatrixMath.fma(result.g, right.c, result.k * right.d))
                val nm02 = MatrixMath.fma(result.d, right.b, MatrixMath.fma(result.h, right.c, result.l * right.d))
                val nm03 = MatrixMath.fma(result.e, right.b, MatrixMath.fma(result.i, right.c, result.m * right.d))
                val nm10 = MatrixMath.fma(result.b, right.f, MatrixMath.fma(result.f, right.g, result.j * right.h))
                val nm11 = MatrixMath.fma(result.c, right.f, MatrixMath.fma(result.g, right.g, result.k * right.h))
                val nm12 = MatrixMath.fma(result.d, right.f, MatrixMath.fma(result.h, right.g, result.l * right.h))
                val nm13 = MatrixMath.fma(result.e, right.f, MatrixMath.fma(result.i, right.g, result.m * right.h))
                val nm20 = MatrixMath.fma(result.b, right.j, MatrixMath.fma(result.f, right.k, result.j * right.l))
                val nm21 = MatrixMath.fma(result.c, right.j, MatrixMath.fma(result.g, right.k, right.l * result.k))
                val nm22 = MatrixMath.fma(result.d, right.j, MatrixMath.fma(result.h, right.k, right.l * result.l))
                val nm23 = MatrixMath.fma(result.e, right.j, MatrixMath.fma(result.i, right.k, right.l * result.m))
                val nm30 = MatrixMath.fma(result.b, right.n, MatrixMath.fma(result.f, right.o, MatrixMath.fma(result.j, right.p, result.n)))
                val nm31 = MatrixMath.fma(result.c, right.n, MatrixMath.fma(result.g, right.o, MatrixMath.fma(result.k, right.p, result.o)))
                val nm32 = MatrixMath.fma(result.d, right.n, MatrixMath.fma(result.h, right.o, MatrixMath.fma(result.l, right.p, result.p)))
                val nm33 = MatrixMath.fma(result.e, right.n, MatrixMath.fma(result.i, right.o, MatrixMath.fma(result.m, right.p, result.q)))
                result.b = nm00
                result.c = nm01
                result.d = nm02
                result.e = nm03
                result.f = nm10
                result.g = nm11
                result.h = nm12
                result.i = nm13
                result.j = nm20
                result.k = nm21
                result.l = nm22
                result.m = nm23
                result.n = nm30
                result.o = nm31
                result.p = nm32
                result.q = nm33
                result.a = result.a and 0x1d.inv()
            } else {
                val nm00 = MatrixMath.fma(result.b, right.b, MatrixMath.fma(result.f, right.c, MatrixMath.fma(result.j, right.d, result.n * right.e)))
                val nm01 = MatrixMath.fma(result.c, right.b, MatrixMath.fma(result.g, right.c, MatrixMath.fma(result.k, right.d, result.o * right.e)))
                val nm02 = MatrixMath.fma(result.d, right.b, MatrixMath.fma(result.h, right.c, MatrixMath.fma(result.l, right.d, result.p * right.e)))
                val nm03 = MatrixMath.fma(result.e, right.b, MatrixMath.fma(result.i, right.c, MatrixMath.fma(result.m, right.d, result.q * right.e)))
                val nm10 = MatrixMath.fma(result.b, right.f, MatrixMath.fma(result.f, right.g, MatrixMath.fma(result.j, right.h, result.n * right.i)))
                val nm11 = MatrixMath.fma(result.c, right.f, MatrixMath.fma(result.g, right.g, MatrixMath.fma(result.k, right.h, result.o * right.i)))
                val nm12 = MatrixMath.fma(result.d, right.f, MatrixMath.fma(result.h, right.g, MatrixMath.fma(result.l, right.h, result.p * right.i)))
                val nm13 = MatrixMath.fma(result.e, right.f, MatrixMath.fma(result.i, right.g, MatrixMath.fma(result.m, right.h, right.i * result.q)))
                val nm20 = MatrixMath.fma(result.b, right.j, MatrixMath.fma(result.f, right.k, MatrixMath.fma(result.j, right.l, right.m * result.n)))
                val nm21 = MatrixMath.fma(result.c, right.j, MatrixMath.fma(result.g, right.k, MatrixMath.fma(result.k, right.l, right.m * result.o)))
                val nm22 = MatrixMath.fma(result.d, right.j, MatrixMath.fma(result.h, right.k, MatrixMath.fma(result.l, right.l, right.m * result.p)))
                val nm23 = MatrixMath.fma(result.e, right.j, MatrixMath.fma(result.i, right.k, MatrixMath.fma(result.m, right.l, right.m * result.q)))
                val nm30 = MatrixMath.fma(result.b, right.n, MatrixMath.fma(result.f, right.o, MatrixMath.fma(result.j, right.p, right.q * result.n)))
                val nm31 = MatrixMath.fma(result.c, right.n, MatrixMath.fma(result.g, right.o, MatrixMath.fma(result.k, right.p, right.q * result.o)))
                val nm32 = MatrixMath.fma(result.d, right.n, MatrixMath.fma(result.h, right.o, MatrixMath.fma(result.l, right.p, right.q * result.p)))
                val nm33 = MatrixMath.fma(result.e, right.n, MatrixMath.fma(result.i, right.o, MatrixMath.fma(result.m, right.p, result.q * right.q)))
                result.b = nm00
                result.c = nm01
                result.d = nm02
                result.e = nm03
                result.f = nm10
                result.g = nm11
                result.h = nm12
                result.i = nm13
                result.j = nm20
                result.k = nm21
                result.l = nm22
                result.m = nm23
                result.n = nm30
                result.o = nm31
                result.p = nm32
                result.q = nm33
                result.a = 0
            }
        }

        // mvpMatrix is refreshed from matrixBuffer each frame for the uniform upload below.
        MatrixMemory.INSTANCE.put(modelViewMatrix, matrixBuffer.position(), matrixBuffer)
        matrixBuffer.asFloatBuffer().get(mvpMatrix)

        // append loaded sprites behind the last sprite of their group
        val iterator = waitingValues.entries.iterator()
        while (iterator.hasNext()) {
            val (state, value) = iterator.next()
            if (value != null) {
                val effect = state.effect
                if (effect != null) {
                    // checkNotNull throws if a waiting group is not in activeGroups.
                    val values = checkNotNull(activeGroups[state])
                    val last = values.lastOrNull()
                    // A new sprite starts where the last one sits, including its start margin. An
                    // empty group starts at 0 when fromStart is set, and otherwise at the right
                    // edge. Example: a last sprite with block.start 200, translateX -50 and
                    // margin.start 30 gives 180; with effect mode 1 and amount 12, the new
                    // translateX is floor(192) = 192.
                    val start = if (last != null) {
                        last.block.start + last.translateX + last.margin.start
                    } else if (state.fromStart) {
                        0f
                    } else {
                        viewWidth.toFloat()
                    }
                    value.translateX = floor(start + (if (effect.mode == 1) effect.amount else 0))
                    values.add(value)
                    iterator.remove()
                    // Clearing receiving lets updateSprites start the group's next load.
                    state.receiving = false
                }
            }
        }

        // Only front-facing triangles are drawn.
        GLES20.glEnable(GLES20.GL_CULL_FACE)
        GLES20.glCullFace(GLES20.GL_BACK)
        GLES20.glUseProgram(ShaderPrograms.spriteProgram)
        // Attribute locations are looked up every frame and stored on TextureUsage, where the draw
        // calls below read them.
        TextureUsage.attribPosition = GLES20.glGetAttribLocation(ShaderPrograms.spriteProgram, "vPosition")
        GLES20.glEnableVertexAttribArray(TextureUsage.attribPosition)
        // The array for translateX is never enabled, so the value set per sprite with
        // glVertexAttrib1f applies to all of that sprite's vertices.
        TextureUsage.attribTranslate = GLES20.glGetAttribLocation(ShaderPrograms.spriteProgram, "translateX")
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(ShaderPrograms.spriteProgram, "uMVPMatrix"), 1, false, mvpMatrix, 0)
        TextureUsage.attribTexCoord = GLES20.glGetAttribLocation(ShaderPrograms.spriteProgram, "a_texCoord")
        GLES20.glEnableVertexAttribArray(TextureUsage.attribTexCoord)
        GLES20.glVertexAttribPointer(TextureUsage.attribTexCoord, 2, GLES20.GL_FLOAT, false, 0, TextureUsage.texCoordBuffer)
        // The sampler reads texture unit 0, the unit made active in onSurfaceCreated.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(ShaderPrograms.spriteProgram, "sampler"), 0)
        val commonSpeed = defaultSpeed
        // Seconds since the last frame, divided by ratio. Example: 16 ms at ratio 2 gives 0.008; a
        // group with speed 100 and defaultSpeed 0.5 then moves 100 × 0.008 × 0.5 = 0.4 to the
        // left.
        val deltaTRatioed = (deltaT / 1000f) / ratio
        activeGroups.forEach {
            val effective = it.key.speed * deltaTRatioed * if (it.key.fast) fastSpeed else commonSpeed
            it.value.forEach { spriteData ->
                spriteData.translateX -= effective
                // Sprites without a bitmap still move, but they are not drawn.
                spriteData.bitmap?.let {
                    GLES20.glVertexAttribPointer(
                        TextureUsage.attribPosition,
                        3,
                        GLES20.GL_FLOAT,
                        false,
                        0,
                        spriteData.vertexBuffer
                    )
                    // The vertex shader adds this shift to the x of each vertex.
                    GLES20.glVertexAttrib1f(TextureUsage.attribTranslate, spriteData.translateX)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, spriteData.textureId)
                    // All sprites share TextureUsage.indexBuffer, and its capacity is used as the
                    // index count.
                    GLES20.glDrawElements(
                        GLES20.GL_TRIANGLES,
                        TextureUsage.indexBuffer.capacity(),
                        GLES20.GL_UNSIGNED_SHORT,
                        TextureUsage.indexBuffer
                    )
                }
            }
        }
        GLES20.glDisableVertexAttribArray(TextureUsage.attribPosition)
        GLES20.glDisableVertexAttribArray(TextureUsage.attribTexCoord)
        // Example: at 16 ms per frame the sum passes 100 on the seventh frame (112) and resets to
        // 0, dropping the 12 ms surplus.
        frameAccumulator += deltaT
        if (frameAccumulator >= 100) {
            frameAccumulator = 0
            // Unlike onRatioChanged, which goes through post, this call goes through
            // runOnGlThread.
            runOnGlThread { listener?.onAnimFrame() }
        }
    }

    /**
     * Runs on size changes. It stores the size that sprite placement and scheduleFrame use, then
     * rebuilds projectionMatrix for the new size.
     */
    override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
        viewHeight = height
        viewWidth = width
        GLES20.glViewport(0, 0, width, height)
        val projection = projectionMatrix
        // symmetric orthographic projection over the view size, depth range -10..10
        if ((projection.a and 4) == 0) {
            MatrixMemory.identity(projection)
        }
        // The scale maps the view's width and height onto a span of 2. Example: width 1080 gives
        // 2/1080, so 1080 units span the viewport, and left below becomes -540.
        projection.b = 2.0f / viewWidth.toFloat()
        projection.g = 2.0f / viewHeight.toFloat()
        projection.l = -0.1f
        projection.p = -0.0f
        projection.a = 2
        val left = -(viewWidth.toFloat() / 2)
        val bottom = -(viewHeight.toFloat() / 2)
        // move the origin to the bottom-left corner of the view
        if ((projection.a and 4) != 0) {
            if ((projection.a and 4) == 0) {
                MatrixMemory.identity(projection)
            }
            projection.n = left
            projection.o = bottom
            projection.p = 0f
            projection.a = 26
        } else {
            projection.n = MatrixMath.fma(projection.b, left, MatrixMath.fma(projection.f, bottom, MatrixMath.fma(projection.j, 0f, projection.n)))
            projection.o = MatrixMath.fma(projection.c, left, MatrixMath.fma(projection.g, bottom, MatrixMath.fma(projection.k, 0f, projection.o)))
            projection.p = MatrixMath.fma(projection.d, left, MatrixMath.fma(projection.h, bottom, MatrixMath.fma(projection.l, 0f, projection.p)))
            projection.q = MatrixMath.fma(projection.e, left, MatrixMath.fma(projection.i, bottom, MatrixMath.fma(projection.m, 0f, projection.q)))
            projection.a = projection.a and 5.inv()
        }
        // Requests a frame for the new size, if animating.
        scheduleFrame()
    }

    /**
     * Builds a plain-color program and a textured sprite program and stores their ids in
     * ShaderPrograms. It also sets the clear color, the active texture unit and the blending that
     * onDrawFrame relies on.
     */
    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        try {
            var vShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
            // Color program: positions are transformed by uMVPMatrix and filled with the uniform
            // sColor.
            var source = "uniform mat4 uMVPMatrix;" +
                    "attribute vec3 vPosition;" +
                    "void main() {" +
                    "  gl_Position = uMVPMatrix * vec4(vPosition, 1);" +
                    "}"

            GLES20.glShaderSource(vShader, source)
            GLES20.glCompileShader(vShader)

            var fShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
            source = ("precision mediump float;" +
                    "uniform vec4 sColor;" +
                    "void main() {" +
                    "  gl_FragColor = sColor;" +
                    "}")
            GLES20.glShaderSource(fShader, source)
            GLES20.glCompileShader(fShader)

            ShaderPrograms.colorProgram = GLES20.glCreateProgram()
            GLES20.glAttachShader(ShaderPrograms.colorProgram, vShader)
            GLES20.glAttachShader(ShaderPrograms.colorProgram, fShader)
            GLES20.glLinkProgram(ShaderPrograms.colorProgram)

            vShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
            // Sprite program: it adds translateX to each vertex x before the transform and samples
            // the texture at a_texCoord. These names must match the lookups in onDrawFrame.
            source = "uniform mat4 uMVPMatrix;" +
                    "attribute vec3 vPosition;" +
                    "attribute vec2 a_texCoord;" +
                    "attribute float translateX;" +
                    "varying vec2 v_texCoord;" +
                    "void main() {" +
                    "  gl_Position = uMVPMatrix * vec4(vPosition + vec3(translateX,0, 0), 1);" +
                    "  v_texCoord = a_texCoord;" +
                    "}"
            GLES20.glShaderSource(vShader, source)
            GLES20.glCompileShader(vShader)

            fShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
            source = ("precision mediump float;" +
                    "varying vec2 v_texCoord;" +
                    "uniform sampler2D sampler;" +
                    "void main() {" +
                    "  vec4 tex = texture2D(sampler, v_texCoord);" +
                    "  gl_FragColor = vec4(tex.r, tex.g, tex.b, tex.a);" +
                    "}")
            GLES20.glShaderSource(fShader, source)
            GLES20.glCompileShader(fShader)

            ShaderPrograms.spriteProgram = GLES20.glCreateProgram()
            GLES20.glAttachShader(ShaderPrograms.spriteProgram, vShader)
            GLES20.glAttachShader(ShaderPrograms.spriteProgram, fShader)
            GLES20.glLinkProgram(ShaderPrograms.spriteProgram)
            // glGetError returns an error flag raised by any of the GL calls above that has not
            // yet been read.
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) {
                val description = GLUtils.getEGLErrorString(error)
                throw RuntimeException("shaders created: $description")
            }
            // The clear color comes from a resource with alpha fixed at 1; the view's own alpha,
            // driven by fadeProgress, handles transparency separately.
            val skyColor = context.getColor(R.color.animation_sky_color)
            GLES20.glClearColor(
                Color.red(skyColor) / 255f,
                Color.green(skyColor) / 255f,
                Color.blue(skyColor) / 255f,
                1.0f
            )
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            // Blending by source alpha lets transparent texture pixels show the groups drawn
            // before them.
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        } catch (error: Exception) {
            // setup failures are ignored
        }
    }

    /**
     * Touch controls the speed ramp. Pressing reverses cycleAnimator; releasing reverses it again
     * if it is still running, or starts it over from 0 if it has finished. ACTION_DOWN must return
     * true to receive the rest of the gesture, including ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (cycleAnimator.isRunning) {
                cycleAnimator.reverse()
            } else {
                cycleAnimator.start()
            }
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            cycleAnimator.reverse()
            return true
        }
        return true
    }
}
