/*
 * Shows a legal screen that switches between a full header and a compact one, and whose links each
 * get a click listener tagged with a distinct number. createBinding looks up every required view
 * by ID and builds the binding. onCreate registers the web view dialog result listener, and
 * onResume reports a screen transition to the tracker. onViewCreated sets paddings, margins and
 * visibilities from the compact flag and from a stored park-and-rail flag. The compact flag and
 * the preferences are lazy, so their first read must come after the fragment is attached to its
 * activity and context.
 */
package com.cyletec
import com.cyletec.CallbackDispatcher as ResultListener

import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.main.MainActivity

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout as LayoutRes
import ch.sbb.mobile.android.vnext.R.dimen as DimensionRes
class LegalFragment : BaseBindingFragment<FragmentLegalBinding>(LayoutRes.fragment_legal) {

    /**
     * Each value is built on first access. The header is compact in the MyRide mode of the main
     * activity, which lists the MyRide terms.
     */
    // Not private: the web view result (CallbackDispatcher kind 16) tracks the screen with it.
    val viewModel: Tracker by lazy { Tracker.getInstance(requireContext()) }
    /**
     * The safe cast turns any activity other than MainActivity into null, and null compared with
     * true gives false, so such hosts get the full header.
     */
    private val compactHeader: Boolean by lazy { (requireActivity() as? MainActivity)?.isMyRide() == true }
    private val preferences: AppPreferences by lazy { AppPreferences.getInstance(requireContext()) }

