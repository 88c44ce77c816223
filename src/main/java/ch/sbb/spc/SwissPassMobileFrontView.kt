/*
 * Builds the front card view: it inflates a layout, checks that each required child exists, wraps
 * the children in a binding exposed as views, and styles them once for light or dark mode. Callers
 * fill in customer data through views and call showErrorState to swap the QR code for a message.
 * The theme is read only during construction, so a later night-mode change leaves an existing
 * instance unchanged.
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
import androidx.constraintlayout.widget.Guideline
import com.cyletec.ColorResources
import ch.sbb.mobile.android.vnext.R.drawable as DrawableResources
import com.cyletec.ErrorReporter2
import com.cyletec.FontResources
import com.cyletec.LayoutResources
import com.cyletec.ResourceIds
import com.cyletec.FontLoader as ResourceLoader
import com.cyletec.StringResources
import com.cyletec.SwisspassmobileFrontBinding
import com.cyletec.TaggedMarker
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import androidx.viewbinding.ViewBindings
class SwissPassMobileFrontView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    companion object {
        /**
         * JvmField exposes logger to Java as a plain static field instead of through a companion
         * getter.
         */
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(SwissPassMobileFrontView::class.java)
    }

    /** The front's views; CustomerDataBinder binds the customer data into them. */
    val views: SwisspassmobileFrontBinding

    internal var parent: TaggedMarker? = null

    init {
        // attachToRoot is false, so inflate returns the layout's own root and not this
        // FrameLayout; the ConstraintLayout cast and the binding below rely on that, and addView
        // then makes that root this view's only child.
        val view = LayoutInflater.from(context).inflate(LayoutResources.swisspassmobile_front, this, false)
        addView(view)

        // Fails for the first required child view that is missing from the layout
        fun missingView(id: Int): Nothing =
            ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup searches the inflated tree; a null result throws through missingView with
        // the resource name, so construction stops at the first absent ID in this order.
        val baseCardNumber = ViewBindings.findChildViewById(view, ResourceIds.baseCardNumber) as TextView?
            ?: missingView(ResourceIds.baseCardNumber)
        val birthdayGender = ViewBindings.findChildViewById(view, ResourceIds.birthdayGender) as TextView?
            ?: missingView(ResourceIds.birthdayGender)
        // The guideline is only checked for presence; its reference is neither kept nor passed to
        // the binding.
        ViewBindings.findChildViewById(view, ResourceIds.center_guideline) as Guideline?
            ?: missingView(ResourceIds.center_guideline)
        val customerImage = ViewBindings.findChildViewById(view, ResourceIds.customer_image) as ImageView?
            ?: missingView(ResourceIds.customer_image)
        val customerNumber = ViewBindings.findChildViewById(view, ResourceIds.customerNumber) as TextView?
            ?: missingView(ResourceIds.customerNumber)
        val firstname = ViewBindings.findChildViewById(view, ResourceIds.firstname) as TextView?
            ?: missingView(ResourceIds.firstname)
        val lastname = ViewBindings.findChildViewById(view, ResourceIds.lastname) as TextView?
            ?: missingView(ResourceIds.lastname)
        val qrcode = ViewBindings.findChildViewById(view, ResourceIds.qrcode) as ImageView?
            ?: missingView(ResourceIds.qrcode)
        val qrcodeError = ViewBindings.findChildViewById(view, ResourceIds.qrcode_error) as TextView?
            ?: missingView(ResourceIds.qrcode_error)

        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        // Arguments are positional and must follow the binding's constructor order; the root
        // layout is passed both first and last.
        views = SwisspassmobileFrontBinding(
            layout,
            baseCardNumber,
            birthdayGender,
            customerImage,
            customerNumber,
            firstname,
            lastname,
            qrcode,
            qrcodeError,
            layout
        )

        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES counts as dark, so NIGHT_NO
        // and NIGHT_UNDEFINED both give light styling.
        val darkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val whiteColor = context.resources.getColor(ColorResources.swisspass_white, null)
        val greyColor = context.resources.getColor(ColorResources.swisspass_granite, null)
        val blackColor = context.resources.getColor(ColorResources.swisspass_black, null)
        val greyDarkMode = context.resources.getColor(ColorResources.swisspass_granite_darkmode, null)
        val blackDarkMode = context.resources.getColor(ColorResources.swisspass_darkmode_background, null)
        val lightFont = ResourceLoader.getFont(FontResources.sbbweb_light, context)
        val boldFont = ResourceLoader.getFont(FontResources.sbbweb_bold, context)
        // In dark mode the person's details are white on the dark background; otherwise they are
        // black on white.
        val personDetailsColor = if (darkMode) whiteColor else blackColor
        val backgroundColor  = if (darkMode) blackDarkMode else whiteColor

        // The error label's bordered background, icon and text color follow the same dark-mode
        // choice: swisspass_grey text in dark mode and swisspass_light_red otherwise.
        val backgroundDrawable = if (darkMode) {
            context.resources.getDrawable(DrawableResources.round_corners_with_border_darkmode, null)
        } else {
            context.resources.getDrawable(DrawableResources.round_corners_with_border, null)
        }

        val infoDrawable = if (darkMode) {
            context.resources.getDrawable(DrawableResources.ic_information_24_white, null)
        } else {
            context.resources.getDrawable(DrawableResources.ic_information_24_black, null)
        }
        val infoTextColor = if (darkMode) {
            context.resources.getColor(ColorResources.swisspass_grey, null)
        } else {
            context.resources.getColor(ColorResources.swisspass_light_red, null)
        }
        layout.setBackgroundColor(backgroundColor)
        firstname.setTextColor(personDetailsColor)
        lastname.setTextColor(personDetailsColor)
        birthdayGender.setTextColor(personDetailsColor)
        baseCardNumber.setTextColor(personDetailsColor)
        customerNumber.setTextColor(personDetailsColor)
        qrcodeError.background = backgroundDrawable
        // Puts the info icon at the left of the text at its intrinsic size, with no other compound
        // drawables.
        qrcodeError.setCompoundDrawablesWithIntrinsicBounds(infoDrawable, null, null, null)
        qrcodeError.setTextColor(infoTextColor)
        // Names and the error message get the bold font; the numbers and the birthday line get the
        // light one.
        firstname.typeface = boldFont
        lastname.typeface = boldFont
        qrcodeError.typeface = boldFont
        customerNumber.typeface = lightFont
        baseCardNumber.typeface = lightFont
        birthdayGender.typeface = lightFont
    }

    /**
     * Always hides the QR code first, then picks the message. isInvalid takes precedence over
     * isNoConnection, so (true, true) shows the invalid text. With both false the error label is
     * hidden again, which leaves neither the QR code nor the error visible, because nothing here
     * shows the QR code again.
     */
    fun showErrorState(isNoConnection: Boolean, isInvalid: Boolean) {
        views.qrcode.visibility = View.GONE
        views.qrcodeError.visibility = View.VISIBLE
        if (isInvalid) {
            views.qrcodeError.setText(StringResources.error_spm_update_invalid)
            context
        } else if (isNoConnection) {
            views.qrcodeError.setText(StringResources.error_spm_update_no_connection)
        } else {
            views.qrcodeError.visibility = View.GONE
        }
    }
}
