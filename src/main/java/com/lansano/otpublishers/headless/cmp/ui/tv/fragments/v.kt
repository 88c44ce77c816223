/*
 * A TV bottom-sheet dialog for filtering a vendor list by vendor type and by purpose. onCreate
 * stores the host activity, and onCreateView binds the views, shows or hides the type section
 * according to H, and preselects a type from F. It then reads the stored purpose groups from
 * shared preferences, switching to a profile store when multi-profile is enabled, and builds
 * adapter u around the selection map r. onKey reacts to the buttons and type rows: Clear empties
 * the selections, and Apply passes the chosen type and r to p_2, then dismisses. onFocusChange and
 * W restyle whichever control gains or loses focus.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyletec.ErrorLogger
import com.cyletec.ThemedContextWrapper
import com.lansano.otpublishers.headless.Internal.Helper.g
import com.lansano.otpublishers.headless.Internal.Helper.h
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.e
import com.lansano.otpublishers.headless.UI.Helper.j
import com.lansano.otpublishers.headless.UI.TVUI.adapter.p
import com.lansano.otpublishers.headless.d

import org.json.JSONArray
import org.json.JSONObject
import androidx.core.view.ViewCompat

@SuppressLint("NotifyDataSetChanged")
class v : BottomSheetDialogFragment(), View.OnKeyListener, View.OnFocusChangeListener {
    lateinit var filterTitle: TextView
    lateinit var typeHeader: TextView
    lateinit var iabVendorText: TextView
    lateinit var googleVendorText: TextView
    lateinit var purposeHeader: TextView

    @JvmField
    var u: com.lansano.otpublishers.headless.UI.adapter.t? = null
    lateinit var filterList: RecyclerView
    lateinit var btnClear: Button
    lateinit var btnApply: Button
    lateinit var backIcon: ImageButton
    lateinit var googleVendorItem: LinearLayout
    lateinit var googleVendorCheckBox: CheckBox
    lateinit var iabVendorItem: LinearLayout
    lateinit var iabVendorCheckBox: CheckBox
    lateinit var typeDivider: View

    /**
     * Vendor type preselected when the view is built. "GOOGLE" in any letter case checks the
     * Google row; any other value checks the IAB row. It is read only when H is true.
     */
    @JvmField
    var F: String = "IAB"
    /**
     * When false, the type header, both type rows and the divider are hidden, so b and c are not
     * called and neither checkbox is set at creation.
     */
    @JvmField
    var H: Boolean = false
    /**
     * Selection map handed to the adapter and, on Apply, to p_2. Clear replaces it with a new
     * empty map, and onCreateView replaces a null value before building the adapter.
     */
    @JvmField
    var r: HashMap<Any, Any>? = HashMap()
    /**
     * Receiver of the Apply result through a0(vendorType, r). When it is null, Apply still
     * dismisses the dialog.
     */
    @JvmField
    var p_2: a0? = null
    /**
     * Host activity, captured in onCreate. Most of onCreateView's binding and all of its
     * preference reads happen only when this is non-null.
     */
    @JvmField
    var o: FragmentActivity? = null

    companion object {
        @JvmField
        var I: com.lansano.otpublishers.headless.UI.UIProperty.a? = null

        @JvmField
        var L: com.lansano.otpublishers.headless.UI.UIProperty.h? = null

        /**
         * Restyles one vendor-type row. When focused, it takes background and text colors from
         * L.N, with TRANSPARENT as p.a's first argument. Otherwise it uses L.a with BLACK and
         * L.A.textColor with GRAY. The checkbox tint always follows the label color.
         */
        @JvmStatic
        fun W(hasFocus: Boolean, item: LinearLayout, text: TextView, checkBox: CheckBox) {
            val bgColor = L?.a
            val textColor = L?.A?.textColor as String?
            if (hasFocus) {
                val focusBg = L?.N?.i
                val focusText = L?.N?.j
                item.setBackgroundColor(p.a(Color.TRANSPARENT, focusBg))
                text.setTextColor(p.a(Color.TRANSPARENT, focusText))
                checkBox.buttonTintList = ColorStateList.valueOf(p.a(Color.TRANSPARENT, focusText))
            } else {
                item.setBackgroundColor(p.a(Color.BLACK, bgColor))
                text.setTextColor(p.a(Color.GRAY, textColor))
                checkBox.buttonTintList = ColorStateList.valueOf(p.a(Color.GRAY, textColor))
            }
        }
    }


    /**
     * o must be assigned here, before onCreateView runs, because the view binding depends on it.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        o = activity
        setStyle(0, com.lansano.otpublishers.headless.g.OTRightSlideSheetStyle)
    }

    /**
     * Show and key listeners are attached to the dialog that the superclass creates, before the
     * dialog is returned.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(com.lansano.otpublishers.headless.cmp.ui.tv.fragments.h(this, 2))
        dialog.setOnKeyListener(t(this, 0))
        return dialog
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        o?.let {
            // When Internal.a.y returns true for the activity, the layout is inflated through an
            // inflater wrapped in Theme_AppCompat_Light_NoActionBar. Otherwise the given inflater
            // is used as it is.
            val mView =
                if (com.lansano.otpublishers.headless.Internal.a.y(it)) inflater.cloneInContext(ThemedContextWrapper(com.lansano.otpublishers.headless.g.Theme_AppCompat_Light_NoActionBar, it)).inflate(com.lansano.otpublishers.headless.e.ot_tv_purpose_filter, container, false) else inflater.inflate(com.lansano.otpublishers.headless.e.ot_tv_purpose_filter, container, false)

            filterTitle = mView.findViewById(d.ot_tv_filter_title)
            filterList = mView.findViewById(d.ot_tv_filter_list)
            btnClear = mView.findViewById(d.ot_tv_filter_clear)
            btnApply = mView.findViewById(d.ot_tv_filter_apply)
            mView.findViewById<LinearLayout>(d.ot_tv_filter_layout).setBackgroundColor(p.a(Color.BLACK, L?.a))
            // The title takes focus first, so D-pad navigation starts from the top of the sheet.
            filterTitle.requestFocus()
            backIcon = mView.findViewById(d.tv_vl_filter_back)

            typeHeader = mView.findViewById(d.ot_tv_filter_type_header)
            googleVendorItem = mView.findViewById(d.ot_tv_filter_google_vendor_item)
            googleVendorCheckBox = mView.findViewById(d.ot_tv_filter_google_vendor_cb)
            googleVendorText = mView.findViewById(d.ot_tv_filter_google_vendor_text)
            iabVendorItem = mView.findViewById(d.ot_tv_filter_iab_vendor_item)
            iabVendorCheckBox = mView.findViewById(d.ot_tv_filter_iab_vendor_cb)
            iabVendorText = mView.findViewById(d.ot_tv_filter_iab_vendor_text)
            purposeHeader = mView.findViewById(d.ot_tv_filter_purpose_header)
            typeDivider = mView.findViewById(d.ot_tv_filter_type_divider)

            if (H) {
                typeHeader.visibility = View.VISIBLE
                googleVendorItem.visibility = View.VISIBLE
                iabVendorItem.visibility = View.VISIBLE
                // For example, F = "google" calls b, which hides the purpose list and Clear, while
                // F = "IAB" calls c, which shows them.
                if (F.equals("GOOGLE", ignoreCase = true)) {
                    b()
                } else {
                    c()
                }
            } else {
                typeHeader.visibility = View.GONE
                googleVendorItem.visibility = View.GONE
                iabVendorItem.visibility = View.GONE
                typeDivider.visibility = View.GONE
            }

            // Five controls share this fragment as key and focus listener. onKey and onFocusChange
            // tell them apart by view id.
            btnApply.setOnKeyListener(this)
            btnClear.setOnKeyListener(this)
            btnApply.onFocusChangeListener = this
            btnClear.onFocusChangeListener = this
            backIcon.setOnKeyListener(this)
            backIcon.onFocusChangeListener = this
            googleVendorItem.setOnKeyListener(this)
            googleVendorItem.onFocusChangeListener = this
            iabVendorItem.setOnKeyListener(this)
            iabVendorItem.onFocusChangeListener = this

            // These calls give every control its unfocused look before any focus change arrives.
            val focusTextColor = L?.A?.textColor as String?

            L?.N?.let { focusUIProperty ->
                e.r(false, btnApply, focusUIProperty)
                e.r(false, btnClear, focusUIProperty)
            }
            filterTitle.setTextColor(p.a(Color.TRANSPARENT, focusTextColor))
            L?.N?.let { focusUIProperty ->
                e.o(false, focusUIProperty, backIcon, focusTextColor)
            }
            typeHeader.setTextColor(p.a(Color.TRANSPARENT, focusTextColor))
            purposeHeader.setTextColor(p.a(Color.TRANSPARENT, focusTextColor))
            typeDivider.setBackgroundColor(p.a(Color.GRAY, focusTextColor))

            googleVendorText.setTextColor(p.a(Color.GRAY, focusTextColor))
            iabVendorText.setTextColor(p.a(Color.GRAY, focusTextColor))
            googleVendorCheckBox.buttonTintList = ColorStateList.valueOf(p.a(Color.GRAY, focusTextColor))
            iabVendorCheckBox.buttonTintList = ColorStateList.valueOf(p.a(Color.GRAY, focusTextColor))

            // A failure in any of these steps, such as malformed JSON from preferences, is logged.
            // The view is still returned, possibly without an adapter attached.
            try {
                btnClear.text = L?.w
                btnApply.text = I?.y?.g.takeUnless {
                    it.isNullOrBlank()
                } ?: "Apply"
                filterTitle.text = I?.n
                iabVendorText.text = I?.j
                googleVendorText.text = I?.k
                typeHeader.text = I?.q
                purposeHeader.text = I?.r

                // After this check, r is non-null, so the adapter receives the same map instance
                // that Apply later passes to p_2.
                if(r == null) {
                    r = HashMap()
                }

                o?.let {
                    var mOtSdkParams = JSONObject()
                    var mOtProfileSDkParams = JSONObject()

                    var pref = it.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    var sharedPreferencesDefaultUser: SharedPreferences? = null
                    var sharedPreferencesActiveProfileUser: SharedPreferences? = null
                    var isMultiProfile = false

                    // With multi-profile enabled, read from the active profile's preferences
                    if (p.a_3 && g.V(com.lansano.otpublishers.headless.Internal.Preferences.d(Context.MODE_PRIVATE, it, ".OT_CMP_DEFAULT_USER").b().getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                        val activeProfileId = pref.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.c(3, "OTCMP", "activeprofileId = $activeProfileId")
                        sharedPreferencesDefaultUser = com.lansano.otpublishers.headless.Internal.Preferences.a(it, pref, activeProfileId, Context.MODE_PRIVATE)
                        isMultiProfile = true
                    } else if (g.V((if (p.a_3) com.lansano.otpublishers.headless.Internal.Preferences.d(Context.MODE_PRIVATE, it, ".OT_CMP_DEFAULT_USER") else com.lansano.otpublishers.headless.Internal.Preferences.d(Context.MODE_PRIVATE, it, "OTT_DEFAULT_USER")).b().getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                        sharedPreferencesActiveProfileUser = com.lansano.otpublishers.headless.Internal.Preferences.a(it, pref, pref.getString("OT_ACTIVE_PROFILE_ID", ""), 1)
                        isMultiProfile = true
                    }

                    // Each branch sets isMultiProfile only together with its own store, and only
                    // for its own value of p.a_3. That is why the non-null assertions below hold.
                    if (p.a_3 && isMultiProfile) {
                        pref = sharedPreferencesDefaultUser!!
                    } else if (isMultiProfile) {
                        pref = sharedPreferencesActiveProfileUser!!
                    }
                    val otSDKData = g.c(pref, pref)
                    val cmpLiStatusMap = pref.getString("OT_CMP_LI_STATUS_MAP", null)
                    if (!otSDKData.isNullOrEmpty()) {
                        mOtSdkParams = JSONObject(otSDKData)
                    }
                    if (!cmpLiStatusMap.isNullOrEmpty()) {
                        mOtProfileSDkParams = JSONObject(cmpLiStatusMap)
                    }

                    // A missing or empty group string becomes an empty JSONArray, so j.i always
                    // receives an array.
                    val pcGroups = pref.getString("OT_CMP_PC_GROUPS", "")
                    val purposeGroupLegend = if (!pcGroups.isNullOrEmpty()) JSONArray(pcGroups) else JSONArray()
                    val purposiesLegendData = j.i(purposeGroupLegend)

                    // When L or its text color is missing, the adapter gets "#000000" as its color
                    // string.
                    val focusTextColor = L?.A?.textColor as String? ?: "#000000"

                    u = com.lansano.otpublishers.headless.UI.adapter.t(purposiesLegendData, focusTextColor, r ?: HashMap(), this, L)

                    // Fixed size is enabled only when h.f0 returns false. Nested scrolling is
                    // turned off for the list.
                    filterList.setHasFixedSize(!h.f0(it))
                    filterList.isNestedScrollingEnabled = false
                    filterList.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                    filterList.adapter = u
                }
            } catch (ex: Exception) {
                // Exceptions are swallowed after logging, so a failed population still shows the
                // dialog.
                ErrorLogger.log("error while populating VL fields", ex.message, "TVVendorListFilter")
            }
            return mView
        }
        // Without an activity, the layout is inflated but no fields are bound.
        return inflater.inflate(com.lansano.otpublishers.headless.e.ot_tv_purpose_filter, container, false)
    }

    /**
     * Each branch compares e.a(keyCode, event) with KEYCODE_DPAD_LEFT for a specific view id and
     * returns true when it matches. Every other key or view returns false so normal handling
     * continues.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if(v.id == d.ot_tv_filter_clear && e.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // The adapter gets its own empty map, and r gets a separate new one. From here on, the
            // adapter's selections and r are no longer the same instance.
            u?.h_2 = HashMap(hashMapOf<Any, Any>())
            u?.notifyDataSetChanged()
            r = HashMap()
            o?.let {
                // After the reset, L.r is passed with the activity to h.I, but only when both are
                // non-null.
                L?.r?.let { text ->
                    h.I(text, it)
                }
            }

            return true
        }

        if(v.id == d.ot_tv_filter_apply && e.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // If neither checkbox is checked, as when H is false, the result is "IAB".
            val vendorType = if(googleVendorCheckBox.isChecked) "GOOGLE" else "IAB"
            // When r is null, the callback is skipped, but the dialog is still dismissed below.
            r?.let {
                p_2?.a0(vendorType, it)
            }
            dismiss()
            return true
        }

        if(v.id == d.tv_vl_filter_back && e.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            dismiss()
            return true
        }

        // The type rows switch the selection directly through b and c, without going through the
        // checkboxes' own click handling.
        if(v.id == d.ot_tv_filter_google_vendor_item && e.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            b()
            return true
        }

        if(v.id == d.ot_tv_filter_iab_vendor_item && e.a(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            c()
            return true
        }


        return false
    }

    /**
     * Selecting IAB unchecks Google and shows the divider, the purpose header, the purpose list
     * and Clear.
     */
    fun c() {
        iabVendorCheckBox.isChecked = true
        googleVendorCheckBox.isChecked = false
        typeDivider.visibility = View.VISIBLE
        purposeHeader.visibility = View.VISIBLE
        filterList.visibility = View.VISIBLE
        btnClear.visibility = View.VISIBLE
    }

    /**
     * Selecting Google unchecks IAB and hides the divider, the purpose header, the purpose list
     * and Clear.
     */
    fun b() {
        googleVendorCheckBox.isChecked = true
        iabVendorCheckBox.isChecked = false
        typeDivider.visibility = View.GONE
        purposeHeader.visibility = View.GONE
        filterList.visibility = View.GONE
        btnClear.visibility = View.GONE
    }

    /**
     * The window is anchored to START when e.a_3 is true and to END otherwise. It takes its width
     * from ot_detail_dialog_width and the full screen height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val lp = it.attributes

            lp.gravity = if (e.a_3) Gravity.START else Gravity.END
            lp.width = resources.getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_detail_dialog_width)
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
            e.f(it)


            // The decor background is replaced only when I.a is non-empty. The string is run
            // through e.p before Color.parseColor.
            I?.a.takeUnless { bgColor -> bgColor.isNullOrEmpty() }?.also { bgColor ->
                val decorView = it.decorView
                decorView.setBackgroundColor(Color.parseColor(e.p(bgColor)))
            }
        }
    }

    /**
     * This relies on onCreateView having bound backIcon, filterList and the other lateinit views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        e.d(o, view)
        g.o(backIcon, d.tv_vl_filter_back)

        // Headings, delegates and the spoken announcement are set up only when h.b returns a
        // non-null value for the activity.
        if (o?.let { h.b(it) } != null) {
            filterTitle.apply {
                ViewCompat.setAccessibilityHeading(this, true)
            }

            btnApply.apply {
                // Each control gets a delegate built with its own index: 0 for Apply, 1 for Clear,
                // 2 for Back, 3 for the Google row and 4 for the IAB row.
                accessibilityDelegate = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u(this@v, 0)
            }

            btnClear.apply {
                accessibilityDelegate = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u(this@v, 1)
            }

            backIcon.apply {
                contentDescription = L?.b0?.l()
                accessibilityDelegate = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u(this@v, 2)
            }

            o?.let { activity ->
                if (h.g0(activity)) {
                    // When h.g0 returns true, the title and L.u are joined with ". " and passed to
                    // h.Q.
                    h.Q(activity, "${filterTitle.text}. ${L?.u}")
                }
            }

            typeHeader.apply {
                ViewCompat.setAccessibilityHeading(this, true)
            }

            purposeHeader.apply {
                ViewCompat.setAccessibilityHeading(this, true)
            }

            googleVendorItem.apply {
                accessibilityDelegate = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u(this@v, 3)
            }

            iabVendorItem.apply {
                accessibilityDelegate = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.u(this@v, 4)
            }
        }

        // The list's layout changes and every focus change in the view tree are observed through
        // helper listeners that receive this fragment.
        filterList.addOnLayoutChangeListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.z(this, 3))

        view.viewTreeObserver.addOnGlobalFocusChangeListener(i(this, 1))
    }

    /**
     * Dispatches on view id, mirroring onKey. The buttons are restyled through e.r with L.N.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val focusColor = L?.N

        if(v.id == d.ot_tv_filter_clear)
            e.r(hasFocus, btnClear, focusColor)

        if(v.id == d.ot_tv_filter_apply)
            e.r(hasFocus, btnApply, focusColor)

        // The back icon is restyled only when L.N exists. Otherwise it keeps its current look.
        if (v.id == d.tv_vl_filter_back) {
            focusColor?.let { style ->
                val textColor = L?.A?.textColor as String?
                e.o(hasFocus, style, backIcon, textColor)
            }
        }

        // The type rows use W so that background, label and checkbox tint change together.
        if(v.id == d.ot_tv_filter_google_vendor_item)
            W(hasFocus, googleVendorItem, googleVendorText, googleVendorCheckBox)

        if(v.id == d.ot_tv_filter_iab_vendor_item)
            W(hasFocus, iabVendorItem, iabVendorText, iabVendorCheckBox)
    }

}
