/*
 * Runs the TV consent flow as a bottom-sheet dialog that swaps child fragments in tv_main_lyt and
 * records the visible screen in v. onCreate opens the first screen from t, and c then reacts to
 * event codes from the children. Button codes go through W, which starts a thread and dismisses,
 * while screen codes push children through b0, Y and Z. Code 23 reads v to choose the payloads
 * sent to j.A, steps v back one level and, except from v 0, pops the child back stack. u is
 * created in onCreateView, so payloads gated on it need the view to exist.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyletec.DataLoadCallback
import com.cyletec.DispatchRunnable8
import com.cyletec.EventPayload
import com.cyletec.PrimitiveHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import com.cyletec.ThemedContextWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.UI.Helper.j

class d : BottomSheetDialogFragment() {

    /**
     * Container o and its behavior n are both assigned by X from the dialog's design_bottom_sheet
     * view.
     */
    @JvmField
    var n: BottomSheetBehavior<*>? = null

    @JvmField
    var o: FrameLayout? = null

    @JvmField
    var p_2: SheetDialog? = null

    @JvmField
    var q: FragmentActivity? = null

    /**
     * Built in onCreate only when an activity is attached and none was assigned earlier; b0 needs
     * it non-null and Y shows nothing without it.
     */
    @JvmField
    var r: OTPublishersHeadlessSDK? = null

    /**
     * Given to each child and to every j.A call; b0 reads it with !!, so it must be assigned
     * before onCreate whenever t is not 0.
     */
    @JvmField
    var s: com.lansano.otpublishers.headless.Internal.Event.a? = null

    // Screen to open first: 0 shows the banner, anything else the preference center
    @JvmField
    var t = 0

    /**
     * While null, every j.A call guarded by u in Y, Z and the close branch is skipped.
     */
    @JvmField
    var u: j? = null

    // Screen currently shown; decides which event is sent when closing
    @JvmField
    var v: Int = 0

    @JvmField
    var w: d0? = null

    @JvmField
    var x: i0? = null

    @JvmField
    var y: OTConfiguration? = null

    /**
     * Codes 15, 17, 18 and 23 move between screens and update v; the other listed codes submit
     * through W and close; unlisted codes are ignored.
     */
    override fun c(event: Int) {
        when (event) {
            11 -> W(3, "Banner - Allow All")
            12 -> W(4, "Banner - Reject All")
            13 -> W(2, "Banner - Close")
            14 -> W(10, "Preference Center - Confirm")
            15 -> {
                // v is set before Z because Z may open the vendor list without touching v, so a
                // later close still sees 3.
                v = 3
                a0(2)
                Z(false)
            }
            17 -> {
                // 5 and 4 both mark the vendor list; 4 opens it with isGoogleVendor true, and
                // closing from either returns v to 1.
                v = 5
                Y(null, false, false)
            }
            18 -> {
                v = 4
                Y(null, false, true)
            }

            16 -> W(2, "Banner - Continue Without Accepting")

            21 -> W(8, "Preference Center - Allow All")
            22 -> W(9, "Preference Center - Reject All")

            23 -> {
                // Close: report the current screen and step back from it
                var label = "Preference Center - Close"
                val previousLabel: String
                // label ends as Banner - Close only when v is 0.
                if (v == 0) {
                    j.A(EventPayload(2, 2), this.s)
                    previousLabel = "Banner - Close"
                } else {
                    previousLabel = "Preference Center - Close"
                }
                // Each step below lands v on 0 or 1, which no later check matches, so at most one
                // step runs per press. Example: v 4 sends payload 13 and becomes 1, and the v 1
                // check here has already been passed.
                if (v == 1) {
                    j.A(EventPayload(6, 2), this.s)
                    v = 0
                } else {
                    label = previousLabel
                }
                if (v == 3) {
                    j.A(EventPayload(13, 2), this.s)
                    v = 0
                }
                if (v == 4 || v == 5) {
                    j.A(EventPayload(13, 2), this.s)
                    v = 1
                }
                if (v == 6) {
                    j.A(EventPayload(26, 2), this.s)
                    v = 1
                }
                // From v 0 only payload 2 is sent: nothing is popped and the dialog stays open.
                if (label != "Banner - Close") {
                    childFragmentManager.popBackStack()
                }
                // popBackStack is asynchronous, so this count may still include the entry just
                // popped; at one or fewer, payload 17 carries the label and the dialog closes.
                if (childFragmentManager.backStackEntryCount <= 1 && label != "Banner - Close") {
                    val eventPayload = EventPayload(17, 2)
                    eventPayload.interactionType = label
                    if (u != null) {
                        j.A(eventPayload, this.s)
                    }
                    dismiss()
                }
            }

            31 -> W(19, "VendorList - Allow All")
            32 -> W(20, "VendorList - Reject All")
            33 -> W(14, "VendorList - Confirm")

            41 -> W(21, "SDKList - Allow All")
            42 -> W(22, "SDKList - Reject All")
            43 -> W(23, "SDKList - Confirm")

            else -> {}
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // X creates a new SheetDialog when p_2 is null and an activity is attached.
        X(p_2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        q = this.getActivity()
        if (q != null && r == null) {
            r = OTPublishersHeadlessSDK(requireContext())
        }

        j.z(this, this.getActivity(), "OT_TV_CONTAINER")

        // Any t other than 0 goes through b0, which sets v to 1 and needs s and r.
        if (t == 0) {
            v = 0

            val otConfiguration: OTConfiguration? = this.y
            val bundle = Bundle()
            bundle.putString("OTBannerTVFragment", "OT_BANNER")
            val fragment: d0 = d0().apply {
                arguments = bundle
                n0 = this@d
                q0 = otConfiguration
            }

            w = fragment

            val transaction = BackStackRecord(childFragmentManager)
            // a0 does nothing until w exists with arguments, so it must follow the assignments
            // above.
            a0(0)
            transaction.f(com.lansano.otpublishers.headless.d.tv_main_lyt, w!!, null)
            transaction.addToBackStack("OT_BANNER")
            transaction.j()
        } else {
            b0(false)
        }
        com.lansano.otpublishers.headless.UI.TVUI.datautils.c.i().s = t
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.a(this, 28))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        u = j()
        val context: Context = requireContext()
        val layoutId = com.lansano.otpublishers.headless.e.ot_pc_main_tvfragment
        // When Internal.a.y returns true the layout inflates with the light no-action-bar theme
        // wrapped around the context.
        if (com.lansano.otpublishers.headless.Internal.a.y(context)) {
            val themeId = com.lansano.otpublishers.headless.g.Theme_AppCompat_Light_NoActionBar
            return inflater.cloneInContext(ThemedContextWrapper(themeId, context))
                .inflate(layoutId, container, false)
        }
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Pushes a new OT_PC child and sets v to 1; fromError becomes its H field, true only from Z
     * after display reason 210. s and r must be non-null because of the !! reads.
     */
    fun b0(fromError: Boolean) {
        v = 1

        val callback = this.s!!
        val sdk = this.r!!
        val otConfig = this.y

        val bundle = Bundle()
        bundle.putString("TV_PC_CONTENT", "OT_PC")
        x = i0().apply {
            arguments = bundle
            p_2 = callback
            o = this@d
            n = sdk
            S = otConfig
            H = fromError
        }

        val transaction = PrimitiveHelpers.beginTransaction(childFragmentManager, childFragmentManager)
        transaction.f(com.lansano.otpublishers.headless.d.tv_main_lyt, x!!, null)
        transaction.addToBackStack("OT_PC")
        transaction.j()
    }

    /**
     * Opens the vendor list as a dialog on the child back stack under OT_VENDOR_LIST and leaves v
     * to the caller. A repeat request while one is added only logs; with r null nothing opens,
     * though payload 12 has already gone out when u is set. hasFilters is applied only with a
     * non-null map.
     */
    fun Y(
        selectedFilterMap: HashMap<Int, HashSet<String>>?,
        hasFilters: Boolean,
        isGoogleVendor: Boolean
    ) {
        val fragmentByTag =
            this.childFragmentManager.findFragmentByTag("OT_VENDOR_LIST")
        if (fragmentByTag != null && fragmentByTag.isAdded) {
            OTLogger.c(
                Log.DEBUG,
                "OTCMP",
                "Vendor list fragment already showing, ignoring duplicate request"
            )
            return
        }

        if (u != null) {
            j.A(
                EventPayload(12, 2),
                this.s
            )
        }

        val otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = r
        val tvVendorListFragment = if (otPublishersHeadlessSDK != null) {
            val evtListener = this.s
            val otConfiguration = this.y
            val vendorListFragment = com.lansano.otpublishers.headless.cmp.ui.tv.fragments.a0()
            val bundle = Bundle()
            bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            vendorListFragment.arguments = bundle
            vendorListFragment.q = evtListener
            vendorListFragment.p_2 = this
            vendorListFragment.o = otPublishersHeadlessSDK
            vendorListFragment.y = otPublishersHeadlessSDK.otVendorUtils
            if (selectedFilterMap != null) {
                vendorListFragment.x = hasFilters
                vendorListFragment.w = selectedFilterMap
            }
            // iab is the default type; isGoogleVendor swaps in google.
            vendorListFragment.Z = "iab"
            vendorListFragment.o0 = otConfiguration
            if (isGoogleVendor) {
                vendorListFragment.Z = "google"
            }
            vendorListFragment
        } else {
            null
        }
        tvVendorListFragment?.show(this.childFragmentManager.beginTransaction().addToBackStack("OT_VENDOR_LIST"), "OT_VENDOR_LIST")
    }

    /**
     * When p.m0 returns true, w's Y view is shown and helper.n receives a request holding
     * DataLoadCallback with isFromPC. Otherwise isFromPC true reports display reason 210 in
     * payload 5, opens OT_PC through b0(true) and stores focus 1 in w, while isFromPC false opens
     * the vendor list.
     */
    fun Z(isFromPC: Boolean) {
        val tvCmpDialogFragment: Context = requireContext()

        if (com.lansano.otpublishers.headless.UI.TVUI.adapter.p.m0(tvCmpDialogFragment)) {
            val callback = DataLoadCallback(this, isFromPC, 13)

            w?.let { it.Y.visibility = View.VISIBLE }

            val context: Context = requireContext()
            val helper = com.lansano.otpublishers.headless.Internal.Helper.e(context)
            helper.n(
                context,
                viewLifecycleOwner,
                com.lansano.otpublishers.headless.cmp.api.f(
                    helper,
                    com.lansano.otpublishers.headless.UI.TVUI.adapter.p.b,
                    r,
                    callback,
                    0
                )
            )
        } else if (isFromPC) {
            val error = OTUIDisplayReason(
                210,
                OTUIDisplayReason.getResponseMessage(210)
            )
            val eventPayload = EventPayload(
                5,
                2
            )
            eventPayload.displayReason = error

            if (u != null) {
                j.A(
                    eventPayload,
                    this.s
                )
            }

            b0(true)
            a0(1)
        } else {
            Y(null, false, false)
        }
    }

    /**
     * Stores in the banner fragment's arguments which button should get the focus.
     */
    fun a0(focusedButton: Int) {
        // Overwrites any earlier value; the callers shown pass 0 in onCreate, 1 in Z and 2 for
        // code 15.
        w?.let { if (it.arguments != null) it.requireArguments()?.putInt("OT_TV_FOCUSED_BTN", focusedButton) }
    }

    /**
     * Dismisses right after starting the thread, without waiting for it to finish.
     */
    fun W(event: Int, label: String) {
        val consentSubmitThread = DispatchRunnable8(this, label, event, 7)
        Thread(consentSubmitThread).start()
        dismiss()
    }

    /**
     * Sizes the bottom sheet to the window height with a transparent background. A null dialog is
     * replaced by a new SheetDialog when an activity is attached; with no activity, the !! throws.
     * If design_bottom_sheet is missing, o becomes null and nothing else changes.
     */
    fun X(bottomSheetDialog: SheetDialog?) {
        var modifiedBottomSheetDialog: SheetDialog? =
            bottomSheetDialog
        if (this.getActivity() != null && bottomSheetDialog == null) {
            OTLogger.c(
                Log.DEBUG,
                TAG,
                "setupFullHeight: null instance found, recreating bottomSheetDialog"
            )
            val recreatedDialog: SheetDialog = SheetDialog(requireActivity())
            modifiedBottomSheetDialog = recreatedDialog
        }

        if ((modifiedBottomSheetDialog!!.findViewById<View?>(com.lansano.otpublishers.headless.d.design_bottom_sheet) as FrameLayout?).also {
                o = it
            } != null) {
            n = BottomSheetBehavior.from(o!!)
            val layoutParams = o!!.getLayoutParams()
            val displayMetrics = DisplayMetrics()
            // Without an activity the metrics keep their defaults, so heightPixels is 0 and so is
            // the height set below.
            if (this.getActivity() != null) {
                requireActivity().windowManager.getDefaultDisplay().getMetrics(displayMetrics)
            } else {
                OTLogger.c(
                    Log.ERROR,
                    "OneTrust",
                    "TV: getActivity() returned null"
                )
            }
            val windowHeight = displayMetrics.heightPixels
            layoutParams?.height = windowHeight

            o!!.layoutParams = layoutParams
            o!!.setBackgroundColor(Color.TRANSPARENT)
            n?.K(3)
        }
    }

    companion object {
        private val TAG: String = "OTTV"
    }
}
