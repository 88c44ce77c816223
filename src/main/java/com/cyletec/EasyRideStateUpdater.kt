/*
 * Applies an EasyRideState to the fragment's binding. It picks the header and the illustration
 * first, then fades frameContainer while one of three branches runs: AbstractConfig shows the
 * rounded layout with a subtitle; ErrorState shows the overlay with its icon, texts, buttons and
 * the AGB checkbox; any other state hides both. A null state shows only the onboarding content.
 * The call touches views, so it must run on the main thread, and it suspends only while reading
 * the terms URL.
 */
package com.cyletec

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideSubscriptionModel
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment
import kotlinx.coroutines.flow.first
import androidx.transition.TransitionManager
import androidx.transition.Fade

internal class EasyRideStateUpdater(
    private val fragment: EasyRideFragment,
) {
    internal suspend fun update(state: EasyRideState?) {
        // The cast throws a ClassCastException if the fragment's binding is of another type.
        val binding = fragment.binding as FragmentEasyRideBinding
        val roundedLayout = binding.roundedLayout
        val headerView = binding.headerView
        val profileHeader = binding.profileHeader
        val bottomDivider = binding.bottomDivider
        val contentLayout = binding.contentLayout
        val overlayFrame = binding.overlayFrame
        val roundedImage = binding.roundedImage
        val textLabelOne = binding.textLabelOne
        val divider = binding.divider
        val actionView = binding.actionView
        val primaryButton = binding.primaryButton
        val tertiaryButton = binding.tertiaryButton
        val cancelButton = binding.cancelButton
        val checkbox = binding.checkbox
        val checkboxListeners = checkbox.listeners
        val confirmButton = binding.confirmButton
        val textLabelTwo = binding.textLabelTwo
        val termsLink = binding.termsLink
        val hintText = binding.hintText
        val group = binding.group
        val tabLayout = binding.tabLayout
        val subtitle = binding.subtitle
        val frameContainer = binding.frameContainer
        val paymentMethodsStack = binding.paymentMethodsStack
        val illusLayout = binding.illusLayout
        // A non-null state shows headerView for single tickets or profileHeader for subscriptions.
        // Null shows only contentLayout.
        headerView.isVisible = state != null && !fragment.isSubscription
        profileHeader.isVisible = state != null && fragment.isSubscription
        bottomDivider.isVisible = state != null
        contentLayout.isVisible = state == null
        if (state != null) {
            illusLayout.setIlluRes(R.drawable.illu_easy_ride_checked_out)
            // On compact screens the checked-out illustration is lifted by 200 dp, converted to
            // pixels for the device's density.
            if (illusLayout.resources.getBoolean(R.bool.is_compact)) {
                illusLayout.setIlluTranslationY(DisplayUtils.dpToPx(-200, fragment.requireContext()))
            }
        } else {
            // Resets the offset and the hidden flag that an earlier non-null state may have set.
            illusLayout.setIlluRes(R.drawable.illu_easy_ride_onboarding)
            illusLayout.setIlluTranslationY(0f)
            illusLayout.setIlluHidden(false)
        }
        // Ends any fade still running from an earlier update. The new Fade then animates the
        // visibility changes made below inside frameContainer.
        TransitionManager.endTransitions(frameContainer)
        TransitionManager.beginDelayedTransition(frameContainer, Fade())
        when (state) {
            is AbstractConfig -> {
                roundedLayout.isVisible = true
                overlayFrame.isVisible = false
                subtitle.isVisible = state.getSelected()
                group.isVisible = !state.getSelected()
                cancelButton.isVisible = fragment.isSubscription && !state.getSelected()
                if (state.getSelected()) {
                    val label = state.getLabel()
                    if (label != null) {
                        // Builds the departing-at text, then ": ", then the label, and bolds only
                        // the label. For example, with a 12-character prefix, start is 14 and the
                        // span covers the label alone.
                        subtitle.text = SpannedString(
                            SpannableStringBuilder().apply {
                                append(fragment.getString(R.string.label_departingat))
                                append(": ")
                                val start = length
                                append(label)
                                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            },
                        )
                    } else {
                        // Without a label, start is 0, so the whole status text is bold.
                        // isSelected() picks between preparing and determining the closest stop.
                        subtitle.text = SpannedString(
                            SpannableStringBuilder().apply {
                                val start = length
                                val stringId = if (state.isSelected()) {
                                    R.string.label_preparing_easyride
                                } else {
                                    R.string.label_determining_closest_stop
                                }
                                append(fragment.getString(stringId))
                                setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            },
                        )
                    }
                } else {
                    fragment.showError()
                }
                // Only subscriptions change the stack's visibility, and only the BASIC type shows
                // it. Single tickets keep whatever visibility it had.
                if (fragment.isSubscription) {
                    paymentMethodsStack.isVisible =
                        fragment.subscriptionViewModel().subscriptionType() == MyRideSubscriptionModel.BASIC
                }
                // isInvisible keeps the view's space in the layout while hiding it.
                actionView.isInvisible = !state.getVisible()
                actionView.isEnabled = state.getClickable()
                tabLayout.isVisible = state.getFocusable()
                tabLayout.isEnabled = state.getExpanded()
                paymentMethodsStack.isEnabled = state.getCheckable()
                headerView.setAreHeaderButtonsEnabled(state.isDismissible())
            }

            is ErrorState -> {
                roundedLayout.isVisible = false
                overlayFrame.isVisible = true
                roundedImage.setImageResource(state.getErrorIconRes())
                // The title can resolve to null, which leaves the label empty. Otherwise it is
                // formatted according to the subscription flag.
                textLabelTwo.text = state.getTitle().resolve(fragment.requireContext())?.let {
                    EasyRideTextFormatter.format(it, fragment.isSubscription)
                }
                val message = state.getMessage()
                val context = fragment.requireContext()
                // Resolved with getText so that styled resource text keeps its spans
                val messageText = message.text ?: message.resId?.let { context.getText(it.toInt()) }
                // Each match gets its own bold span. Subscriptions first bold the matches of
                // EasyRideTextFormatter.pattern on the returned builder, then
                // fragment.easyRidePattern is applied in every case.
                textLabelOne.text = messageText?.let {
                    var sb = SpannableStringBuilder(it)
                    if (fragment.isSubscription) {
                        sb = sb.spanMatches(EasyRideTextFormatter.pattern) {
                            StyleSpan(Typeface.BOLD)
                        }
                    }
                    sb.spanMatches(fragment.easyRidePattern) {
                        StyleSpan(Typeface.BOLD)
                    }
                }
                val booking = if (fragment.isSubscription) {
                    fragment.subscriptionViewModel().outstandingAmount()
                } else {
                    fragment.singleTicketViewModel().outstandingAmount()
                }
                // The divider is shown only when the ticket type's view model has an outstanding
                // amount.
                divider.isVisible = booking != null
                primaryButton.setTextOrHide(
                    state.getPrimaryButtonRes()?.let { stringId ->
                        val resId = stringId.toInt()
                        // Only the settle-payment button gets the outstanding amount as a format
                        // argument, formatted with the CHF unit. The amount is null when nothing
                        // is owed. Other ids are used as they are, and a state without a primary
                        // button resource passes null.
                        if (resId == R.string.easyride_settle_outstanding_payment_button) {
                            val amount = if (fragment.isSubscription) {
                                fragment
                                    .subscriptionViewModel()
                                    .outstandingAmount()
                                    ?.let { "CHF".formatWithUnit(it) }
                            } else {
                                fragment
                                    .singleTicketViewModel()
                                    .outstandingAmount()
                                    ?.let { "CHF".formatWithUnit(it) }
                            }
                            fragment.getString(resId, amount)
                        } else {
                            fragment.getString(resId)
                        }
                    },
                )
                val shouldShowRegistrationCheck =
                    state.getErrorActionType() == ProblemAction.AGB_UPDATE
                confirmButton.isVisible = shouldShowRegistrationCheck
                // For AGB_UPDATE, the listeners are cleared before one CheckboxListener is added,
                // so repeated updates don't stack listeners. The checkbox starts unchecked and the
                // primary button disabled.
                if (shouldShowRegistrationCheck) {
                    checkboxListeners.clear()
                    checkboxListeners.add(CheckboxListener(binding, 1))
                    checkbox.isChecked = false
                    primaryButton.isEnabled = false
                    // Suspends until termsUrlFlow emits. first() throws if the flow completes
                    // without a value, and the URL is captured by the link's click listener.
                    val tosUrl: String = fragment
                        .returnViewModel()
                        .termsUrlFlow
                        .first()
                    termsLink.setOnClickListener {
                        fragment.requireContext().startActivity(
                            Intent(Intent.ACTION_VIEW, tosUrl.toUri()),
                        )
                    }
                    hintText.setOnClickListener {
                        fragment.openPrivacyPolicy()
                    }
                } else {
                    // Other error types remove every checkbox listener and re-enable the primary
                    // button.
                    checkboxListeners.clear()
                    primaryButton.isEnabled = true
                }
                tertiaryButton.setTextOrHide(
                    state.getSecondaryButtonRes()?.let { stringId ->
                        fragment.getString(stringId.toInt())
                    },
                )
                // Both listeners capture this state's action type and payment card. Each update
                // replaces them.
                primaryButton.setOnSingleClickListener {
                    fragment.onErrorPrimaryButtonClicked(
                        type = state.getErrorActionType(),
                        paymentCard = state.getPaymentCard(),
                    )
                }
                tertiaryButton.setOnSingleClickListener {
                    fragment.onErrorSecondaryButtonClicked(
                        type = state.getErrorActionType(),
                        paymentCard = state.getPaymentCard(),
                    )
                }
                // The header buttons are always enabled in the error overlay. A screen transition
                // is tracked only if the state names a tracking screen.
                headerView.setAreHeaderButtonsEnabled(true)
                state
                    .getActiTrackingScreen()
                    ?.let { trackingScreen ->
                        fragment.analyticsTracker.trackScreenTransition(trackingScreen, null)
                    }
            }

            else -> {
                // This branch covers null and any other state type, and hides both panels.
                roundedLayout.isVisible = false
                overlayFrame.isVisible = false
            }
        }
    }
}
