/*
 * Shows a purchase confirmation in a full-width bottom sheet, built from confirmationDto: a header
 * image loaded over a BlurHash placeholder, a summary, one inflated row per item, a status box per
 * notification, an ad view and a feedback card. Subclasses supply confirmationDto and may set
 * titleResId; leaving it at -1 keeps the feedback card unchanged. canGiveFeedback is saved in
 * onSaveInstanceState and restored in onCreate. The fragment result
 * "REQUEST_KEY_FEEDBACK_SUBMITTED" switches it to false through updateFeedbackState. The lifecycle
 * and layout overrides are final, so subclasses change behaviour only through the abstract and
 * open members.
 */
package com.cyletec

import com.vanniktech.blurhash.BlurHash
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.google.android.material.button.MaterialButton
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.transition.TransitionManager

abstract class PurchaseConfirmationDialogFragment2 :
    BaseBottomSheetDialogFragment<DialogStepbystepConfirmationBinding>(),
    TitleHost {

    /**
     * Lazy because requireContext only works once the fragment is attached; the first use is in
     * onResume or updateFeedbackState.
     */
    val tracking: Tracker by lazy { Tracker.getInstance(requireContext()) }

    abstract val confirmationDto: PurchaseConfirmationDto

    /**
     * -1 means no feedback title; updateFeedbackState then returns at once and the feedback box
     * keeps its layout state.
     */
    @get:StringRes
    open val titleResId: Int = -1
    /**
     * True shows the feedback button with titleResId as the title; false shows the checkmark and
     * the thanks texts.
     */
    var canGiveFeedback = true

    final override fun getContentLayoutId(): Int =
        R.layout.dialog_stepbystep_confirmation

    final override fun isFullWidth(): Boolean =
        true

    final override fun isTitleVisible(): Boolean =
        false

    final override fun getTitle(): String? =
        null

    final override fun getMarginRes(): Int? =
        null

    /**
     * Looks up each required view in turn. id always holds the id of the last lookup, so when one
     * returns null the message below names exactly that view. header, scrollView, space and space2
     * are only checked for presence and are not passed to the binding.
     */
    final override fun createBinding(view: View): DialogStepbystepConfirmationBinding {
        var id = R.id.adsView
        run {
            val adsView = ViewBindings.findChildViewById<SbbAdsView>(view, id) ?: return@run
            id = R.id.close
            val close = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.confirmationsAndNotifications
            val confirmationsAndNotifications = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.feedbackBox
            val feedbackBox = ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@run
            id = R.id.feedbackBoxText
            val feedbackBoxText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.feedbackBoxTitle
            val feedbackBoxTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.feedbackButton
            val feedbackButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.feedbackCheckmark
            val feedbackCheckmark = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.header
            ViewBindings.findChildViewById<RoundLinearLayout>(view, id) ?: return@run
            id = R.id.headerSubtitle
            val headerSubtitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.headerTitle
            val headerTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.imageTitle
            val imageTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.scrollView
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.scrollViewContent
            val scrollViewContent = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.space
            ViewBindings.findChildViewById<Space>(view, id) ?: return@run
            id = R.id.space2
            ViewBindings.findChildViewById<Space>(view, id) ?: return@run
            id = R.id.topImage
            val topImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            return DialogStepbystepConfirmationBinding(
                view as ConstraintLayout,
                adsView,
                close,
                confirmationsAndNotifications,
                feedbackBox,
                feedbackBoxText,
                feedbackBoxTitle,
                feedbackButton,
                feedbackCheckmark,
                headerSubtitle,
                headerTitle,
                imageTitle,
                scrollViewContent,
                topImage,
            )
        }
        // Reached only when a lookup returned null and return@run left the block early.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle on first creation gives true. Bundle.getBoolean returns false for a
        // missing key, so a restored bundle relies on onSaveInstanceState having stored the value.
        canGiveFeedback = savedInstanceState?.getBoolean(STATE_CAN_GIVE_FEEDBACK) ?: true
        // The listener calls updateFeedbackState(false), which sets canGiveFeedback to false,
        // animates the switch to the thanks state and tracks the submitted screen.
        setFragmentResultListener("REQUEST_KEY_FEEDBACK_SUBMITTED") { _, _ -> updateFeedbackState(false) }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val linearLayoutItems = confirmationsAndNotifications
            val thumbnail = topImage

            // The header image's BlurHash decoded at the image's 375 x 210 (the served decoder,
            // default punch, cached); requireNotNull throws if the hash decodes to no bitmap.
            val bitmap = requireNotNull(
                BlurHash.decode(confirmationDto.headerImageBlurHash, 375, 210)
            )
            // The same drawable serves as placeholder, error and fallback image.
            val drawable = BitmapDrawable(requireContext().resources, bitmap)
            // The generated placeholder bitmap stands in while the image loads and when it is missing
            val request = ImageRequest.Builder(thumbnail.context)
                .crossfade(true)
                .placeholder(drawable)
                .data(confirmationDto.headerImageUrl)
                .error(drawable)
                .fallback(drawable)
                .target(ImageViewTarget(thumbnail))
                .build()
            // enqueue returns immediately; Coil loads the URL in the background and sets the
            // result into topImage through the target.
            thumbnail.context.imageLoader.enqueue(request)

            imageTitle.text = confirmationDto.title

            close.setOnClickListener { dismiss() }

            headerTitle.text = confirmationDto.summary.title
            headerSubtitle.text = confirmationDto.summary.subtitle

            val inflater = LayoutInflater.from(requireContext())

            // Each row is inflated unattached and then added explicitly. Its views are checked in
            // the order confirmationTag, details, title; the first missing one throws with its id
            // in the message, and continue skips the throw once all three are found.
            for (item in confirmationDto.items) {
                val itemView = inflater.inflate(R.layout.item_stepbystep_ticket_confirmation, linearLayoutItems, false)
                linearLayoutItems.addView(itemView)
                var id = R.id.confirmationTag
                val confirmationTag = ViewBindings.findChildViewById<View>(itemView, id)
                if (confirmationTag != null) {
                    ConfirmationTagBinding.bind(confirmationTag)
                    id = R.id.details
                    val detailsView = ViewBindings.findChildViewById<TextView>(itemView, id)
                    if (detailsView != null) {
                        id = R.id.title
                        val titleView = ViewBindings.findChildViewById<ConnectionTitleLineView>(itemView, id)
                        if (titleView != null) {
                            titleView.text = item.titleLine.toString()
                            // Subtitle lines become one multi-line text, e.g. ["Zurich", "2nd
                            // class"] gives "Zurich\n2nd class".
                            detailsView.text = item.subtitleLines.joinToString(separator = "\n")
                            continue
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(id)
                )
            }

            confirmationDto.notifications.forEach {
                // Inflating with attach true appends each status box to the same layout, after all
                // item rows.
                StatusBoxViewHolder.inflate(inflater, linearLayoutItems, true).statusBox
                    .bind(StatusMessageModel(it.title, it.message, it.severity.toStatusBoxType(), null))
            }

            // The button only calls onFeedbackDismissed, which does nothing unless a subclass
            // overrides it.
            feedbackButton.setOnClickListener { onFeedbackDismissed() }
            // Null keeps the restored canGiveFeedback and sets up the card without animation or
            // tracking.
            updateFeedbackState(null)
        }
    }

    final override fun onResume() {
        super.onResume()
        // Tracked on every resume, including returns from other screens.
        tracking.trackScreen(TrackingScreen("Billett (international)"), null)
    }

    open fun onFeedbackDismissed() = Unit

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_CAN_GIVE_FEEDBACK, canGiveFeedback)
    }

    /**
     * Shows an ad only when at least 10 seconds remain until the next ads and the screen is not
     * paused; for example 9 seconds, or any time while paused, does nothing.
     */
    final override fun refreshIfStale(timeUntilNextAds: Duration, isPaused: Boolean) {
        if (timeUntilNextAds >= 10.toDuration(DurationUnit.SECONDS) &&
            !isPaused
        ) {
            binding.adsView.showAd()
        }
    }

    /**
     * A null argument keeps the state. A non-null argument overwrites canGiveFeedback and animates
     * the change; false also tracks the submitted screen. The feedback box is shown on every call
     * that passes the titleResId check.
     */
    fun updateFeedbackState(feedbackIsFirstGiven: Boolean?) {
        if (titleResId == -1) {
            return
        }

        with(binding) {
            // The keyboard is hidden first, since a submit result may arrive while it is still
            // open.
            requireContext().hideKeyboard(root)
            feedbackBox.visibility = View.VISIBLE
            if (feedbackIsFirstGiven != null) {
                canGiveFeedback = feedbackIsFirstGiven
            }
            if (feedbackIsFirstGiven != null) {
                // Started before the visibility and text changes below, so that those changes are
                // animated inside scrollViewContent.
                TransitionManager.beginDelayedTransition(scrollViewContent, null)
                if (!canGiveFeedback) {
                    tracking.trackScreen(TrackingScreen("Feedback Formular übermittelt"), null)
                }
            }

            feedbackButton.isVisible = canGiveFeedback
            feedbackCheckmark.isVisible = !canGiveFeedback

            // true gives (titleResId, ipv_feedback_card_subtitle); false gives the two thanks
            // strings.
            val (title, text) = if (canGiveFeedback) {
                titleResId to R.string.ipv_feedback_card_subtitle
            } else {
                R.string.ipv_feedback_card_title_thanks to R.string.ipv_feedback_confirmation_description
            }

            feedbackBoxTitle.setText(title)
            feedbackBoxText.setText(text)
        }
    }

    companion object {

        /**
         * Bundle key used by onSaveInstanceState and onCreate.
         */
        private const val STATE_CAN_GIVE_FEEDBACK = "STATE_CAN_GIVE_FEEDBACK"
    }
}
