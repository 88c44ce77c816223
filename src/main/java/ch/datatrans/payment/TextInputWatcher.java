package ch.datatrans.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyletec.StringExtensions;

/**
 * Text watcher that stores the entered text in the shared input holder
 * whenever it can be read as a number.
 */
public final class TextInputWatcher implements TextWatcher {
    public final HostFragment holder;

    @Override
    public void afterTextChanged(Editable editable) {
        String str = String.valueOf(editable);
        // Text that does not parse as a number is ignored, so the holder keeps its last numeric
        // value.
        if (StringExtensions.toNumberOrNull(str) != null) {
            ((PaymentViewModel4) this.holder.viewModelLazy.getValue()).getClass();
            TextInputModel input = CardInputHolder.textInput;
            input.getClass();
            input.text = str;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public TextInputWatcher(HostFragment hostFragment) {
        this.holder = hostFragment;
    }
}
