/*
 * Shows a QR code for the string o under the title p_2 in a side sheet styled from the shared
 * companion value t. onCreate sets the style and stores the context in n; onCreateView inflates
 * the layout, binds the views and applies colours, the QR image, back-button styling and content
 * descriptions; onStart then sizes and places the window and onViewCreated sets up focus. o and
 * p_2 are read only inside these callbacks, so they must be assigned before the dialog is shown.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyletec.SheetDialog
import com.cyletec.StringExtensions
import com.cyletec.ThemedContextWrapper
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils

class e : BottomSheetDialogFragment() {

    companion object {

        /**
         * Shared by all instances and read in onCreateView, onStart and onViewCreated. Set it
         * before showing; the background step parses t.a and skips it when it is null, empty or
         * not a valid color.
         */
        @JvmField
        var t: com.lansano.otpublishers.headless.UI.UIProperty.h? = null

    }

    /**
     * Captured in onCreate; when null, onCreateView returns the layout without binding q, r or s,
     * which onViewCreated reads.
     */
    @JvmField
    var n: Context? = null

    // Data encoded into the QR code
    @JvmField
    var o: String? = null

    // Title shown above the QR code
    @JvmField
    var p_2: String? = null

    /**
     * Bound only on onCreateView's non-null context path: q is the back button, r the coloured
     * layout, s the layout that receives focus in onViewCreated.
     */
    lateinit var q: ImageButton
    lateinit var r: LinearLayout
    lateinit var s: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is DialogFragment.STYLE_NORMAL, paired with the slide-in sheet theme.
        setStyle(0, com.lansano.otpublishers.headless.g.OTRightSlideSheetStyle)
        n = getContext()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.a(this, 29))
        dialog.setOnKeyListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.f(dialog as SheetDialog, 27))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = n
        if (context != null) {
            val layoutId = com.lansano.otpublishers.headless.e.ot_tv_vendor_qrcode
            // When Internal.a.y returns true the layout inflates with the light no-action-bar
            // theme wrapped around the context.
            val root: View = if (com.lansano.otpublishers.headless.Internal.a.y(context)) {
                val themeId = com.lansano.otpublishers.headless.g.Theme_AppCompat_Light_NoActionBar
                inflater.cloneInContext(ThemedContextWrapper(themeId, context))
                    .inflate(layoutId, container, false)
            } else {
                inflater.inflate(layoutId, container, false)
            }

            r = root.findViewById(com.lansano.otpublishers.headless.d.vendor_qrcode_tv_layout)
            s = root.findViewById(com.lansano.otpublishers.headless.d.ot_tv_qrcode_layout)
            val title = root.findViewById<TextView>(com.lansano.otpublishers.headless.d.ot_tv_qr_code_vendor_title)
            val imageView = root.findViewById<ImageView>(com.lansano.otpublishers.headless.d.ot_tv_qr_code_vendor)
            q = root.findViewById<ImageButton>(com.lansano.otpublishers.headless.d.tv_qrcode_back)

            // fill vendor name in textView
            title.setText(p_2)

            // pvcColor comes from t.N and pvcTextColor from t.A; a null t leaves both null.
            // pvcTextColor also colours the QR call and the back button.
            val backButtonProperty = t?.N
            val pvcColor = backButtonProperty?.i
            val pvcTextColor = t?.A?.value as String?
            if (!com.lansano.otpublishers.headless.Internal.a.p(pvcColor)) {
                r.setBackgroundColor(Color.parseColor(pvcColor))
            }

            if (!com.lansano.otpublishers.headless.Internal.a.p(pvcTextColor)) {
                title.setTextColor(Color.parseColor(pvcTextColor))
            }

            val activity: FragmentActivity? = getActivity()
            if (activity != null) {
                val qrCodeData = o
                // The QR image is produced only with an attached activity and non-null o.
                if (qrCodeData != null) {
                    OTQRCodeUtils.b(
                        qrCodeData,
                        activity,
                        "#00000000",
                        pvcTextColor,
                        imageView
                    )
                }
            }
            // When t.a holds a valid color, this overwrites the background set from pvcColor
            // above, so t.a takes precedence.
            val backgroundColor = t?.a
            if (!com.lansano.otpublishers.headless.Internal.a.p(backgroundColor)) {
                try {
                    r.setBackgroundColor(Color.parseColor(backgroundColor))
                } catch (e: IllegalArgumentException) {
                    // keep the background set from pvcColor
                }
            }

            // BEGIN BACK BUTTON
            if (backButtonProperty != null) {
                // Styling is skipped with a null t.N, but the focus listener below is still
                // installed with it.
                com.lansano.otpublishers.headless.UI.Helper.e.o(false, backButtonProperty, q, pvcTextColor)
            }

            q.setOnFocusChangeListener(
                com.lansano.otpublishers.headless.Internal.syncnotif.e(
                    backButtonProperty,
                    this,
                    pvcTextColor
                )
            )

            // apply content description
            q.contentDescription = t?.b0?.l()
            // Every <X> in t.v is replaced, case-sensitively, by the title text: t.v Open <X> with
            // title Vendor gives Open Vendor. With t.v null or empty the layout's description is
            // left alone, and the back button's description above is null when t or t.b0 is.
            val pcLinkContentDescription = t?.v
            if (pcLinkContentDescription != null && pcLinkContentDescription.isNotEmpty()) {
                val pcLinkContentDesc = pcLinkContentDescription.replace(
                    "<X>",
                    title.text.toString(),
                    false
                )
                // This is the same view already held in s.
                root.findViewById<View>(com.lansano.otpublishers.headless.d.ot_tv_qrcode_layout)
                    .setContentDescription(pcLinkContentDesc)
            }
            // END BACK BUTTON

            q.setOnClickListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.n(this, 10))
            return root
        }
        // Without a context, no views are bound and no styling or QR image is applied.
        return inflater.inflate(com.lansano.otpublishers.headless.e.ot_tv_vendor_qrcode, container, false)
    }


    /**
     * Docks the window at the start edge when e.a_3 is true and the end edge otherwise, at the
     * dimension width and full height. Only with a non-null t.a is the decor filled: the value e.p
     * returns for t.a is combined with Color.BLACK by p.a, while t.a's own colour goes only to r.
     */
    override fun onStart() {
        super.onStart()
        (getDialog())?.let { dialog ->
            val window: Window? = dialog.getWindow()

            window?.let { dialogWindow ->
                val params = dialogWindow.getAttributes()

                // Set width and height
                params.gravity =
                    if (com.lansano.otpublishers.headless.UI.Helper.e.a_3) Gravity.START else Gravity.END

                params.width = resources.getDimensionPixelSize(com.lansano.otpublishers.headless.b.ot_detail_dialog_width)
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                dialogWindow.setAttributes(params)

                com.lansano.otpublishers.headless.UI.Helper.e.f(dialogWindow)

                t?.a?.let { backgroundColor ->
                    val isConfigurableToDevice = com.lansano.otpublishers.headless.UI.Helper.e.a_3
                    val alpha = com.lansano.otpublishers.headless.UI.Helper.e.p(backgroundColor)
                    dialogWindow.decorView.setBackgroundColor(
                        com.lansano.otpublishers.headless.UI.TVUI.adapter.p.a(
                            Color.BLACK,
                            alpha
                        )
                    )
                }
            }
        }
    }


    /**
     * Reads q and s, so onCreateView must have taken its non-null context path.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        com.lansano.otpublishers.headless.UI.Helper.e.d(n, view)

        com.lansano.otpublishers.headless.Internal.Helper.g.o(q, com.lansano.otpublishers.headless.d.tv_qrcode_back)

        val context = n
        // Only when h.a0 returns true: focus can move down from q to s, s becomes focusable, and
        // h.Q receives p_2 joined to the u text of a.f().f, so Vendor and Scan give Vendor. Scan.
        if (context != null && com.lansano.otpublishers.headless.Internal.Helper.h.a0(context)) {
            q.nextFocusDownId = s.id  // let focus move from the back button down to the QR layout

            s.setFocusableInTouchMode(true)
            s.setFocusable(true)

            val title =
                "$p_2. ${(com.lansano.otpublishers.headless.UI.TVUI.datautils.a.f().f as com.lansano.otpublishers.headless.UI.UIProperty.g).u}"
            com.lansano.otpublishers.headless.Internal.Helper.h.Q(context, title)
        }
    }
}
