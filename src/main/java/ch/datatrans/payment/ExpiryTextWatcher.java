/*
 * Watches an expiry field and, after each edit, copies the text into the shared date model when it
 * passes both checks; the other two callbacks do nothing.
 */
package ch.datatrans.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyletec.StringExtensions;

/**
 * Text watcher that stores the entered date in the shared input holder
 * once it is a number of exactly 4 characters.
 */
public final class ExpiryTextWatcher implements TextWatcher {
    public final HostFragment holder;

    @Override
    public void afterTextChanged(Editable editable) {
        String str = String.valueOf(editable);
        // Both checks must hold: "123" is not stored because its length is 3, and text stored
        // earlier stays until a new valid value replaces it.
        if (StringExtensions.toNumberOrNull(str) != null && str.length() == 4) {
            ((PaymentViewModel4) this.holder.viewModelLazy.getValue()).getClass();
            // dateInput is read through the CardInputHolder class itself, so every watcher writes
            // to the same model.
            CreditCardDateModel creditCardDateModel = CardInputHolder.dateInput;
            creditCardDateModel.getClass();
            creditCardDateModel.date = str;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public ExpiryTextWatcher(HostFragment hostFragment) {
        this.holder = hostFragment;
    }
}
