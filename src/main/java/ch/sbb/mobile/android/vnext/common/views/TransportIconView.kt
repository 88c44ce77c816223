/*
 * Shows a transport insignia as an icon image, and draws the display name as text when no icon
 * resource is found. applyIdentifier is the entry point: it picks a drawable resource, stores the
 * name and text size, and reports whether an image is shown. onMeasure and onDraw then branch on
 * whether drawable is null. Height is always fixed to one of two sp-based sizes chosen by large.
 * Width follows the text width in text mode and the parent spec in image mode.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.ColorResources2
import com.cyletec.FancyTextPaint
import com.cyletec.IconLibSymbols
import com.cyletec.drawText
import com.cyletec.spToPx
import com.cyletec.spToPxInsensitive

/**
 * Renders a [TransportIdentifier], either using its insignia icon or, if not available, its display name as text.
 */
@SuppressLint("Recycle")
internal class TransportIconView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {
    // paint instance for drawing text on a canvas
    private val textPaint = FancyTextPaint(context, isInEditMode, true).apply {
        // Default text colour; init replaces it when the textColor attribute is set to a non-zero
        // value.
        color = context.getColor(ColorResources2.black_or_white)
    }
    /**
     * Exact heights used by onMeasure: shortHeight (16 sp) when large is true, tallHeight (20 sp)
     * otherwise.
     */
    private val shortHeight: Int
    private val tallHeight: Int
    /**
     * Applied by applyIdentifier: largeTextSize (12.8 sp) for compact identifiers, smallTextSize
     * (16 sp) otherwise.
     */
    private val largeTextSize: Float
    private val smallTextSize: Float

    /**
     * Assigning this directly requests neither layout nor redraw; setTransportDisplayName does
     * both as needed.
     */
    var displayName: String = ""

    /**
     * applyIdentifier overwrites this with its compact argument; it only takes effect on the next
     * measure pass.
     */
    var large: Boolean = false

    /**
     * Reused on every onDraw call instead of creating a Rect each frame.
     */
    private val textBounds: Rect = Rect()

    init {
        adjustViewBounds = true

        val sa = (context.theme.obtainStyledAttributes(attrs, AttrIds.TransportIconView, 0, 0))
        // A colour of 0 counts as not configured, so a fully transparent colour given in XML is
        // ignored and the default colour stays.
        sa.getColor(AttrIds.TransportIconView_android_textColor, UNSET_COLOR)
            .takeIf { it != UNSET_COLOR }?.also(::setTextColor)
        // Defaults to true; when false, sizes are converted with spToPxInsensitive instead of
        // spToPx.
        val dynTxtSize = sa.getBoolean(AttrIds.TransportIconView_useDynamicTextSize, true)

        // in edit mode a sample insignia is shown when none is configured
        val previewInsignia: String? = sa.getString(AttrIds.TransportIconView_insignia)
            ?: (if (isInEditMode) "s-14" else null)?.takeIf(String::isNotEmpty)
        sa.recycle()

        // Assigned before the preview call below, because applyIdentifier reads largeTextSize or
        // smallTextSize and would otherwise see 0.
        shortHeight = toPx(16, dynTxtSize)
        tallHeight = toPx(20, dynTxtSize)
        largeTextSize = if (dynTxtSize) 12.8f.spToPx(context) else 12.8f.spToPxInsensitive(context)
        smallTextSize = if (dynTxtSize) 16f.spToPx(context) else 16f.spToPxInsensitive(context)

        // The insignia is matched to a brand by turning hyphens into underscores and ignoring
        // case. With no match the brand is null and the view shows text. large is still false
        // here, so the preview uses the non-compact text size.
        previewInsignia?.let { insignia ->
            val insigniaIconBrand = IconLibBrands.entries.find {
                it.name.equals(insignia.replace("-", "_"), ignoreCase = true)
            }

            applyIdentifier(
                TransportIdentifier(null, insigniaIconBrand, insignia, null, null, null),
                large,
                false
            )
        }
    }

    /**
     * In text mode the width depends on the text, so a new measure pass is needed; with a drawable
     * a redraw is enough.
     */
    private fun setTransportDisplayName(newDisplayName: String) {
        displayName = newDisplayName

        if (drawable != null) {
            invalidate()
        } else {
            requestLayout()
        }
    }

    fun applyIdentifier(
        transport: TransportIdentifier, compact: Boolean, identifyByLabel: Boolean
    ): Boolean {
        val insigniaIconBrand: IconLibBrands? = transport.transportInsigniaIcon
        // With identifyByLabel, a symbol whose enum name equals the label exactly (case-sensitive)
        // wins, with the brand icon as fallback. Otherwise only the brand icon is used. Example:
        // identifyByLabel false and a null brand give null, so the image is cleared and the call
        // returns false.
        val networkDrawableRes: Int? = when {
            identifyByLabel -> {
                IconLibSymbols.entries.find {
                    it.name == transport.label
                }?.iconRes ?: insigniaIconBrand?.iconRes
            }
            insigniaIconBrand != null -> {
                insigniaIconBrand.iconRes
            }
            else -> {
                null
            }
        }

        large = compact

        if (networkDrawableRes == null) {
            setImageDrawable(null)
        } else {
            setImageResource(networkDrawableRes)
        }

        // Runs after the image update, so setTransportDisplayName sees the new drawable when
        // choosing between relayout and redraw.
        transport.transportDisplayName.let(::setTransportDisplayName)
        textPaint.textSize = if (compact) largeTextSize else smallTextSize

        // True when an icon is shown, false when the view draws text instead.
        return drawable != null
    }

    fun toPx(value: Int, useDynamicTextSize: Boolean): Int =
        (if (useDynamicTextSize) value.spToPx(context) else value.spToPxInsensitive(context)).toInt()

    @Suppress("MemberVisibilityCanBePrivate")
    fun setTextColor(@ColorInt color: Int) {
        textPaint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // horizontal and vertical offsets for text in case of drawing a textual representation
        // since these work independent of the drawable dimensions this needs to be done here
        val textOffsetY = 0.5f * height
        if (drawable == null) {
            val textOffsetX = 0.5f * width
            canvas.drawText(
                textPaint, displayName, textOffsetX, textOffsetY, textBounds
            )
        }
    }

    /**
     * Height ignores the parent constraint. In text mode the width is exactly the measured text
     * width truncated to an int, so an empty name gives width 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = MeasureSpec.makeMeasureSpec(
             (if (large) shortHeight else tallHeight), MeasureSpec.EXACTLY
        )
        val widthSpec = if (drawable == null) {
            val textWidth = textPaint.measureText(displayName).toInt()
            MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(widthSpec, heightSpec)
    }

    companion object {
        /**
         * Fallback that getColor returns when textColor is absent.
         */
        const val UNSET_COLOR = 0
    }
}
