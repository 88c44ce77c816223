/*
 * A help-and-contact screen that binds its layout by hand. It hides the header and adjusts padding
 * when nested inside another fragment, and wires each help row to an action. Four rows open a web
 * page through openExternalLink, which records the tap before launching the view intent. The
 * emergency numbers row gets a ClickListener2 instead. Each link row's accessibility description
 * appends the external-link notice to its label, and the screen transition is tracked on every
 * resume.
 */
package com.cyletec

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.atinternet.screens.HelpOverviewScreen
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.R.layout
import ch.sbb.mobile.android.vnext.R.dimen
class HelpOverviewFragment : BaseBindingFragment<HelpOverviewBinding>(layout.fragment_help_overview) {

    companion object {
        val TAG: String = HelpOverviewFragment::class.java.canonicalName
    }

    /**
     * Created on first use, so it must not be read before the fragment is attached; requireContext
     * throws otherwise.
     */
    private val trackingViewModel by lazy { Tracker.getInstance(requireContext()) }

    /**
     * Each lookup assigns id before searching, so a break leaves id naming the missing view for
     * the exception after the loop. The do-while(false) runs once and only serves as a break
     * target. sectionHelp, space and space2 are checked but not kept in the binding, and the root
     * is cast to ConstraintLayout.
     */
    override fun createBinding(view: View): HelpOverviewBinding {
        var id = android.R.id.content
        // Every required view must be present, otherwise the missing id is reported
        do {
            val content = ViewBindings.findChildViewById(view, android.R.id.content) as NestedScrollView? ?: break
            id = ResourceIds.easyRideInformation
            val easyRideInformation = ViewBindings.findChildViewById(view, id) as TextView? ?: break
            id = ResourceIds.emergencyNumbers
            val emergencyNumbers = ViewBindings.findChildViewById(view, id) as TextView? ?: break
            id = ResourceIds.frequentlyAskedQuestions
            val frequentlyAskedQuestions = ViewBindings.findChildViewById(view, id) as TextView? ?: break
            id = ResourceIds.header
            val header = ViewBindings.findChildViewById(view, id) as ProfileHeaderView? ?: break
            id = ResourceIds.headerBarrier
            val headerBarrier = ViewBindings.findChildViewById(view, id) as Barrier? ?: break
            id = ResourceIds.helpForum
            val helpForum = ViewBindings.findChildViewById(view, id) as TextView? ?: break
            id = ResourceIds.sbbMobileInformation
            val sbbMobileInformation = ViewBindings.findChildViewById(view, id) as TextView? ?: break
            id = ResourceIds.sectionHelp
            ViewBindings.findChildViewById(view, id) as RoundLinearLayout? ?: break
            id = ResourceIds.space
            ViewBindings.findChildViewById(view, id) as Space? ?: break
            id = ResourceIds.space2
            ViewBindings.findChildViewById(view, id) as Space? ?: break
            id = ResourceIds.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as SbbToolbar? ?: break
            return HelpOverviewBinding(
                view as ConstraintLayout,
                content,
                easyRideInformation,
                emergencyNumbers,
                frequentlyAskedQuestions,
                header,
                headerBarrier,
                helpForum,
                sbbMobileInformation,
                toolbar
            )
        } while (false)
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * True when this fragment is hosted inside another fragment; evaluated once, on first access
     * in onViewCreated.
     */
    private val isCompact by lazy { parentFragment != null }

    private fun openExternalLink(urlRes: Int, click: TrackingClick) {
        trackingViewModel.trackClick(click)
        val urlString = getString(urlRes).trim().toString().replace("\"", "", false)
        val urlStringWithNetworkProtocol = if (urlString.contains("://", false)) urlString else "http://$urlString"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStringWithNetworkProtocol))
        // startActivity throws ActivityNotFoundException when no installed app handles the view
        // intent.
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen records another transition.
        trackingViewModel.trackScreenTransition(TrackingScreen("Hilfe und Kontakt"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {

            // In compact mode the header is hidden, the toolbar loses its bottom padding and the
            // barrier gets the dp16 margin. Otherwise the header shows, the toolbar's bottom
            // padding is the dp24 size and the barrier margin is 0. defaultPaddingSize and
            // commonMarginSize both read dimen.dp16, so the content's top padding ends up equal in
            // both modes.
            fun setupSectionPadding(isCompact: Boolean) {
                @DimenRes val toolbarPadding = dimen.dp24
                @DimenRes val commonMargin = dimen.dp16

                @Px val toolbarPaddingSize = toolbar.resources.getDimensionPixelSize(toolbarPadding)
                @Px val defaultPaddingSize = toolbar.resources.getDimensionPixelSize(commonMargin)
                @Px val commonMarginSize = toolbar.resources.getDimensionPixelSize(commonMargin)

                header.visibility = if (isCompact) View.GONE else View.VISIBLE
                toolbar.visibility = View.VISIBLE
                toolbar.setPadding(
                    toolbar.paddingLeft,
                    toolbar.paddingTop,
                    toolbar.paddingRight,
                    if (isCompact) 0 else toolbarPaddingSize
                )
                headerBarrier.setMargin(if (isCompact) commonMarginSize else 0)
                content.setPaddingRelative(
                    content.paddingStart,
                    if (isCompact) commonMarginSize else defaultPaddingSize,
                    content.paddingEnd,
                    content.paddingBottom
                )
            }

            // Runs after super.onViewCreated, which is where the binding used here becomes
            // available.
            setupSectionPadding(isCompact)
            ensureAppInitialized(requireContext())

            // The emergency numbers open in the app, with this row as the shared element.
            emergencyNumbers.setOnClickListener(ClickListener2(5, this@HelpOverviewFragment, this))
            // Each link click is tracked on the help screen under the label of the row tapped.
            frequentlyAskedQuestions.setOnClickListener { openExternalLink(StringResourceIds.url_qa, TrackingClick(frequentlyAskedQuestions.text.toString(), HelpOverviewScreen)) }
            helpForum.setOnClickListener { openExternalLink(StringResourceIds.url_community, TrackingClick(helpForum.text.toString(), HelpOverviewScreen)) }
            sbbMobileInformation.setText(StringResourceIds.label_settings_info_sbb_mobile)
            sbbMobileInformation.setOnClickListener { openExternalLink(StringResourceIds.url_info_sbb_mobile, TrackingClick(sbbMobileInformation.text.toString(), HelpOverviewScreen)) }
            easyRideInformation.setOnClickListener { openExternalLink(StringResourceIds.url_easyride_help, TrackingClick(easyRideInformation.text.toString(), HelpOverviewScreen)) }

            // Must come after setText on sbbMobileInformation, because each description copies the
            // label text as it is at this moment.
            frequentlyAskedQuestions.setExternalLinkDescription()
            helpForum.setExternalLinkDescription()
            sbbMobileInformation.setExternalLinkDescription()
            easyRideInformation.setExternalLinkDescription()
        }
    }

    /**
     * Built from the current label, a period and the localized external-link notice; later text
     * changes do not update it.
     */
    private fun TextView.setExternalLinkDescription() {
        contentDescription = text.toString() + ". " + getString(StringResourceIds.accessibility_external_link)
    }

}
