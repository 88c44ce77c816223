/*
 * Shows a bottom sheet that lists options given as ListDialogOption entries under ARG_OPTIONS.
 * Each option becomes an inflated row in a rounded container inside a scroll view. Each row's
 * click is handed to a ListDialogResultClickListener built from the arguments, this dialog, the
 * option and the row binding. hideLoadingIndicators hides every GradientProgressBar in the list
 * and re-enables the close button and the whole view tree. A screen transition is tracked on
 * resume only when ARG_TRACKING_SCREEN is present.
 */
package ch.sbb.mobile.android.vnext.common.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.cyletec.BaseBottomSheetDialogFragment
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.ListDialogBinding
import com.cyletec.ListDialogResultClickListener
import com.cyletec.ItemViewBinding
import com.cyletec.Tracker
import com.cyletec.ViewIds
import com.cyletec.getParcelableCompat
import com.cyletec.setEnabledRecursive
import com.cyletec.setUniqueId
import kotlinx.parcelize.Parcelize

import androidx.viewbinding.ViewBindings
class ListDialog : BaseBottomSheetDialogFragment<ListDialogBinding>() {

    override fun getContentLayoutId() = LayoutIds4.dialog_list
    override fun isFullWidth() = false
    /**
     * Empty until onViewCreated reads ARG_REQUEST_CODE. It also stays empty when that key is
     * missing, because "" is the default given to getString.
     */
    var requestCode: String = ""

    /** Null without arguments or without ARG_TITLE (ListDialogFactory takes a null title). */
    override fun getTitle(): String? {
        val args = arguments ?: return null
        val title = args.getParcelableCompat("ARG_TITLE", Text::class.java) ?: return null
        return title.resolve(requireContext())
    }

    /**
     * Hands the inner NestedScrollView to the base class.
     */
    override fun getScrollView() = viewBinding.scrollView

    /**
     * missingId tracks the view being looked up, so a failed lookup reports the first missing view
     * and returns null. The root cast throws if the root is not a FrameLayout.
     */
    override fun createViewBinding(view: View): ListDialogBinding? {
        var missingId = ViewIds.listItemContainer
        val listItemContainer = ViewBindings.findChildViewById(view, missingId) as RoundLinearLayout?
        if (listItemContainer != null) {
            missingId = ViewIds.scrollView
            val scrollView = ViewBindings.findChildViewById(view, missingId) as NestedScrollView?
            if (scrollView != null) {
                return ListDialogBinding(
                    rootView = view as FrameLayout,
                    listItemContainer = listItemContainer,
                    scrollView = scrollView
                )
            }
        }
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments
            ?.let { args ->
                requestCode = args.getString("ARG_REQUEST_CODE", "")
                val container = viewBinding.listItemContainer

                // API 33 and later use the typed overload, older versions the deprecated one.
                // requireNotNull throws IllegalArgumentException when ARG_OPTIONS is missing.
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getParcelableArrayList("ARG_OPTIONS", ListDialogOption::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelableArrayList<ListDialogOption>("ARG_OPTIONS")
                    }
                )
                    .forEachIndexed { index, option ->
                        val itemBinding = ItemViewBinding.inflateItemList(
                            layoutInflater,
                            container
                        )
                        // Both casts throw if the item layout's views have other types.
                        val textView = itemBinding.extraView as TextView
                        val listItem = itemBinding.rootView as FrameLayout

                        // textId wins over text. An option with neither shows an empty label,
                        // since text defaults to "".
                        textView.text = option.textId
                            ?.let { getString(it) }
                            ?: option.text

                        // Resource ids go in the order left, top, right, bottom, with 0 meaning
                        // none, so the icon sits on the left only.
                        option.iconId
                            ?.let { textView.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }

                        // The tint mode is touched only when tintIcon is false; otherwise the mode
                        // from the layout stays.
                        if (!option.tintIcon) {
                            textView.compoundDrawableTintMode = null
                        }
                        // A disabled row still gets the listener, but a disabled view does not
                        // react to touch clicks.
                        listItem.isEnabled = option.isEnabled
                        listItem.setOnClickListener(
                            ListDialogResultClickListener(
                                args,
                                this,
                                option,
                                itemBinding
                            )
                        )

                        listItem.setUniqueId(index)
                        // Rows are appended in the same order as the options list.
                        container.addView(listItem)
                    }
            }
    }

    override fun onResume() {
        super.onResume()
        arguments
            ?.getParcelableCompat("ARG_TRACKING_SCREEN", TrackingScreen::class.java)
            ?.let { screen ->
                Tracker.DEFAULT_CONFIG.get(requireContext()).trackScreenTransition(screen, null)
            }
    }

    /**
     * iconId has no default and must always be given, even as null. The other properties default
     * to a visible, enabled, tinted, text-less option.
     */
    @Parcelize
    data class ListDialogOption(
        @DrawableRes val iconId: Int?,
        @StringRes val textId: Int? = null,
        val text: String = "",
        val tintIcon: Boolean = true,
        val isAsync: Boolean = false,
        val isEnabled: Boolean = true,
        @IdRes val optionId: Int? = null
    ) : Parcelable

    /**
     * Walks all descendants, not just direct children, so progress bars nested inside rows are
     * found too.
     */
    fun hideLoadingIndicators() {
        viewBinding.listItemContainer
            .descendants
            .filterIsInstance<GradientProgressBar>()
            .forEach { it.isVisible = false }

        setCloseButtonEnabled(true)
        viewBinding.root.setEnabledRecursive(true)
    }

    companion object {
        val CLASS_NAME: String = ListDialog::class.java.canonicalName
    }
}
