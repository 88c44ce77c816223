/*
 * Bottom sheet that shows one real-time message passed in its arguments. createViewBinding looks
 * up the layout's required child views, and onViewCreated fills in the title and description. It
 * then adds one button per link that has a URL, and onResume records the screen view. The message
 * and inflater fields are set in onViewCreated, so nothing may read them before that runs.
 */
package com.cyletec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage
import com.google.android.material.button.MaterialButton

class RealTimeInfoDialog : BaseBottomSheetDialogFragment<RealTimeInfoBinding>() {
    companion object {
        val TAG: String = RealTimeInfoDialog::class.java.canonicalName
    }

    /**
     * Created on first use, because requireContext only works once the fragment is attached.
     */
    private val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }
    private lateinit var message: RealTimeMessage
    private lateinit var inflater: LayoutInflater

    override fun getScrollView(): View? = viewBinding.scrollView

    /**
     * Looks up each required child in turn, and id keeps the last ID tried so the exception names
     * the first missing view. For example, if realTimeInfoTitle is absent, the throw reports
     * R.id.realTimeInfoTitle.
     */
    override fun createViewBinding(rootView: View): RealTimeInfoBinding {
        var id = R.id.realTimeInfoText
        val realTimeInfoText = ViewBindings.findChildViewById<TextView>(rootView, id)
        if (realTimeInfoText != null) {
            id = R.id.realTimeInfoTitle
            val realTimeInfoTitle = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (realTimeInfoTitle != null) {
                id = R.id.realTimeLinksContainer
                val realTimeLinksContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                if (realTimeLinksContainer != null) {
                    id = R.id.realTimeLinksTitle
                    val realTimeLinksTitle = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (realTimeLinksTitle != null) {
                        // The root view is the scroll view itself
                        val scrollView = rootView as NestedScrollView
                        // The same NestedScrollView fills both the root slot and the scroll-view
                        // slot, and getScrollView returns it.
                        return RealTimeInfoBinding(
                            scrollView,
                            realTimeInfoText,
                            realTimeInfoTitle,
                            realTimeLinksContainer,
                            realTimeLinksTitle,
                            scrollView
                        )
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
    }

    override fun getContentLayoutId(): Int = R.layout.dialog_realtime_info

    override fun getTitle(): CharSequence? = getString(ch.sbb.mobile.android.vnext.R.string.title_information)

    override fun isFullWidth(): Boolean = true

    override fun onResume() {
        super.onResume()
        tracker.trackScreen(TrackingScreen("Detail Störungsinfo", true), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message argument is required: requireNotNull throws if it is missing.
        val message: RealTimeMessage = requireArguments().getParcelableCompat("ARG_REALTIME_MESSAGE", RealTimeMessage::class.java).let(::requireNotNull)
        // Kept in the lateinit field; reading it before onViewCreated would throw.
        this.message = message

        inflater = LayoutInflater.from(requireContext())
        viewBinding.apply {
            title.text = message.title
            description.text = message.description
            // The spoken text is descriptionAccessibility followed by a space and the visible
            // description.
            description.contentDescription = "${message.descriptionAccessibility} ${message.description}"
            // The heading and the container are hidden only when the link list is empty. A list
            // holding only links with empty URLs still shows both, but with no buttons.
            linksTitle.visibility = when {
                message.realTimeMessageLinks.isEmpty() -> View.GONE
                else -> View.VISIBLE
            }
            linksContainer.visibility =  when {
                message.realTimeMessageLinks.isEmpty() -> View.GONE
                else -> View.VISIBLE
            }
            // Links whose URL is empty are skipped, so they get no button.
            message.realTimeMessageLinks.forEach { link ->
                if (link.url.isEmpty()) return@forEach
                // The view is inflated with attachToRoot false, so its layout params come from
                // linksContainer, and is then added explicitly. The cast requires the layout's
                // root to be a MaterialButton.
                val rootView: MaterialButton = inflater.inflate(R.layout.layout_realtime_info_link, linksContainer, false) as MaterialButton
                linksContainer.addView(rootView)

                // The label falls back to the URL when the link has no title.
                rootView.text = link.title.ifEmpty {
                    link.url
                }

                // Each button captures its own link, so it opens that link's URL.
                rootView.setOnClickListener {
                    IntentUtils.openWebUrl(requireContext(), link.url)
                }
            }
        }
    }
}
