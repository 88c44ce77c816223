/*
 * Shows the marketing-permission settings as a master switch over four category checkboxes, along
 * with a loading bar, an optional privacy-policy link and an error mode with a retry button. The
 * host drives the view by assigning viewState, and the setter enables, checks and shows the switch
 * and checkboxes to match. User toggles go back through the switch and checkbox listeners into
 * notifySelectionChanged, which reports a full selection to the SelectionListener. checkboxEntries
 * pairs each checkbox with its category and is shared by the setter, the listeners and the report,
 * and any event before a listener is set is dropped.
 */
package ch.sbb.mobile.android.vnext.common.views.profile.offers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.model.MarketingPermissionCategory
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CheckboxEntry
import com.cyletec.ColorResources2
import com.cyletec.ContentState
import com.cyletec.ErrorState2
import com.cyletec.InfosAndOffersBinding
import com.cyletec.LayoutIds4
import com.cyletec.PermissionSelection
import com.cyletec.SelectionListener
import com.cyletec.ViewIds
import com.cyletec.ViewState2

import androidx.viewbinding.ViewBindings
import androidx.transition.TransitionManager
class InfosAndOffersView(context: Context, attrs: AttributeSet?) :
    RoundFrameLayout(context, attrs, 0) {

    private val binding: InfosAndOffersBinding
    private var selectionListener: SelectionListener? = null
    /**
     * Called when the retry button of a retryable error is clicked; while it is null the click
     * only clears the switch.
     */
    private var errorRetryListener: (() -> Unit)? = null
    /**
     * Read from XML in init, with a fallback that is true only in edit mode; the privacy button
     * shows only in a ContentState when this is set.
     */
    private var hasPrivacyPolicyButton = false
    private var hasMarketingPermissions = false

    /**
     * One entry per checkbox, in newsletter, personal offers, timetable news, market research
     * order; lookups by category use singleOrNull, so a category with zero or two entries matches
     * nothing.
     */
    private val checkboxEntries: List<CheckboxEntry>

    /**
     * Assigning null only stores it and leaves the views as they were; any other value re-renders
     * the whole view inside a delayed transition, so the changes animate.
     */
    var viewState: ViewState2? = null
        set(value) {
            field = value
            value?.let { viewState ->

                TransitionManager.beginDelayedTransition(this, null)

                val contentState = viewState as? ContentState
                // The switch is usable only in an unlocked ContentState or in an ErrorState2; for
                // example, a loading state that is neither gives null == false, which is false, so
                // the switch is disabled.
                binding.switchView.isEnabled =
                    contentState?.locked == false || viewState is ErrorState2
                // Checkboxes are disabled only while loading, even when the content is locked.
                checkboxEntries.forEach { checkboxEntry ->
                    checkboxEntry.view.isEnabled = !viewState.isLoading
                }

                binding.privacyButton.isVisible =
                    contentState != null && hasPrivacyPolicyButton

                binding.loadingIndicator.isVisible = viewState.isLoading

                when (viewState) {
                    is ContentState -> {

                        with(binding.switchView) {
                            binding.title.isVisible = false
                            binding.button.isVisible = false
                            binding.button.isEnabled = true
                            binding.subtitle.isVisible = true
                            binding.switchMaterial.isVisible = true

                            // The switch is on if at least one permission is granted; its listener
                            // then shows or hides the checkboxes to match.
                            setChecked(viewState.permissions.any { it.granted })
                        }

                        // A permission whose category has no single matching checkbox is skipped,
                        // and that checkbox keeps its old state.
                        viewState.permissions.forEach { permission ->
                            checkboxEntries.singleOrNull {
                                that -> that.category == permission.category
                            }?.view?.isChecked = permission.granted
                        }
                    }
                    is ErrorState2 -> {
                        // In an error the checkboxes are always hidden; a non-retryable error
                        // changes nothing else.
                        setCheckboxesVisible(false)
                        if (viewState.retryable) {

                            // This is deferred to a later message. It is skipped if another
                            // viewState is assigned before it executes.
                            binding.switchView.post {
                                // The check compares identity, so even an equal but newly created
                                // state cancels this update.
                                if (this@InfosAndOffersView.viewState !== viewState) return@post
                                with(binding.switchView) {
                                    binding.button.isVisible = true
                                    // A titleResId of 0 hides the title.
                                    binding.title.isVisible = viewState.titleResId != 0
                                    binding.button.setOnClickListener {
                                        errorRetryListener?.invoke()
                                        // Clears the switch once the retry has been requested.
                                        setCheckedSilently(false)
                                    }
                                    binding.subtitle.isVisible = false
                                    binding.switchMaterial.isVisible = false
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflates straight into this view, so the children looked up below are found under it.
        inflater.inflate(LayoutIds4.view_infos_and_offers, this)

        // Looks up an inflated child and fails on the first one that is missing
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + resources.getResourceName(id)
                )

        val loadingIndicator =
            requireChildView<GradientProgressBar>(ViewIds.infosAndOffersLoadingIndicator)
        val privacyButton = requireChildView<TextView>(ViewIds.infosAndOffersPrivacy)
        val switchView = requireChildView<SbbSwitch>(ViewIds.infosAndOffersSwitch)
        val marketResearchCheckbox = requireChildView<SbbCheckbox>(ViewIds.marketResearchCheckbox)
        val personalOffersCheckbox = requireChildView<SbbCheckbox>(ViewIds.personalOffersCheckbox)
        val sbbNewsletterCheckbox = requireChildView<SbbCheckbox>(ViewIds.sbbNewsletterCheckbox)
        val timetableNewsCheckbox = requireChildView<SbbCheckbox>(ViewIds.timetableNewsCheckbox)
        // The binding is built by hand from the looked-up views; any missing ID has already thrown
        // by this point, naming the resource.
        binding = InfosAndOffersBinding(
            this,
            loadingIndicator,
            privacyButton,
            switchView,
            marketResearchCheckbox,
            personalOffersCheckbox,
            sbbNewsletterCheckbox,
            timetableNewsCheckbox
        )

        checkboxEntries = listOf(
            CheckboxEntry(
                binding.sbbNewsletterCheckbox,
                MarketingPermissionCategory.SBB_NEWSLETTER
            ),
            CheckboxEntry(
                binding.personalOffersCheckbox,
                MarketingPermissionCategory.PERSONAL_OFFERS
            ),
            CheckboxEntry(
                binding.timetableNewsCheckbox,
                MarketingPermissionCategory.TIMETABLE_NEWS
            ),
            CheckboxEntry(
                binding.marketResearchCheckbox,
                MarketingPermissionCategory.MARKET_RESEARCH
            )
        )

        // In the layout editor the view starts as a locked ContentState with every category
        // granted; the two flags set here also serve as the fallbacks for the XML attributes read
        // below.
        if (isInEditMode) {
            hasPrivacyPolicyButton = true
            hasMarketingPermissions = true
            viewState = ContentState(
                permissions = MarketingPermissionCategory.entries
                    .map { PermissionSelection(it, true) },
                locked = true
            )
        }

        setBackgroundResource(ColorResources2.white_or_charcoal)

        context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.InfosAndOffersView,
            DEFAULT_FLAGS,
            DEFAULT_FLAGS
        ).apply {
            // Without the attribute the current value stays, which is false at runtime and true in
            // edit mode.
            hasPrivacyPolicyButton = getBoolean(
                AttrIds.InfosAndOffersView_hasPrivacyPolicyButton, hasPrivacyPolicyButton
            )
            hasMarketingPermissions = getBoolean(
                AttrIds.InfosAndOffersView_hasMarketingPermissions, hasMarketingPermissions
            )
            // The TypedArray is recycled as soon as both flags are read.
            recycle()
        }

        // A toggle by the user ticks or clears every checkbox and reports the selection first, then
        // shows or hides the checkboxes to match; a state shown (setChecked from viewState) only
        // shows or hides them.
        binding.switchView.listeners.add { _, isChecked, fromUser ->
            if (fromUser) {
                checkboxEntries.forEach { it.view.isChecked = isChecked }
                notifySelectionChanged()
            }
            // Runs for every change, so setting the switch from viewState also shows or hides the
            // checkboxes.
            setCheckboxesVisible(isChecked)
        }

        // Only a checkbox the user ticks or clears reports the selection, as the switch does.
        checkboxEntries.forEach { entry ->
            entry.view.addCheckStateListener { _, _, fromUser -> if (fromUser) notifySelectionChanged() }
        }
    }

    /**
     * Shows or hides all four checkboxes together; the parameter is only the visibility, named
     * after the switch state it usually mirrors.
     */
    private fun setCheckboxesVisible(isChecked: Boolean) {
        binding.timetableNewsCheckbox.isVisible = isChecked
        binding.sbbNewsletterCheckbox.isVisible = isChecked
        binding.marketResearchCheckbox.isVisible = isChecked
        binding.personalOffersCheckbox.isVisible = isChecked
    }

    /**
     * Reports one PermissionSelection per MarketingPermissionCategory in enum order, not in
     * checkboxEntries order; a category without exactly one checkbox is reported as not permitted,
     * and nothing happens if no listener is set.
     */
    private fun notifySelectionChanged() {
        selectionListener?.onSelectionChanged(
            MarketingPermissionCategory.entries.map { marketingPermissionCategory ->
                PermissionSelection(
                    marketingPermissionCategory,
                    checkboxEntries.singleOrNull { that ->
                        that.category == marketingPermissionCategory
                    }?.view?.isChecked == true
                )
            }
        )
    }

    /**
     * Replaces any earlier listener; only a retryable ErrorState2 shows the button that calls it.
     */
    fun setOnErrorRetryClickListener(listener: () -> Unit) {
        errorRetryListener = listener
    }

    /**
     * The handler goes on the privacy button at once, so it works whenever the button later
     * becomes visible.
     */
    fun setOnPrivacyPolicyClickListener(listener: () -> Unit) {
        binding.privacyButton.setOnClickListener { listener() }
    }

    fun setOnSelectionChangedListener(listener: SelectionListener) {
        selectionListener = listener
    }

    private companion object {
        /**
         * Passed as both the default style attribute and the default style resource; 0 means only
         * attrs and the theme supply values.
         */
        const val DEFAULT_FLAGS = 0
    }
}

/**
 * Short names the view uses for the fields of PermissionSelection.
 */
private val PermissionSelection.category: MarketingPermissionCategory get() = marketingPermissionCategory
private val PermissionSelection.granted: Boolean get() = permitted

/**
 * A checkbox entry from a binding field that holds an SbbCheckbox as a plain View.
 */
private fun CheckboxEntry(view: View, category: MarketingPermissionCategory): CheckboxEntry =
    CheckboxEntry(view as SbbCheckbox, category)
