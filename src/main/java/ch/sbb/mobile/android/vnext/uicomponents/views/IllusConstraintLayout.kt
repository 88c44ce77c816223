/*
 * A ConstraintLayout that paints a bitmap illustration behind its children, decoded off the main
 * thread at a size sampled down to the view and cropped to the view's aspect ratio. Size changes
 * and new illuRes values call createSampledBitmap, which decodes on Dispatchers.Default in the
 * view tree's lifecycleScope. Back on the main thread it moves the shown bitmap to previousBitmap
 * and creates a fade animator. onDraw starts that animator on the first draw and cross-fades old
 * and new, clipped below topOffset and shifted by illuTranslationY. Bitmaps are held in soft
 * references, and a cleared one makes onDraw request a reload.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import androidx.customview.view.AbsSavedState
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import utils.intFromBoolean
import java.lang.ref.SoftReference
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IllusConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Pixels cut from the top of the drawn illustration; 0 disables clipping.
     */
    private var topOffset: Int = 0
    /**
     * Destination rectangle covering the whole view, set in onSizeChanged; every bitmap is scaled
     * into it.
     */
    private var bounds: Rect = Rect()
    /**
     * Soft reference so the bitmap can be reclaimed under memory pressure; onDraw reloads when it
     * reads null.
     */
    private var currentBitmap: SoftReference<Bitmap>? = null
    private var currentSrcRect: Rect = Rect()
    /**
     * Outgoing illustration, kept only while the fade runs and cleared by the animator listener.
     */
    private var previousBitmap: SoftReference<Bitmap>? = null
    private var previousSrcRect: Rect = Rect()
    private var fadeAnimator: ValueAnimator? = null
    private var loadJob: Job? = null
    /**
     * Filtering and dithering are off, so scaled bitmaps are drawn without smoothing; alpha is
     * reassigned on every draw.
     */
    private val paint = Paint().apply {
        isAntiAlias = false
        isFilterBitmap = false
        isDither = false
    }

    var illuTranslationY = 0f
        set(value) {
            field = value
            invalidate()
        }

    var illuAlpha = 1f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Vertical crop position, 0 keeping the top and 1 the bottom; it is read only during decoding,
     * so a new value recrops only on the next load.
     */
    var focusPivotY = 1f
        set(value) {
            field = value
            invalidate()
        }

    var illuHidden = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Equal values are ignored; any other value forces a reload even while one is running.
     */
    var illuRes = 0
        set(value) {
            if (field == value) return
            field = value
            createSampledBitmap(true)
        }

    companion object {
        private const val ALPHA_FULL = 255f
        private const val ANIMATION_DURATION_FADE = 300L
    }

    init {
        readAttributes(attrs, defStyleAttr, defStyleRes)
        setWillNotDraw(false)

        // In the layout editor the illustration becomes the background; with topOffset a
        // ClipDrawable shows only its bottom part, e.g. intrinsic height 400 and offset 100 give
        // 0.75, level 7500.
        if (isInEditMode) {
            if (topOffset == 0) {
                setBackgroundResource(illuRes)
            } else {
                val d = requireNotNull(ContextCompat.getDrawable(getContext(), illuRes))
                val cropDrawable = ClipDrawable(
                    d,
                    Gravity.BOTTOM,
                    ClipDrawable.VERTICAL
                ).apply {
                    val percentage =
                        1.0f - (topOffset.toFloat() / d.intrinsicHeight.toFloat())
                    level = (percentage * 10000.0f).toInt()
                }
                background = cropDrawable
            }
        }
    }

    /**
     * Example: a 1600x1200 (height x width) image in a 300x200 view gives halves 800 and 600; size
     * 2 still gives 400 and 300, size 4 would give 200 < 300, so 4 is returned and decodes to
     * 400x300.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        // Images that fit the view in both dimensions decode at full size.
        if (height > viewHeight || width > viewWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= viewHeight && halfWidth / inSampleSize >= viewWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * With force false the call returns while a load is active, which stops onDraw from starting a
     * load per frame; force true always queues a new load.
     */
    private fun createSampledBitmap(force: Boolean) {
        if (!force) {
            loadJob.let { job ->
                if (job?.isActive == true) return
            }
        }

        // During init illuRes is set before the view has a size, so that first call takes this
        // branch.
        if (illuRes == 0 || viewWidth == 0 || viewHeight == 0) {
            // Without a resource or a size there is nothing to draw: drop the bitmaps and repaint.
            currentSrcRect.set(bounds)
            currentBitmap = null
            previousSrcRect.set(bounds)
            previousBitmap = null
            invalidate()

            return
        }

        // Nothing is loaded without a view tree lifecycle owner; onDraw retries later because the
        // bitmap stays null.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default) {
            // Waits for any earlier load, so results are applied one after another in request
            // order.
            loadJob?.join()
            loadJob = launch {
                val options: BitmapFactory.Options =
                    BitmapFactory.Options().apply {
                        // First pass reads only the image dimensions for calculateInSampleSize.
                        inJustDecodeBounds = true
                    }
                BitmapFactory.decodeResource(resources, illuRes, options)
                options.inSampleSize = calculateInSampleSize(options)
                options.inJustDecodeBounds = false
                // Turning off density scaling keeps the decoded size equal to the sampled size the
                // calculation assumed.
                options.inScaled = false

                var bitmap = BitmapFactory.decodeResource(resources, illuRes, options)

                val vw = viewWidth
                val vh = viewHeight
                val bw = bitmap.width
                val bh = bitmap.height

                // Crop to the view's aspect ratio: vertically around the focus pivot, horizontally centered
                bitmap = if (bw.toFloat() / bh.toFloat() <= vw.toFloat() / vh.toFloat()) {
                    val h = (vh * bw) / vw
                    val y = ((bh - h) * focusPivotY).toInt()
                    Bitmap.createBitmap(bitmap, 0, y, bw, h)
                } else {
                    val w = (vw * bh) / vh
                    val x = (bw - w) / 2
                    Bitmap.createBitmap(bitmap, x, 0, w, bh)
                }

                // The swap happens on the main thread, where onDraw reads these fields.
                withContext(Dispatchers.Main) {
                    loadJob?.let { job ->
                        if (job.isActive) {
                            // Only a replacement fades; the first illustration has no previous
                            // bitmap, so onDraw draws it fully at once.
                            if (currentBitmap != null) {
                                previousSrcRect.set(currentSrcRect)
                                previousBitmap = currentBitmap
                                fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                                    duration = ANIMATION_DURATION_FADE
                                    interpolator = DecelerateInterpolator()
                                }
                            }

                            currentSrcRect.set(0, 0, bitmap.width, bitmap.height)
                            currentBitmap = SoftReference(bitmap)
                        }
                    }
                }

                // postInvalidate because this coroutine runs on a background dispatcher.
                postInvalidate()
            }
        }
    }

    /**
     * Values go through the property setters, so each one invalidates and illuRes also calls
     * createSampledBitmap.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.IllusConstraintLayout,
            defStyleAttr,
            defStyleRes
        )
        illuRes = attributes.getResourceId(StyleableRes.IllusConstraintLayout_illuSrc, 0)
        illuHidden = attributes.getBoolean(StyleableRes.IllusConstraintLayout_illuHidden, false)
        topOffset =
            attributes.getDimensionPixelSize(StyleableRes.IllusConstraintLayout_topIlluOffset, 0)
        illuAlpha = attributes.getFloat(StyleableRes.IllusConstraintLayout_illuAlpha, 1f)
        focusPivotY = attributes.getFloat(StyleableRes.IllusConstraintLayout_focusPivotY, 1f)
        attributes.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Null means not yet loaded or reclaimed; a non-forced load is requested unless one is
        // already running.
        val bitmap = currentBitmap?.get()
        if (bitmap == null) {
            if (illuRes != 0) {
                createSampledBitmap(false)
            }
            return
        }

        val previousIllu = previousBitmap?.get()
        // Fade progress of the current illustration; the fade animation is started on first draw
        val fraction: Float = if (previousIllu != null) {
            fadeAnimator?.let { animator ->
                if (animator.isStarted) {
                    animator.animatedFraction
                } else {
                    // Every end path clears previousBitmap and fadeAnimator, so later draws take
                    // the else branch and draw at full opacity.
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            previousBitmap = null
                            fadeAnimator = null
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            previousBitmap = null
                            fadeAnimator = null
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            previousBitmap = null
                            fadeAnimator = null
                        }
                    })
                    // Redraws on each animation frame to advance the cross-fade.
                    animator.addUpdateListener { invalidate() }
                    animator.start()
                    // On the starting frame the new bitmap is invisible and the old one fully
                    // opaque.
                    0f
                }
            } ?: 0f
        } else {
            // Without a previous bitmap (fade finished or reclaimed) any leftover animator is
            // cancelled.
            fadeAnimator?.cancel()
            1f
        }

        // Returning only after the fade bookkeeping keeps the animator running while hidden;
        // children are drawn regardless.
        if (illuHidden) return

        val invertedFraction = 1 - fraction
        // A fully faded previous bitmap is not drawn.
        if (previousIllu != null && invertedFraction != 0f) {
            canvas.withSave {
                // The clip is set before translating, so it stays fixed in view coordinates while
                // the image moves.
                if (topOffset > 0) {
                    clipRect(0, topOffset, viewWidth, viewHeight)
                }
                // Example: illuAlpha 0.8 and invertedFraction 0.25 give 0.8 * 0.25 * 255 = 51.
                paint.alpha = (illuAlpha * invertedFraction * ALPHA_FULL).roundToInt()
                translate(0f, illuTranslationY)
                drawBitmap(
                    previousIllu,
                    previousSrcRect,
                    bounds,
                    paint
                )
            }
        }

        canvas.withSave {
            if (topOffset > 0) {
                clipRect(0, topOffset, viewWidth, viewHeight)
            }
            paint.alpha = (illuAlpha * fraction * ALPHA_FULL).roundToInt()
            translate(0f, illuTranslationY)
            drawBitmap(bitmap, currentSrcRect, bounds, paint)
        }
    }

    /**
     * Assigning illuRes goes through its setter, which reloads only if the value differs.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            illuRes = state.illuRes
            illuHidden = state.illuHidden
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()?.let {
        SavedState(it).apply {
            illuRes = this@IllusConstraintLayout.illuRes
            illuHidden = this@IllusConstraintLayout.illuHidden
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w
        viewHeight = h
        bounds.set(0, 0, w, h)

        createSampledBitmap(true)
    }

    /**
     * Only this layout's own state is restored from the container; children's saved state is not
     * dispatched to them.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Fields are written after the superclass state and read back in the same order; the boolean
     * is stored as 1 or 0.
     */
    private class SavedState : AbsSavedState {
        @DrawableRes
        var illuRes: Int = 0
        var illuHidden = false

        constructor(superState: Parcelable) : super(superState)
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(illuRes)
            out.writeInt(illuHidden.intFromBoolean())
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            illuRes =
                source.readInt()
            illuHidden = source.readInt() == 1
        }

        /**
         * Parcelable needs CREATOR; the ClassLoaderCreator variant passes the loader on to
         * AbsSavedState.
         */
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): SavedState =
                    SavedState(source, null)

                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState =
                    SavedState(source, loader)
            }
        }
    }
}
