/*
 * Builds the front face of the mobile card. The constructor inflates the card-front layout into
 * this frame, collects the customer image, the QR code image and the error text into a
 * SwissPassMobileCardFrontBinding, and gives the root and the error text the background and text
 * colors of the current day or night mode. showErrorState later reads the same binding to hide the
 * QR code and customer image and show an error message in their place. Styling happens only once,
 * at construction.
 */
package ch.sbb.spc

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.cyletec.SwissPassMobileCardFrontBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import androidx.viewbinding.ViewBindings
/**
 * The layout inflater calls this two-argument constructor when the front face is declared in XML,
 * as the card view's layout does.
 */
class SwissPassMobileCardFrontView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs, 0) {

    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(SwissPassMobileCardFrontView::class.java)
    }

    @JvmField
    val binding: SwissPassMobileCardFrontBinding

    init {
        // With attachToRoot false and an explicit addView, the inflated ConstraintLayout becomes
        // the single child of this frame.
        val view =
                LayoutInflater.from(context).inflate(LayoutResources.swisspassmobile_card_front, this, false)
        addView(view)

        // Looks up a child of the inflated layout and fails with its resource name when it is absent
        fun requireView(id: Int): View {
            // The lookup stays inside the inflated card-front layout rather than searching this
            // frame.
            val found: View? = ViewBindings.findChildViewById(view, id)
            if (found == null) {
                // The thrown NullPointerException below guarantees construction stops even if the
                // reporter call returns.
                ErrorReporter2.throwNullPointer(
                        "Missing required view with ID: " + view.resources.getResourceName(id))
                throw NullPointerException()
            }
            return found
        }

        // The root is the inflated layout itself and fills two positional slots of the binding
        // below.
        val root = view as ConstraintLayout
        val cardCustomerImage = requireView(ResourceIds2.card_customer_image) as ImageView
        val cardQrcode = requireView(ResourceIds2.card_qrcode) as ImageView
        val cardQrcodeError = requireView(ResourceIds2.card_qrcode_error) as TextView

        binding =
                SwissPassMobileCardFrontBinding(
                        root,
                        root,
                        cardCustomerImage,
                        cardQrcode,
                        cardQrcodeError
                )

        // The mask is applied before the comparison, so only the night bits decide.
        // UI_MODE_NIGHT_YES gives dark colors; NIGHT_NO or an undefined night mode gives light
        // ones.
        val isInDarkTheme =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                        Configuration.UI_MODE_NIGHT_YES

        val white = context.resources.getColor(ColorResources.swisspass_white, null)
        val black = context.resources.getColor(ColorResources.swisspass_black, null)
        context.resources.getColor(ColorResources.swisspass_granite, null)
        context.resources.getColor(ColorResources.swisspass_granite_darkmode, null)
        val darkModeBackground =
                context.resources.getColor(ColorResources.swisspass_darkmode_background, null)

        val fontRegular = FontLoader.getFont(FontResources.sbbweb_light, context)
        val fontBold = FontLoader.getFont(FontResources.sbbweb_bold, context)

        // In dark mode the text is white on the dark-mode background; in light mode it is black on
        // white.
        val textColor = if (isInDarkTheme) white else black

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

        root.setBackgroundColor(backgroundColor)

        // Only the root and the error text are styled here; the customer image and QR image keep
        // their layout values.
        cardQrcodeError.setBackgroundColor(backgroundColor)
        cardQrcodeError.setTextColor(textColor)
    }

    /**
     * Sets the error state with a custom message for each type of error
     */
    fun showErrorState(noCache: Boolean, noConnection: Boolean) {

        // The QR code and customer image are hidden first and the error text is shown, whichever
        // flags are passed.
        binding.cardQrcode.visibility = View.GONE
        val cardQrcodeError = binding.cardQrcodeError
        cardQrcodeError.visibility = View.VISIBLE

        binding.cardCustomerImage.visibility = View.GONE

        // noCache takes precedence over noConnection. With neither flag set, the error text is
        // hidden again, and nothing here makes the QR code or customer image visible.
        if (noCache) {
            cardQrcodeError.setText(StringResources.error_spm_update_invalid)
        } else if (noConnection) {
            cardQrcodeError.setText(StringResources.error_spm_update_no_connection)
        } else {
            cardQrcodeError.visibility = View.GONE
        }
    }
}
