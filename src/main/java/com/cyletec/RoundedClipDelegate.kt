package com.cyletec

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds

/**
 * The Kotlin form of RoundedClipDelegate.java (same members), so that the Kotlin views can
 * implement its state as properties and call its methods with their default arguments.
 *
 * Mixin for views that clip their content to rounded corners plus extra path operations. The
 * implementer holds the state through the properties, and the default methods build the paths and
 * do the drawing.
 */
interface RoundedClipDelegate {
    var pathOperations: List<PathOutliner>
    var radii: FloatArray?
    var antiAliased: Boolean
    var strokeColorStateList: ColorStateList?
    var strokePaint: Paint?
    var strokeWidth: Float
    var viewBounds: RectF
    var pathOperationBounds: RectF
    val view: View
    val outlinePath: Path
    val clipPath: Path
    val paint: Paint

    fun setCornerRadii(
        radius: Float = 0f,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomRight: Float = 0f,
        bottomLeft: Float = 0f,
    ): FloatArray? {
        radii = if (topLeft == 0f && topRight == 0f && bottomRight == 0f && bottomLeft == 0f) {
            if (radius == 0f) null else FloatArray(8) { radius }
        } else {
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }
        if (view.width != 0 && view.height != 0) {
            updateBounds(view.width, view.height, view.isInEditMode)
            view.invalidate()
        }
        return radii
    }

    fun setPathOperationsAndUpdate(list: List<PathOutliner>) {
        pathOperations = list
        if (!viewBounds.isEmpty) {
            updateClipPath(false)
        }
    }

    fun updateBounds(w: Int, h: Int, isInEditMode: Boolean) {
        viewBounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        pathOperationBounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
        if (radii != null || pathOperations.isNotEmpty()) {
            updateClipPath(isInEditMode)
        }
    }

    fun setStrokeColor(strokeColor: Int) {
        strokeColorStateList = ColorStateList.valueOf(strokeColor)
        updateStrokePaint(view.context)
        view.invalidate()
    }

    fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0): Boolean {
        val attrArray = context.theme.obtainStyledAttributes(attrs, AttrIds.RoundCorners, defStyleAttr, defStyleRes)
        antiAliased = attrArray.getBoolean(AttrIds.RoundCorners_antiAliased, antiAliased)
        strokeColorStateList = attrArray.getColorStateList(AttrIds.RoundCorners_android_strokeColor)
        strokeWidth = attrArray.getDimension(AttrIds.RoundCorners_strokeWidth, strokeWidth)
        val defaultRadius = context.resources.getDimension(DimensionRes.dp16)
        val hasCurves = listOf(
            AttrIds.RoundCorners_android_radius,
            AttrIds.RoundCorners_android_topLeftRadius,
            AttrIds.RoundCorners_android_topRightRadius,
            AttrIds.RoundCorners_android_bottomRightRadius,
            AttrIds.RoundCorners_android_bottomLeftRadius,
        ).any { attrArray.hasValue(it) }
        setCornerRadii(
            attrArray.getDimension(AttrIds.RoundCorners_android_radius, defaultRadius),
            attrArray.getDimension(AttrIds.RoundCorners_android_topLeftRadius, 0f),
            attrArray.getDimension(AttrIds.RoundCorners_android_topRightRadius, 0f),
            attrArray.getDimension(AttrIds.RoundCorners_android_bottomRightRadius, 0f),
            attrArray.getDimension(AttrIds.RoundCorners_android_bottomLeftRadius, 0f),
        )
        attrArray.recycle()
        return hasCurves
    }

    fun updateStrokeColorState() {
        val colorStateList = strokeColorStateList
        if (colorStateList != null) {
            strokePaint?.color = colorStateList.getColorForState(view.drawableState, colorStateList.defaultColor)
        }
        view.invalidate()
    }

    fun updateStrokePaint(context: Context) {
        val colorStateList = strokeColorStateList
        strokePaint = if (colorStateList != null) {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = colorStateList.getColorForState(view.drawableState, colorStateList.defaultColor)
                strokeWidth = this@RoundedClipDelegate.strokeWidth * 2f
                style = Paint.Style.STROKE
            }
        } else {
            null
        }
        if (strokePaint != null && this is ViewGroup) {
            setWillNotDraw(false)
        }
    }

    fun drawClipped(canvas: Canvas, drawStroke: Boolean, draw: () -> Unit) {
        if (radii == null && pathOperations.isEmpty()) {
            draw()
            return
        }
        if (antiAliased) {
            val save = canvas.saveLayer(viewBounds, null)
            draw()
            val stroke = strokePaint
            if (stroke != null && drawStroke) {
                canvas.drawPath(outlinePath, stroke)
            }
            canvas.drawPath(clipPath, paint)
            canvas.restoreToCount(save)
        } else {
            val save = canvas.save()
            try {
                canvas.clipPath(outlinePath)
                draw()
                val stroke = strokePaint
                if (stroke != null && drawStroke) {
                    canvas.drawPath(outlinePath, stroke)
                }
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    fun updateClipPath(isInEditMode: Boolean) {
        clipPath.reset()
        val r = radii
        if (r != null) {
            clipPath.addRoundRect(viewBounds, r, Path.Direction.CCW)
        } else {
            clipPath.addRect(viewBounds, Path.Direction.CCW)
        }
        for (operation in pathOperations) {
            operation.outlinePath(clipPath, pathOperationBounds)
        }
        outlinePath.reset()
        outlinePath.addPath(clipPath)
        if (isInEditMode) {
            antiAliased = false
        } else {
            val outerRect = RectF(viewBounds)
            outerRect.inset(-1f, -1f)
            val outerPath = Path()
            outerPath.addRect(outerRect, Path.Direction.CW)
            clipPath.op(outerPath, Path.Op.REVERSE_DIFFERENCE)
        }
    }

    val elevationProvider: ViewOutlineProvider?
        get() {
            if (pathOperations.isNotEmpty() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (view.elevation > 0f) {
                    return null
                }
                val r = radii
                val path = if (r != null) {
                    Path().apply { addRoundRect(pathOperationBounds, r, Path.Direction.CCW) }
                } else {
                    null
                }
                return PathOutlineProvider(path, pathOperationBounds)
            }
            return if (radii == null && pathOperations.isEmpty()) {
                PathOutlineProvider(null, viewBounds)
            } else {
                PathOutlineProvider(outlinePath, viewBounds)
            }
        }

    companion object {
        // Bits 2..16 of mask mark the corner radii that fall back to zero
        @JvmStatic
        fun radiiWithDefaults(
            delegate: RoundedClipDelegate,
            radius: Float = 0f,
            topLeft: Float = 0f,
            topRight: Float = 0f,
            bottomRight: Float = 0f,
            bottomLeft: Float = 0f,
            mask: Int = 0,
        ): FloatArray? = delegate.setCornerRadii(
            radius,
            if (mask and 2 != 0) 0f else topLeft,
            if (mask and 4 != 0) 0f else topRight,
            if (mask and 8 != 0) 0f else bottomRight,
            if (mask and 16 != 0) 0f else bottomLeft,
        )

        /** The same as [radiiWithDefaults], under the names other callers use. */
        @JvmStatic
        fun setCornerRadius(
            delegate: RoundedClipDelegate,
            radius: Float = 0f,
            topLeft: Float = 0f,
            topRight: Float = 0f,
            bottomRight: Float = 0f,
            bottomLeft: Float = 0f,
            mask: Int = 0,
        ): FloatArray? = radiiWithDefaults(delegate, radius, topLeft, topRight, bottomRight, bottomLeft, mask)

        @JvmStatic
        fun round(
            delegate: RoundedClipDelegate,
            radius: Float = 0f,
            topLeft: Float = 0f,
            topRight: Float = 0f,
            bottomRight: Float = 0f,
            bottomLeft: Float = 0f,
            mask: Int = 0,
        ): FloatArray? = radiiWithDefaults(delegate, radius, topLeft, topRight, bottomRight, bottomLeft, mask)

        fun setCornerRadii(delegate: RoundedClipDelegate, radius: Float): FloatArray? = delegate.setCornerRadii(radius)

        @JvmStatic
        fun createClearPaint(context: Context): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getColor(android.R.color.white)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }
}

/** [RoundedClipDelegate.radiiWithDefaults] as an extension, the form the Kotlin views call. */
fun RoundedClipDelegate.radiiWithDefaults(
    radius: Float = 0f,
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f,
): FloatArray? = RoundedClipDelegate.radiiWithDefaults(this, radius, topLeft, topRight, bottomRight, bottomLeft)
