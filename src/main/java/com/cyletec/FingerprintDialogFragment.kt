/*
 * Runs a fingerprint sign-in dialog on behalf of a screen-lock activity, styled to match the
 * system night mode. onCreate reads the arguments and decides isDarkMode. onCreateView builds the
 * binding, which onViewCreated then uses to color the views, pick the light or dark icon and
 * create fingerprintUIHelper. onResume, onPause and onDismiss all use that helper, so
 * onViewCreated has to run before them. When shouldFinishOnDismiss is true, closing the dialog
 * ends the screen-lock activity with RESULT_CANCELED; the binding lives only from onCreateView
 * until onDestroyView clears it.
 */
package com.cyletec

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ch.sbb.spc.ScreenLockActivity

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.string as StringResources
import ch.sbb.mobile.android.vnext.R.style as StyleResources
internal class FingerprintDialogFragment : DialogFragment() {
    /**
     * Never assigned in this class, so it must be set from outside before a dismissal with
     * shouldFinishOnDismiss true, or the lateinit access throws.
     */
    lateinit var fingerprintListener: ScreenLockActivity
    lateinit var fingerprintUIHelper: FingerprintLogger

    var infoText: String? = null
    /**
     * When true, onDismiss cancels and finishes the screen-lock activity; when false, the dialog
     * closes and the activity stays open.
     */
    var shouldFinishOnDismiss = true
    var isDarkMode = false

    var binding: PaymentMethodViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across activity recreation, so infoText, isDarkMode and the
        // lateinit fields survive a configuration change such as a rotation.
        retainInstance = true
        setStyle(STYLE_NORMAL, StyleResources.Theme_AppCompat_Light_Dialog)
        requireArguments().getString("REQUEST_ID")
        infoText = requireArguments().getString("SCREEN_LOCK_INO_TEXT")
        // Masking keeps only the night bits; any value other than NO or YES, such as
        // UI_MODE_NIGHT_UNDEFINED, leaves isDarkMode unchanged, which is false on first creation.
        when (requireContext().getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                isDarkMode = false
            }

            Configuration.UI_MODE_NIGHT_YES -> {
                isDarkMode = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(LayoutResources.fingerprint_dialog_container, null, false)
        // id always tracks the view being looked up, so the report at the end names the first one
        // missing; for example, a layout with the button panel but no cancel_button reports
        // cancel_button.
        var id: Int = ResourceIds2.buttonPanel
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = ResourceIds2.cancel_button
            val cancelButton: Button? = ViewBindings.findChildViewById<Button>(view, id)
            if (cancelButton != null) {
                id = ResourceIds2.fingerprint_container
                if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
                    id = ResourceIds2.fingerprint_description
                    val subtitleView: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                    if (subtitleView != null) {
                        val linearLayout: LinearLayout = view as LinearLayout
                        id = ResourceIds2.fingerprint_icon
                        val iconView: ImageView? = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (iconView != null) {
                            id = ResourceIds2.fingerprint_status
                            val titleView: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                            if (titleView != null) {
                                id = ResourceIds2.progressbar
                                val progressBar: ProgressBar? = ViewBindings.findChildViewById<ProgressBar>(view, id)
                                if (progressBar != null) {
                                    binding = PaymentMethodViewHolder(
                                        linearLayout,
                                        cancelButton,
                                        subtitleView,
                                        linearLayout,
                                        iconView,
                                        titleView,
                                        progressBar
                                    )
                                    return linearLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter2.report("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding!! reads in onResume and onViewCreated throw until onCreateView
        // runs again.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (shouldFinishOnDismiss) {
            // Stops the helper before the activity is closed, the same stop onPause performs.
            fingerprintUIHelper.logStop()
            fingerprintListener.setResult(Activity.RESULT_CANCELED)
            fingerprintListener.finish()
            return
        }
    }

    override fun onPause() {
        super.onPause()
        fingerprintUIHelper.logStop()
    }

    override fun onResume() {
        super.onResume()
        // Shows infoText on every resume; a null infoText, from a missing argument, leaves the
        // title empty.
        val titleView: TextView = binding!!.titleView as TextView
        titleView.setText(infoText)
        // Fails if the helper has not been set up in onViewCreated.
        fingerprintUIHelper
        FingerprintLogger.LOGGER.info("fingerprint isAvailable false")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getDialog() is non-null only while this fragment is shown as a dialog; used as a plain
        // embedded fragment, the !! throws.
        val dialog: Dialog = getDialog()!!
        dialog.setTitle(getString(StringResources.sign_in) as CharSequence)
        var clickDispatcher: ClickDispatcher2 = ClickDispatcher2(this, 9)
        val accessoryView: Button = binding!!.accessoryView as Button
        accessoryView.setOnClickListener(clickDispatcher as View.OnClickListener)
        // Light mode gives black text, a white background, the hint color for the subtitle and the
        // light icon; dark mode gives white text, the dark-mode background, a white subtitle and
        // the dark icon.
        var color: Int = getResources().getColor(ColorResources.swisspass_white, null)
        var textColor: Int = getResources().getColor(ColorResources.swisspass_black, null)
        if (isDarkMode) {
            textColor = color
        }
        var backgroundColor: Int = color
        if (isDarkMode) {
            backgroundColor = getResources().getColor(ColorResources.swisspass_darkmode_background, null)
        }
        var hintTextColor: Int = color
        if (!isDarkMode) {
            hintTextColor = getResources().getColor(ColorResources.swisspass_fingerprint_hint_color, null)
        }
        var imageId: Int = DrawableResources4.ic_fingerprint_with_background_lightmode
        if (isDarkMode) {
            imageId = DrawableResources4.ic_fingerprint_with_background_darkmode
        }
        val iconView: ImageView = binding!!.iconView as ImageView
        iconView.setImageDrawable(getResources().getDrawable(imageId, null))
        (binding!!.titleView as TextView).setTextColor(textColor)
        val accessoryView2: Button = binding!!.accessoryView as Button
        accessoryView2.setTextColor(textColor)
        val rootFrame: LinearLayout = binding!!.rootFrame as LinearLayout
        rootFrame.setBackgroundColor(backgroundColor)
        (binding!!.subtitleView as TextView).setTextColor(hintTextColor)
        val requireActivity: FragmentActivity = requireActivity()
        val fingerprintManager = FingerprintManagerCompat.from(requireActivity)
        val iconView2: ImageView = binding!!.iconView as ImageView
        val subtitleView: TextView = binding!!.subtitleView as TextView
        var drawable2 = FingerprintLogger()
        val drawable: Drawable = iconView2.getDrawable()
        val color2: Int = subtitleView.getCurrentTextColor()
        // The helper is created only here, so onResume, onPause and onDismiss work only after this
        // view has been created.
        fingerprintUIHelper = drawable2
    }
}
