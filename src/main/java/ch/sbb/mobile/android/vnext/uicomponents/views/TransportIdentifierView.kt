/*
 * Renders one transport identifier as a row of an icon or icon text, an optional suffix, a colored
 * label, optional transport text and an extra icon, at a fixed 20dp height. bind can be called
 * again on the same view: it first hides the optional children and then shows only those the
 * passed data fills. Each branch that styles a child also sets its fallback, so nothing from an
 * earlier bind stays visible. The content description is rebuilt from the same data at the end.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes
import ch.sbb.mobile.android.vnext.uicomponents.model.Icon
import ch.sbb.mobile.android.vnext.uicomponents.model.TransportIdentifier
import databinding.TransportIdentifierBinding
import com.cyletec.DisplayUtils as DimensionUtil
import helper.AccessibilityUtils
import helper.IconLoader

class TransportIdentifierView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TransportIdentifierBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        transportIdentifier: TransportIdentifier,
        showLabel: Boolean = true,
        showTransportText: Boolean = false
    ) {
        // The oev icon is not reset here because both of its branches below set it explicitly.
        binding.icon.visibility = View.GONE
        binding.iconSuffix.visibility = View.GONE
        binding.iconText.visibility = View.GONE
        binding.label.visibility = View.GONE
        binding.transportText.visibility = View.GONE

        // A null or empty icon string skips the lookup entirely, leaving icon, suffix and icon
        // text hidden.
        val iconDrawable: Icon? = if (!transportIdentifier.iconString.isNullOrEmpty()) {
            IconLoader.Builder().loadIcon(context, transportIdentifier.iconString)
        } else {
            null
        }

        // A resourceId of 0 is treated as no drawable, so the code falls back to showing the icon
        // string as text; the suffix only appears next to a real icon.
        if (iconDrawable != null && iconDrawable.resourceId != 0) {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageResource(iconDrawable.resourceId)

            transportIdentifier.iconSuffix?.let {
                binding.iconSuffix.visibility = View.VISIBLE
                binding.iconSuffix.text = it
            }
        } else if (!transportIdentifier.iconString.isNullOrEmpty()) {
            // no icon resource found: show the icon string as text
            binding.icon.visibility = View.GONE
            binding.iconText.visibility = View.VISIBLE
            binding.iconText.text = transportIdentifier.iconString
        }

        if (showLabel && !transportIdentifier.label.isNullOrEmpty()) {
            binding.label.visibility = View.VISIBLE
            binding.label.text = transportIdentifier.label
            // A null or empty background color clears any background from a previous bind; a
            // non-empty value must be a color string that Color.parseColor accepts, such as
            // #RRGGBB, or it throws IllegalArgumentException.
            binding.label.background = if (!transportIdentifier.transportLabelBgColor.isNullOrEmpty()) {
                val shape = GradientDrawable()
                shape.setColor(Color.parseColor(transportIdentifier.transportLabelBgColor))
                shape.cornerRadius = binding.root.resources.getDimension(DimenRes.dp2)
                shape
            } else {
                null
            }
            if (!transportIdentifier.transportLabelTextColor.isNullOrEmpty()) {
                binding.label.setTextColor(Color.parseColor(transportIdentifier.transportLabelTextColor))
            } else {
                // Without a text color the label reverts to the disableable_black_or_white color
                // resource.
                binding.label.setTextColor(ContextCompat.getColor(context, ColorIds.disableable_black_or_white))
            }
        }

        if (showTransportText && !transportIdentifier.transportText.isNullOrEmpty()) {
            binding.transportText.visibility = View.VISIBLE
            binding.transportText.text = transportIdentifier.transportText
        }

        val oevIconRes = transportIdentifier.oevIconResource
        if (oevIconRes != null) {
            binding.oevIcon.setImageResource(oevIconRes)
            binding.oevIcon.visibility = View.VISIBLE
        } else {
            binding.oevIcon.setImageDrawable(null)
            binding.oevIcon.visibility = View.GONE
        }

        contentDescription = AccessibilityUtils.describe(transportIdentifier, context, showTransportText)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly 20dp whatever the parent offers, while the width spec is
        // passed through unchanged.
        val height = DimensionUtil.dpToPx(20, context)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
    }
}