    override fun createBinding(view: View): FragmentLegalBinding {
        // Looks up a view of the layout, failing with the resource name if it is missing
        fun <T : View> findRequiredView(id: Int): T {
            // The cast to T is unchecked, so a view of the wrong type fails with a
            // ClassCastException at the calling line, where the declared type is known.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val content: NestedScrollView = findRequiredView(android.R.id.content)
        val easyRideTermsAndConditions: TextView = findRequiredView(R.id.easyRideTermsAndConditions)
        val header: ProfileHeaderView = findRequiredView(R.id.header)
        val headerBarrier: Barrier = findRequiredView(R.id.headerBarrier)
        // legalOptions, space and space2 are only checked to exist and are not passed to the
        // binding.
        findRequiredView<RoundLinearLayout>(R.id.legalOptions)
        val licenses: TextView = findRequiredView(R.id.licenses)
        val myRidePrivacyPolicy: TextView = findRequiredView(R.id.myRidePrivacyPolicy)
        val myRideTermsAndConditions: TextView = findRequiredView(R.id.myRideTermsAndConditions)
        val parkAndRailTerms: TextView = findRequiredView(R.id.parkAndRailTerms)
        val privacyPolicy: TextView = findRequiredView(R.id.privacyPolicy)
        val privacySettings: TextView = findRequiredView(R.id.privacySettings)
        findRequiredView<Space>(R.id.space)
        findRequiredView<Space>(R.id.space2)
        val termsAndConditions: TextView = findRequiredView(R.id.termsAndConditions)
        val toolbar: SbbToolbar = findRequiredView(R.id.toolbar)

        // The root view is cast directly, so a layout whose root is not a ConstraintLayout throws
        // here.
        return FragmentLegalBinding(
            view as ConstraintLayout,
            content,
            easyRideTermsAndConditions,
            header,
            headerBarrier,
            licenses,
            myRidePrivacyPolicy,
            myRideTermsAndConditions,
            parkAndRailTerms,
            privacyPolicy,
            privacySettings,
            termsAndConditions,
            toolbar
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with this fragment as owner, so a result sent under this request
        // key reaches the dispatcher, which is created with kind 16.
        FragmentResultHandler.registerResultListener(this, "REQUEST_KEY_WEBVIEW_DIALOG", ResultListener(this, 16))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen reports the transition again.
        val screen = TrackingScreen("Rechtliches")
        viewModel.trackScreenTransition(screen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.let { toolbar ->
            val header = binding.header
            val headerBarrier = binding.headerBarrier
            val content = binding.content

            val spaceLarge = toolbar.resources.getDimensionPixelSize(DimensionRes.dp24)
            val spaceMedium = toolbar.resources.getDimensionPixelSize(DimensionRes.dp16)

            val headerSpacingDefault = toolbar.resources.getDimensionPixelSize(DimensionRes.dp16)
            // Full mode shows the header, gives the toolbar dp24 bottom padding and leaves the
            // barrier margin at 0. Compact mode hides the header, sets the toolbar bottom padding
            // to 0 and gives the barrier a dp16 margin.
            val compact = isCompactHeader()
            header.visibility = if (compact) View.GONE else View.VISIBLE
            toolbar.visibility = View.VISIBLE
            val paddingBottom = if (compact) 0 else spaceLarge
            toolbar.setPadding(
                toolbar.paddingLeft,
                toolbar.paddingTop,
                toolbar.paddingRight,
                paddingBottom
            )
            headerBarrier.setMargin(
                if (!compact) 0 else headerSpacingDefault
            )
            content?.let { contentLayout ->
                val paddingTop = if (compact) headerSpacingDefault else spaceMedium
                contentLayout.setPaddingRelative(
                    contentLayout.paddingStart,
                    paddingTop,
                    contentLayout.paddingEnd,
                    contentLayout.paddingBottom
                )
            }
        }

        binding.apply {
            val myRidePrivacyPolicy = myRidePrivacyPolicy
            val myRideTermsAndConditions = myRideTermsAndConditions
            // Each link gets a distinct number: 0 park and rail, 1 privacy settings, 2 terms, 3
            // privacy policy, 4 licenses, 5 EasyRide terms, 6 MyRide terms and 7 MyRide privacy
            // policy.
            termsAndConditions.setOnClickListener(LegalLinkClickListener(this@LegalFragment, 2))
            privacyPolicy.setOnClickListener(LegalLinkClickListener(this@LegalFragment, 3))
            val licenses = licenses
            licenses.setOnClickListener(LegalLinkClickListener(this@LegalFragment, 4))
            val easyRideTermsAndConditions = easyRideTermsAndConditions
            val easyRide = easyRideTermsAndConditions
            // EasyRide terms are shown only in full mode, and both MyRide entries only in compact
            // mode, so exactly one of the two groups is visible.
            easyRideTermsAndConditions.visibility =
                if (!isCompactHeader()) View.VISIBLE else View.GONE
            easyRide.setOnClickListener(LegalLinkClickListener(this@LegalFragment, 5))
            myRideTermsAndConditions.visibility =
                if (isCompactHeader()) View.VISIBLE else View.GONE
            myRideTermsAndConditions.setOnClickListener(LegalLinkClickListener(this@LegalFragment, 6))
            myRidePrivacyPolicy.visibility =
                if (isCompactHeader()) View.VISIBLE else View.GONE
            myRidePrivacyPolicy.setOnClickListener(LegalLinkClickListener(this@LegalFragment, 7))
            // A missing key counts as false, which hides the park and rail terms; their click
            // listener is set whether or not they are visible.
            val enableParkAndRail = preferences
                .sharedPreferences
                .getBoolean("ENABLE_PARK_AND_RAIL", false)
            binding.parkAndRailTerms.visibility = if (enableParkAndRail) View.VISIBLE else View.GONE
            binding.parkAndRailTerms.setOnClickListener(LegalLinkClickListener(this@LegalFragment, 0))

            binding.privacySettings.setOnClickListener(LegalLinkClickListener(this@LegalFragment, 1))
        }
    }

    /**
     * This reads the lazy value, so the first call must come after attachment to an activity, or
     * requireActivity throws.
     */
    fun isCompactHeader(): Boolean = compactHeader

    companion object {
        /**
         * canonicalName is null only for local or anonymous classes, which this class is not, so
         * the assertion holds.
         */
        val TAG: String = LegalFragment::class.java.canonicalName!!
    }
}
