/*
 * Shows a bottom-sheet dialog fragment that lists preference purposes and saves the user's consent
 * choices through the headless SDK. onCreate builds or reuses the SDK and takes its ucpHandler.
 * onCreateView inflates the layout, binds the views and fills them from the data returned by
 * com.lansano.otpublishers.headless.cmp.a.f. Button clicks and callback c then save consent or
 * close the sheet. The fragment is retained, so its fields persist across configuration changes.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyletec.AnimationRunner
import com.cyletec.RequestConfig
import com.cyletec.SheetDialog
import com.cyletec.SheetDismissFragment
import com.cyletec.ThemeContextWrapper
import com.lansano.otpublishers.headless.Internal.Helper.i
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.j
import com.lansano.otpublishers.headless.UI.TVUI.fragments.n
import com.lansano.otpublishers.headless.UI.a
import com.lansano.otpublishers.headless.UI.adapter.g0

/**
 * Acts as the click listener for its own buttons and implements callback c from interface a.
 */
class UcPurposesFragment : SheetDismissFragment(), View.OnClickListener, a {
    lateinit var mainInfoText: TextView
    lateinit var mainText: TextView
    lateinit var title: TextView
    lateinit var headerDivider: View
    lateinit var saveConsentPreferences: Button
    lateinit var recyclerView: RecyclerView
    lateinit var closeConsentPref: ImageView
    lateinit var otPoweredByLogo: TextView

    /**
     * Assigned in onCreateView, or earlier by whoever sets it; onCreate uses it only if it is
     * already non-null.
     */
    var fragmentContext: Context? = null
    var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Holds the screen data; it is set only when onCreateView runs with a non-null context.
     */
    var ucpData: AnimationRunner? = null
    var ucpHandler: i? = null

    var uiHelper: j? = null
    var uiThemeConfig: SheetDialog? = null

    /**
     * Only value 1 closes the sheet; any other value is ignored.
     */
    override fun c(e: Int) {
        if (e == 1) {
            dismiss()
        }
    }

