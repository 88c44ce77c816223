/*
 * Shows an opt-in switch for infos and offers, four category checkboxes, a privacy link and a
 * loading indicator, all driven by the assigned viewState. Each non-null assignment runs
 * updateState, which enables, shows and checks the controls, and in an Error state posts an error
 * with a retry action onto the switch. User input flows back the other way. Toggling the switch
 * sets every checkbox and reports a selection. Any checkbox change reports a selection and turns
 * the switch off once no box is checked. Selections are built by category from the checkbox states
 * and handed to the listener, while XML attributes decide whether the privacy link and the
 * checkboxes may appear.
 */
package ch.sbb.mobile.android.vnext.uicomponents.views.profile.offers

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.transition.TransitionManager
import ch.sbb.mobile.android.vnext.R.color as ColorIds
import ch.sbb.mobile.android.vnext.R.styleable as StyleableRes
import ch.sbb.mobile.android.vnext.uicomponents.model.OfferCategory
import ch.sbb.mobile.android.vnext.uicomponents.model.OfferSelection
import ch.sbb.mobile.android.vnext.uicomponents.views.SbbSwitch
import ch.sbb.mobile.android.vnext.uicomponents.views.checkbox.CheckboxSelectionListener
import ch.sbb.mobile.android.vnext.uicomponents.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.uicomponents.views.rounded.RoundFrameLayout
import db.InfosAndOffersBinding
import fb.isAccessibilityEnabled

@SuppressLint("UseCompatLoadingForDrawables")
class InfosAndOffersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundFrameLayout(context, attrs, defStyleAttr) {
    private val binding = InfosAndOffersBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Pairs each checkbox with its category; updateState and notifySelectionChanged find a
     * checkbox by category with singleOrNull, so each category must appear here exactly once or
     * the lookup yields null and is skipped.
     */
    private val categoryCheckboxes = listOf(
        binding.sbbNewsletterCheckbox to OfferCategory.SBB_NEWSLETTER,
        binding.personalOffersCheckbox to OfferCategory.PERSONAL_OFFERS,
        binding.timetableNewsCheckbox to OfferCategory.TIMETABLE_NEWS,
        binding.marketResearchCheckbox to OfferCategory.MARKET_RESEARCH,
    )

    /**
     * Both flags are read from XML in applyAttributes and default to false, or to true in the
     * layout editor; the first gates the privacy link, the second whether the checkboxes show
     * while the switch is on.
     */
    private var privacyPolicyEnabled = false
    private var marketingPermissionsEnabled = false
    private var selectionListener: SelectionChangedListener? = null
    private var errorRetryListener: (() -> Unit)? = null

    /**
     * Assigning null stores null but leaves the controls as they were; only a non-null state is
     * rendered.
     */
    var viewState: OffersViewState? = null
        set(value) {
            field = value
            value?.let { nonNullValue ->
                updateState(nonNullValue)
            }
        }

