/*
 * Base bottom sheet form that binds a credit card number, validity date and CVV field to a
 * PaymentCardViewModel scoped to this fragment. createViewBinding delegates to the open bind
 * method, so a subclass can supply the binding. onViewCreated runs after the base class has
 * created the view and attaches the watchers and view-model state to the fields.
 */
package com.cyletec

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ch.sbb.mobile.android.vnext.SbbApplication

abstract class CreditCardFormFragment : BaseBottomSheetDialogFragment<CreditCardFormBinding>() {
    val viewModel: PaymentCardViewModel by viewModels()
    private val fullWidth = true

    override fun getScrollView(): View {
        return binding!!.scrollView
    }

    override fun createViewBinding(view: View): CreditCardFormBinding = bind(view)

    override fun getContentLayoutId() = R.layout.dialog_guest_purchase_payment_method_credit_card

    override fun getTitle(): String {
        val title = getString(R.string.guestlogin_payment_creditcard)
        return title
    }

    override fun isFullWidth(): Boolean = fullWidth

    open fun bind(view: View): CreditCardFormBinding = CreditCardFormBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!.creditCardInformationView) {
            // Outside debug builds the long-press listener returns true, which consumes the press,
            // so the card number field's default long-press handling does not run.
            if (!(requireContext().applicationContext as SbbApplication).isDebugBuild) {
                creditCardNumberInput.editText.setOnLongClickListener { true }
            }
            creditCardNumberInput.editText.addTextChangedListener(
                CreditCardNumberWatcher(creditCardNumberInput.editText, 0),
            )
            creditCardValidityDateInput.editText.addTextChangedListener(
                CreditCardNumberWatcher(creditCardValidityDateInput.editText, 1),
            )
            // Each input is bound to its own value, error and listener members of the view model,
            // passed in that order.
            creditCardNumberInput.bindState(
                viewModel.cardNumber,
                viewModel.cardNumberError,
                viewModel.cardNumberListener,
            )
            creditCardValidityDateInput.bindState(
                viewModel.expiryDate,
                viewModel.expiryDateError,
                viewModel.expiryDateListener,
            )
            creditCardCVVInput.bindState(
                viewModel.cvc,
                viewModel.cvcError,
                viewModel.cvcListener,
            )
        }
    }
}