    override fun onClick(v: View) = when (v.id) {
        R.id.btn_save_consent_preferences -> {
            // Requires sdk to be non-null. Consent is saved under this label before the sheet is
            // dismissed.
            this.sdk!!.saveConsent("UC Preference Center - Confirm")
            this.dismiss()
        }

        R.id.close_cp -> this.dismiss()

        else -> {}
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // uiHelper is assigned in onCreate, so this call runs only once creation has happened.
        if (null != uiHelper) {
            j.x(
                activity,
                uiThemeConfig
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so sdk and ucpHandler, when the activity is recreated.
        this.retainInstance = true
        // An SDK is built here only when a context was assigned beforehand and no SDK was
        // supplied.
        if (this.fragmentContext != null && this.sdk == null) {
            this.sdk = OTPublishersHeadlessSDK(this.fragmentContext!!)
        }

        // When sdk is still null, ucpHandler stays null and the list later gets no adapter.
        if (this.sdk != null) {
            this.ucpHandler = this.sdk!!.ucpHandler
        }
        this.uiHelper = j()
        j.z(
            this,
            activity,
            "OT_UC_PURPOSES"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The listener is attached here so that it runs each time the dialog is shown.
        dialog.setOnShowListener(com.lansano.otpublishers.headless.UI.TVUI.fragments.a(this, 21))
        return dialog
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.fragmentContext = this.getContext()

        // Without a context the bare layout is returned, with no views bound and no data loaded.
        if (this.fragmentContext == null) {
            return layoutInflater.inflate(R.layout.fragment_ot_uc_purposes, viewGroup, false)
        }
        // When the check on the context passes, inflation uses a clone of the inflater wrapped in
        // the AppCompat Light NoActionBar style; otherwise it uses the given inflater.
        val fragmentView = (if (com.lansano.otpublishers.headless.Internal.a.y(
                this.fragmentContext!!
            )
        ) layoutInflater.cloneInContext(
            ThemeContextWrapper(
                R.style.Theme_AppCompat_Light_NoActionBar,
                this.fragmentContext
            )
        ) else layoutInflater).inflate(R.layout.fragment_ot_uc_purposes, viewGroup, false)

        j.a(this.fragmentContext, null)
        this.recyclerView = fragmentView.findViewById<RecyclerView>(R.id.consent_preferences_list)
        recyclerView.setHasFixedSize(true)
        this.recyclerView.layoutManager = LinearLayoutManager(this.activity)

        this.title = fragmentView.findViewById<TextView>(R.id.title)
        this.saveConsentPreferences = fragmentView.findViewById<Button>(R.id.btn_save_consent_preferences)
        this.mainText = fragmentView.findViewById<TextView>(R.id.consent_preferences_title)
        this.mainInfoText = fragmentView.findViewById<TextView>(R.id.consent_preferences_description)
        this.closeConsentPref = fragmentView.findViewById<ImageView>(R.id.close_cp)
        this.headerDivider = fragmentView.findViewById(R.id.header_rv_divider)
        this.closeConsentPref.setOnClickListener(n(this, 6))
        this.otPoweredByLogo = fragmentView.findViewById<TextView>(R.id.view_powered_by_logo)
        this.saveConsentPreferences.setOnClickListener(this)
        this.closeConsentPref.setOnClickListener(this)
        if (this.fragmentContext != null) {
            ucpData =
                com.lansano.otpublishers.headless.cmp.a.f(
                    this.fragmentContext!!
                )
            this.title.text = ucpData!!.title as String?

            this.title.setTextColor(Color.DKGRAY)

            // The heading shows only when its properties exist and their show value equals "true",
            // ignoring case. For example, "TRUE" shows it, while "yes" or null hides it.
            val mainTextProps: RequestConfig? =
                this.ucpData?.mainTextProperties as RequestConfig?
            this.mainText.visibility =
                if (mainTextProps != null && "true".equals(mainTextProps.show as String?, ignoreCase = true)) View.VISIBLE else View.GONE

            this.mainText.setTextColor(Color.DKGRAY)
            // The text is applied only after onCreate has set uiHelper.
            if (this.uiHelper != null) {
                j.I(
                    this.fragmentContext,
                    this.mainText,
                    mainTextProps?.text as String?
                )
            }

            // This uses the same show rule as the heading, applied to the description block.
            val mainInfoTextProps: RequestConfig? =
                this.ucpData?.mainInfoTextProperties as RequestConfig?
            this.mainInfoText.visibility =
                if (mainInfoTextProps != null && "true".equals(mainInfoTextProps.show as String?, ignoreCase = true)) View.VISIBLE else View.GONE

            this.mainInfoText.setTextColor(Color.DKGRAY)
            if (this.uiHelper != null) {
                j.I(
                    this.fragmentContext,
                    this.mainInfoText,
                    mainInfoTextProps?.text as String?
                )
            }

            // The logo shows only when the data asks for it; its text always comes from the string
            // resource.
            this.otPoweredByLogo.visibility =
                if ((this.ucpData != null) && this.ucpData!!.showPoweredByLogo) View.VISIBLE else View.GONE
            this.otPoweredByLogo.text =
                this.requireContext().getString(R.string.ot_powered_by_one_trust)

            // The divider hides only for a present but empty item list; a null list leaves it
            // visible.
            if (this.ucpData != null) {
                val items = this.ucpData!!.items as ArrayList<*>?
                if (items != null && items.isEmpty()) {
                    this.headerDivider.visibility = View.GONE
                }
            }

            // The list gets an adapter only when a ucpHandler was obtained in onCreate; otherwise
            // no rows appear.
            recyclerView.adapter =
                if (this.ucpHandler != null) {
                    g0(
                        this.fragmentContext,
                        this.ucpData,
                        this,
                        this.ucpHandler
                    )
                } else {
                    null
                }
            // The brand colour tints the existing background drawable, and the text is set to the
            // white resource.
            this.saveConsentPreferences.background.setTint(resources.getColor(R.color.colorPrimaryOT))
            this.saveConsentPreferences.setTextColor(resources.getColor(R.color.whiteOT))

            this.saveConsentPreferences.text = "Save My Choices"
        }

        return fragmentView
    }
}
