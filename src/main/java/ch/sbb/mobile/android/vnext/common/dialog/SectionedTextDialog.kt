/*
 * Shows a scrolling bottom sheet of titled text sections passed as a serialized List of Section
 * under ARG_SECTIONS. Each section is inflated from item_text_section and added to a vertical
 * container. Its title and text are filled in, and its link button is shown only when the section
 * has an external link. The sheet title comes from a string resource or a plain string in the
 * arguments. A screen transition is tracked on resume when ARG_TRACKING_SCREEN is present.
 */
package ch.sbb.mobile.android.vnext.common.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.ExternalLink
import com.cyletec.BaseBottomSheetDialogFragment
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.OptionCallbackListener
import com.cyletec.SectionedTextBinding
import com.cyletec.Tracker
import com.cyletec.ViewIds
import com.cyletec.getParcelableCompat
import com.google.android.material.button.MaterialButton
import kotlinx.parcelize.Parcelize
import java.io.Serializable

import androidx.viewbinding.ViewBindings
class SectionedTextDialog : BaseBottomSheetDialogFragment<SectionedTextBinding>() {

    /**
     * onViewCreated destructures this in declaration order (title, text, externalLink), so
     * reordering the properties changes which view receives which value.
     */
    @Parcelize
    data class Section(
        val title: String,
        val text: String,
        val externalLink: ExternalLink?
    ) : Parcelable

    override fun getContentLayoutId() = LayoutIds4.dialog_sectioned_text
    override fun isFullWidth() = false
    /**
     * getInt returns 0 for an absent key, and takeIf drops that 0 so the code falls back to
     * ARG_TITLE. The title is null when neither key is set or there are no arguments.
     */
    override fun getTitle() = arguments
        ?.getInt("ARG_TITLE_RES")
        ?.takeIf { it != 0 }
        ?.let(this::getString)
        ?: arguments?.getString("ARG_TITLE")

    override fun createViewBinding(view: View): SectionedTextBinding? {
        // The root itself is the scroll view; the cast throws if the layout root is a different
        // type.
        val scrollView = view as NestedScrollView
        val missingId = ViewIds.textSectionsContainer
        val sectionsContainer = ViewBindings.findChildViewById(view, missingId) as LinearLayout?
        if (sectionsContainer != null) {
            return SectionedTextBinding(
                scrollView = scrollView,
                sectionsContainer = sectionsContainer
            )
        }
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onResume() {
        super.onResume()
        arguments
            ?.getParcelableCompat("ARG_TRACKING_SCREEN", TrackingScreen::class.java)
            ?.let { screen ->
                Tracker.DEFAULT_CONFIG.get(requireContext()).trackScreenTransition(screen, null)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no sections are built.
        val args = arguments ?: return
        viewBinding.run {
            // requireNotNull throws when ARG_SECTIONS is absent. The cast to List<Section> is
            // unchecked, so a wrongly typed element only fails when it is destructured.
            requireNotNull(
                (if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable("ARG_SECTIONS", Serializable::class.java)
                } else {
                    args.getSerializable("ARG_SECTIONS")
                }) as List<Section>?
            ).forEach { section ->
                val sectionView = layoutInflater.inflate(
                    LayoutIds4.item_text_section,
                    sectionsContainer,
                    false
                )
                // The row is attached to the container before its child views are looked up.
                sectionsContainer.addView(sectionView)
                var missingId = ViewIds.externalUrlButton
                val externalUrlButton = ViewBindings.findChildViewById(sectionView, missingId) as MaterialButton?
                if (externalUrlButton != null) {
                    missingId = ViewIds.text
                    val text = ViewBindings.findChildViewById(sectionView, missingId) as TextView?
                    if (text != null) {
                        missingId = ViewIds.title
                        val title = ViewBindings.findChildViewById(sectionView, missingId) as TextView?
                        if (title != null) {
                            val (sectionTitle, sectionText, sectionLink) = section
                            title.text = sectionTitle
                            text.text = sectionText
                            // Without a link the button is hidden and its label is set to null.
                            externalUrlButton.isVisible = sectionLink != null
                            externalUrlButton.text = sectionLink?.label
                            // The listener receives the whole section, including its link.
                            externalUrlButton.setOnClickListener(
                                OptionCallbackListener(7, section, this@SectionedTextDialog)
                            )
                            // Moves on to the next section, skipping the failure report below.
                            return@forEach
                        }
                    }
                }
                ErrorReporter2.fail(
                    "Missing required view with ID: " + sectionView.resources.getResourceName(missingId)
                )
                // This return leaves onViewCreated entirely, so no section after the first row
                // with a missing view is shown.
                return
            }
        }
    }

    companion object {
        val CLASS_NAME: String = SectionedTextDialog::class.java.canonicalName
    }

}
