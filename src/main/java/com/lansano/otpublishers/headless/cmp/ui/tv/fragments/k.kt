/*
 * Shows a full-height side sheet on TV for filtering by purpose, where the user can pick list
 * items, clear them, apply them or back out. onCreateView inflates and styles the layout from the
 * shared companion properties C and D. It builds the list adapter over the selection list r and
 * copies r into the snapshot E. onStart then positions and sizes the dialog window. onKey acts on
 * the Clear, Apply and back controls: it resets r and sets B, hands r to p_2 through e0, or on
 * back hands E to p_2 while B is set; onFocusChange restyles the same controls as focus moves.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyletec.LogHelper
import com.cyletec.ThemeContextWrapper
import androidx.core.view.ViewCompat
class k : BottomSheetDialogFragment(), View.OnKeyListener,
    View.OnFocusChangeListener {
    lateinit var filterTitle: TextView
    lateinit var purposeHeader: TextView
    lateinit var typeHeader: TextView
    lateinit var googleVendorItem: LinearLayout
    lateinit var iabVendorItem: LinearLayout
    lateinit var typeDivider: View
    lateinit var filterList: RecyclerView

    @JvmField
    var o: FragmentActivity? = null
    lateinit var btnClear: Button
    lateinit var btnApply: Button
    lateinit var backIcon: ImageButton
    @JvmField
    var u: com.lansano.otpublishers.headless.UI.adapter.t? = null
    @JvmField
    var r: ArrayList<Any>? =
        ArrayList()
    @JvmField
    var B = false
    @JvmField
    var p_2: o? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        o = activity
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme resource changes the sheet's
        // look.
        setStyle(0, com.lansano.otpublishers.headless.g.OTRightSlideSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(h(this, 0))
        dialog.setOnKeyListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.f(this, 28))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        o?.let {
            val theme = com.lansano.otpublishers.headless.g.Theme_AppCompat_Light_NoActionBar
            val filterView = com.lansano.otpublishers.headless.e.ot_tv_purpose_filter

            // set theme prior to inflating view
            val localInflater = if (com.lansano.otpublishers.headless.Internal.a.y(it)) {
                val contextThemeWrapper = ThemeContextWrapper(theme, it)
                inflater.cloneInContext(contextThemeWrapper)
            } else {
                inflater
            }
            val view: View = localInflater.inflate(
                filterView,
                container, false
            )
            filterTitle = view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_title)
            filterList = view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_list)
            btnClear = view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_clear)
            btnApply = view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_apply)
            filterTitle.requestFocus()
            backIcon = view.findViewById(com.lansano.otpublishers.headless.d.tv_vl_filter_back)
            view.findViewById<LinearLayout>(com.lansano.otpublishers.headless.d.ot_tv_filter_layout)
                .setBackgroundColor(
                    com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a(
                        Color.BLACK,
                        C?.a
                    )
                )
            typeHeader = view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_type_header)
            googleVendorItem =
                view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_google_vendor_item)
            iabVendorItem = view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_iab_vendor_item)
            typeDivider = view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_type_divider)
            purposeHeader = view.findViewById(com.lansano.otpublishers.headless.d.ot_tv_filter_purpose_header)
            // The type header, both vendor items and the divider are hidden, so only the purpose
            // section shows in this sheet.
            typeHeader.visibility = View.GONE
            googleVendorItem.visibility = View.GONE
            iabVendorItem.visibility = View.GONE
            typeDivider.visibility = View.GONE
            purposeHeader.text = D?.v
            purposeHeader.visibility = View.VISIBLE
            btnApply.setOnKeyListener(this)
            btnClear.setOnKeyListener(this)

            btnApply.onFocusChangeListener = this
            btnClear.onFocusChangeListener = this
            backIcon.setOnKeyListener(this)
            backIcon.onFocusChangeListener = this

            val buttonProperty = C?.N
            // One text color from C?.A is reused for the title, the purpose header and the back
            // icon.
            val textColor = C?.A?.color as String?
            com.lansano.otpublishers.headless.UI.Helper.e.r(false, btnApply, buttonProperty)
            com.lansano.otpublishers.headless.UI.Helper.e.r(false, btnClear, buttonProperty)

            filterTitle.text = D?.j
            filterTitle.setTextColor(Color.parseColor(textColor))
            purposeHeader.setTextColor(
                com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a(
                    Color.TRANSPARENT,
                    textColor
                )
            )
            com.lansano.otpublishers.headless.UI.Helper.e.o(false, buttonProperty, backIcon, textColor)

            // Fill the button labels and the filter list; failures are only logged
            try {
                btnClear.text = C?.w
                btnApply.text = D?.r?.g
                // Because r is a public field, it is recreated here if it was nulled, giving the
                // adapter and the snapshot below a list.
                if (r == null) {
                    r = ArrayList()
                }

                val uiProperty = C
                u = if (uiProperty != null) {
                    val filterItems = com.lansano.otpublishers.headless.UI.TVUI.datautils.d.a().d(o)
                    // Items fall back to "#000000" text when C has no color.
                    val itemTextColor = C?.A?.color as String? ?: "#000000"
                    com.lansano.otpublishers.headless.UI.adapter.t(
                        filterItems,
                        itemTextColor, r, this, uiProperty
                    )
                } else {
                    null
                }
                filterList.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                filterList.adapter = u
            } catch (exception: Exception) {
                LogHelper.logError(
                    "error while populating SDK List fields",
                    exception.message,
                    "TVVendorListFilter"
                )
            }

            //Store original selections
            E = ArrayList(r!!)

            return view
        } ?: run {
            return inflater.inflate(com.lansano.otpublishers.headless.e.ot_tv_purpose_filter, container, false)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                // Gravity is START when e.a_3 is true and END otherwise; height -1 is
                // MATCH_PARENT, so the sheet spans the full window height.
                params.gravity =
                    if (com.lansano.otpublishers.headless.UI.Helper.e.a_3) Gravity.START else Gravity.END
                params.width =
                    resources.getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_detail_dialog_width)
                params.height = -1
                window.attributes = params
                com.lansano.otpublishers.headless.UI.Helper.e.f(window)

                // The window background is set only when C?.a is non-null and non-empty, and the
                // value goes through e.p before parsing.
                C?.a?.takeIf { it.isNotEmpty() }?.let { color ->
                    window.decorView.setBackgroundColor(
                        Color.parseColor(com.lansano.otpublishers.headless.UI.Helper.e.p(color))
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.lansano.otpublishers.headless.UI.Helper.e.d(o, view)
        com.lansano.otpublishers.headless.Internal.Helper.g.o(
            backIcon,
            com.lansano.otpublishers.headless.d.tv_vl_filter_back
        )

        val activity = o
        // Accessibility setup runs when there is no activity or when h.b(activity) returns
        // non-null.
        if (activity == null || com.lansano.otpublishers.headless.Internal.Helper.h.b(activity) != null) {
            ViewCompat.setAccessibilityHeading(filterTitle, true)
            ViewCompat.setAccessibilityHeading(purposeHeader, true)
            btnApply.setAccessibilityDelegate(j(this, 0))
            btnClear.setAccessibilityDelegate(j(this, 1))

            // Set content description for back icon
            val backIconDesc = C?.b0?.l()
            backIcon.contentDescription = backIconDesc

            backIcon.setAccessibilityDelegate(j(this, 2))
            val currentActivity = o
            // The announcement joins the two texts with a period: a title "Filter" and C?.u
            // "Select all" give "Filter. Select all".
            if (currentActivity != null &&
                com.lansano.otpublishers.headless.Internal.Helper.h.g0(currentActivity)
            ) {
                // Announce the filter title followed by the additional label
                val text = filterTitle.text
                val selectText = C?.u
                com.lansano.otpublishers.headless.Internal.Helper.h.Q(currentActivity, "$text. $selectText")
            }
        }

        // These listeners are added after the accessibility block, so they are attached whether or
        // not that block ran.
        filterList.addOnLayoutChangeListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.z(this, 2))

        view.viewTreeObserver.addOnGlobalFocusChangeListener(i(this, 0))
    }

    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Clear fires when e.a maps the key to 21. It empties the adapter's g_2 and r, sets B so
        // back restores the snapshot, passes C?.r (or "" when null) to h.I, and consumes the
        // event.
        if (view.id == com.lansano.otpublishers.headless.d.ot_tv_filter_clear &&
            com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, keyEvent) == 21
        ) {
            u?.g_2 = ArrayList()
            u?.notifyDataSetChanged()
            r = ArrayList()
            B = true
            o?.let {
                com.lansano.otpublishers.headless.Internal.Helper.h.I(C?.r ?: "", it)
            }
            return true
        }

        if (view.id == com.lansano.otpublishers.headless.d.ot_tv_filter_apply &&
            com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, keyEvent) == 21
        ) {
            // B is cleared before handing r to p_2, so this selection is treated as final and no
            // snapshot is sent. After a Clear, r is the empty list made there.
            B = false
            r?.let {
                p_2?.e0(it)
            }
            dismiss()
            return true
        }

        // Checked for any of the three views, but only on ACTION_UP. Example: the sheet opens with
        // two items selected and Clear is pressed, then back; p_2 receives the two-item E, not the
        // empty r.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            //Handle Back navigation if selection changed.
            if (B) {
                p_2?.e0(E)
            }
            dismiss()
            return true
        }

        // The back icon, triggered when e.a returns 21, has the same effect as the system back
        // key.
        if (view.id == com.lansano.otpublishers.headless.d.tv_vl_filter_back &&
            com.lansano.otpublishers.headless.UI.Helper.e.a(keyCode, keyEvent) == 21
        ) {
            //Handle Back navigation if selection changed.
            if (B) {
                p_2?.e0(E)
            }
            dismiss()
            return true
        }
        // Unhandled keys are not consumed, so default focus navigation still works.
        return false
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The button properties from C?.N are restyled through e.r with the new focus state.
        val buttonFocusColor = C?.N
        if (view.id == com.lansano.otpublishers.headless.d.ot_tv_filter_clear) {
            com.lansano.otpublishers.headless.UI.Helper.e.r(hasFocus, btnClear, buttonFocusColor)
        }

        if (view.id == com.lansano.otpublishers.headless.d.ot_tv_filter_apply) {
            com.lansano.otpublishers.headless.UI.Helper.e.r(hasFocus, btnApply, buttonFocusColor)
        }

        // Unlike the two buttons, the back icon is restyled only when N is non-null.
        if (view.id == com.lansano.otpublishers.headless.d.tv_vl_filter_back && buttonFocusColor != null) {
            com.lansano.otpublishers.headless.UI.Helper.e.o(
                hasFocus,
                buttonFocusColor,
                backIcon,
                C?.A?.color as String?
            )
        }
    }

    companion object {
        @JvmField
        var C: com.lansano.otpublishers.headless.UI.UIProperty.h? = null
        @JvmField
        var D: com.lansano.otpublishers.headless.UI.UIProperty.i? = null
        @JvmField
        var E: ArrayList<Any> = ArrayList()
    }
}
