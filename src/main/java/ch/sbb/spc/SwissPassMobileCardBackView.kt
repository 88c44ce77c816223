/*
 * Builds the back face of the mobile card. The constructor inflates the card-back layout into this
 * frame, gathers its required children into a SwissPassMobileCardBackBinding, and colors and fonts
 * them for the current day or night mode. The binding is the only handle to those children;
 * showErrorState reads it later to replace the QR code and barcode with an error text. All styling
 * is applied once in the constructor, so it reflects the configuration the view was created under.
 */
package ch.sbb.spc

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyletec.ColorResources
import com.cyletec.DrawableResources4
import com.cyletec.ErrorReporter2
import com.cyletec.FontLoader
import com.cyletec.FontResources
import com.cyletec.LayoutResources
import com.cyletec.ResourceIds2
import com.cyletec.StringResources
import com.cyletec.SwissPassMobileCardBackBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import androidx.viewbinding.ViewBindings
/**
 * The (Context, AttributeSet) constructor is the one the layout inflater calls when this view
 * appears in XML; defStyleAttr is fixed at 0.
 */
class SwissPassMobileCardBackView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0) {

    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(SwissPassMobileCardBackView::class.java)
    }

    /**
     * Assigned once in init. A missing child throws before the assignment, so a constructed view
     * always has it.
     */
    @JvmField
    val binding: SwissPassMobileCardBackBinding

    init {
        // The view is inflated with attachToRoot false and then added by hand, so the layout's
        // ConstraintLayout becomes this frame's only child and keeps the params inflated for it.
        val view =
                LayoutInflater.from(context).inflate(LayoutResources.swisspassmobile_card_back, this, false)
        addView(view)

        // Looks up a child of the inflated layout and fails with its resource name when it is absent
        fun requireView(id: Int): View {
            // The search covers the inflated layout's subtree, so ids resolve only inside the
            // card-back layout.
            val found: View? = ViewBindings.findChildViewById(view, id)
            if (found == null) {
                // If the reporter returns, the explicit throw below still ends construction, so
                // requireView never returns null.
                ErrorReporter2.throwNullPointer(
                        "Missing required view with ID: " + view.resources.getResourceName(id))
                throw NullPointerException()
            }
            return found
        }

        // Each found child is cast to the type the styling needs; a child of another type fails
        // with ClassCastException, not with the missing-view message.
        val barcodeImage = requireView(ResourceIds2.barcode_image) as ImageView
        val barcodeImageContainer = requireView(ResourceIds2.barcode_image_container) as LinearLayout
        val root = view as ConstraintLayout
        val cardQrcodeError = requireView(ResourceIds2.card_qrcode_error) as TextView
        val customerNumber = requireView(ResourceIds2.customerNumber) as TextView
        val customerNumberLabel = requireView(ResourceIds2.customerNumberLabel) as TextView
        val mNumber = requireView(ResourceIds2.mNumber) as TextView
        val mNumberLabel = requireView(ResourceIds2.mNumberLabel) as TextView
        val qrcodeImage = requireView(ResourceIds2.qrcode_image) as ImageView
        val sNumber = requireView(ResourceIds2.sNumber) as TextView
        val sNumberLabel = requireView(ResourceIds2.sNumberLabel) as TextView

        // Arguments are positional in the binding constructor's order. root fills two slots, so
        // both refer to the same ConstraintLayout.
        binding =
                SwissPassMobileCardBackBinding(
                        root,
                        barcodeImage,
                        barcodeImageContainer,
                        root,
                        cardQrcodeError,
                        customerNumber,
                        customerNumberLabel,
                        mNumber,
                        mNumberLabel,
                        qrcodeImage,
                        sNumber,
                        sNumberLabel
                )

        // Kotlin evaluates the infix and before ==, so only the night bits are compared. A uiMode
        // of UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL masks to UI_MODE_NIGHT_YES and selects dark
        // colors, while NIGHT_NO or undefined give the light ones.
        val isInDarkTheme =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                        Configuration.UI_MODE_NIGHT_YES

        val white = context.resources.getColor(ColorResources.swisspass_white, null)
        val black = context.resources.getColor(ColorResources.swisspass_black, null)
        val granite = context.resources.getColor(ColorResources.swisspass_granite, null)
        val graniteDarkMode = context.resources.getColor(ColorResources.swisspass_granite_darkmode, null)
        val darkModeBackground =
                context.resources.getColor(ColorResources.swisspass_darkmode_background, null)

        val fontRegular = FontLoader.getFont(FontResources.sbbweb_light, context)
        val fontBold = FontLoader.getFont(FontResources.sbbweb_bold, context)

        // Values get the primary text color, white on dark and black on light; labels get the
        // granite gray of the same mode.
        val textColor = if (isInDarkTheme) white else black

        val textColorGray = if (isInDarkTheme) graniteDarkMode else granite

        val backgroundColor = if (isInDarkTheme) darkModeBackground else white

        val toolTipBackground = if (isInDarkTheme) {
            context.resources.getDrawable(DrawableResources4.round_corners_with_border_darkmode, null)
        } else {
            context.resources.getDrawable(DrawableResources4.round_corners_with_border, null)
        }

        val infoIcon = if (isInDarkTheme) {
            context.resources.getDrawable(DrawableResources4.ic_information_24_white, null)
        } else {
            context.resources.getDrawable(DrawableResources4.ic_information_24_black, null)
        }

        val infoIconColor = if (isInDarkTheme) {
            context.resources.getColor(ColorResources.swisspass_grey, null)
        } else {
            context.resources.getColor(ColorResources.swisspass_light_red, null)
        }

        // The root and the error text share one background, so the message sits on the card color.
        root.setBackgroundColor(backgroundColor)

        cardQrcodeError.setBackgroundColor(backgroundColor)
        cardQrcodeError.setTextColor(textColor)

        sNumberLabel.setTextColor(textColorGray)
        sNumberLabel.setTypeface(fontRegular)

        sNumber.setTextColor(textColor)
        sNumber.setTypeface(fontRegular)

        customerNumberLabel.setTextColor(textColorGray)
        customerNumberLabel.setTypeface(fontRegular)

        customerNumber.setTextColor(textColor)
        customerNumber.setTypeface(fontRegular)

        mNumberLabel.setTextColor(textColorGray)
        mNumberLabel.setTypeface(fontRegular)

        mNumber.setTextColor(textColor)
        mNumber.setTypeface(fontRegular)
    }

    /**
     * Sets the error state with a custom message for each type of error
     */
    fun showErrorState(noCache: Boolean, noConnection: Boolean) {

        (binding.qrcodeImage as ImageView).visibility = View.GONE
        val cardQrcodeError = binding.cardQrcodeError as TextView
        // The error text is made visible before a message is chosen, and the last branch hides it
        // again.
        cardQrcodeError.visibility = View.VISIBLE

        (binding.barcodeImageContainer as LinearLayout).visibility = View.GONE

        // noCache is checked before noConnection, so (true, true) shows the invalid-update
        // message. With (false, false), the error text is hidden as well, and the QR image and
        // barcode container stay gone.
        if (noCache) {
            cardQrcodeError.setText(StringResources.error_spm_update_invalid)
        } else if (noConnection) {
            cardQrcodeError.setText(StringResources.error_spm_update_no_connection)
        } else {
            cardQrcodeError.visibility = View.GONE
        }
    }
}
