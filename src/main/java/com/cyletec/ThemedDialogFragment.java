/*
 * Builds an AppCompatDialog with this fragment's theme and applies the DialogFragment style
 * through the AppCompat delegate instead of the stock setup.
 */
package com.cyletec;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {

    public ThemedDialogFragment() {
    }

    public ThemedDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the dialog with this fragment's theme (androidx AppCompatDialogFragment's setup; the
     * dialog class is the served AppCompatDialog).
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new androidx.appcompat.app.AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        // Any other dialog type keeps the stock DialogFragment setup.
        if (!(dialog instanceof androidx.appcompat.app.AppCompatDialog)) {
            super.setupDialog(dialog, style);
            return;
        }
        androidx.appcompat.app.AppCompatDialog ad = (androidx.appcompat.app.AppCompatDialog) dialog;
        switch (style) {
            // STYLE_NO_INPUT adds window flags 24 and then falls through, so it also requests
            // window feature 1 like the no-frame and no-title styles; STYLE_NORMAL requests
            // nothing.
            case STYLE_NO_INPUT:
                dialog.getWindow().addFlags(24);
            case STYLE_NO_FRAME:
            case STYLE_NO_TITLE:
                ad.getDelegate().requestWindowFeature(1);
                break;
        }
    }
}
