/*
 * Renders the back of the card, holding the QR code, the customer fields and an info box. The
 * constructor inflates the binding and colours it for night or day mode. It re-scales the QR
 * bitmap whenever the image view is laid out, and shows the info box until a stored flag says it
 * was accepted. Assign bitmap before layout, or call scaleBitmapToView afterwards. Set parent so
 * the info box's OK button has a handler.
 */
package ch.sbb.spc

import android.content.Context
import ch.sbb.mobile.android.vnext.R
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.cyletec.SwissPassMobileBackViewBinding
import com.cyletec.SwissPassMobileManager
import com.cyletec.SwissPassStorage
import com.cyletec.TaggedMarker
import org.slf4j.LoggerFactory

/**
 * The back view for the swiss pass card containing the qr code
 */
public class SwissPassMobileBackView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

  /** The back's views; CustomerDataBinder binds the customer data into them. */
  val binding: SwissPassMobileBackViewBinding =
    SwissPassMobileBackViewBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Unscaled QR bitmap. Assigning it does not redraw the view; scaleBitmapToView or the next
   * layout pass shows it.
   */
  var bitmap: Bitmap? = null
  /**
   * While null, tapping OK does nothing. The extension below casts it to SwissPassMobileView, so
   * any other TaggedMarker throws ClassCastException.
   */
  internal var parent: TaggedMarker? = null

  init {
    // Only the night bits of uiMode are compared, so other mode flags do not affect the result.
    val isDarkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val white = context.resources.getColor(R.color.swisspass_white, null)
    val black = context.resources.getColor(R.color.swisspass_black, null)
    val grey = context.resources.getColor(R.color.swisspass_granite, null)
    val greyDarkMode = context.resources.getColor(R.color.swisspass_granite_darkmode, null)
    val darkModeBackground = context.resources.getColor(R.color.swisspass_darkmode_background, null)
    val lightFont = ResourcesCompat.getFont(context, R.font.sbbweb_light)
    val boldFont = ResourcesCompat.getFont(context, R.font.sbbweb_bold)

    // Night mode uses the dark background with white text; day mode uses white with black text.
    val bottomCardBackgroundHex = if(isDarkMode) {darkModeBackground} else {white}
    val textHex = if(isDarkMode) { white } else {black}
    val triangleIcon = if(isDarkMode) {
      context.resources.getDrawable(R.drawable.ic_information_24_white, null)
    } else {
      context.resources.getDrawable(R.drawable.ic_information_24_black, null)
    }
    val drawableId =
      if (isDarkMode) {
        R.drawable.round_corners_with_border_darkmode
      } else {
        R.drawable.round_corners_with_border
      }
    val drawable = context.resources.getDrawable(drawableId, null)
    // The OK label is grey in night mode and light red in day mode.
    val textGrey = if(isDarkMode) {
      context.resources.getColor(R.color.swisspass_grey, null)
    } else {
      context.resources.getColor(R.color.swisspass_light_red, null)
    }

    binding.root.setBackgroundColor(bottomCardBackgroundHex)

    binding.firstname.setTextColor(textHex)
    binding.lastname.setTextColor(textHex)
    binding.birthdayGender.setTextColor(textHex)
    binding.sNumber.setTextColor(textHex)
    binding.infoFragmentContainer.setBackgroundColor(bottomCardBackgroundHex)
    binding.infoBorder.background = drawable
    binding.infoIcon.setImageDrawable(triangleIcon)
    binding.infoText.setTextColor(textHex)
    binding.infoOk.setTextColor(textGrey)


    binding.firstname.typeface = boldFont
    binding.lastname.typeface = boldFont
    binding.sNumber.typeface = lightFont
    binding.birthdayGender.typeface = lightFont
    binding.infoText.typeface = lightFont
    binding.infoOk.typeface = lightFont

    // Rescales the QR bitmap each time qrcodeImage is laid out again, so it follows size changes.
    val scaleBitmapListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
      scaleBitmapToView()
    }

    binding.qrcodeImage.addOnLayoutChangeListener(scaleBitmapListener)

    // Throws if the manager's storage is not set before this view is created. Reads under the
    // store's lock.
    val store = SwissPassMobileManager.storage!!
    val infoDialogAccepted = synchronized(store) {
      // The key is "default_user" plus infoDialogAcceptedKey; it defaults to false, so the box
      // shows until the flag is written.
      store.preferences.getBoolean("default_user" + SwissPassStorage.infoDialogAcceptedKey, false)
    }
    if (!infoDialogAccepted) {
      // The OK listener is only attached when the box is shown.
      binding.infoFragmentContainer.visibility = VISIBLE
      binding.infoOk.setOnClickListener { view ->
        parent?.handleInfoOkButton(view)
      }
    }
  }

  /**
   * Stretches the bitmap to the view's exact size without keeping its aspect ratio; for example,
   * 33x33 in a 300x200 view becomes 300x200. Filtering is off, so pixels are repeated rather than
   * blended. Does nothing before the first layout, when the size is 0, or when bitmap is null.
   */
  fun scaleBitmapToView() {
    bitmap?.let { original ->
      val imageView: ImageView = binding.qrcodeImage
      val viewWidth = imageView.width
      val viewHeight = imageView.height
      if (viewHeight > 0 && viewWidth > 0) {
        val scaled =
          Bitmap.createScaledBitmap(
              original,
              viewWidth,
              viewHeight,
              false
          )
        imageView.setImageBitmap(scaled)
      }
    }
  }

  /**
   * Only hides the box; it does not write the accepted flag.
   */
  internal fun hideInfo() {
    binding.infoFragmentContainer.visibility = GONE
  }

  internal companion object {
    private val logger = LoggerFactory.getLogger(SwissPassMobileBackView::class.java)
  }
}

/** The parent is the [SwissPassMobileView] that holds this back view. */
private fun TaggedMarker.handleInfoOkButton(view: View) = (this as SwissPassMobileView).handleInfoOkButton(view)
