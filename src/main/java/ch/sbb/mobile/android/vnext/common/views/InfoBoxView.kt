/*
 * Info box with an optional title, an HTML message, a leading icon, a side icon and a close
 * button, filled from XML attributes or from an InfoBoxType and an InfoNotification. Each property
 * setter writes straight into the inflated binding views, and init pushes each styled attribute
 * through those same setters. Initial property values do not run the setters, so the views keep
 * their layout defaults until init or a caller assigns them.
 */
package ch.sbb.mobile.android.vnext.common.views

import resources.R

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import utils.TextViewUtils
import ch.sbb.mobile.android.vnext.common.model.InfoBoxType
import ch.sbb.mobile.android.vnext.common.model.InfoNotification
import databinding.InfoBoxBinding

class InfoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.SBBInfoBox_Information
) : InfoBoxLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Must stay above init, since Kotlin runs initializers in declaration order and the setters
     * called from init touch these views.
     */
    private val binding: InfoBoxBinding = InfoBoxBinding.inflate(LayoutInflater.from(context), this)

    private var icon: Int? = null
        set(value) {
            field = value
            // Null and 0 both hide the icon, and 0 also clears the image.
            binding.icon.isVisible = value != null && value != 0
            binding.icon.setImageResource(value ?: 0)
        }

    private var tint: Int? = null
        set(value) {
            field = value
            binding.icon.imageTintList = value?.let { ColorStateList.valueOf(it) }
        }

    var title: String? = null
        set(value) {
            field = value
            // The branch below reads the title view's visibility after this call, so it follows
            // whatever visibility setHtmlText leaves.
            TextViewUtils.setHtmlText(binding.title, value)

            // Message sits below the title, or next to the icon when there is no title
            if (binding.title.isVisible) {
                (binding.message.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.dp8)
                    leftMargin = 0
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                    binding.message.layoutParams = this
                }
            } else {
                (binding.message.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                    leftMargin = resources.getDimensionPixelSize(R.dimen.dp8)
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    // startToStart is set to UNSET here so that only the link to the icon
                    // positions the message's start.
                    startToEnd = binding.icon.id
                    binding.message.layoutParams = this
                }
            }
        }

    var message: String? = null
        set(value) {
            field = value
            TextViewUtils.setHtmlText(binding.message, value)
        }

    var maxLines: Int? = 0
        set(value) {
            field = value
            // Null lifts the line limit. The initial 0 is never applied, because the initializer
            // bypasses this setter.
            binding.message.maxLines = value ?: Int.MAX_VALUE
        }

    var sideIcon: Int? = null
        set(value) {
            field = value
            binding.sideIcon.isVisible = value != null && value != 0
            binding.sideIcon.setImageResource(value ?: 0)
        }

    var dismissible: Boolean = true
        set(value) {
            field = value
            binding.close.isVisible = value
        }

    var onDismiss: (() -> Unit)? = null
        set(value) {
            field = value
            // A null callback removes the close listener. A non-null callback is wrapped so that
            // the View argument is dropped.
            binding.close.setOnClickListener(value?.let { callback ->
                View.OnClickListener { callback.invoke() }
            })
        }

    init {
        clipChildren = false
        clipToPadding = false

        context.theme.obtainStyledAttributes(attrs, R.styleable.InfoBoxView, defStyleAttr, defStyleRes).run {
            title = getString(R.styleable.InfoBoxView_android_title)
            message = getString(R.styleable.InfoBoxView_android_text)

            // A missing resource id comes back as 0 and is mapped to null, which the icon setter
            // treats as hidden.
            val icon = getResourceId(R.styleable.InfoBoxView_android_icon, 0).let { if (it == 0) null else it }
            this@InfoBoxView.icon = icon

            // A colour of 0, which is fully transparent, looks the same as a missing attribute and
            // counts as no tint.
            val tint = getColor(R.styleable.InfoBoxView_tint, 0).let { if (it == 0) null else it }
            this@InfoBoxView.tint = tint

            dismissible = getBoolean(R.styleable.InfoBoxView_dismissible, dismissible)

            val sideIcon = getResourceId(R.styleable.InfoBoxView_sideIcon, 0).let { if (it == 0) null else it }
            this@InfoBoxView.sideIcon = sideIcon

            recycle()
        }
    }

    override fun applyInfoBoxType(infoBoxType: InfoBoxType) {
        super.applyInfoBoxType(infoBoxType)
        icon = infoBoxType.icon
        // InfoBoxType.tint is a colour resource id and is resolved to a colour here; null clears
        // the tint.
        tint = infoBoxType.tint?.let { context.getColor(it) }
    }

    fun bindNotification(notification: InfoNotification) {
        applyInfoBoxType(notification.infoBoxType)
        // The title is cleared so the message moves next to the icon.
        title = null
        message = notification.message

        // With a description, the whole box becomes a focusable, announced unit. Without one, both
        // flags go back to their defaults, so a reused view does not keep stale settings.
        if (notification.contentDescription != null) {
            binding.root.contentDescription = notification.contentDescription
            isFocusableInTouchMode = true
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            binding.root.contentDescription = null
            isFocusableInTouchMode = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
    }
}
