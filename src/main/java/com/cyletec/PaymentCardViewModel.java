/*
 * View model for a payment card form. Card number, expiry date, CVC and card holder each have a
 * text flow, a nullable error flow and a FieldListener. uiState folds these into one boolean: true
 * when the number, expiry and CVC are non-empty and none of the four error flows holds a value.
 * toCard turns the current text into a Datatrans Card, and fillTestCard prefills the three
 * required fields.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import ch.datatrans.payment.paymentmethods.Card;
import ch.datatrans.payment.paymentmethods.CardExpiryDate;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

import java.util.List;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PaymentCardViewModel extends ViewModel {
    public final MutableStateFlow<String> cardNumber;
    /**
     * null means no error; any non-null value makes uiState false.
     */
    public final MutableStateFlow<Integer> cardNumberError;
    public final FieldListener cardNumberListener;
    public final MutableStateFlow<String> expiryDate;
    public final MutableStateFlow<Integer> expiryDateError;
    public final FieldListener expiryDateListener;
    public final MutableStateFlow<String> cvc;
    public final MutableStateFlow<Integer> cvcError;
    public final FieldListener cvcListener;
    public final MutableStateFlow<String> cardHolder;
    public final MutableStateFlow<Integer> cardHolderError;
    public final FieldListener cardHolderListener;
    public final StateFlow uiState;

    public PaymentCardViewModel() {
        MutableStateFlow wrapNullable = StateFlowKt.MutableStateFlow("");
        this.cardNumber = wrapNullable;
        MutableStateFlow wrapNullable2 = StateFlowKt.MutableStateFlow(null);
        this.cardNumberError = wrapNullable2;
        // Each listener gets this view model and a distinct index, 0 to 3, in the order number,
        // expiry, CVC, holder.
        FieldListener fieldListener = new FieldListener(this, 0);
        this.cardNumberListener = fieldListener;
        MutableStateFlow wrapNullable3 = StateFlowKt.MutableStateFlow("");
        this.expiryDate = wrapNullable3;
        MutableStateFlow wrapNullable4 = StateFlowKt.MutableStateFlow(null);
        this.expiryDateError = wrapNullable4;
        FieldListener fieldListener2 = new FieldListener(this, 1);
        this.expiryDateListener = fieldListener2;
        MutableStateFlow wrapNullable5 = StateFlowKt.MutableStateFlow("");
        this.cvc = wrapNullable5;
        MutableStateFlow wrapNullable6 = StateFlowKt.MutableStateFlow(null);
        this.cvcError = wrapNullable6;
        FieldListener fieldListener3 = new FieldListener(this, 2);
        this.cvcListener = fieldListener3;
        MutableStateFlow wrapNullable7 = StateFlowKt.MutableStateFlow("");
        this.cardHolder = wrapNullable7;
        MutableStateFlow wrapNullable8 = StateFlowKt.MutableStateFlow(null);
        this.cardHolderError = wrapNullable8;
        FieldListener fieldListener4 = new FieldListener(this, 3);
        this.cardHolderListener = fieldListener4;
        // All four error states feed the combined flow: true while none of them holds an error.
        kotlinx.coroutines.flow.Flow combined = kotlinx.coroutines.flow.FlowKt.combine(wrapNullable2, wrapNullable4, wrapNullable6, wrapNullable8,
                (kotlin.jvm.functions.Function5<Object, Object, Object, Object, kotlin.coroutines.Continuation<? super Boolean>, Object>)
                        (numberError, expiryError, cvcError, holderError, continuation) ->
                                numberError == null && expiryError == null && cvcError == null && holderError == null);
        // The holder text is not part of the filled check, so an empty holder still allows true;
        // the holder's error flow does count.
        kotlinx.coroutines.flow.Flow combined2 = kotlinx.coroutines.flow.FlowKt.combine(wrapNullable, wrapNullable3, wrapNullable5,
                (kotlin.jvm.functions.Function4<Object, Object, Object, kotlin.coroutines.Continuation<? super Boolean>, Object>)
                        (number, expiry, cvcValue, continuation) ->
                                !((String) number).isEmpty() && !((String) expiry).isEmpty() && !((String) cvcValue).isEmpty());
        // The form is valid once every required field is filled and no field shows an error.
        kotlinx.coroutines.flow.Flow flow_final = kotlinx.coroutines.flow.FlowKt.combine(combined, combined2,
                (kotlin.jvm.functions.Function3<Object, Object, kotlin.coroutines.Continuation<? super Boolean>, Object>)
                        (noErrors, filled, continuation) -> (Boolean) noErrors && (Boolean) filled);

        CoroutineScope state = ViewModelKt.getViewModelScope(this);
        SharingPolicy strategy = new SharingPolicy(0L, Long.MAX_VALUE);
        // uiState reads false until the combined flow first emits.
        Boolean stateOption = Boolean.FALSE;

        // Collection runs in viewModelScope, so it is tied to this view model's lifetime.
        StateFlow finalState = kotlinx.coroutines.flow.FlowKt.stateIn(flow_final, state, strategy, stateOption);
        uiState = finalState;
    }

    public final Card toCard() {
        Object value = cardNumber.getValue();
        PaymentMethodType paymentCardType = StringHelpers.detectCardType((String)value);
        if (paymentCardType == null) {
            // A number whose card type detectCardType does not recognise yields null instead of a
            // card.
            return null;
        } else {
            String[] delimiters = new String[]{"/"};
            String expiryDateValue = expiryDate.getValue();
            // "06/28" splits into ["06","28"], giving month 6 and year 28. Text without a slash
            // makes parts.get(1) throw, and non-digits make parseInt throw NumberFormatException.
            List parts = StringsKt.split(expiryDateValue, delimiters, false, 0);
            ch.datatrans.payment.paymentmethods.PaymentMethodType datatransType = paymentCardType.getDatatransPaymentMethodType();
            if (datatransType != null) {
                // "5200 0000 0000 0007" becomes "5200000000000007".
                String number = StringsKt.replace(cardNumber.getValue(), " ", "", false);
                int month = Integer.parseInt((String)parts.get(0));
                int year = Integer.parseInt((String)parts.get(1));
                CardExpiryDate expiryDate = new CardExpiryDate(month, year);
                String cvcValue = cvc.getValue();
                return new Card(datatransType, number, expiryDate, cvcValue, null);
            }
            // A recognised type with no Datatrans mapping throws instead of returning null.
            throw new IllegalArgumentException("Required value was null.");
        }
    }

    public final void fillTestCard() {
        // Only the three required fields are set; with no errors present, this makes uiState true.
        cardNumber.setValue("5200 0000 0000 0007");
        expiryDate.setValue("06/28");
        cvc.setValue("123");
    }
}
