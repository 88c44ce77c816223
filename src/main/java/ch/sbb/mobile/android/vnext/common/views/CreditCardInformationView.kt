/*
 * Inflates the credit-card entry layout into itself and checks that each required child view is
 * present by ID, failing at construction if any is missing. It exposes the number, validity, CVV
 * and name fields to callers. The optionalNameVisible attribute, which defaults to true, decides
 * whether the name field shows. The CVV info button opens an explanation dialog through the
 * fragment that hosts this view, found on first click.
 */
package ch.sbb.mobile.android.vnext.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import ch.sbb.mobile.android.vnext.R.styleable as AttrIds
import com.cyletec.DialogArgsFactory
import com.cyletec.LayoutIds4
import com.cyletec.SimpleBinding
import com.cyletec.SimpleDialogFragment
import com.cyletec.StringResourceIds3
import com.cyletec.ViewIds
import com.cyletec.addFragment

import androidx.viewbinding.ViewBindings
class CreditCardInformationView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    val creditCardNumberInput: SbbTextInputLayout

    val creditCardValidityDateInput: SbbTextInputLayout

    val creditCardCVVInput: SbbTextInputLayout

    val optionalName: SbbTextInputLayout

    private val binding: SimpleBinding

    /**
     * FragmentManager.findFragment throws when the view is not inside a fragment; runCatching
     * turns that into null, and lazy caches the result, including null. The lookup runs on first
     * access from the click handler, not during init, while the view may not yet be attached. NONE
     * skips synchronisation, so only the main thread should read it.
     */
    private val correspondingFragment: Fragment? by lazy(LazyThreadSafetyMode.NONE) {
        runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
    }

    init {
        LayoutInflater.from(context).inflate(LayoutIds4.view_credit_card_information, this)

        // All child views of the inflated layout are required:
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val availableCreditCards = ViewBindings.findChildViewById(this, ViewIds.availableCreditCards)
            as AvailableCreditCardTypesView? ?: missingView(ViewIds.availableCreditCards)
        val creditCardCVVInputField = ViewBindings.findChildViewById(this, ViewIds.creditCardCVVInputField)
            as SbbTextInputLayout? ?: missingView(ViewIds.creditCardCVVInputField)
        // The result is discarded; this lookup only makes construction fail when the container is
        // missing from the layout.
        ViewBindings.findChildViewById(this, ViewIds.creditCardInputFields)
            as RoundLinearLayout? ?: missingView(ViewIds.creditCardInputFields)
        val creditCardNumberInputField = ViewBindings.findChildViewById(this, ViewIds.creditCardNumberInputField)
            as SbbTextInputLayout? ?: missingView(ViewIds.creditCardNumberInputField)
        val creditCardValidityDateInputField = ViewBindings.findChildViewById(this, ViewIds.creditCardValidityDateInputField)
            as SbbTextInputLayout? ?: missingView(ViewIds.creditCardValidityDateInputField)
        val cvvInfoButton = ViewBindings.findChildViewById(this, ViewIds.cvvInfoButton)
            as ImageButton? ?: missingView(ViewIds.cvvInfoButton)
        val optionalNameField = ViewBindings.findChildViewById(this, ViewIds.optionalName)
            as SbbTextInputLayout? ?: missingView(ViewIds.optionalName)

        binding = SimpleBinding(
            this,
            availableCreditCards,
            creditCardCVVInputField,
            creditCardNumberInputField,
            creditCardValidityDateInputField,
            cvvInfoButton,
            optionalNameField
        )

        creditCardNumberInput = creditCardNumberInputField
        creditCardValidityDateInput = creditCardValidityDateInputField
        creditCardCVVInput = creditCardCVVInputField
        optionalName = optionalNameField

        val attributes = context.theme.obtainStyledAttributes(attrs, AttrIds.CreditCardInformationView, 0, 0)
        val isOptionalNameVisible = attributes.getBoolean(AttrIds.CreditCardInformationView_optionalNameVisible, true)
        attributes.recycle()
        optionalName.isVisible = isOptionalNameVisible

        cvvInfoButton.setOnClickListener { showCvvInfoDialog(this@CreditCardInformationView) }
    }

    /**
     * A null list clears the display by passing an empty set, and duplicate types collapse in
     * toSet. The cast throws ClassCastException if the binding content is not an
     * AvailableCreditCardTypesView.
     */
    fun setAvailableCreditCards(paymentMethodTypes: List<PaymentMethodType>?) {
        (binding.availableCreditCards as AvailableCreditCardTypesView)
            .setAvailableCreditCards(paymentMethodTypes?.toSet() ?: emptySet())
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0

        private fun showCvvInfoDialog(cardView: CreditCardInformationView) {
            // Without a host fragment the click does nothing.
            cardView.correspondingFragment?.let {
                it.addFragment(
                    DialogArgsFactory.create(
                        "",
                        StringResourceIds3.guestlogin_creditcard_cvvcode,
                        StringResourceIds3.guestlogin_creditcard_cvvcode_explanation
                    ), SimpleDialogFragment.TAG
                )
            }
        }
    }
}

/**
 * Gives SimpleBinding's content the name that setAvailableCreditCards reads. It is private to this
 * file.
 */
private val SimpleBinding.availableCreditCards: Any? get() = content
