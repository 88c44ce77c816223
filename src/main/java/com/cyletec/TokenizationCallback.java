/*
 * Adapts the static handlers of the tokenization request sheet activity to a one-argument function
 * for a fixed activity. kind picks one of nine handler overloads, and the argument is cast to the
 * type that overload expects. Because of that cast, a value of the wrong type throws
 * ClassCastException.
 */
package com.cyletec;

import ch.datatrans.payment.api.tokenization.PCIPTokenizationSuccess;
import ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity;
import ch.datatrans.payment.exception.PCIPTokenizationException;
import ch.datatrans.payment.paymentmethods.Card;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TokenizationCallback implements Function1 {
    public final int kind;
    public final PCIPTokenizationRequestSheetActivity activity;

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        PCIPTokenizationRequestSheetActivity activity = this.activity;
        // Kinds 0 to 7 map one to one. Any kind above 7 or below 0 reaches the default, b with a
        // Boolean. Kinds 4 and 6 both take Unit but call a and b respectively, as do kinds 7 and
        // the default with Boolean.
        switch (kind) {
            case 0:
                return PCIPTokenizationRequestSheetActivity.a(activity, (String) value);
            case 1:
                return PCIPTokenizationRequestSheetActivity.a(activity, (Card) value);
            case 2:
                return PCIPTokenizationRequestSheetActivity.a(activity, (ch.datatrans.payment.t4) value);
            case 3:
                return PCIPTokenizationRequestSheetActivity.a(activity, (PCIPTokenizationException) value);
            case 4:
                return PCIPTokenizationRequestSheetActivity.a(activity, (Unit) value);
            case 5:
                return PCIPTokenizationRequestSheetActivity.a(activity, (PCIPTokenizationSuccess) value);
            case 6:
                return PCIPTokenizationRequestSheetActivity.b(activity, (Unit) value);
            case 7:
                return PCIPTokenizationRequestSheetActivity.a(activity, (Boolean) value);
            default:
                return PCIPTokenizationRequestSheetActivity.b(activity, (Boolean) value);
        }
    }

    public TokenizationCallback(PCIPTokenizationRequestSheetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
