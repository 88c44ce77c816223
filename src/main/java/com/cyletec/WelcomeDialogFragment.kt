/*
 * Welcomes the user in a full-screen dialog. A lazily read journey-companion flag picks the
 * tracked screen name, the title, the subtitle and the illustration. When the dialog is dismissed,
 * the consent management dialog follows unless the stored completed version is 1. onViewCreated
 * adds a back callback tied to the view lifecycle and pads the root by the system bar insets. It
 * then fills the explanation view and wires the button to WelcomeClickListener.
 */
package com.cyletec

import com.cyletec.Analytics as AppPreferences
import androidx.appcompat.app.AppCompatDialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.TransparentExplanationView
import ch.sbb.mobile.android.vnext.main.MainActivity
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import ch.sbb.mobile.android.vnext.R.string as ResultCodes
import ch.sbb.mobile.android.vnext.R.style as WindowThemes
import androidx.core.view.ViewCompat
class WelcomeDialogFragment() : ThemedDialogFragment(LayoutRes.dialog_welcome) {
   /**
    * The three lazy values come from WelcomeLazyProvider with kinds 0, 1 and 2. Each is computed
    * on its first read and then reused.
    */
   val preferences = lazy(WelcomeLazyProvider(this, 0))
   val tracker = lazy(WelcomeLazyProvider(this, 1))
   val journeyCompanion = lazy(WelcomeLazyProvider(this, 2))

   fun isJourneyCompanion(): Boolean {
      // Read in onResume and several times in onViewCreated. It always gives the same value, so
      // the screen name, texts and illustration match.
      return this.journeyCompanion.value as Boolean
   }

   override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val context: Context = this.requireContext()
      val theme = WindowThemes.SbbFullscreenDialogTheme
      val dialog: AppCompatDialog = FullscreenDialog(theme, 1, context)
      dialog.delegate.requestWindowFeature(1)
      return dialog
   }

   override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
      // Any stored value other than 1 shows the consent dialog, including the default 0 when the
      // key is absent.
      if ((this.preferences.value as AppPreferences).sharedPreferences.getInt("KEY_COMPLETED_CONSENT_MANAGEMENT_VERSION", 0) == 1) {
         return
      }
      val consentDialog = ConsentManagementDialog()
      val activity: FragmentActivity = this.requireActivity()
      // requireActivity throws if the fragment is detached. The cast requires the host to be a
      // MainActivity.
      SbbBaseActivity.showFragment(activity as MainActivity, consentDialog, ConsentManagementDialog.TAG)
   }

   override fun onResume() {
      super.onResume()
      // Journey-companion onboarding and the plain welcome are tracked as two different screens.
      if (this.isJourneyCompanion()) {
         val analyticsTracker = this.tracker.value as Tracker
         val screen = TrackingScreen("Onboarding Reisebegleitung")
         analyticsTracker.trackScreen(screen, null)
         return
      }
      val analyticsTracker = this.tracker.value as Tracker
      val screen = TrackingScreen("Willkommen")
      analyticsTracker.trackScreen(screen, null)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Bound to the view lifecycle owner, so the callback is removed when this view is destroyed.
      this.requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, OnboardingBackCallback(this))
      // Looked up inside the dialog's own view. checkNotNull throws IllegalStateException if it is
      // missing, and it must be an IllusConstraintLayout.
      val content: View = checkNotNull(view.findViewById<View>(android.R.id.content))
      val layout = content as IllusConstraintLayout
      // id always holds the ID being looked up, so the error below names the first of the two
      // views that is missing.
      var id = ViewIds.explanationText
      val explanationView = ViewBindings.findChildViewById(content, id) as TransparentExplanationView?
      if (explanationView != null) {
         id = ViewIds.letsgo
         val letsGoButton: View? = ViewBindings.findChildViewById(content, id) as MaterialButton?
         if (letsGoButton != null) {
            // Insets arriving at the layout pad the root view by the system bars. The insets are
            // returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(layout) { _, insets ->
               val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
               view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
               insets
            }
            val context: Context = this.requireContext()
            ContextUtils.setup(context)
            // The app name is passed as the format argument of whichever title string is chosen.
            explanationView.setTitle(this.getString(if (this.isJourneyCompanion()) ResultCodes.onboarding_new_journey_companion_title else ResultCodes.onboarding_new_installation_title, this.getString(ResultCodes.label_appname)))
            explanationView.setSubtitle(this.getString(if (this.isJourneyCompanion()) ResultCodes.onboarding_new_journey_companion_subtitle else ResultCodes.onboarding_welcome_subtitle_main_new_installation))
            layout.focusPivotY = 0.4F
            // The illustration follows the same flag as the texts, so both variants stay
            // consistent.
            layout.illuRes = if (this.isJourneyCompanion()) DrawableResources2.illu_new_journey_companion_onboarding else DrawableResources2.illu_welcome_new_installation
            letsGoButton.setOnClickListener(WelcomeClickListener(this, 23))
            return
         }
      }
      // Reached only when the explanation text or the lets-go button is missing.
      ErrorReporter2.throwNullPointer("Missing required view with ID: " + content.resources.getResourceName(id))
   }

   companion object {
      val TAG: String = WelcomeDialogFragment::class.java.canonicalName
   }
}
