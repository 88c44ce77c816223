/*
 * Draws a bitmap illustration behind the children of a constraint layout, cropped to the view's
 * aspect ratio and optionally shifted, faded, hidden or clipped at the top. A change of resource,
 * focus pivot or size calls updateIllu. It cancels any running loader, increments the generation
 * counter and launches a new coroutine on the IO dispatcher in the view tree's lifecycle scope.
 * loadIllu installs a result only if its generation still matches. Bitmaps are held through soft
 * references, so onDraw requests a load whenever the current one is gone, and it cross-fades from
 * an old bitmap to its replacement.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.view.AbsSavedState
import com.cyletec.AnimatorUpdateDispatcher
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CoroutineBuilders as CoroutineHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import com.cyletec.ErrorReporter2 as RequiredValueErrors
import com.cyletec.MutableFlag as StateHolder
import com.cyletec.ReadOnlyFlag as StateSource
import com.cyletec.ReadOnlyFlag as StatusHolder
import ch.sbb.mobile.android.vnext.common.views.IllustrationLoadBlock as SuspendingConsumer
import com.cyletec.ViewAnimatorListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import java.lang.ref.SoftReference
import android.graphics.BitmapFactory
import android.view.animation.DecelerateInterpolator
import kotlin.math.roundToInt

import androidx.lifecycle.lifecycleScope
class IllusConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    /**
     * The running load; it is replaced on each launch and checked by loadIllu before a bitmap is
     * installed.
     */
    var illuLoader: Job? = null

    /**
     * Counts launches so loadIllu can spot results that a newer launch has overtaken; volatile so
     * that a read on another thread sees the latest count.
     */
    @Volatile
    private var illuGeneration: Int = 0

    /**
     * Equal values are ignored; any change forces a reload, even while a load is running. It is
     * set in init before any size is known, where updateIllu only clears state.
     */
    var illuRes: Int = 0
        set(value) {
            if (field == value) return
            field = value
            updateIllu(true)
        }
    /**
     * Drawing-only properties: each change just redraws, without reloading.
     */
    var illuTranslationY: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var illuHidden: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    var illuAlpha: Float = 1f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Sets where the vertical crop falls: 0 keeps the top of a tall image, 1 the bottom. Equal
     * values skip the reload.
     */
    var focusPivotY: Float = 1f
        set(value) {
            val oldValue = field
            field = value
            if (value == oldValue) return
            updateIllu(true)
        }
    /**
     * bounds is the view's own rectangle and the destination of every draw. fullRect is the source
     * area of the current bitmap, and croppedRect that of the previous one during a cross-fade.
     */
    private val bounds = Rect()
    private val fullRect = Rect()
    private val croppedRect = Rect()
    /**
     * Filtering, anti-aliasing and dithering are off, so scaled bitmaps are drawn without
     * smoothing.
     */
    private val paint = Paint().apply {
        isAntiAlias = false
        isFilterBitmap = false
        isDither = false
    }
    /**
     * Receives the scaled full height of each loaded image; unCroppedBitmapHeight exposes it
     * read-only.
     */
    private val sizeState = StateHolder(true)

    val unCroppedBitmapHeight: StateSource = StatusHolder(sizeState.state)
    /**
     * When positive, the illustration is clipped above this many pixels from the top.
     */
    val topIlluOffset: Int
    /**
     * Soft references let the bitmaps be reclaimed under memory pressure; onDraw then requests a
     * new load.
     */
    private var bitmapRef: SoftReference<Bitmap>? = null
    /**
     * Holds the bitmap shown before the latest load, which onDraw fades out.
     */
    @JvmField var croppedBitmapRef: SoftReference<Bitmap>? = null
    /**
     * loadIllu creates it without starting it; the next onDraw starts it.
     */
    @JvmField var animator: ValueAnimator? = null
    /**
     * Copied in onSizeChanged and 0 until the first layout, which keeps updateIllu from launching
     * a load.
     */
    private var width: Int = 0
    private var height: Int = 0

    init {
        val a = context.theme.obtainStyledAttributes(attrs, AttrIds.IllusConstraintLayout, 0, ZERO_VALUE)
        illuRes = a.getResourceId(AttrIds.IllusConstraintLayout_illuSrc, 0)
        illuHidden = a.getBoolean(AttrIds.IllusConstraintLayout_illuHidden, false)
        topIlluOffset = a.getDimensionPixelSize(AttrIds.IllusConstraintLayout_topIlluOffset, 0)
        illuAlpha = a.getFloat(AttrIds.IllusConstraintLayout_illuAlpha, 1f)
        focusPivotY = a.getFloat(AttrIds.IllusConstraintLayout_focusPivotY, 1f)
        a.recycle()
        // ViewGroups skip onDraw unless this flag is cleared, and the illustration is drawn in
        // onDraw.
        setWillNotDraw(false)
        // Make the illu show in the layout preview.
        if (isInEditMode) {
            val illuRes = illuRes
            if (topIlluOffset == 0) {
                setBackgroundResource(illuRes)
            } else {
                val image = context.getDrawable(illuRes)
                if (image == null) {
                    RequiredValueErrors.fail("Required value was null.")
                    throw NullPointerException()
                }
                val prioritizeHeightClip = ClipDrawable(image, Gravity.BOTTOM, ClipDrawable.VERTICAL)
                // ClipDrawable levels run from 0 to 10000, and BOTTOM gravity cuts away the top
                // part. Example: an offset of 100 on a 400-high image gives level 7500, which
                // shows the bottom three quarters.
                prioritizeHeightClip.level =
                    ((1f - topIlluOffset.toFloat() / image.intrinsicHeight) * 10000f).toInt()
                background = prioritizeHeightClip
            }
        }
    }

    /**
     * Without forceReload it acts only when no loader is active, so repeated draws don't restart a
     * running load.
     */
    private fun updateIllu(forceReload: Boolean) {
        if (forceReload || illuLoader?.isActive != true) {
            // With nothing to load or no size yet, both bitmaps are dropped and both source
            // rectangles are set to the view bounds.
            if (illuRes == 0 || width == 0 || height == 0) {
                fullRect.set(bounds)
                bitmapRef = null
                croppedRect.set(bounds)
                croppedBitmapRef = null
                invalidate()
                return
            }
            // Without a lifecycle owner nothing launches; the next onDraw retries, because the
            // bitmap is still missing.
            val owner = findViewTreeLifecycleOwner()
            if (owner != null) {
                illuLoader?.cancel()
                // The new generation makes any older load that still finishes discard its bitmap.
                illuGeneration++
                illuLoader = CoroutineHelpers.launch(
                    owner.lifecycleScope,
                    Dispatchers.IO,
                    null,
                    SuspendingConsumer(this, null, 28),
                    2
                )
            }
        }
    }

    /**
     * Decodes illuRes with the largest power-of-two sample size that keeps it at least as large as
     * the view, then crops it to the view's aspect ratio: a narrower image keeps its width and is
     * cut vertically at focusPivotY of the spare height (the scaled full height is emitted on
     * unCroppedBitmapHeight), a wider one keeps its height and is cut centred (the view height is
     * emitted). While the load is active, the shown bitmap moves to the cross-fade pair (300 ms,
     * decelerating) and the new one replaces it.
     */
    internal fun loadIllu() {
        // Captured first, so a launch made during decoding is detected at the end.
        val generation = illuGeneration
        val options = BitmapFactory.Options()
        // The first pass reads only the dimensions.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, illuRes, options)
        val rawHeight = options.outHeight
        val rawWidth = options.outWidth
        var sampleSize = 1
        // Example: a 2000×1000 image in a 400×300 view has halves of 1000×500. Size 1 passes both
        // tests and doubles to 2, then size 2 fails 250 ≥ 300, so the image decodes at 1000×500.
        if (rawHeight > height || rawWidth > width) {
            val halfHeight = rawHeight / 2
            val halfWidth = rawWidth / 2
            while (halfHeight / sampleSize >= height && halfWidth / sampleSize >= width) {
                sampleSize *= 2
            }
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        // No density scaling, so the decoded size depends only on the sample size.
        options.inScaled = false
        val decoded = BitmapFactory.decodeResource(resources, illuRes, options)
        val decodedWidth = decoded.width
        val decodedHeight = decoded.height
        // Continuing the example, 1000/500 is wider than 400/300, so the width is cut to
        // 400·500/300 = 666 starting at x 167, and 300 is emitted. A 500×1000 decode would instead
        // keep width 500, cut the height to 375 starting at focusPivotY·625, and emit 800.
        val bitmap = if (decodedWidth.toFloat() / decodedHeight <= width.toFloat() / height) {
            val croppedHeight = (height * decodedWidth) / width
            sizeState.emit(decodedHeight.toFloat() / decodedWidth * width)
            Bitmap.createBitmap(decoded, 0, (focusPivotY * (decodedHeight - croppedHeight)).toInt(), decodedWidth, croppedHeight)
        } else {
            val croppedWidth = (width * decodedHeight) / height
            sizeState.emit(height.toFloat())
            Bitmap.createBitmap(decoded, (decodedWidth - croppedWidth) / 2, 0, croppedWidth, decodedHeight)
        }
        val job = illuLoader
        // A cancelled or superseded load skips installing its bitmap but still requests a redraw.
        if (job != null && job.isActive && generation == illuGeneration) {
            // The outgoing bitmap and its source area become the fade-out pair; without a previous
            // bitmap there is no fade.
            if (bitmapRef != null) {
                croppedRect.set(fullRect)
                croppedBitmapRef = bitmapRef
                animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 300L
                    interpolator = DecelerateInterpolator()
                }
            }
            fullRect.set(0, 0, bitmap.width, bitmap.height)
            bitmapRef = SoftReference(bitmap)
        }
        // postInvalidate can be called from a non-UI thread.
        postInvalidate()
    }

    protected override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        // Restore only this view's own state, not the state of its children.
        dispatchThawSelfOnly(container)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A missing bitmap, either never loaded or reclaimed, triggers a non-forced load, and none
        // of the illustration is drawn.
        val illu: Bitmap? = bitmapRef?.get()
        if (illu == null) {
            if (illuRes != 0) {
                updateIllu(false)
            }
            return
        }
        val croppedBitmap: Bitmap? = croppedBitmapRef?.get()
        val animator = this.animator
        val fraction: Float
        if (croppedBitmap != null) {
            // The first draw after a load registers listeners on the animator and starts it; later
            // draws take its fraction.
            if (animator != null) {
                if (animator.isStarted) {
                    fraction = animator.animatedFraction
                } else {
                    animator.addListener(ViewAnimatorListener(this, 4))
                    animator.addUpdateListener(AnimatorUpdateDispatcher(this, 7))
                    animator.start()
                    fraction = 0f
                }
            } else {
                fraction = 0f
            }
        } else {
            // With no outgoing bitmap, any leftover animation is cancelled and only the current
            // bitmap is drawn, fully opaque.
            animator?.cancel()
            fraction = 1f
        }
        if (!illuHidden) {
            // The cropped bitmap fades out while the full illu fades in.
            val croppedFraction = 1f - fraction
            if (croppedBitmap != null && croppedFraction != 0f) {
                val layerSave = canvas.save()
                try {
                    if (topIlluOffset > 0) {
                        canvas.clipRect(0, topIlluOffset, width, height)
                    }
                    // Example: illuAlpha 1 at fraction 0.25 gives alpha 191 for the outgoing
                    // bitmap and 64 for the new one.
                    paint.alpha = (illuAlpha * croppedFraction * 255f).roundToInt()
                    // The clip is set before the translation, so it stays fixed to the view while
                    // the bitmap moves.
                    canvas.translate(0f, illuTranslationY)
                    // The source rectangle is scaled onto the full view bounds.
                    canvas.drawBitmap(croppedBitmap, croppedRect, bounds, paint)
                } finally {
                    canvas.restoreToCount(layerSave)
                }
            }
            val illuSave = canvas.save()
            try {
                if (topIlluOffset > 0) {
                    canvas.clipRect(0, topIlluOffset, width, height)
                }
                paint.alpha = (illuAlpha * fraction * 255f).roundToInt()
                canvas.translate(0f, illuTranslationY)
                canvas.drawBitmap(illu, fullRect, bounds, paint)
            } finally {
                canvas.restoreToCount(illuSave)
            }
        }
    }

    /**
     * Restores only illuRes and illuHidden; illuRes reloads only when it differs from the current
     * value.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        illuRes = state.illuRes
        illuHidden = state.illuHidden
    }

    /**
     * Without a superclass state, nothing of this view is saved either.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        if (superState != null) {
            val savedState = SavedState(superState)
            savedState.illuRes = this.illuRes
            savedState.illuHidden = this.illuHidden
            return savedState
        } else {
            return superState
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w
        height = h
        // Operator form of Rect.set(0, 0, w, h).
        bounds[0, 0, w] = h
        // Every size change forces a reload, since the crop and the sample size depend on the view
        // size.
        updateIllu(true)
    }

    /**
     * Carries illuRes and illuHidden across recreation. The order writeToParcel uses must match
     * the reading constructor, and the boolean is stored as 1 or 0.
     */
    class SavedState : AbsSavedState {
        var illuRes: Int = 0
        var illuHidden: Boolean = false

        private constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            illuRes = source.readInt()
            illuHidden = source.readInt() == 1
        }

        /**
         * Called by the view's onSaveInstanceState.
         *
         * @param superState The state of the superclass of this view
         */
        constructor(superState: Parcelable?) : super(superState!!)

        // write all our state to the parcel
        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(illuRes)
            dest.writeInt(if (illuHidden) 1 else 0)
        }

        companion object {
            /**
             * Parcel consumers look up this field by name to rebuild the state; the variant
             * without a loader passes null.
             */
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return createFromParcel(parcel, null)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Passed as the default style resource, so no default style is applied.
         */
        private const val ZERO_VALUE = 0
    }
}