    init {
        // In the layout editor both features are on, and a Loaded state with every category
        // checked is rendered before the attributes are read.
        if (isInEditMode) {
            privacyPolicyEnabled = true
            marketingPermissionsEnabled = true
            viewState = OffersViewState.Loaded(
                OfferSelection.create { true },
                true
            )
        }
        setBackgroundResource(ColorIds.white_or_charcoal)
        // Attributes are read after the edit-mode defaults, which act as their fallbacks;
        // listeners are bound last, so the edit-mode render above reaches no listener.
        applyAttributes(attrs)
        bindListeners()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, StyleableRes.InfosAndOffersView, 0, 0
        )
        styledAttributes.run {
            privacyPolicyEnabled =
                getBoolean(StyleableRes.InfosAndOffersView_hasPrivacyPolicyButton, privacyPolicyEnabled)
            marketingPermissionsEnabled =
                getBoolean(StyleableRes.InfosAndOffersView_hasMarketingPermissions, marketingPermissionsEnabled)
            recycle()
        }
    }

    private fun updateState(state: OffersViewState) {
        // Animates the visibility and enabled changes made below.
        TransitionManager.beginDelayedTransition(this)
        // True only for Loaded: the switch is enabled when loaded and not loading, or in any Error
        // state, e.g. Loaded with isLoading true leaves it disabled.
        val previewMode = state is OffersViewState.Loaded
        with(binding) {
            infosAndOffersSwitch.isEnabled = (previewMode && !state.isLoading) || state is OffersViewState.Error
            categoryCheckboxes.forEach { (checkbox) ->
                checkbox.isEnabled = !state.isLoading
            }
            infosAndOffersPrivacy.visibility = if (previewMode && privacyPolicyEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            infosAndOffersLoadingIndicator.visibility =
                if (state.isLoading) View.VISIBLE
                else View.GONE
            when (state) {
                is OffersViewState.Loaded -> {
                    infosAndOffersSwitch.hideError()
                    // The switch mirrors whether any category is checked, e.g. one box of four
                    // checked turns it on.
                    val atLeastOneChecked = state.items.any { it.checked }
                    infosAndOffersSwitch.isChecked = atLeastOneChecked
                    state.items.forEach {
                        // A checkbox whose category has no item keeps its previous check state.
                        categoryCheckboxes
                            .singleOrNull { (_, category) -> category == it.category }
                            ?.first?.isChecked = it.checked
                    }
                }

                is OffersViewState.Error -> {
                    // Errors hide the checkboxes whatever the switch shows.
                    setOptionalCheckboxesVisible(false)
                    if (!state.isLoading) {
                        // Posted to the switch's queue so the error appears after this update;
                        // while still loading, no error is shown.
                        infosAndOffersSwitch.post { showError(state, this@InfosAndOffersView) }
                    }
                }
            }
        }
    }

    private fun showError(
        state: OffersViewState.Error,
        view: InfosAndOffersView
    ) {
        // Retry is always offered; tapping it calls the listener stored at that moment, or does
        // nothing if none is set.
        val error = state.error.copy(showRetry = true)
        view.binding.infosAndOffersSwitch.showError(error) {
            view.errorRetryListener?.invoke()
        }
    }

    private fun bindListeners() {
        with(binding) {
            infosAndOffersSwitch.addOnCheckedChangeListener(::onSwitchChanged)

            categoryCheckboxes.forEach { (checkbox) ->
                checkbox.addSelectionListener(CheckboxChangeListener())
            }
        }
    }

    private fun onSwitchChanged(switchView: SbbSwitch, isChecked: Boolean, fromUser: Boolean) {
        // Checkboxes appear only while the switch is on and marketing permissions are enabled.
        val checkboxesVisible = isChecked && marketingPermissionsEnabled
        setOptionalCheckboxesVisible(checkboxesVisible)

        if (fromUser) {
            // Only coerce the checkbox values the user actually touched the switch.
            categoryCheckboxes.forEach { (checkbox) ->
                checkbox.isChecked = isChecked
            }
            // Reports the selection after all four checkboxes have been set to the switch's value.
            notifySelectionChanged()
        }
    }

    private fun setOptionalCheckboxesVisible(visible: Boolean) {
        binding.sbbNewsletterCheckbox.visibility =
            if (visible) View.VISIBLE
            else View.GONE
        binding.personalOffersCheckbox.visibility =
            if (visible) View.VISIBLE
            else View.GONE
        binding.timetableNewsCheckbox.visibility =
            if (visible) View.VISIBLE
            else View.GONE
        binding.marketResearchCheckbox.visibility =
            if (visible) View.VISIBLE
            else View.GONE
    }

    private fun notifySelectionChanged() {
        // Builds one entry per category from its paired checkbox; a category with no checkbox
        // counts as unchecked.
        val selection = OfferSelection.create { category ->
            categoryCheckboxes.singleOrNull { (_, c) ->
                c == category
            }?.first?.isChecked ?: false
        }

        selectionListener?.onSelectionChanged(selection)
    }

    fun setOnErrorRetryClickListener(listener: () -> Unit) {
        errorRetryListener = listener
    }

    fun setOnPrivacyPolicyClickListener(listener: () -> Unit) {
        // The click listener is set directly on the privacy view, so a later call replaces an
        // earlier one.
        binding.infosAndOffersPrivacy.setOnClickListener { listener() }
    }

    fun setOnSelectionChangedListener(listener: SelectionChangedListener) {
        selectionListener = listener
    }

    fun interface SelectionChangedListener {
        fun onSelectionChanged(selection: List<OfferSelection>)
    }

    /**
     * A separate instance is attached to each checkbox, and all of them read the shared category
     * list and binding.
     */
    private inner class CheckboxChangeListener : CheckboxSelectionListener {
        override fun onCheckedChanged(
            checkbox: SbbCheckbox,
            selectionType: SbbCheckbox.Selection,
            isChecked: Boolean
        ) {
            // Checking or unchecking a box notifies the selection listener.
            run {
                // Once the last checked box is unchecked, the switch is turned off too, e.g.
                // unchecking the only checked box of four; with accessibility enabled,
                // accessibility focus then moves to the switch.
                val atLeastOneChecked = categoryCheckboxes.any { it.first.isChecked }
                if (!atLeastOneChecked) {
                    binding.infosAndOffersSwitch.isChecked = false
                    if (context.isAccessibilityEnabled()) {
                        binding.infosAndOffersSwitch.performAccessibilityAction(
                            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                            null
                        )
                    }
                }
                // Reported on every checkbox change, whether or not the switch changed.
                notifySelectionChanged()
            }
        }
    }
}
