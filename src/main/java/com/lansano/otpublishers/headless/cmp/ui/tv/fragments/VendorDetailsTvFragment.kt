/*
 * Shows one vendor's details on a TV screen: its name, a privacy-notice entry and a consent card
 * that holds a checkbox. onCreateView fills these from the vendorDetails JSON, a model built there
 * and the shared uiProperties. Key and focus events from the consent card and the notice entry
 * come back to this fragment. onFocusChange swaps their colors, and onKey flips consent, opens a
 * child fragment for the policy URL or hands navigation codes to navigationListener. onCreateView
 * reads vendorDetails, alternateFocus and lastFocusId, so they must be set before the view is
 * created.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cyletec.TextProperty
import com.cyletec.ThemedContextWrapper
import com.cyletec.VendorDetailsTheme
import com.lansano.otpublishers.headless.d
import com.lansano.otpublishers.headless.Internal.Helper.g
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.e
import com.lansano.otpublishers.headless.UI.TVUI.adapter.p
import com.lansano.otpublishers.headless.UI.UIProperty.h
import com.lansano.otpublishers.headless.cmp.ui.datamodels.c

import org.json.JSONObject

class VendorDetailsTvFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {
    lateinit var vendorDetailLyt: RelativeLayout
    lateinit var tvVendorName: TextView
    lateinit var consentToggleLabel: TextView

    /**
     * Vendor JSON read for "name", "consentStatus" and "policyUrl". A null value, an
     * "IS_EMPTY_OBJECT" key or no keys at all hides the detail layout.
     */
    var vendorDetails: JSONObject? = null
    /**
     * When true, the notice entry's down focus and the consent card's up focus point outside the
     * fragment, and each view keeps its own id in configureInitialView. The detail layout also
     * gets no end margin.
     */
    var alternateFocus = false
    lateinit var consentCard: LinearLayout
    lateinit var tvPolicyUrl: Button

    lateinit var consentCheckbox: CheckBox
    lateinit var nestedScrollView: ScrollView

    var vendorModel: c? = null
    var themeConfig: VendorDetailsTheme? = null
    /**
     * Starts true, is cleared while onCreateView restores the saved consent, and is raised again
     * in onKey just before a D-pad toggle.
     */
    var consentChangeAllowed: Boolean = true
    /**
     * Receives 24 for back and KEYCODE_DPAD_RIGHT from onKey; while it is null these codes are
     * dropped but the keys are still consumed.
     */
    var navigationListener: a0? = null

    var sdk: OTPublishersHeadlessSDK? = null
    var eventHandler: com.lansano.otpublishers.headless.Internal.Event.a? = null
    /**
     * Set only when the theme has a background color; while it is null, applyColors skips the card
     * background.
     */
    var cardBackgroundColor: String? = null
    /**
     * Captured in onCreate; when it is null, onCreateView inflates the layout without binding any
     * view field.
     */
    var fragmentContext: Context? = null
    /**
     * onCreateView fills it with the seven bound views before configureInitialView walks it.
     */
    val focusableViews = ArrayList<View>()
    /**
     * -1 means no earlier focus is known, and then the consent card's up focus stays on the card
     * itself.
     */
    var lastFocusId = -1

    /**
     * Runs only with a context and when the h.f0 check returns true. Each listed view is paired
     * with its own id when alternateFocus is set, or else with the resolved exit id. A second pass
     * then pairs all of them with vl_focus_redirector.
     */
    private fun configureInitialView() {
        val currentContext = fragmentContext
        if (currentContext != null && com.lansano.otpublishers.headless.Internal.Helper.h.f0(currentContext)) {
            for (detailView in focusableViews) {
                if (!alternateFocus) {
                    // Without an alternate focus, the views lead to the confirm button by default.
                    var focusId = com.lansano.otpublishers.headless.cmp.ui.tv.c.f()
                    // -1 from c.f() means no target was supplied, so the confirm button id is used
                    // instead.
                    if (focusId == -1) {
                        focusId = d.tv_btn_vl_confirm
                    }
                    g.T(detailView, focusId)
                    continue
                }
                g.T(detailView, detailView.id)
            }
            for (detailView in focusableViews) {
                g.o(detailView, d.vl_focus_redirector)
            }
        }
    }

    /**
     * A null or empty argument skips its part, so a call can recolor only the checkbox and label
     * or only the card. Color.parseColor throws IllegalArgumentException on an unparsable color.
     */
    fun applyColors(focusBorderColor: String?, backgroundColor: String?) {
        val checkedState = intArrayOf(android.R.attr.state_checked)
        val defaultState = intArrayOf()
        // The checked state is listed before the empty default state so it is matched first. Both
        // states get the same color, so the checkbox tint does not change when toggled.
        val states = arrayOf(checkedState, defaultState)

        if (!focusBorderColor.isNullOrEmpty()) {
            val color = Color.parseColor(focusBorderColor)
            val colors = intArrayOf(color, color)
            p.Z(states, colors, consentCheckbox)
            consentToggleLabel.setTextColor(color)
        }
        if (!backgroundColor.isNullOrEmpty()) {
            consentCard.setBackgroundColor(Color.parseColor(backgroundColor))
        }
    }

    /**
     * Prefers the consent card while it is visible, and otherwise the notice entry. If the a.p
     * check on the entry's text is true, focus is not moved at all.
     */
    fun requestDefaultFocus() {
        if (consentCard.visibility == View.VISIBLE) {
            consentCard.requestFocus()
            return
        }
        if (!com.lansano.otpublishers.headless.Internal.a.p(tvPolicyUrl.text.toString())) {
            tvPolicyUrl.requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored here because onCreateView, configureInitialView and onViewCreated read this field
        // rather than calling context again.
        fragmentContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val currentContext = fragmentContext
        return when {
            currentContext != null -> {
                val layoutId = com.lansano.otpublishers.headless.e.ot_vendor_details_tv_fragment

                // When a.y is true, the inflater is cloned onto an AppCompat light theme wrapper
                // so the layout inflates under that theme; otherwise the given inflater is used.
                val view = if (com.lansano.otpublishers.headless.Internal.a.y(currentContext)) {
                    val layoutInflater = inflater.cloneInContext(
                        ThemedContextWrapper(com.lansano.otpublishers.headless.g.Theme_AppCompat_Light_NoActionBar,
                            currentContext))
                    layoutInflater.inflate(layoutId, container, false)
                } else {
                    inflater.inflate(layoutId, container, false)
                }

                // themeConfig comes from this model's C. A null model leaves both fields null,
                // which skips the theme-driven label text and background.
                val model = com.lansano.otpublishers.headless.cmp.a(22, 1, currentContext).m()
                vendorModel = model
                themeConfig = model?.C

                tvVendorName = view.findViewById(d.vendor_name_tv)
                focusableViews.add(tvVendorName)
                tvPolicyUrl = view.findViewById(d.vendors_privacy_notice_tv)
                focusableViews.add(tvPolicyUrl)
                vendorDetailLyt = view.findViewById(d.vd_linearLyt_tv)
                focusableViews.add(vendorDetailLyt)

                consentCard = view.findViewById(d.tv_vd_card_consent)
                focusableViews.add(consentCard)
                consentToggleLabel = view.findViewById(d.vd_consent_label_tv)
                focusableViews.add(consentToggleLabel)
                consentCheckbox = view.findViewById(d.tv_vd_consent_cb)
                focusableViews.add(consentCheckbox)

                nestedScrollView = view.findViewById(d.bg_main)
                focusableViews.add(nestedScrollView)

                // Called only after all seven views are in focusableViews, so each of them is
                // processed.
                configureInitialView()

                consentCheckbox.setOnCheckedChangeListener(
                    com.lansano.otpublishers.headless.UI.TVUI.fragments.l(this, 4))
                // Only the consent card and the notice entry get this fragment as key and focus
                // listener, so onKey and onFocusChange see no other views.
                consentCard.setOnKeyListener(this)
                consentCard.onFocusChangeListener = this

                tvPolicyUrl.setOnKeyListener(this)
                tvPolicyUrl.onFocusChangeListener = this

                // Hide the views not used on this screen.
                view.findViewById<View>(d.ot_vendors_privacy_li_notice_tv_layout).visibility = View.GONE
                view.findViewById<View>(d.tv_vd_card_li).visibility = View.GONE
                view.findViewById<View>(d.vd_purpose_rv).visibility = View.GONE
                view.findViewById<View>(d.cookie_duration_RL).visibility = View.GONE

                // With alternateFocus, down moves to the resolved exit id, which is the confirm
                // button when c.f() gives -1. Otherwise the entry names itself, so pressing down
                // keeps focus there.
                tvPolicyUrl.nextFocusDownId =
                    if (alternateFocus) com.lansano.otpublishers.headless.cmp.ui.tv.c.f().let {
                        if (it == -1) d.tv_btn_vl_confirm else it
                    }
                    else d.vendors_privacy_notice_tv

                // Example: with alternateFocus true and lastFocusId 42, up focus goes to view 42.
                // If alternateFocus is false or lastFocusId is -1, focus stays on the card.
                consentCard.nextFocusUpId =
                    if (!alternateFocus || lastFocusId == -1) d.tv_vd_card_consent
                    else lastFocusId

                // Enable smooth scrolling.
                nestedScrollView.isSmoothScrollingEnabled = true

                // With a null vendorDetails the name view gets null text and shows nothing.
                tvVendorName.text = vendorDetails?.optString("name")
                if (g.U(requireContext())) {
                    tvVendorName.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                tvPolicyUrl.text = vendorModel?.c

                // Consent [label].
                consentToggleLabel.text = (themeConfig?.consentToggleProperty as TextProperty?)?.text as String?

                consentCard.visibility = View.VISIBLE
                // The following checked change does not come from the user.
                consentChangeAllowed = false
                // A null vendorDetails leaves the checkbox unchecked. consentChangeAllowed was
                // cleared just above, so this restore of the saved state is not taken as a user
                // change.
                consentCheckbox.isChecked =
                    vendorDetails?.optInt("consentStatus") == 1

                (themeConfig?.backgroundColor as String?)?.let { colorA ->
                    cardBackgroundColor = e.p(colorA)
                    vendorDetailLyt.setBackgroundColor(Color.parseColor(colorA))
                }

                // Runs after cardBackgroundColor is set above, so applyColors gives the card the
                // theme-derived background. An empty A.textColor leaves the default colors.
                uiProperties?.let { properties ->
                    (properties.A!!.textColor as String?)?.let { focusBorderColor ->
                        if (focusBorderColor.isNotEmpty()) {
                            tvVendorName.setTextColor(Color.parseColor(focusBorderColor))

                            tvPolicyUrl.setTextColor(Color.parseColor(focusBorderColor))

                            applyColors(focusBorderColor, cardBackgroundColor)

                            // Same call onFocusChange makes when the entry loses focus, so the
                            // entry starts out matching that state.
                            e.r(false, tvPolicyUrl, properties.N)
                        }
                    }
                }

                // Checked after the views are filled, so an empty vendor still gets its text set,
                // but the whole detail layout is hidden.
                if (vendorDetails == null || vendorDetails!!.has("IS_EMPTY_OBJECT") || vendorDetails!!.length() == 0) {
                    OTLogger.c(
                        3,
                        "TV",
                        "vendorDetails is empty"
                    )
                    view.findViewById<View>(d.vd_linearLyt_tv).visibility = View.GONE
                }

                view
            }
            else -> {
                // No view fields are bound in this branch, and configureInitialView and the
                // listeners are skipped.
                inflater.inflate(com.lansano.otpublishers.headless.e.ot_vendor_details_tv_fragment,
                    container, false)
            }
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val tempUiProperty = uiProperties?.N

        when (v.id) {
            d.tv_vd_card_consent -> {
                when (hasFocus) {
                    // The focused card takes N.j for the checkbox and label and N.i for the card
                    // background. Losing focus restores the A.textColor and cardBackgroundColor
                    // pair applied in onCreateView.
                    true -> applyColors(tempUiProperty?.j, tempUiProperty?.i)
                    else -> {
                        val defaultNameColor = uiProperties?.A?.textColor as String?
                        applyColors(defaultNameColor, cardBackgroundColor)
                    }
                }
            }

            d.vendors_privacy_notice_tv -> e.r(hasFocus, tvPolicyUrl, tempUiProperty)
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // The toggle does not consume the key. With DPAD_LEFT from e.a, none of the checks below
        // match unless keyCode is BACK, so the method returns false.
        if (v.id == d.tv_vd_card_consent && e.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Raised before the flip, the reverse of the restore in onCreateView, so this change
            // is marked as made by the user.
            consentChangeAllowed = true
            consentCheckbox.isChecked = !consentCheckbox.isChecked
        }
        // Open the policy URL as a QR code.
        if (v.id == d.vendors_privacy_notice_tv && e.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            val policyUrl = vendorDetails?.optString("policyUrl")
            val vendorTitle = vendorModel?.c

            // The arguments, URL and title are set before show. uiProperties is handed over
            // through a static field of the shown fragment's class, so every instance of that
            // class shares it.
            val fragment = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e()
            val args = Bundle()
            args.putString("OTTVQrCode", "QRCode")
            fragment.arguments = args

            fragment.o = policyUrl
            fragment.p_2 = vendorTitle
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.e.t = uiProperties

            // Shown with childFragmentManager under the tag "QRCode"; returning true keeps the key
            // from reaching other handlers.
            fragment.show(childFragmentManager, "QRCode")
            return true
        }

        // Back is matched on the raw keyCode and only on key release, and it sends the listener
        // the same code 24 as the case below.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            navigationListener?.c(24)
            return true
        }
        // Codes here come from e.a rather than keyCode. Unmatched codes return false so the view
        // handles them.
        when (e.a(keyCode, event)) {
            24 -> {
                navigationListener?.c(24)
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                navigationListener?.c(KeyEvent.KEYCODE_DPAD_RIGHT)
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        e.d(fragmentContext, view)

        // The guard covers the null-context path of onCreateView, where the detail layout was
        // never bound.
        if (::vendorDetailLyt.isInitialized) {
            val secondaryMarginValue = when {
                // With alternateFocus the end margin is 0; otherwise the ot_tv_margin_secondary
                // dimension is applied in pixels.
                alternateFocus -> 0
                else ->
                    resources
                    .getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_tv_margin_secondary)
            }

            val params = vendorDetailLyt.layoutParams

            val marginParams: ViewGroup.MarginLayoutParams? =
                params as? ViewGroup.MarginLayoutParams

            // Only MarginLayoutParams carry an end margin; the as? cast yields null for any other
            // params type.
            marginParams?.marginEnd = secondaryMarginValue
            vendorDetailLyt.layoutParams = marginParams
        }

        fragmentContext?.let { currentContext ->
            val accessibilityManager =
                currentContext.getSystemService(Context.ACCESSIBILITY_SERVICE)
                        as AccessibilityManager

            // Because let is inline, this return ends onViewCreated. The label link and the
            // delegates below are set only when accessibility is on or no context is held.
            if (!accessibilityManager.isEnabled) return
        }

        // labelFor links the label to the checkbox, so accessibility services read it as that
        // checkbox's label.
        consentToggleLabel.labelFor = consentCheckbox.id
        tvPolicyUrl.accessibilityDelegate = k0(this, 0)

        consentCard.accessibilityDelegate = k0(this, 1)
    }

    companion object {
        /**
         * Shared by every instance and read in onCreateView, onFocusChange and onKey. It starts as
         * a fresh h() and, being a var, can be replaced from outside.
         */
        @JvmField
        var uiProperties: h? = h()
    }
}
