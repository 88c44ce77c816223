/*
 * Builds a D-pad-driven TV banner from a UIProperty: accept, reject, manage-preferences and
 * vendor-list buttons, a close icon or close text button, optional extra description text and an
 * optional QR code. onCreateView binds every view, orders the visible buttons into
 * TvFocusButtons.buttons, applies text and colours, and wires explicit left, right, down and
 * forward focus targets. onViewCreated then stops downward focus at the last visible content view
 * and announces the title when no button was preselected. Key presses are forwarded to
 * tvCmpDialogFragment, and focus changes restyle buttons and record which one was focused. The
 * focus helpers read lateinit views and TvFocusButtons.buttons, so they only work after
 * onCreateView has run.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyletec.ErrorLogger
import com.cyletec.RequestConfig
import com.cyletec.ThemeWrapper
import com.lansano.otpublishers.headless.Internal.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.Internal.Helper.DeviceUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.TextViewHelper
import com.lansano.otpublishers.headless.UI.Helper.TvUiHelper
import com.lansano.otpublishers.headless.UI.TVUI.adapter.AdapterHelper
import com.lansano.otpublishers.headless.UI.TVUI.fragments.TvViewAccessibilityDelegate
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIProperty
import com.lansano.otpublishers.headless.cmp.UIPropertyBuilder
import com.lansano.otpublishers.headless.cmp.ui.tv.TvFocusButton
import com.lansano.otpublishers.headless.cmp.ui.tv.TvFocusButtons
import com.lansano.otpublishers.headless.cmp.ui.tv.TvLayoutRunnable
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import java.net.MalformedURLException
import java.net.URL
import androidx.core.view.ViewCompat

class TvBannerFragment : androidx.fragment.app.Fragment(), View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Scrollable detail pane. It is the first entry of contentViews, and its own focus keys are
     * routed to onKey.
     */
    lateinit var nestedScrollView: NestedScrollView
    lateinit var iabDesc: TextView
    lateinit var qrCodeText: TextView
    lateinit var bannerClose: ImageButton
    /**
     * Captured in onCreate and again in onCreateView. Most activity-dependent steps are skipped
     * while it is null, but onCreateView itself requires it to be set.
     */
    var hostActivity: FragmentActivity? = null
    /**
     * Receives every button press from onKey. While it is null, presses are ignored.
     */
    var tvCmpDialogFragment: TvCmpDialogFragment? = null
    /**
     * Preselected button, read from the OT_TV_FOCUSED_BTN argument. 0 means focus the first
     * visible button. 1 and 2 select manage preferences and the vendor list link in
     * focusSelectedButton.
     */
    var focusedButton = 0
    /**
     * Set by focusFirstButton: true when focus falls back to a close control, false when no close
     * control is visible.
     */
    var closeButtonFocused = false
    lateinit var btnManagePrefTV: Button
    var otConfiguration: OTConfiguration? = null
    var isInitialLoad = true
    lateinit var bannerBGLayout: RelativeLayout
    var isButtonLayoutBottom = false
    lateinit var buttonLayoutBottomDivider: View
    /**
     * Last button that gained focus, using focusButton's numbering: 1 accept, 2 reject, 3 manage
     * preferences, 4 vendor list. Losing focus never resets it.
     */
    var lastFocusedButton = 0
    lateinit var linearLayoutButtonRight: LinearLayout
    var accessibilityHelper: AccessibilityHelper? = null
    var managePrefFocused = false
    lateinit var closeLayout: LinearLayout
    lateinit var iabTitle: TextView
    lateinit var bannerLogo: ImageView
    lateinit var bannerDescriptionTextAfterTitle: TextView
    lateinit var bannerDescriptionTextAfterDesc: TextView
    lateinit var bannerDescriptionTextAfterDPD: TextView
    lateinit var closeIconText: TextView
    lateinit var btnVendorListLinkTV: Button
    lateinit var btnCloseText: Button
    lateinit var qrCode: ImageView
    lateinit var qrCodeLyt: LinearLayout
    lateinit var downButtonRedirectorView: View
    lateinit var rightFocusRedirectorView: View
    lateinit var movingFocusFromButtonView: View
    var firstVisibleTextView: TextView? = null
    lateinit var progressBar: LinearLayout
    lateinit var tvBannerTitle: TextView
    lateinit var tvBannerDesc: TextView
    lateinit var btnAcceptTV: Button
    lateinit var btnRejectTV: Button
    lateinit var buttonLayoutBottom: LinearLayout
    /**
     * Content views in top-to-bottom order. onViewCreated scans it backwards for the last visible
     * view and forwards for the first visible TextView, so insertion order matters.
     */
    val contentViews = ArrayList<View?>()
    /**
     * Starts as a default instance and is replaced on each onCreateView by the built
     * configuration.
     */
    var uiProperty: UIProperty? = UIProperty()

    fun updateCloseIconStyle(b: Boolean, buttonProperty: ButtonProperty) {
        // The description colour doubles as the close icon label colour.
        val textColor = this.uiProperty?.descriptionProperty?.textColor as String?
        if (b) {
            // When gaining focus, the close icon is restyled only if both focus colours are set.
            // Otherwise it keeps its unfocused look.
            if (OTInternalUtils.isNullOrEmpty(buttonProperty.focusTextColor).not() &&
                OTInternalUtils.isNullOrEmpty(buttonProperty.focusBackgroundColor).not()
            ) {
                TvUiHelper.setCloseButtonStyle(true, buttonProperty, this.bannerClose, textColor)
            }
            return
        }
        // Losing focus always restores the unfocused style and, when a description colour exists,
        // recolours the icon label to match.
        TvUiHelper.setCloseButtonStyle(false, buttonProperty, this.bannerClose, textColor)
        if (!textColor.isNullOrEmpty()) {
            this.closeIconText.setTextColor(Color.parseColor(textColor))
        }
    }

    /**
     * Maps 0 to the first-visible-button rule and 1–4 to accept, reject, manage preferences and
     * vendor list. These are the same codes onFocusChange stores in lastFocusedButton, so passing
     * that field restores the last focus. Other values do nothing.
     */
    fun focusButton(i: Int) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            this.btnVendorListLinkTV.requestFocus()
                        }
                    } else this.btnManagePrefTV.requestFocus()
                } else this.btnRejectTV.requestFocus()
            } else this.btnAcceptTV.requestFocus()
        } else this.uiProperty?.closeButtonProperty?.let {
            focusFirstButton(it)
        }
    }

    fun applyTextProperty(textView: TextView?, requestConfig: RequestConfig?) {
        // A missing config leaves the view exactly as inflated.
        if (requestConfig == null) {
            return
        }
        val text = requestConfig.text as String?
        if (text.isNullOrEmpty()) {
            // Empty or null text hides the view (8 is View.GONE), so no blank gap remains.
            textView?.visibility = 8
            return
        }
        textView?.visibility = 0
        // Falls back to gray when the configured colour is absent or cannot be parsed.
        textView?.setTextColor(
            AdapterHelper.parseColorOrDefault(
                Color.GRAY,
                requestConfig.textColor as String?
            )
        )
        val fragmentActivity = this.hostActivity
        // Formatted text and start alignment need the activity context, so without a host activity
        // only visibility and colour are applied.
        if (fragmentActivity != null && textView != null) {
            TextViewHelper.setFormattedText(fragmentActivity, textView, requestConfig.text as String?)
            if (DeviceUtils.isTextAlignmentStart(fragmentActivity)) {
                textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
        }
    }

    // Focuses the first visible action button, otherwise the close icon or the close text button.
    fun focusFirstButton(closeButtonProperty: CloseButtonProperty) {
        // Reads the shared list filled in onCreateView. The list is in display order, so this is
        // the leftmost or topmost visible action button.
        val firstVisibleView = TvFocusButtons.buttons.firstOrNull {
            it.button.visibility == View.VISIBLE
        }
        if (firstVisibleView != null) {
            firstVisibleView.button.requestFocus()
            return
        }
        // closeIconVisibility is compared with View.VISIBLE (0). The icon takes precedence over
        // the close text button.
        if (closeButtonProperty.closeIconVisibility == 0) {
            this.closeButtonFocused = true
            this.bannerClose.requestFocus()
            return
        }
        // With no visible button and no visible close control, nothing requests focus and the flag
        // is cleared.
        if (closeButtonProperty.closeTextButtonProperty.visibility != 0) {
            this.closeButtonFocused = false
        } else {
            this.closeButtonFocused = true
            this.btnCloseText.requestFocus()
        }
    }

    fun isCloseButtonVisible(): Boolean {
        // True when either close control is VISIBLE. The double not() leaves the value unchanged.
        return (this.btnCloseText.visibility == 0 || this.bannerClose.visibility == 0).not().not()
    }

    fun isQrCodeVisible(): Boolean {
        return (this.qrCodeLyt.visibility == 0).not().not()
    }

    /**
     * Uses its own numbering, which differs from focusButton: 1 is manage preferences, 2 is the
     * vendor list link. Any other value leaves focus untouched.
     */
    fun focusSelectedButton() {
        val i = this.focusedButton
        if (i == 1) {
            // Only the manage-preferences path records a flag. The vendor list path does not.
            this.managePrefFocused = true
            this.btnManagePrefTV.requestFocus()
        } else if (i == 2) {
            this.btnVendorListLinkTV.requestFocus()
        }
    }

    fun hideProgressBar() {
        // The try also covers the case where onCreateView has not yet initialised progressBar,
        // because the lateinit access error is caught and logged.
        try {
            this.progressBar.visibility = View.GONE
        } catch (e: Exception) {
            ErrorLogger.log("Error hiding progress bar: ", e.message, "OTBannerTVFragment")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Keeps this instance across configuration changes. Fields such as focusedButton and
        // contentViews therefore survive while views are recreated.
        retainInstance = true
        this.hostActivity = activity
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // hostActivity is refreshed here for each new view. If it is null, this throws.
        this.hostActivity = activity
        val fragmentActivity = this.hostActivity!!
        // Inflates through an AppCompat light theme wrapper when the activity needs it, so
        // AppCompat widgets in the layout resolve their attributes.
        val inflate = if (OTInternalUtils.shouldUseAppCompatTheme(fragmentActivity)) {
            layoutInflater.cloneInContext(
                ThemeWrapper(
                    R.style.Theme_AppCompat_Light_NoActionBar,
                    fragmentActivity
                )
            ).inflate(R.layout.fragment_ot_tv_banner, viewGroup, false)
        } else {
            layoutInflater.inflate(R.layout.fragment_ot_tv_banner, viewGroup, false)
        }

        // Rebuilt on every view creation, so later configuration changes are picked up each time
        // the view is recreated.
        this.uiProperty = UIPropertyBuilder(
            22, 0, this.hostActivity!!
        ).build(false)

        this.nestedScrollView = inflate.findViewById(R.id.banner_detail_pane_tv)
        // Cleared first because the retained instance would otherwise add a fresh set of views on
        // top of stale ones from an earlier view.
        this.contentViews.clear()
        this.contentViews.add(this.nestedScrollView)
        this.bannerDescriptionTextAfterTitle = inflate.findViewById(R.id.banner_ad_after_title_tv)
        this.contentViews.add(this.bannerDescriptionTextAfterTitle)
        this.tvBannerDesc = inflate.findViewById(R.id.banner_desc_tv)
        this.contentViews.add(this.tvBannerDesc)
        this.bannerDescriptionTextAfterDesc = inflate.findViewById(R.id.banner_ad_after_desc_tv)
        this.contentViews.add(this.bannerDescriptionTextAfterDesc)
        this.iabTitle = inflate.findViewById(R.id.banner_iab_title_tv)
        this.contentViews.add(this.iabTitle)
        this.iabDesc = inflate.findViewById(R.id.banner_iab_desc_tv)
        this.contentViews.add(this.iabDesc)
        this.bannerDescriptionTextAfterDPD = inflate.findViewById(R.id.banner_ad_after_dpd_tv)
        this.contentViews.add(this.bannerDescriptionTextAfterDPD)
        this.btnAcceptTV = inflate.findViewById(R.id.btn_accept_TV)
        this.btnRejectTV = inflate.findViewById(R.id.btn_reject_TV)
        this.btnManagePrefTV = inflate.findViewById(R.id.btn_mp_TV)
        this.tvBannerTitle = inflate.findViewById(R.id.banner_title_tv)
        this.bannerBGLayout = inflate.findViewById(R.id.ot_banner_main)
        this.bannerClose = inflate.findViewById(R.id.tv_close_banner)
        this.bannerLogo = inflate.findViewById(R.id.ot_tv_banner_logo)
        this.btnVendorListLinkTV = inflate.findViewById(R.id.btn_VL_link_TV)
        this.btnCloseText = inflate.findViewById(R.id.tv_close_banner_text)
        this.buttonLayoutBottom = inflate.findViewById(R.id.button_layout_bottom)
        this.buttonLayoutBottomDivider = inflate.findViewById(R.id.button_layout_bottom_divider)
        this.linearLayoutButtonRight = inflate.findViewById(R.id.button_layout)
        this.qrCodeLyt = inflate.findViewById(R.id.tv_qr_code_banner)
        this.qrCode = inflate.findViewById(R.id.qrcode_img_tv_banner)
        this.qrCodeText = inflate.findViewById(R.id.tv_qr_code_text_banner)
        this.closeLayout = inflate.findViewById(R.id.tv_close_frame)
        this.closeIconText = inflate.findViewById(R.id.ot_tv_close_icon_text)
        this.downButtonRedirectorView = inflate.findViewById(R.id.banner_detail_down_focus_redirector)
        this.rightFocusRedirectorView = inflate.findViewById(R.id.banner_accessibility_focus_bridge_right)
        this.movingFocusFromButtonView = inflate.findViewById(R.id.banner_accessibility_out_of_button)
        this.progressBar = inflate.findViewById(R.id.ot_progress_banner)
        // Passes the close icon's own id as its right-focus target.
        DeviceUtils.setNextFocusRightId(this.bannerClose, R.id.tv_close_banner)

        // All these views share onKey, but onKey acts only on the five buttons and the close icon.
        // The rest fall through with false.
        this.btnAcceptTV.setOnKeyListener(this)
        this.btnRejectTV.setOnKeyListener(this)
        this.btnManagePrefTV.setOnKeyListener(this)
        this.bannerClose.setOnKeyListener(this)
        this.btnVendorListLinkTV.setOnKeyListener(this)
        this.btnCloseText.setOnKeyListener(this)
        this.qrCode.setOnKeyListener(this)
        this.qrCodeText.setOnKeyListener(this)
        this.nestedScrollView.setOnKeyListener(this)
        this.closeLayout.setOnKeyListener(this)
        this.closeLayout.onFocusChangeListener = this
        this.btnAcceptTV.onFocusChangeListener = this
        this.btnRejectTV.onFocusChangeListener = this
        this.btnManagePrefTV.onFocusChangeListener = this
        this.btnVendorListLinkTV.onFocusChangeListener = this
        this.btnCloseText.onFocusChangeListener = this
        this.bannerClose.onFocusChangeListener = this
        // The three invisible redirector views each get a listener carrying this fragment and a
        // distinct index.
        this.downButtonRedirectorView.onFocusChangeListener = FocusRedirectListener(this, 0)
        this.rightFocusRedirectorView.onFocusChangeListener = FocusRedirectListener(this, 1)
        this.movingFocusFromButtonView.onFocusChangeListener = FocusRedirectListener(this, 2)

        // Without the argument, focusedButton keeps its previous value: 0 on first creation, or
        // whatever a retained instance held.
        if (arguments != null && requireArguments().containsKey("OT_TV_FOCUSED_BTN")) {
            this.focusedButton = requireArguments().getInt("OT_TV_FOCUSED_BTN")
        }
        this.accessibilityHelper = AccessibilityHelper()
        val buttonContainer: LinearLayout
        // Case-insensitive match. A null uiProperty or layout value compares as not equal, giving
        // the right-hand column.
        if (this.uiProperty?.buttonLayout.equals(
                "bottom",
                true
            )
        ) {
            this.isButtonLayoutBottom = true
            this.buttonLayoutBottom.visibility = View.VISIBLE
            this.buttonLayoutBottomDivider.visibility = View.VISIBLE
            this.linearLayoutButtonRight.visibility = View.GONE
            buttonContainer = this.buttonLayoutBottom
        } else {
            this.isButtonLayoutBottom = false
            this.buttonLayoutBottom.visibility = View.GONE
            this.buttonLayoutBottomDivider.visibility = View.GONE
            this.linearLayoutButtonRight.visibility = View.VISIBLE
            buttonContainer = this.linearLayoutButtonRight
        }
        // addView fails for a child that already has a parent, so every button is detached from
        // the right column here and from the chosen container below before being re-added.
        this.linearLayoutButtonRight.removeView(this.btnAcceptTV)
        this.linearLayoutButtonRight.removeView(this.btnRejectTV)
        this.linearLayoutButtonRight.removeView(this.btnManagePrefTV)
        this.linearLayoutButtonRight.removeView(this.btnVendorListLinkTV)

        val allButtons = listOf(
            Pair(this.btnAcceptTV, this.uiProperty?.acceptButtonProperty?.displayOrder ?: 0),
            Pair(this.btnRejectTV, this.uiProperty?.rejectButtonProperty?.displayOrder ?: 0),
            Pair(this.btnManagePrefTV, this.uiProperty?.managePrefsButtonProperty?.displayOrder ?: 0),
            Pair(this.btnVendorListLinkTV, this.uiProperty?.vendorListButtonProperty?.displayOrder ?: 0)
        )
        val isBottom = this.isButtonLayoutBottom

        // Visible buttons ordered by their configured display order; negative orders count as 0.
        TvFocusButtons.buttons = allButtons.filter {
            it.first.visibility == View.VISIBLE
        }.map {
            Triple(it.second.takeIf { order -> order >= 0 } ?: 0, it.first, false)
        }.sortedWith(
            compareBy { it.first }
        ).map {
            TvFocusButton(
                it.first,
                it.second,
                false
            )
        }
        // Invisible buttons stay detached and never appear in either container.
        allButtons.forEach {
            buttonContainer.removeView(it.first)
        }

        // Re-adds each visible button at its sorted index. Only the last button gets the last-item
        // layout params.
        TvFocusButtons.buttons.forEachIndexed { i, tvFocusButton ->
            val isLast = i == TvFocusButtons.buttons.size - 1
            val button = tvFocusButton.button
            // Long labels wrap to three lines and then end in an ellipsis.
            button.maxLines = 3
            button.ellipsize = TextUtils.TruncateAt.END
            buttonContainer.addView(
                button,
                i,
                TvFocusButtons.createLayoutParams(
                    isLast,
                    isBottom,
                    buttonContainer.resources
                )
            )
        }

        if (isBottom) {
            // Posted so it runs after this method returns and the buttons are attached to the
            // container.
            buttonContainer.post(TvLayoutRunnable(1))
        }
        if (!isBottom) {
            // Only the right-hand layout gets this focus ordering of the close text button
            // relative to the sorted buttons.
            TvFocusButtons.setCloseButtonFocusOrder(
                this.btnCloseText,
                TvFocusButtons.buttons
            )
        }

        applyTextProperty(this.tvBannerTitle, this.uiProperty?.titleProperty)
        applyTextProperty(this.tvBannerDesc, this.uiProperty?.descriptionProperty)
        applyTextProperty(this.iabTitle, this.uiProperty?.iabTitleProperty)
        applyTextProperty(this.iabDesc, this.uiProperty?.iabDescriptionProperty)

        val additionalDescriptionPlacement = this.uiProperty?.additionalDescriptionPlacement
        val additionalDescription = this.uiProperty?.additionalDescriptionProperty
        // Shown only when the text is non-empty and the visible flag equals "true" ignoring case.
        // Otherwise all three extra description views keep their inflated state.
        if (additionalDescription != null &&
            !OTInternalUtils.isNullOrEmpty(additionalDescription.text as String?) &&
            true.toString().equals(additionalDescription.visible as String?, ignoreCase = true)
        ) {
            // "AfterTitle" and "AfterDPD" pick those slots. Any other placement, including null,
            // uses the slot after the description.
            val view = when (additionalDescriptionPlacement) {
                "AfterTitle" -> this.bannerDescriptionTextAfterTitle
                "AfterDPD" -> this.bannerDescriptionTextAfterDPD
                else -> this.bannerDescriptionTextAfterDesc
            }
            view.visibility = View.VISIBLE
            view.setTextColor(Color.parseColor(additionalDescription.textColor as String?))
            this.hostActivity?.let { activity ->
                TextViewHelper.setFormattedText(
                    activity,
                    view,
                    additionalDescription.text as String?
                )
                view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
        }

        val bVar = this.uiProperty
        if (bVar != null) {
            // Three logo sources: a custom logo setting uses the configured logo; offline mode
            // without a connection uses the same configured logo; otherwise the logo is loaded
            // from its URL. When otConfiguration or its logo is null, the view keeps its inflated
            // image.
            if (bVar.logoProperty.shouldShowLogo()) {
                if (DeviceUtils.isCustomLogoEnabled(this.hostActivity)) {
                    if (this.otConfiguration != null && this.otConfiguration?.getPcLogo() != null) {
                        this.bannerLogo.setImageDrawable(this.otConfiguration?.getPcLogo())
                    }
                } else if (DeviceUtils.isOfflineMode(this.hostActivity) &&
                    !DeviceUtils.isConnected(this.hostActivity!!)
                ) {
                    if (this.otConfiguration != null && this.otConfiguration!!.getPcLogo() != null) {
                        this.bannerLogo.setImageDrawable(this.otConfiguration!!.getPcLogo())
                    }
                } else {
                    val logoUrl = bVar.logoProperty.logoUrl()
                    var str: String? = null
                    try {
                        // Asks for a proxy URL for the logo. A malformed URL leaves str null, and
                        // loadLogo still receives the raw URL and the ic_ot drawable.
                        str = OTCustomConfigurator.getProxyDomainURLString(
                            OTProxyType.BannerLogo(
                                URL(logoUrl)
                            )
                        )
                    } catch (e: MalformedURLException) {
                        ErrorLogger.log("Error while fetching Banner Logo using proxy", e.message, "TV_BANNER")
                    }
                    AdapterHelper.loadLogo(
                        R.drawable.ic_ot,
                        this.bannerLogo,
                        str,
                        logoUrl,
                        "Banner"
                    )
                }
            } else {
                // With the logo gone, the title's start margin and start padding are zeroed so it
                // lines up with the banner edge instead of leaving the logo's gap.
                this.bannerLogo.visibility = View.GONE
                if (this.tvBannerTitle.visibility == 0) {
                    (this.tvBannerTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.marginStart = 0
                        this.tvBannerTitle.layoutParams = it
                    }
                    this.tvBannerTitle.setPaddingRelative(
                        0,
                        this.tvBannerTitle.paddingTop,
                        this.tvBannerTitle.paddingEnd,
                        this.tvBannerTitle.paddingBottom
                    )
                }
            }
            // The bottom button bar gets the banner colour too, so it blends with the rest of the
            // banner.
            this.bannerBGLayout.setBackgroundColor(Color.parseColor(bVar.backgroundColor))
            this.buttonLayoutBottom.setBackgroundColor(Color.parseColor(bVar.backgroundColor))

            val descriptionColor = bVar.descriptionProperty?.textColor as String?
            if (descriptionColor.isNullOrEmpty().not()) {
                val parseColor = Color.parseColor(descriptionColor)
                this.buttonLayoutBottomDivider.setBackgroundColor(parseColor)
                // Scrollbar thumb and track drawables can only be read from API 29 onward.
                if (Build.VERSION.SDK_INT >= 29) {
                    this.nestedScrollView.verticalScrollbarThumbDrawable?.setTint(parseColor)
                    // The track uses the thumb colour at alpha 50 of 255. For example, #336699
                    // gives a track of argb(50, 0x33, 0x66, 0x99).
                    this.nestedScrollView.verticalScrollbarTrackDrawable?.setTint(
                        Color.argb(
                            50,
                            Color.red(parseColor),
                            Color.green(parseColor),
                            Color.blue(parseColor)
                        )
                    )
                }
            }

            TvUiHelper.setButtonStyle(bVar.acceptButtonProperty, this.btnAcceptTV)
            TvUiHelper.setButtonStyle(bVar.rejectButtonProperty, this.btnRejectTV)
            TvUiHelper.setButtonStyle(bVar.managePrefsButtonProperty, this.btnManagePrefTV)
            bVar.vendorListButtonProperty?.let {
                TvUiHelper.setButtonStyle(
                    it,
                    this.btnVendorListLinkTV
                )
            }

            val property = bVar.closeButtonProperty
            // The close icon takes its focus colours from the accept button's property, here and
            // in onFocusChange.
            updateCloseIconStyle(false, bVar.acceptButtonProperty)
            val closeTextProperty = property.closeTextButtonProperty
            // && binds tighter than ||. The close frame shows when the text button is visible,
            // when it is shown as a link, or when the icon is visible.
            if (closeTextProperty != null && closeTextProperty.visibility == 0 ||
                property.showAsLink ||
                property.closeIconProperty.visibility == 0
            ) {
                this.closeLayout.visibility = View.VISIBLE
            } else {
                this.closeLayout.visibility = View.GONE
            }
            this.closeIconText.text = property.closeIconProperty.label()
            // The configured int is applied directly as the View visibility of both the icon and
            // its label.
            this.bannerClose.visibility = property.closeIconProperty.visibility
            this.closeIconText.visibility = property.closeIconProperty.visibility
            this.bannerClose.contentDescription = property.closeIconProperty.label()
            // The close text button is populated only when its text is non-empty. Otherwise it
            // keeps its inflated visibility.
            if (OTInternalUtils.isNullOrEmpty(property.closeTextButtonProperty.text).not()) {
                this.btnCloseText.text = property.closeTextButtonProperty.text
                this.btnCloseText.visibility = 0
                if (!property.showAsLink) {
                    TvUiHelper.setButtonStyle(
                        property.closeTextButtonProperty,
                        this.btnCloseText
                    )
                } else {
                    TvUiHelper.setLinkButtonStyle(
                        this.btnCloseText,
                        property.closeTextButtonProperty.textColor,
                        bVar.backgroundColor
                    )
                }
                // Padding in raw pixels. onFocusChange reapplies it after every focus restyle so
                // both states match.
                this.btnCloseText.setPadding(5, 5, 5, 5)
            }
            try {
                val qrCodeProperty = bVar.qrCodeProperty
                val qrCodeUrl = qrCodeProperty.url
                // The QR code needs all three conditions: enabled, a non-empty URL, and the banner
                // QR feature reported as enabled.
                val showQrCode = DeviceUtils.isEnabled(
                    qrCodeProperty.enabled
                ) && OTInternalUtils.isNullOrEmpty(
                    qrCodeUrl
                ).not() && TextViewHelper.isQrCodeEnabled(
                    activity,
                    "OT_BANNER"
                )
                if (showQrCode) {
                    this.qrCodeLyt.visibility = View.VISIBLE
                } else {
                    this.qrCodeLyt.visibility = View.GONE
                }
                if (showQrCode) {
                    // Only with an accessibility manager does the QR block become focusable and
                    // announced, so screen reader users can reach it.
                    if (this.hostActivity != null && this.accessibilityHelper != null &&
                        AccessibilityHelper.getAccessibilityManager(this.hostActivity!!) != null
                    ) {
                        this.qrCodeLyt.isFocusable = true
                        this.qrCodeLyt.isFocusableInTouchMode = true
                        this.qrCodeLyt.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                    // The right column is shown whenever the QR code is, even in the bottom layout
                    // where it was hidden above.
                    this.linearLayoutButtonRight.visibility = View.VISIBLE
                    activity?.let {
                        OTQRCodeUtils.generateQRCode(
                            qrCodeUrl,
                            it,
                            bVar.backgroundColor,
                            bVar.descriptionProperty.textColor as String?,
                            this.qrCode
                        )
                    }
                    (qrCodeProperty.textProperty.text as String?)?.let {
                        if (OTInternalUtils.isNullOrEmpty(it).not()) {
                            this.qrCodeText.text = it
                        }
                    }
                    (bVar.descriptionProperty.textColor as String?)?.let {
                        if (OTInternalUtils.isNullOrEmpty(it).not()) {
                            this.qrCodeText.setTextColor(Color.parseColor(it))
                        }
                    }
                    // The "<X>" placeholder, matched ignoring case, is replaced with the QR
                    // caption in the spoken description.
                    this.qrCodeText.text?.let { text ->
                        this.qrCodeLyt.contentDescription =
                            bVar.qrCodeContentDescription.replace("<X>", text.toString(), true)
                    }
                }
            } catch (e2: Exception) {
                // Any failure in the QR setup is logged. Steps already applied before the failure
                // are kept.
                OTLogger.logError(
                    "TV_BANNER",
                    "setQRCodeIfConfigured() : $e2"
                )
            }
            // Initial focus: the first visible button when nothing is preselected, otherwise the
            // selected one.
            if (this.focusedButton == 0) {
                focusFirstButton(property)
            } else {
                focusSelectedButton()
            }
        }
        // Posted to run on the view's message queue after this method returns, carrying this
        // fragment and index 0.
        this.nestedScrollView.post(TvBannerFocusRunnable(this, 0))
        val currentActivity = this.hostActivity
        // With an accessibility manager present, the same focus rule runs again and both titles
        // are marked as headings for screen readers.
        if (currentActivity != null && this.accessibilityHelper != null &&
            AccessibilityHelper.getAccessibilityManager(currentActivity) != null
        ) {
            if (this.focusedButton == 0) {
                this.uiProperty?.closeButtonProperty?.let {
                    focusFirstButton(it)
                }
            } else {
                focusSelectedButton()
            }
            ViewCompat.setAccessibilityHeading(
                this.iabTitle,
                true
            )
            ViewCompat.setAccessibilityHeading(
                this.tvBannerTitle,
                true
            )
            // A visible title becomes focusable so the screen reader can land on it.
            if (this.tvBannerTitle.visibility == View.VISIBLE) {
                this.tvBannerTitle.isFocusableInTouchMode = true
                this.tvBannerTitle.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
        // Each button and the close icon gets its own delegate index. These indices do not follow
        // focusButton's numbering.
        this.btnManagePrefTV.accessibilityDelegate = FocusAccessibilityDelegate(this, 0)
        this.btnAcceptTV.accessibilityDelegate = FocusAccessibilityDelegate(this, 1)
        this.btnRejectTV.accessibilityDelegate = FocusAccessibilityDelegate(this, 2)
        this.btnVendorListLinkTV.accessibilityDelegate = FocusAccessibilityDelegate(this, 3)
        this.btnCloseText.accessibilityDelegate = FocusAccessibilityDelegate(this, 4)
        this.bannerClose.accessibilityDelegate = FocusAccessibilityDelegate(this, 5)
        // The title's left and, when no close control is visible, right targets are its own id,
        // which keeps horizontal presses on the title.
        DeviceUtils.setNextFocusLeftId(
            this.tvBannerTitle,
            this.tvBannerTitle.id
        )
        if (isCloseButtonVisible()
                .not()
        ) {
            DeviceUtils.setNextFocusRightId(
                this.tvBannerTitle,
                this.tvBannerTitle.id
            )
        }
        // Right-focus rules for content views: in the right layout, or in the bottom layout with a
        // close control, they point to the right bridge view. In the bottom layout with no close
        // control, they point to the bridge only when accessibility is available and the QR code
        // is visible, and otherwise to themselves.
        this.contentViews.forEach {
            if (it != null) {
                if (this.isButtonLayoutBottom.not()) {
                    DeviceUtils.setNextFocusRightId(
                        it,
                        R.id.banner_accessibility_focus_bridge_right
                    )
                } else if (isCloseButtonVisible()) {
                    DeviceUtils.setNextFocusRightId(
                        it,
                        R.id.banner_accessibility_focus_bridge_right
                    )
                } else {
                    val accessibilityManager: AccessibilityManager? = if (this.accessibilityHelper != null) {
                        AccessibilityHelper.getAccessibilityManager(this.hostActivity!!)
                    } else {
                        null
                    }
                    if (accessibilityManager != null && isQrCodeVisible()) {
                        DeviceUtils.setNextFocusRightId(
                            it,
                            R.id.banner_accessibility_focus_bridge_right
                        )
                    } else {
                        DeviceUtils.setNextFocusRightId(
                            it,
                            it.id
                        )
                    }
                }
            }
        }
        // Left presses on any content view target the view itself.
        this.contentViews.forEach { view ->
            if (view != null) {
                DeviceUtils.setNextFocusLeftId(
                    view,
                    view.id
                )
            }
        }
        // The root view gets a TV accessibility delegate constructed with 1.
        inflate.accessibilityDelegate = TvViewAccessibilityDelegate(1)
        return inflate
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Runs the shared TV view setup with the host activity before the focus edges are
        // computed.
        TvUiHelper.setupView(
            this.hostActivity,
            view
        )
        // Walks contentViews from the end to find the last visible view whose parent is also
        // visible, and makes it the bottom edge of downward focus. For example, if the DPD extra
        // text and IAB description are gone, the IAB title takes that role.
        for (i in this.contentViews.size downTo 1) {
            val view2 = this.contentViews[i - 1]!!
            if (view2.visibility == View.VISIBLE) {
                OTLogger.log(
                    3, "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentLocking the Focus to the last visible item $i"
                )
                OTLogger.log(
                    3, "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentLocking the Focus to the last visible item ${view2.javaClass.name}"
                )
                // A RecyclerView stops the search without changing any focus targets.
                if (view2 is RecyclerView) {
                    break
                }
                val parent = view2.parent
                if (parent !is ViewGroup || parent.visibility == View.VISIBLE) {
                    OTLogger.log(
                        3, "pcTvDownFocusLockedView",
                        "OTBannerTVFragmentLocked the Focus to the last visible item confirmed , view : ${view2.javaClass.name}"
                    )
                    // In the bottom layout, down and forward go to the redirector view. Otherwise
                    // both point to the view itself so focus cannot move down past it.
                    if (this.isButtonLayoutBottom) {
                        view2.nextFocusDownId = R.id.banner_detail_down_focus_redirector
                        view2.nextFocusForwardId = R.id.banner_detail_down_focus_redirector
                        break
                    }
                    view2.nextFocusDownId = view2.id
                    view2.nextFocusForwardId = view2.id
                    break
                }
            }
        }
        // Finds the first visible TextView with a visible parent. The scroll pane at index 0 is
        // not a TextView and is always skipped.
        for (i in this.contentViews.indices) {
            val view3 = this.contentViews[i]!!
            if (view3.visibility == View.VISIBLE) {
                OTLogger.log(
                    3, "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentChecking the first visible item $i"
                )
                OTLogger.log(
                    3, "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentChecking the first visible item ${view3.javaClass.name}"
                )
                if (view3 is TextView) {
                    val parent = view3.parent
                    if (parent !is ViewGroup || parent.visibility == View.VISIBLE) {
                        OTLogger.log(
                            3, "pcTvDownFocusLockedView",
                            "OTBannerTVFragmentFirst visible view , view : ${view3.javaClass.name}"
                        )
                        this.firstVisibleTextView = view3
                        break
                    }
                }
            }
        }
        // Announced only when no button was preselected, as the title, a period and the
        // accessibility description.
        if (this.focusedButton == 0) {
            this.hostActivity?.let { fragmentActivity ->
                val sb = StringBuilder()
                sb.append(this.tvBannerTitle.text)
                sb.append(". ")
                sb.append(this.uiProperty?.accessibilityDescription)
                AccessibilityHelper.announceForAccessibility(fragmentActivity, sb.toString())
            }
        }
    }

    override fun onKey(
        view: View,
        i: Int,
        keyEvent: KeyEvent
    ): Boolean {
        // Each check recomputes the key action and compares it with 21. Accept, reject and the
        // close controls pass their own code to handleBannerAction, and manage preferences opens
        // the preference center.
        if (view.id == R.id.btn_accept_TV && 21 == TvUiHelper.getKeyAction(i, keyEvent)) {
            this.tvCmpDialogFragment?.handleBannerAction(11)
        }
        if (view.id == R.id.btn_reject_TV && 21 == TvUiHelper.getKeyAction(i, keyEvent)) {
            this.tvCmpDialogFragment?.handleBannerAction(12)
        }
        if (view.id == R.id.btn_mp_TV && 21 == TvUiHelper.getKeyAction(i, keyEvent)) {
            this.tvCmpDialogFragment?.showPreferenceCenter(true)
        }
        if (view.id == R.id.tv_close_banner && 21 == TvUiHelper.getKeyAction(i, keyEvent)) {
            this.tvCmpDialogFragment?.handleBannerAction(13)
        }
        if (view.id == R.id.tv_close_banner_text && 21 == TvUiHelper.getKeyAction(i, keyEvent)) {
            this.tvCmpDialogFragment?.handleBannerAction(16)
        }
        // Only the vendor list link consumes the event. All other views return false even after
        // acting, so default key handling still runs for them.
        if (view.id != R.id.btn_VL_link_TV || 21 != TvUiHelper.getKeyAction(i, keyEvent)) {
            return false
        }
        this.tvCmpDialogFragment?.handleBannerAction(15)
        return true
    }

    override fun onFocusChange(view: View, b: Boolean) {
        // Gaining focus records the button's code for focusButton. Both gaining and losing focus
        // apply the matching focus or unfocused style.
        if (view.id == R.id.btn_accept_TV) {
            if (b) {
                this.lastFocusedButton = 1
            }
            TvUiHelper.setButtonFocusStyle(
                b,
                this.btnAcceptTV,
                this.uiProperty?.acceptButtonProperty
            )
        }
        if (view.id == R.id.btn_reject_TV) {
            if (b) {
                this.lastFocusedButton = 2
            }
            TvUiHelper.setButtonFocusStyle(
                b,
                this.btnRejectTV,
                this.uiProperty?.rejectButtonProperty
            )
        }
        if (view.id == R.id.btn_mp_TV) {
            if (b) {
                this.lastFocusedButton = 3
            }
            TvUiHelper.setButtonFocusStyle(
                b,
                this.btnManagePrefTV,
                this.uiProperty?.managePrefsButtonProperty
            )
        }
        if (view.id == R.id.btn_VL_link_TV) {
            if (b) {
                this.lastFocusedButton = 4
            }
            TvUiHelper.setButtonFocusStyle(
                b,
                this.btnVendorListLinkTV,
                this.uiProperty?.vendorListButtonProperty
            )
        }
        // The close text button is styled as a link or as a button according to showAsLink,
        // matching how onCreateView styled it.
        if (view.id == R.id.tv_close_banner_text) {
            val closeButtonProperty = this.uiProperty?.closeButtonProperty
            val property = closeButtonProperty?.closeTextButtonProperty
            if (property != null) {
                if (closeButtonProperty.showAsLink.not()) {
                    TvUiHelper.setButtonFocusStyle(
                        b,
                        this.btnCloseText,
                        property
                    )
                } else {
                    TvUiHelper.setLinkButtonFocusStyle(
                        b,
                        this.btnCloseText,
                        property,
                        closeButtonProperty.closeTextButtonProperty?.textColor,
                        this.uiProperty?.backgroundColor
                    )
                }
                this.btnCloseText.setPadding(5, 5, 5, 5)
            }
        }
        // The close icon follows the accept button's colours, as set in onCreateView.
        if (view.id == R.id.tv_close_banner) {
            val property = this.uiProperty?.acceptButtonProperty
            if (property != null) {
                updateCloseIconStyle(b, property)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // accessibilityHelper is set in onCreateView, so this runs only after a view was
            // built. It stops any speech in progress when accessibility is enabled, and errors are
            // only logged.
            if (this.hostActivity != null && this.accessibilityHelper != null) {
                val accessibilityManager = AccessibilityHelper.getAccessibilityManager(this.hostActivity!!)
                if (accessibilityManager != null && accessibilityManager.isEnabled) {
                    accessibilityManager.interrupt()
                }
            }
        } catch (e: Exception) {
            ErrorLogger.log(
                "Error stopping accessibility reading: ",
                e.message,
                "OTBannerTVFragment"
            )
        }
    }
}
