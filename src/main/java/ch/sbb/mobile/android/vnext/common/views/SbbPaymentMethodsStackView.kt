/*
 * Draws a stack of up to three card images, whose top card shows the icon of the chosen payment
 * method, and posts a wobble task after a delay. How many cards show follows
 * numberOfPaymentMethods, except for Google Pay, which shows the top card alone. The wobble is a
 * posted TaskDispatcher3 gated by shouldWobble: it needs the wobbling flag, an enabled view and at
 * least one non-zero system animation scale. Attaching, enabling and restoring state post the
 * wobble again; detaching, disabling and turning wobbling off remove the pending post.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.customview.view.AbsSavedState
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.CardViews
import com.cyletec.DrawableResources3
import com.cyletec.ErrorReporter2
import com.cyletec.LayoutIds4
import com.cyletec.TaskDispatcher3
import com.cyletec.ViewIds

import androidx.viewbinding.ViewBindings
class SbbPaymentMethodsStackView : FrameLayout {

    val binding: CardViews
    val wobbleRunnable: TaskDispatcher3
    /**
     * Read once from the noDarkMode attribute in the constructor. It chooses between the normal
     * and the no-dark variant of each card drawable.
     */
    val noDarkMode: Boolean
    var topPaymentMethod: PaymentMethodType? = null
        set(value) {
            field = value
            (binding.topCard as ImageView).setImageResource(
                value?.getDrawableResourceId(noDarkMode) ?: run {
                    if (noDarkMode) {
                        DrawableResources3.ic_payment_unknown_no_dark
                    } else {
                        DrawableResources3.ic_payment_unknown
                    }
                }
            )
            updateCardVisibility()
        }
    /**
     * Starts at 3, so all cards show until a smaller count is set.
     */
    var numberOfPaymentMethods: Int = 3
        set(value) {
            field = value
            updateCardVisibility()
        }
    var wobbling = false
        set(value) {
            val wasWobbling = field
            field = value
            // A wobble is started only when wobbling turns on and shouldWobble holds. An
            // assignment that leaves shouldWobble false removes the pending wobble callback.
            if (!wasWobbling && shouldWobble) {
                startWobble()
            } else if (!shouldWobble) {
                removeCallbacks(wobbleRunnable)
            }
        }
    val shouldWobble: Boolean
        get() {
            if (!wobbling || !isEnabled) {
                return false
            }
            // Each scale defaults to 1f when unset. Wobbling is suppressed only when all three
            // scales are 0f, as happens when system animations are switched off.
            return try {
                with(context) {
                    Settings.Global.getFloat(contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1f) != 0f ||
                        Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f ||
                        Settings.Global.getFloat(contentResolver, Settings.Global.WINDOW_ANIMATION_SCALE, 1f) != 0f
                }
            } catch (settingNotFoundException: Settings.SettingNotFoundException) {
                // If this exception is caught, the result is true, so wobbling stays allowed.
                true
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds4.view_sbb_credit_card_stack, this)
        val bottomCardView: ImageView = ViewBindings.findChildViewById(this, ViewIds.bottomCreditCard)
            ?: throwMissingView(ViewIds.bottomCreditCard)
        val middleCardView: ImageView = ViewBindings.findChildViewById(this, ViewIds.middleCreditCard)
            ?: throwMissingView(ViewIds.middleCreditCard)
        val topCardView: ImageView = ViewBindings.findChildViewById(this, ViewIds.topCreditCard)
            ?: throwMissingView(ViewIds.topCreditCard)
        binding = CardViews(this, bottomCardView, middleCardView, topCardView, 23)
        // Turning off clipping lets the cards draw outside the view's padding and bounds.
        clipToPadding = false
        clipChildren = false

        val typedArray = context.theme.obtainStyledAttributes(attrs, AttrIds.SbbPaymentMethodsStackView, 0, 0)
        noDarkMode = typedArray.getBoolean(AttrIds.SbbPaymentMethodsStackView_noDarkMode, false)
        typedArray.recycle()

        // Only the bottom and middle cards get this background; the top card's image comes from
        // topPaymentMethod.
        val backgroundResId =
            if (noDarkMode) DrawableResources3.ic_creditcard_background_no_dark else DrawableResources3.ic_creditcard_background
        bottomCardView.setBackgroundResource(backgroundResId)
        middleCardView.setBackgroundResource(backgroundResId)
        wobbleRunnable = TaskDispatcher3(6, context, this)
    }

    private fun throwMissingView(id: Int): Nothing {
        ErrorReporter2.fail("Missing required view with ID: " + resources.getResourceName(id))
        throw NullPointerException()
    }

    fun startWobble() {
        // Removing the pending post first means a repeated call restarts the 1500 ms delay instead
        // of queueing a second run.
        removeCallbacks(wobbleRunnable)
        (binding.topCard as ImageView).clearAnimation()
        postDelayed(wobbleRunnable, 1500L)
    }

    fun updateCardVisibility() {
        // Example: GOOGLE_PAY gives a count of 1 and hides both lower cards. Otherwise a count of
        // 3 or more shows all three cards, 2 shows the middle and top cards, and 1, 0 or a
        // negative count leaves only the top card, whose visibility is never changed here.
        val count = if (topPaymentMethod == PaymentMethodType.GOOGLE_PAY) 1 else numberOfPaymentMethods
        (binding.bottomCard as ImageView).visibility = if (count >= 3) View.VISIBLE else View.GONE
        (binding.middleCard as ImageView).visibility = if (count >= 2) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching removed the pending post, so a reattached view has to post it again.
        if (shouldWobble) {
            startWobble()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(wobbleRunnable)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.superState)
                // Assigning through the setter starts a wobble if one is allowed.
                wobbling = state.wobbling
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = super.onSaveInstanceState()
        // When the superclass returns null, null is returned and the wobbling flag is not saved.
        return state?.let { SavedState(it).apply { wobbling = this@SbbPaymentMethodsStackView.wobbling } }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1.0f else 0.5f
        // Disabling makes shouldWobble false and removes the post. Enabling while wobbling
        // restarts the delay, even if a wobble was already pending.
        if (shouldWobble) {
            startWobble()
        } else {
            removeCallbacks(wobbleRunnable)
        }
    }

    companion object {

        const val isWobbleAllowed = 0
    }

    class SavedState : AbsSavedState {

        var wobbling: Boolean = false

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            // Reads the flag after the superclass state, in the same order in which writeToParcel
            // writes it.
            wobbling = parcel.readInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (wobbling) 1 else 0)
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        companion object {

            // Android needs a static CREATOR field to rebuild the state from a Parcel; @JvmField
            // exposes it as a plain field instead of a getter.
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = SbbPaymentMethodsStackViewSavedStateCreator() as Parcelable.ClassLoaderCreator<SavedState>
        }
    }
}
