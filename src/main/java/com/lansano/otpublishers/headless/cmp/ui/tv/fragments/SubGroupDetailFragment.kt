/*
 * Shows the details of one consent group in a side-docked TV sheet: its title and description,
 * consent and legitimate-interest cards, buttons that open partner and SDK list dialogs and a
 * group-details dialog, and optionally a list of its subgroups. The caller fills the public
 * fields, at least groupJson, groupData and sdk, before the view is created, because onCreateView
 * calls populateViews, which dereferences them with !!. populateViews derives consentStatus from
 * groupJson and picks one of two card modes: single toggle, using consentCheckBox and
 * legIntCheckBox, or paired on/off boxes, using consentOnCheckBox and consentOffCheckBox. Key and
 * focus events then flow into onKey, the select methods and onFocusChange, which recolour views
 * and push consent changes to sdk through updateConsent, while onResume re-reads the stored values
 * so the boxes match the sdk. navigateBack calls j() on the listener reached through preferences,
 * when there is one, and dismisses the sheet.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyletec.IntMath
import com.cyletec.RequestConfig
import com.cyletec.SheetDismissFragment
import com.cyletec.ThemeWrapperContext
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.core.view.ViewCompat

/**
 * Serves as the key and focus listener for its own back button, list buttons and consent cards,
 * and is passed as an adapters.d to the subgroup adapter that populateViews builds.
 */
