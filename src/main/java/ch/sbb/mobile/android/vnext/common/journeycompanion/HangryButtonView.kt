/*
 * A round 44 dp button that inflates its own layout and keeps the inner RoundImageView in a
 * SimpleBinding. Changing the enabled state restyles both the icon tint and the background.
 * setImageResource swaps the icon and sets its tint list again.
 */
package ch.sbb.mobile.android.vnext.common.journeycompanion

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import com.cyletec.ColorResources2
import com.cyletec.DisplayUtils
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.RoundedClipDelegate
import com.cyletec.SimpleBinding
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
class HangryButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet): RoundFrameLayout(context, attrs, 0) {
    private val binding: SimpleBinding

    init {
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the image lookup below searches this view.
        LayoutInflater.from(context).inflate(LayoutIds4.view_hangry_button, this)
        val image = ViewIds.image
        val imageView: RoundImageView? = ViewBindings.findChildViewById(this, image)
        // A missing image child is reported through ErrorReporter2 before the binding is built.
        if (imageView == null) {
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + resources.getResourceName(image))
        }
        binding = SimpleBinding(this, imageView, 17)
        RoundedClipDelegate.setCornerRadius(this, DisplayUtils.dpToPx(22, context))
        setBackgroundResource(ColorResources2.smoke)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The alpha byte is 0xFF when enabled and 0x54 when disabled, shifted into the top eight
        // bits, so 0x54 becomes 0x54000000.
        val alpha = (if (enabled) 0xFF else 0x54) shl 24
        (binding.view as RoundImageView).setColorFilter((context.getColor(ColorResources2.black_or_white) and 0xFFFFFF) or alpha, PorterDuff.Mode.SRC_IN)
        setBackgroundResource(if (enabled) ColorResources2.smoke else ColorResources2.smoke33)
    }

    fun setImageResource(resId: Int) {
        (binding.view as RoundImageView).setImageResource(resId)
        (binding.view as RoundImageView).imageTintList = context.getColorStateList(ColorResources2.black_or_white)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are replaced by an exact 44 dp size, so the parent's constraints are ignored
        // and the view is always square.
        val dimension = DisplayUtils.dpToPx(44, context)
        val spec = MeasureSpec.makeMeasureSpec(dimension.toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(spec, spec)
    }
}

/**
 * Returns the binding's content, which the casts above treat as the RoundImageView passed in at
 * construction.
 */
private val SimpleBinding.view: Any? get() = content