class SubGroupDetailFragment : SheetDismissFragment(), com.lansano.otpublishers.headless.cmp.ui.tv.adapters.d,
    View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Created only by populateViews, and only when hideSubgroupList is false and groupData.n.e is
     * true; otherwise it stays null.
     */
    @JvmField var subgroupAdapter: com.lansano.otpublishers.headless.cmp.ui.tv.adapters.f? = null
    @JvmField var divider: View? = null
    /**
     * Background and status colours of this card are set, together with consentCheckBox,
     * consentOnCheckBox, groupStatusOn and alwaysActiveStatus, by applyConsentOnColors.
     */
    @JvmField var cardConsentOn: LinearLayout? = null
    /**
     * Background and status colours of this card are set, together with legIntCheckBox,
     * consentOffCheckBox and groupStatusOff, by applyConsentOffColors.
     */
    @JvmField var cardConsentOff: LinearLayout? = null
    @JvmField var alwaysActiveStatus: TextView? = null
    /**
     * consentCheckBox and legIntCheckBox are the boxes used in single-toggle mode; populateViews
     * hides them in paired mode.
     */
    @JvmField var consentCheckBox: CheckBox? = null
    @JvmField var legIntCheckBox: CheckBox? = null
    /**
     * consentOnCheckBox and consentOffCheckBox are the paired-mode boxes; the paired handlers keep
     * exactly one of them checked after a change.
     */
    @JvmField var consentOnCheckBox: CheckBox? = null
    @JvmField var consentOffCheckBox: CheckBox? = null
    @JvmField var backButton: ImageButton? = null
    /**
     * Every paired-mode change and every single-toggle on-card selection writes 1 here, except
     * that selectConsentOnCard turns any value above 1 into 3.
     */
    @JvmField var consentState: Int = 0
    @JvmField var cardListOfPartners: LinearLayout? = null
    @JvmField var cardListOfPolicy: LinearLayout? = null
    @JvmField var listOfPartnersButton: Button? = null
    @JvmField var listOfPolicyButton: Button? = null
    @JvmField var cardListOfSdks: LinearLayout? = null
    @JvmField var categoryTitle: TextView? = null
    @JvmField var listOfSdksButton: Button? = null
    @JvmField var categoryDesc: TextView? = null
    /**
     * Computed in populateViews by passing groupData.k.a to e.p, then parsed as a colour for
     * groupLayout.
     */
    @JvmField var backgroundColor: String? = null
    @JvmField var subgroupListTitle: TextView? = null
    @JvmField var groupStatusOn: TextView? = null
    @JvmField var vendorCount: TextView? = null
    @JvmField var groupStatusOff: TextView? = null
    @JvmField var partnersArrow: ImageView? = null
    @JvmField var subgroupList: RecyclerView? = null
    @JvmField var policyArrow: ImageView? = null
    /**
     * Captured in onCreate and passed to e.d in onViewCreated.
     */
    @JvmField var context: Context? = null
    @JvmField var sdkListArrow: ImageView? = null
    @JvmField var legalDesc: TextView? = null
    /**
     * Must be set before the view is created: populateViews and onFocusChange read groupData.k
     * with !!, and its l, b, c, d and n fields drive labels, mode and the subgroup list.
     */
    @JvmField var groupData: com.lansano.otpublishers.headless.cmp.ui.datamodels.a? = null
    /**
     * Source of the stored purpose consent and legitimate-interest values, and target of
     * updatePurposeConsent; most methods dereference it with !!.
     */
    @JvmField var sdk: OTPublishersHeadlessSDK? = null
    @JvmField var consentStatus: com.lansano.otpublishers.headless.cmp.ui.datamodels.b? = null
    /**
     * JSON of the shown group; the code reads groupId, groupName, groupDescription,
     * descriptionLegal, vendorsLinkedInfo, legIntStatus, consentToggleStatus, isIabPurpose, type
     * and children from it.
     */
    @JvmField var groupJson: JSONObject? = null
    @JvmField var groupLayout: LinearLayout? = null
    @JvmField var showAllSubgroups: Boolean = false
    /**
     * navigateBack casts its b to adapters.f and that adapter's g to adapters.d to reach a
     * listener; a null here skips that call.
     */
    @JvmField var preferences: com.lansano.otpublishers.headless.Internal.Preferences.b? = null
    /**
     * When true, populateViews never builds the subgroup adapter and the divider ends hidden.
     */
    @JvmField var hideSubgroupList: Boolean = false
    /**
     * Both launch flags are set when a list dialog is requested and cleared 500 ms later through
     * view.postDelayed, so repeated key presses inside that window are ignored.
     */
    @JvmField var vendorLaunchInProgress: Boolean = false
    @JvmField var sdkLaunchInProgress: Boolean = false
    /**
     * ARGB value with zero alpha, used as the background of a card that does not have focus.
     */
    @JvmField val transparentColor: String = "#00FFFFFF"
    /**
     * Starts true and is recomputed by populateViews; onKey, the select methods and onResume use
     * it to choose between the single-toggle boxes and the paired boxes.
     */
    @JvmField var isSingleToggle: Boolean = true
    private val TAG: String = "TVPCDetail"
    /**
     * Fragment tags under which the SDK and vendor list dialogs are added to childFragmentManager,
     * so a second request can find an existing one.
     */
    private val SDK_LIST_TAG: String = "OT_SDK_LIST"
    private val VENDOR_IAB_TAG: String = "OT_VENDOR_LIST"

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the right-slide sheet theme before onCreateDialog builds the dialog.
        setStyle(0, R.style.OTRightSlideSheetStyle)
        context = getContext()
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog: android.app.Dialog = super.onCreateDialog(savedInstanceState)
        // The show and key listeners are each built from this fragment and an integer argument.
        dialog.setOnShowListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.a(this, 27))
        dialog.setOnKeyListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.f(this, 26))
        return dialog
    }

    override fun a() {
        throw NullPointerException()
    }

    override fun c(index: Int) {
        throw NullPointerException()
    }

    override fun j() {
        throw NullPointerException()
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        val themedContext = requireContext()
        val layoutFileViewId = R.layout.ot_pc_subgroupdetail_tv
        val view: View
        // When Internal.a.y returns true, the inflater is cloned onto a ThemeWrapperContext with
        // Theme_AppCompat_Light_NoActionBar, so the layout resolves its attributes from that
        // theme; otherwise the given inflater is used unchanged.
        if (com.lansano.otpublishers.headless.Internal.a.y(themedContext)) {
            val theme: Int = R.style.Theme_AppCompat_Light_NoActionBar
            val contextThemeWrapper: Context = ThemeWrapperContext(theme, themedContext)
            val localInflater: LayoutInflater = inflater.cloneInContext(contextThemeWrapper)
            view = localInflater.inflate(layoutFileViewId, container, false)
        } else {
            view = inflater.inflate(layoutFileViewId, container, false)
        }

        categoryTitle = view.findViewById<TextView>(R.id.tv_category_title)
        categoryDesc = view.findViewById<TextView>(R.id.tv_category_desc)
        subgroupList = view.findViewById<RecyclerView>(R.id.tv_subgroup_list)
        subgroupListTitle = view.findViewById<TextView>(R.id.subgroup_list_title)
        divider = view.findViewById<View>(R.id.ot_grp_dtl_sg_div)
        groupLayout = view.findViewById<LinearLayout>(R.id.tv_grp_detail_lyt)
        cardConsentOn = view.findViewById<LinearLayout>(R.id.tv_sg_card_on)
        cardConsentOff = view.findViewById<LinearLayout>(R.id.tv_sg_card_off)
        consentOnCheckBox = view.findViewById<CheckBox>(R.id.tv_consent_on_sg_cb)
        consentOffCheckBox = view.findViewById<CheckBox>(R.id.tv_consent_off_sg_cb)
        groupStatusOn = view.findViewById<TextView>(R.id.group_status_on_tv)
        groupStatusOff = view.findViewById<TextView>(R.id.group_status_off_tv)
        legalDesc = view.findViewById<TextView>(R.id.ot_iab_legal_desc_tv)
        alwaysActiveStatus = view.findViewById<TextView>(R.id.always_active_status_iab)
        consentCheckBox = view.findViewById<CheckBox>(R.id.tv_consent_cb)
        legIntCheckBox = view.findViewById<CheckBox>(R.id.tv_li_cb)
        backButton = view.findViewById<ImageButton>(R.id.tv_sub_grp_back)
        vendorCount = view.findViewById<TextView>(R.id.sg_tv_vendor_count)

        // The list uses the default vertical LinearLayoutManager.
        subgroupList!!.setHasFixedSize(true)
        subgroupList!!.setLayoutManager(LinearLayoutManager(getActivity()))

        // onFocusChange recolours each of these views by its id when focus arrives or leaves.
        cardConsentOn!!.onFocusChangeListener = this
        cardConsentOff!!.onFocusChangeListener = this
        backButton!!.setOnKeyListener(this)
        // legalDesc has no id branch in onKey, so only the release of KEYCODE_BACK on it leads
        // anywhere, closing the sheet through navigateBack.
        legalDesc!!.setOnKeyListener(this)
        backButton!!.onFocusChangeListener = this
        cardListOfSdks = view.findViewById<LinearLayout>(R.id.card_list_of_sdks_sg)
        listOfSdksButton = view.findViewById<Button>(R.id.list_of_sdks_sg_tv)
        partnersArrow = view.findViewById<ImageView>(R.id.ot_list_of_partners_arrow)
        policyArrow = view.findViewById<ImageView>(R.id.ot_list_of_policy_arrow)
        sdkListArrow = view.findViewById<ImageView>(R.id.ot_sdk_list_arrow)
        // Calls to setChecked on legIntCheckBox, as in selectConsentOffCard and onKey, reach this
        // listener.
        legIntCheckBox!!.setOnCheckedChangeListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.l(this, 3))
        cardListOfPartners = view.findViewById<LinearLayout>(R.id.card_list_of_partners)
        listOfPartnersButton = view.findViewById<Button>(R.id.list_of_partners_tv)
        cardListOfPolicy = view.findViewById<LinearLayout>(R.id.card_list_of_policy_link)
        listOfPolicyButton = view.findViewById<Button>(R.id.list_of_policy_link_tv)
        listOfPartnersButton!!.setOnKeyListener(this)
        listOfPartnersButton!!.onFocusChangeListener = this
        listOfPolicyButton!!.setOnKeyListener(this)
        listOfPolicyButton!!.onFocusChangeListener = this
        listOfSdksButton!!.setOnKeyListener(this)
        listOfSdksButton!!.onFocusChangeListener = this
        // The consent cards get separate key listener objects rather than this fragment's onKey.
        cardConsentOn!!.setOnKeyListener(com.lansano.otpublishers.headless.cmp.ui.tv.fragments.a(this, 0))
        cardConsentOff!!.setOnKeyListener(com.lansano.otpublishers.headless.cmp.ui.tv.fragments.a(this, 1))
        backButton!!.setOnClickListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.n(this, 9))
        // Runs after every findViewById above, since populateViews dereferences these views with
        // !!.
        populateViews()

        val manager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The heading flags, content description and delegates below are applied only while the
        // accessibility service reports itself enabled.
        val mgr = if (manager.isEnabled) manager else null
        if (mgr != null) {
            ViewCompat.setAccessibilityHeading(categoryTitle!!, true)
            ViewCompat.setAccessibilityHeading(subgroupListTitle!!, true)
            // groupData.k.b0.l() must be non-null here, or the !! throws.
            backButton!!.setContentDescription(groupData?.k?.b0?.l()!!)
            ViewCompat.setAccessibilityDelegate(
                cardConsentOn!!,
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.s0(this, 0)
            )
            cardConsentOff!!.setAccessibilityDelegate(com.lansano.otpublishers.headless.cmp.ui.tv.fragments.t0(this, 0))
            listOfPolicyButton!!.setAccessibilityDelegate(com.lansano.otpublishers.headless.cmp.ui.tv.fragments.t0(this, 1))
            listOfPartnersButton!!.setAccessibilityDelegate(com.lansano.otpublishers.headless.cmp.ui.tv.fragments.t0(this, 2))
            listOfSdksButton!!.setAccessibilityDelegate(com.lansano.otpublishers.headless.cmp.ui.tv.fragments.t0(this, 3))
        }

        return view
    }

    /**
     * Each when block tests one id, so one call recolours at most one view; the fallback text
     * colour is used for the unfocused look.
     */
    override fun onFocusChange(view: android.view.View, hasFocus: Boolean) {
        val gData = this.groupData?.k!!
        // Example: when groupData.k.A.textColor is empty, tabCardsTextColor becomes "#696969", and
        // blurring tv_sg_card_on calls applyConsentOnColors("#696969", "#00FFFFFF").
        val tabCardsTextColor =
            if (android.text.TextUtils.isEmpty(gData.A.textColor as String?)) "#696969" else (gData.A.textColor as String?)!!
        val focusBGColor = transparentColor
        when (view.id) {
            // A focused card takes gData.N.j as its foreground colour and gData.N.i as its
            // background; losing focus reverts to the text colour over transparentColor.
            R.id.tv_sg_card_on -> if (hasFocus) applyConsentOnColors(
                gData.N.j!!, gData.N.i!!) else applyConsentOnColors(tabCardsTextColor, focusBGColor)
        }
        when (view.id) {
            R.id.tv_sg_card_off -> if (hasFocus) applyConsentOffColors(
                gData.N.j!!, gData.N.i!!) else applyConsentOffColors(tabCardsTextColor, focusBGColor)
        }
        when (view.id) {
            // The list buttons pass their focus state, the button and gData.N to e.r;
            // populateViews makes the same call with false to set the initial look.
            R.id.list_of_partners_tv -> com.lansano.otpublishers.headless.UI.Helper.e.r(hasFocus, listOfPartnersButton, gData.N)
        }
        when (view.id) {
            R.id.list_of_policy_link_tv -> com.lansano.otpublishers.headless.UI.Helper.e.r(hasFocus, listOfPolicyButton, gData.N)
        }
        when (view.id) {
            R.id.list_of_sdks_sg_tv -> com.lansano.otpublishers.headless.UI.Helper.e.r(hasFocus, listOfSdksButton, gData.N)
        }
        when (view.id) {
            // The back button passes its focus state, gData.N and the fallback text colour to e.o,
            // matching the false call at the end of populateViews.
            R.id.tv_sub_grp_back -> com.lansano.otpublishers.headless.UI.Helper.e.o(hasFocus, gData.N, backButton!!, tabCardsTextColor)
        }
    }

    fun applyConsentOnColors(checkedColor: String, bgColor: String) {
        // Both the checked state and the default state map to the same colour, so the box tint
        // does not change when it is checked or unchecked.
        val colorStateList = android.content.res.ColorStateList(
            arrayOf<IntArray?>(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(android.graphics.Color.parseColor(checkedColor),
                android.graphics.Color.parseColor(checkedColor))
        )
        consentCheckBox!!.buttonTintList = colorStateList
        consentOnCheckBox!!.buttonTintList = colorStateList
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // arguments must be colour strings such as "#696969".
        alwaysActiveStatus!!.setTextColor(android.graphics.Color.parseColor(checkedColor))
        groupStatusOn!!.setTextColor(android.graphics.Color.parseColor(checkedColor))
        // bgColor is only used for the card's background; every other view here takes
        // checkedColor.
        cardConsentOn!!.setBackgroundColor(android.graphics.Color.parseColor(bgColor))
        com.lansano.otpublishers.headless.UI.Helper.e.h(groupStatusOn!!, checkedColor)
    }

    /**
     * Mirrors applyConsentOnColors for the off card, its legitimate-interest box, its paired box
     * and groupStatusOff.
     */
    fun applyConsentOffColors(checkedColor: String, bgColor: String) {
        val colorStateList = android.content.res.ColorStateList(
            arrayOf<IntArray?>(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(android.graphics.Color.parseColor(checkedColor),
                android.graphics.Color.parseColor(checkedColor))
        )
        legIntCheckBox!!.buttonTintList = colorStateList
        consentOffCheckBox!!.buttonTintList = colorStateList
        groupStatusOff!!.setTextColor(android.graphics.Color.parseColor(checkedColor))
        cardConsentOff!!.setBackgroundColor(android.graphics.Color.parseColor(bgColor))
        com.lansano.otpublishers.headless.UI.Helper.e.h(groupStatusOff!!, checkedColor)
    }

    /**
     * Handles selection of the consent-off card.
     */
    fun selectConsentOffCard() {
        // In single-toggle mode only legIntCheckBox flips; no updateConsent call is made here, so
        // any stored change comes from the listener attached to that box in onCreateView.
        if (isSingleToggle) {
            val li = legIntCheckBox
            if (li != null) {
                li.isChecked = !li.isChecked
                return
            }
        } else {
            val offCb = consentOffCheckBox
            // Selecting an off card that is already checked does nothing; otherwise consent is
            // written as false before the boxes are swapped.
            if (offCb != null && !offCb.isChecked) {
                updateConsent(false)
                consentOnCheckBox?.isChecked = false
                offCb.isChecked = true
                consentState = 1
            }
        }
    }

    /**
     * Handles selection of the consent-on card.
     */
    fun selectConsentOnCard() {
        if (isSingleToggle) {
            // The box is flipped first and the new value is written to the sdk, so each selection
            // alternates true and false.
            val isOnChecked: Boolean = !consentCheckBox!!.isChecked
            consentCheckBox!!.isChecked = isOnChecked
            updateConsent(isOnChecked)
            // Example: consentState 0 or 1 becomes 1, while 2 or 3 becomes 3.
            consentState = if (consentState > 1) 3 else 1
            return
        }
        val onCb = consentOnCheckBox
        // Selecting an on card that is already checked does nothing; otherwise consent is written
        // as true and the off box is cleared.
        if (onCb != null && !onCb.isChecked) {
            updateConsent(true)
            onCb.isChecked = true
            consentOffCheckBox?.isChecked = false
            consentState = 1
        }
    }

    /**
     * Returns true only for the list buttons, the back button and a released BACK key; the consent
     * card branches change state but fall through, so they return false unless a later check
     * matches.
     */
    override fun onKey(v: android.view.View, keyCode: Int, event: android.view.KeyEvent): Boolean {
        // Every branch compares the value of e.a(keyCode, event) with KEYCODE_DPAD_LEFT to decide
        // whether a card or button acts.
        if (!isSingleToggle) {
            // The two paired branches repeat the checks in the select methods: only a change of
            // state writes consent and swaps the boxes.
            if (v.id == R.id.tv_sg_card_on
                && com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, event) == android.view.KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                if (!consentOnCheckBox!!.isChecked()) {
                    updateConsent(true)
                    consentOnCheckBox!!.setChecked(true)
                    consentOffCheckBox!!.setChecked(false)
                    consentState = 1
                }
            } else if (v.id == R.id.tv_sg_card_off
                && com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, event) == android.view.KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                if (!consentOffCheckBox!!.isChecked()) {
                    updateConsent(false)
                    consentOnCheckBox!!.setChecked(false)
                    consentOffCheckBox!!.setChecked(true)
                    consentState = 1
                }
            }
            // In paired mode these delegate resets and the event sent from groupStatusOn run for
            // any key that reaches this listener, not only for card actions.
            ViewCompat.setAccessibilityDelegate(
                groupStatusOn!!,
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.s0(this, 1)
            )
            ViewCompat.setAccessibilityDelegate(
                groupStatusOff!!,
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.s0(this, 2)
            )
            groupStatusOn!!.sendAccessibilityEvent(2048)
        } else if (v.id == R.id.tv_sg_card_on
            && com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, event) == android.view.KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Single-toggle on card: flips consentCheckBox and writes the new value to the sdk.
            val isOnChecked: Boolean = !consentCheckBox!!.isChecked()
            consentCheckBox!!.setChecked(isOnChecked)
            updateConsent(isOnChecked)
        } else if (v.id == R.id.tv_sg_card_off
            && com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, event) == android.view.KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Single-toggle off card: only flips legIntCheckBox; the box's own listener sees the
            // change.
            legIntCheckBox!!.setChecked(!legIntCheckBox!!.isChecked())
        }
        if (v.id == R.id.list_of_partners_tv
            && com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, event) == android.view.KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            showVendorList()
            return true
        }
        if (v.id == R.id.list_of_policy_link_tv
            && com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, event) == android.view.KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            showGroupDetailsDialog()
            return true
        }
        if (v.id == R.id.tv_sub_grp_back
            && com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, event) == android.view.KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            navigateBack()
            return true
        }
        // Handled for any view that uses this listener, and only on ACTION_UP, so the press of
        // BACK still returns false.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK
            && event.getAction() == android.view.KeyEvent.ACTION_UP
        ) {
            navigateBack()
            return true
        }
        if (v.id == R.id.list_of_sdks_sg_tv
            && com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, event) == android.view.KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            showSdkList()
            return true
        }
        return false
    }

    /**
     * Updates the purpose consent of this group
     */
    fun updateConsent(isActive: Boolean) {
        // optString gives an empty string when groupId is absent, and that empty id is what gets
        // written.
        val consentId: String = groupJson!!.optString("groupId")

        OTLogger.c(
            6,
            "OneTrust",
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
        // The purpose consent is always written to the sdk; the extra call below runs only for
        // groups that are not IAB purposes.
        sdk!!.updatePurposeConsent(consentId, isActive)

        // optBoolean returns false when isIabPurpose is missing, so such groups also take the
        // extra Helper.f path.
        if (!groupJson!!.optBoolean("isIabPurpose")) {
            com.lansano.otpublishers.headless.Internal.Helper.f(1, requireContext())
                .g(sdk!!, consentId, isActive)
        }
    }

    fun navigateBack() {
        sdk!!.getPurposeConsentLocal(groupJson!!.optString("groupId"))
        sdk!!.getPurposeLegitInterestLocal(groupJson!!.optString("groupId"))
        // The owning list is told only when preferences was handed over; the sheet closes either way.
        ((preferences?.b as com.lansano.otpublishers.headless.cmp.ui.tv.adapters.f?)?.g
                as com.lansano.otpublishers.headless.cmp.ui.tv.adapters.d?)?.j()
        // Dismisses whether or not the listener above was found.
        dismiss()
    }

    fun showGroupDetailsDialog() {
        // Stays null when groupJson is null, and in that case no dialog is shown.
        var groupInfoDialog: m0? = null

        val fragmentManager = childFragmentManager
        // The only guard against duplicates here is this tag lookup; unlike the list dialogs there
        // is no launch flag.
        val existingDialog = fragmentManager.findFragmentByTag("right_docked_dialog")

        // Check if the dialog is already added
        if (existingDialog == null || !existingDialog.isAdded) {

            // The new m0 gets a TVIllustration argument of GroupDetails, groupJson as s and,
            // below, groupData as t before it is shown.
            groupJson?.let { jsonData ->
                val newDialog = m0()
                val args = android.os.Bundle()
                args.putString("TVIllustration", "GroupDetails")
                newDialog.arguments = args
                val hadData = newDialog.s != null
                newDialog.s = jsonData
                if (hadData) {
                    newDialog.b()
                }
                groupInfoDialog = newDialog
            }

            // Pass the group data
            groupInfoDialog?.t = groupData

            // Shown under the same tag the lookup above searches for.
            groupInfoDialog?.show(fragmentManager, "right_docked_dialog")
        }
    }

    fun showSdkList() {
        // Check if dialog is already showing to prevent duplicates
        val existingDialog = childFragmentManager.findFragmentByTag(SDK_LIST_TAG)
        // A dialog already added under SDK_LIST_TAG blocks a second one before the launch flag is
        // checked.
        if (existingDialog != null && existingDialog.isAdded) {
            OTLogger.c(3, TAG, "SDK list fragment already showing, ignoring duplicate request")
            return
        }
        
        // Prevent rapid successive calls
        if (sdkLaunchInProgress) {
            OTLogger.c(3, TAG, "SDK list launch already in progress, ignoring duplicate request")
            return
        }
        // Set before the dialog is built; the postDelayed call at the end clears it.
        sdkLaunchInProgress = true
        
        // Holds just this group's id, or an empty string when groupId is absent, since optString
        // never yields null.
        val consentIds: java.util.ArrayList<String> = java.util.ArrayList<String>()
        groupJson?.let { json ->
            json.optString("groupId")?.let { consentIds.add(it) }
        }
        
        // Built only when sdk is non-null; otherwise nothing is shown but the flag is still set
        // and cleared later.
        val sdkListDialog = sdk?.let { sdkInstance ->
            o().apply {
                arguments = android.os.Bundle().apply {
                    putString("TV_PC_CONTENT", "OT_SDK_LIST")
                }
                this.o = null
                this.w = consentIds
                this.Q = sdkInstance
                this.R = null
                this.Y = null
            }
        }
        
        // B0, C0 and D0 are written on the class o itself, so they are shared by every o instance
        // and are set before show is called.
        val data = groupData
        // Example: with groupData non-null and b true, B0 gets groupData.k, C0 gets true and D0
        // gets groupData; with groupData null all three are null or false.
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.o.B0 =
            data?.k
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.o.C0 =
            data != null && data.b
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.o.D0 =
            data
        sdkListDialog?.show(childFragmentManager, SDK_LIST_TAG)
        // Clears the flag after 500 ms through the fragment's view, so a press within that window
        // is ignored.
        view?.postDelayed({ sdkLaunchInProgress = false }, 500) // Reset flag after delay
    }

    fun showVendorList() {
        // Check if dialog is already showing to prevent duplicates
        val existingDialog = childFragmentManager.findFragmentByTag(VENDOR_IAB_TAG)
        // Same two-step duplicate guard as showSdkList, using VENDOR_IAB_TAG and
        // vendorLaunchInProgress.
        if (existingDialog != null && existingDialog.isAdded) {
            OTLogger.c(3, TAG, "Vendor list fragment already showing, ignoring duplicate request")
            return
        }
        
        // Prevent rapid successive calls
        if (vendorLaunchInProgress) {
            OTLogger.c(3, TAG, "Vendor list launch already in progress, ignoring duplicate request")
            return
        }
        vendorLaunchInProgress = true
        
        // Maps the group's id to its type; both use optString, so a missing key becomes an empty
        // string.
        val groupIdToType = java.util.HashMap<String, String>()
        groupJson?.let { json ->
            json.optString("groupId")?.let { groupId ->
                groupJson?.optString("type")?.let { type ->
                    groupIdToType[groupId] = type
                }
            }
        }
        
        // Built only when sdk is non-null; the a0 gets the sdk, its otVendorUtils, x true, the
        // id-to-type map and Z set to "iab", while q, p and o0 stay null.
        val vendorListDialog = sdk?.let { sdkInstance ->
            a0().apply {
                arguments = android.os.Bundle().apply {
                    putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
                }
                this.q = null
                this.p = null
                this.o = sdkInstance
                this.y = sdkInstance.otVendorUtils
                this.x = true
                this.w = groupIdToType
                this.Z = "iab"
                this.o0 = null
            }
        }
        
        // The flag is cleared 500 ms later, as in showSdkList.
        vendorListDialog?.show(childFragmentManager, VENDOR_IAB_TAG)
        view?.postDelayed({ vendorLaunchInProgress = false }, 500) // Reset flag after delay
    }

    /**
     * Rebuilds the whole sheet from groupJson, groupData and sdk; every visibility is reset first
     * and then turned on by the rules below, so calling it again gives the same result for the
     * same data.
     */
    fun populateViews() {
        // When groupJson is null, consentStatus becomes null and the consentStatus?.f!! check
        // below throws, so groupJson is required.
        val consentToShow: org.json.JSONObject? = groupJson
        this.consentStatus = if (consentToShow != null) {
            com.lansano.otpublishers.headless.UI.TVUI.adapter.p.h(consentToShow)
        } else {
            null
        }
        // Single toggle when forced by the group data or when a toggle label is configured
        this.isSingleToggle =
            groupData?.b == true || !android.text.TextUtils.isEmpty(groupData?.l?.consentToggleLabel as String?)

        // Header dynamic data
        com.lansano.otpublishers.headless.UI.Helper.j.I(
            requireContext(), categoryTitle!!,
            groupJson?.optString("groupName")
        )
        if (com.lansano.otpublishers.headless.Internal.Helper.g.U(requireContext())) {
            categoryTitle!!.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START)
        }
        // These labels may be replaced further down in single-toggle mode.
        groupStatusOn!!.setText(groupData?.l?.consentOnLabel as String?)
        groupStatusOff!!.setText(groupData?.l?.consentOffLabel as String?)

        // Both descriptions start hidden and exactly one becomes visible: the legal text when
        // consentStatus.f is true and Internal.a.p(descriptionLegal) is false, otherwise the group
        // description.
        legalDesc!!.setVisibility(android.view.View.GONE)
        categoryDesc!!.setVisibility(android.view.View.GONE)
        if (consentStatus?.f!!) {
            if (!com.lansano.otpublishers.headless.Internal.a.p(
                    groupJson!!
                        .optString("descriptionLegal")
                )
            ) {
                legalDesc!!.setVisibility(android.view.View.VISIBLE)
                com.lansano.otpublishers.headless.UI.Helper.j.I(
                    requireContext(), legalDesc!!, groupJson?.optString(
                        "descriptionLegal"
                    )
                )
                if (com.lansano.otpublishers.headless.Internal.Helper.g.U(requireContext())) {
                    legalDesc!!.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START)
                }
            } else {
                // consentStatus.f is true but the legal text check failed, so the group
                // description is shown instead.
                categoryDesc!!.setVisibility(android.view.View.VISIBLE)
                com.lansano.otpublishers.headless.UI.Helper.j.I(
                    requireContext(), categoryDesc!!,
                    groupJson?.optString("groupDescription")
                )
                if (com.lansano.otpublishers.headless.Internal.Helper.g.U(requireContext())) {
                    categoryDesc!!.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START)
                }
            }
        } else {
            categoryDesc!!.setVisibility(android.view.View.VISIBLE)
            com.lansano.otpublishers.headless.UI.Helper.j.I(
                requireContext(), categoryDesc!!,
                groupJson
                    ?.optString("groupDescription")
            )
            if (com.lansano.otpublishers.headless.Internal.Helper.g.U(requireContext())) {
                categoryDesc!!.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START)
            }
        }


        // Button texts
        listOfPartnersButton!!
            .setText((groupData?.l?.partnersButton as com.lansano.otpublishers.headless.UI.UIProperty.f?)?.a?.text as String?)
        // Button texts come from groupData.l; a card is later shown only when its text is
        // non-empty.
        listOfPolicyButton!!
            .setText((groupData?.l?.policyLinkButton as com.lansano.otpublishers.headless.UI.UIProperty.f?)?.a?.text as String?)
        // Card and buttons visibility
        cardListOfPartners!!.setVisibility(android.view.View.GONE)
        // Partner card needs consentStatus.f and a non-empty partners text; policy card needs
        // consentStatus.l and a non-empty policy text. The checks at the status.f and status.l
        // steps later repeat these.
        cardListOfPolicy!!.setVisibility(android.view.View.GONE)
        if (consentStatus?.f!!) { //  Add partner card

            if (!android.text.TextUtils.isEmpty(
                    (groupData?.l?.partnersButton as com.lansano.otpublishers.headless.UI.UIProperty.f?)?.a?.text as String?
                )
            ) cardListOfPartners!!.setVisibility(
                android.view.View.VISIBLE
            )
        }
        if (consentStatus?.l!!) {

            if (!android.text.TextUtils.isEmpty(
                    (groupData?.l?.policyLinkButton as com.lansano.otpublishers.headless.UI.UIProperty.f?)?.a?.text as String?
                )
            ) cardListOfPolicy!!.setVisibility(
                android.view.View.VISIBLE
            )
        }
        backButton!!.setVisibility(android.view.View.VISIBLE)
        // Linked vendors info
        try {
            // optString returns an empty string for a missing key, so the count is shown only when
            // Internal.a.p(linkedVendorCount) is false.
            val linkedVendorCount = groupJson?.optString("vendorsLinkedInfo")
            if (!com.lansano.otpublishers.headless.Internal.a.p(linkedVendorCount)) {
                com.lansano.otpublishers.headless.UI.Helper.j.I(requireContext(), vendorCount!!, linkedVendorCount)
                if (com.lansano.otpublishers.headless.Internal.Helper.g.U(requireContext())) {
                    vendorCount!!.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START)
                }
                vendorCount!!.setVisibility(android.view.View.VISIBLE)
                // When the count is shown, groupData.l.vendorCountText must have a non-null text
                // colour, or the !! throws.
                vendorCount!!.setTextColor(
                    android.graphics.Color.parseColor(
                        ((groupData?.l?.vendorCountText as RequestConfig?)?.textColor as String?)!!
                    )
                )
            } else {
                vendorCount!!.setVisibility(android.view.View.GONE)
            }
        } catch (ex: org.json.JSONException) {
            // A JSONException is logged and leaves vendorCount as it was.
            IntMath.logError("json exception on vendor count calculation", ex.message, TAG)
        }

        // groupData.k and its a field must be non-null; the colours of the whole sheet come from
        // this object.
        val groupDetailsUI = groupData?.k!!
        backgroundColor = com.lansano.otpublishers.headless.UI.Helper.e.p(groupDetailsUI.a!!)
        // Falls back to "#696969" when A.textColor is empty, matching the fallback in
        // onFocusChange.
        var textColor: String = "#696969"
        if (!android.text.TextUtils.isEmpty(groupDetailsUI.A.textColor as String?)) {
            textColor = (groupDetailsUI.A.textColor as String?)!!
        }

        // UI properties
        this.categoryDesc!!.setTextColor(android.graphics.Color.parseColor(textColor))
        this.categoryTitle!!.setTextColor(android.graphics.Color.parseColor(textColor))
        // Parses the value e.p returned, so that value must be a colour string.
        groupLayout!!.setBackgroundColor(android.graphics.Color.parseColor(backgroundColor))
        divider!!.setBackgroundColor(android.graphics.Color.parseColor(textColor))
        subgroupListTitle!!.setTextColor(android.graphics.Color.parseColor(textColor))
        legalDesc!!.setTextColor(android.graphics.Color.parseColor(textColor))

        // Change button styles accordingly
        listOfPartnersButton.let { lstPtnrBtn ->
            com.lansano.otpublishers.headless.UI.Helper.e.r(false, lstPtnrBtn, groupDetailsUI.N)
        }

        // Each list button gets the same unfocused style onFocusChange gives it on blur.
        listOfPolicyButton.let { btn ->
            com.lansano.otpublishers.headless.UI.Helper.e.r(false, btn, groupDetailsUI.N)
        }

        listOfSdksButton.let { sdkBtn ->
            com.lansano.otpublishers.headless.UI.Helper.e.r(false, sdkBtn, groupDetailsUI.N)
        }

        // Card labels and colors
        applyConsentOnColors(textColor, transparentColor)
        // Both cards start in their unfocused colours, text colour over transparentColor.
        applyConsentOffColors(textColor, transparentColor)
        // The drawables are tinted in place, so the three arrows are tinted with the current text
        // colour.
        partnersArrow!!.drawable.setTint(android.graphics.Color.parseColor(textColor))
        sdkListArrow!!.drawable.setTint(android.graphics.Color.parseColor(textColor))
        policyArrow!!.drawable.setTint(android.graphics.Color.parseColor(textColor))
        // Resolves to the same value as textColor.
        var iconColor: String = "#696969"
        if (!android.text.TextUtils.isEmpty(groupDetailsUI.A.textColor as String?)) {
            iconColor = (groupDetailsUI.A.textColor as String?)!!
        }
        // Back button UI properties
        com.lansano.otpublishers.headless.UI.Helper.e.o(
            false, groupDetailsUI.N, backButton!!,
            iconColor
        )

        // Non-null here, since the checks on consentStatus above already passed.
        val status = this.consentStatus!!

        //  Consent visibility and labels
        cardConsentOn!!.setVisibility(android.view.View.GONE)
        // Example: with status.a false, status.d true and status.f false, only the on card is
        // shown and the back button's next focus down points to it.
        cardConsentOff!!.setVisibility(android.view.View.GONE)
        if (status.a || status.d) {
            cardConsentOn!!.setVisibility(android.view.View.VISIBLE)
        }

        // With status.f, status.d shows the on card and status.c, the legitimate-interest flag,
        // shows the off card.
        if (status.f) {
            if (status.d) {
                cardConsentOn!!.setVisibility(android.view.View.VISIBLE)
            }
            if (status.c) { //  Legitimate interest
                cardConsentOff!!.setVisibility(android.view.View.VISIBLE)
            }
        }
        // D-pad down from the back button moves to the on card when it is visible, otherwise to
        // the category description.
        if (cardConsentOn!!.getVisibility() == android.view.View.VISIBLE) {
            backButton!!.setNextFocusDownId(R.id.tv_sg_card_on)
        } else {
            backButton!!.setNextFocusDownId(R.id.tv_category_desc)
        }

        if (status.f) {
            if (!android.text.TextUtils.isEmpty(
                    (groupData?.l?.partnersButton as com.lansano.otpublishers.headless.UI.UIProperty.f?)?.a?.text as String?
                )
            ) cardListOfPartners!!.setVisibility(
                android.view.View.VISIBLE
            )
        }
        if (status.l) {
            if (!android.text.TextUtils.isEmpty(
                    (groupData?.l?.policyLinkButton as com.lansano.otpublishers.headless.UI.UIProperty.f?)?.a?.text as String?
                )
            ) cardListOfPolicy!!.setVisibility(android.view.View.VISIBLE)
        }
        // The SDK card is shown only when both status.i and status.m are true.
        cardListOfSdks!!.setVisibility(
            if ((status.i && status.m)
            ) android.view.View.VISIBLE else android.view.View.GONE
        )
        listOfSdksButton!!
            .setText((groupData?.l?.sdkListButton as com.lansano.otpublishers.headless.UI.UIProperty.f?)?.a?.text as String?)


        // Three outcomes: an always-active group, single-toggle mode, or paired mode; an
        // always-active group whose label fails the check keeps the card visibility set above.
        if (status.a) { //  Show always active cat status
            val alwaysActiveText: String? = groupDetailsUI.J.text as String?
            if (!com.lansano.otpublishers.headless.Internal.a.p(alwaysActiveText)) {
                // An always-active label replaces both consent cards.
                cardConsentOn?.setVisibility(android.view.View.GONE)
                cardConsentOff?.setVisibility(android.view.View.GONE)
                alwaysActiveStatus?.setVisibility(android.view.View.VISIBLE)
                alwaysActiveStatus?.setText(alwaysActiveText)

                // p.a receives Color.GRAY and the configured text colour, which may be null.
                alwaysActiveStatus
                    ?.setTextColor(
                        com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a(
                            android.graphics.Color.GRAY,
                            groupDetailsUI.A.textColor as String?
                        )
                    )
            }
        } else if (this.isSingleToggle) {

            // Single-toggle mode hides the paired boxes and relabels both cards.
            consentOnCheckBox!!.setVisibility(android.view.View.GONE)
            consentOffCheckBox!!.setVisibility(android.view.View.GONE)
            (groupStatusOn)?.setText(
                groupData.let { data ->
                    if (data != null && data.b) data.c else data?.l?.consentToggleLabel as String?
                }
            )
            // The on label is groupData.c when groupData.b is true, otherwise the consent toggle
            // label; the off label is groupData.d, and groupData must be non-null here.
            groupStatusOff!!.setText(groupData!!.d)
            val consentValue: Int =
                sdk!!.getPurposeLegitInterestLocal(groupJson!!.optString("groupId"))
            // The off card and legIntCheckBox appear only when status.c is true and groupJson has
            // a legIntStatus key.
            val visibility: Int =
                if (status.c && groupJson!!.has("legIntStatus")) android.view.View.VISIBLE else android.view.View.GONE
            cardConsentOff!!.setVisibility(visibility)
            legIntCheckBox!!.setVisibility(visibility)
            consentCheckBox!!.setVisibility(android.view.View.VISIBLE)
            // The visibility is passed on, so applyLegIntState sets legIntCheckBox only when that
            // card is visible.
            applyLegIntState(visibility, consentValue)
        } else {
            // Paired mode shows the on and off boxes and hides the single-toggle pair.
            consentOnCheckBox?.setVisibility(android.view.View.VISIBLE)
            consentOffCheckBox?.setVisibility(android.view.View.VISIBLE)
            consentCheckBox?.setVisibility(android.view.View.GONE)
            legIntCheckBox?.setVisibility(android.view.View.GONE)
            var visibility: Int = android.view.View.VISIBLE

            // optInt returns 0 for a missing key, so only an explicit -1 hides both cards.
            if (groupJson?.optInt("consentToggleStatus") == -1) {
                visibility = android.view.View.GONE
            }
            if (((!this.isSingleToggle)
                        && !status.a)
            ) {
                cardConsentOn?.setVisibility(visibility)
                cardConsentOff?.setVisibility(visibility)
            }
        }

        // Stays hidden unless the subgroup block below shows it.
        subgroupListTitle!!.setVisibility(android.view.View.GONE)

        divider!!
            .setVisibility(cardListOfPartners!!.getVisibility())
        divider!!
            .setVisibility(cardListOfPolicy!!.getVisibility())

        // Attach and show the sub-group list when the group data enables it
        if (!this.hideSubgroupList) {
            // The subgroup list is attached only when groupData.n is non-null and n.e is true.
            val data = groupData
            if (data != null) {
                val nestedStatus = data.n
                if (nestedStatus != null && nestedStatus.e) {
                    // groupJson must hold a children array when n.e is true; optJSONArray returns
                    // null otherwise and the !! throws.
                    val subgroupsArray: org.json.JSONArray = groupJson!!.optJSONArray("children")!!
                    // The adapter gets the children, the sdk, this fragment as its listener,
                    // groupData, 0, showAllSubgroups and 160.
                    subgroupAdapter = com.lansano.otpublishers.headless.cmp.ui.tv.adapters.f(
                        subgroupsArray, requireContext(), sdk!!, this,
                        groupData!!, 0, showAllSubgroups, 160
                    )
                    subgroupList!!.setAdapter(subgroupAdapter)
                    subgroupListTitle!!
                        .setText(groupData?.l?.subgroupListTitle as String?)
                    subgroupListTitle!!.setVisibility(android.view.View.VISIBLE)
                    // With the list shown, the divider follows the off card's visibility, and the
                    // return skips the hide below.
                    divider!!
                        .setVisibility(cardConsentOff!!.getVisibility())
                    return
                }
            }
        }
        // Reached whenever the subgroup list is not attached.
        divider!!.setVisibility(android.view.View.GONE)
    }

    /**
     * The first parameter carries a View visibility value, not a boolean.
     */
    fun applyLegIntState(alwaysActiveStatus: Int, consentValue: Int) {
        // legIntCheckBox is updated only when the passed visibility is VISIBLE; any other value
        // leaves it unchanged.
        if (alwaysActiveStatus == android.view.View.VISIBLE) {
            legIntCheckBox!!.setChecked(consentValue == 1)
        }
        // Null when sdk is null, which leaves consentCheckBox unchecked.
        val consentStatus: Int? = sdk?.getPurposeConsentLocal(
            groupJson!!.optString("groupId")
        )
        // Only a stored value of exactly 1 checks the box; 0, -1 or null leave it unchecked.
        consentCheckBox!!.setChecked(consentStatus != null && consentStatus == 1)
    }

    /**
     * Re-reads the stored values each time the fragment resumes, so the boxes match what the sdk
     * holds.
     */
    override fun onResume() {
        super.onResume()

        // Update legitimate interest values
        val liValue: Int =
            sdk!!.getPurposeLegitInterestLocal(groupJson!!.optString("groupId"))
        // Example: a stored legitimate-interest value of -1 gives GONE, so applyLegIntState leaves
        // legIntCheckBox as it was.
        val alwaysActiveStatus = if ((liValue != -1))
                android.view.View.VISIBLE
            else
                android.view.View.GONE

        val data = this.groupData
        // When groupData.b is true, only applyLegIntState runs and the paired boxes are not
        // touched.
        if (data != null && data.b) {
            applyLegIntState(alwaysActiveStatus, liValue)
            return
        }

        // Update consent values
        val consentValue: Int? = sdk?.getPurposeConsentLocal(
            groupJson!!.optString("groupId")
        )
        // As in applyLegIntState, only a stored value of 1 counts as consent given.
        val isConsentOn: Boolean = consentValue != null && consentValue == 1
        if ((this.isSingleToggle)) {
            consentCheckBox?.setChecked(isConsentOn)
        } else {
            // Paired mode always ends with exactly one box checked: on for a value of 1, off for
            // anything else.
            if (isConsentOn) {
                consentOnCheckBox?.setChecked(true)
                consentOffCheckBox?.setChecked(false)
            } else {
                consentOffCheckBox?.setChecked(true)
                consentOnCheckBox?.setChecked(false)
            }
        }
    }

    /**
     * Sizes and places the dialog window once it exists, docking it as a full-height panel of
     * fixed width.
     */
    override fun onStart() {
        super.onStart()
        val dialog: android.app.Dialog? = this.getDialog()
        if ((dialog != null)) {
            val window: android.view.Window? = dialog.getWindow()
            if ((window != null)) {
                val params: android.view.WindowManager.LayoutParams = window.getAttributes()
                // The side is chosen by the flag e.a: START when it is true, END otherwise.
                params.gravity =
                    if (com.lansano.otpublishers.headless.UI.Helper.e.a
                    ) android.view.Gravity.START else android.view.Gravity.END
                params.width =
                    this.getResources()
                        .getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                window.setAttributes(params)
                // e.f receives the window after the size and gravity are set.
                com.lansano.otpublishers.headless.UI.Helper.e.f(window)
                // Parses the same value populateViews stored in backgroundColor; groupData.k.a
                // must be non-null.
                window
                    .getDecorView()
                    .setBackgroundColor(
                        android.graphics.Color
                            .parseColor(
                                com.lansano.otpublishers.headless.UI.Helper.e.p(this.groupData?.k?.a!!)
                            )
                    )
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes the context captured in onCreate and the new view to e.d.
        com.lansano.otpublishers.headless.UI.Helper.e.d(context, view)
        // Leaves early when the back button was not bound.
        val backBtn = backButton ?: return
        com.lansano.otpublishers.headless.Internal.Helper.g.o(backBtn, R.id.tv_sub_grp_back)
    }


}
