/*
 * Dialog click listener that passes a button press, with its dialog and button index, to one of
 * two static handlers chosen by a fixed mode.
 */
package com.cyletec;

import android.content.DialogInterface;

import ch.datatrans.payment.C;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ch.datatrans.payment.aa paymentHandler;

    public DialogButtonListener(final ch.datatrans.payment.aa paymentHandler, final int mode) {
        this.mode = mode;
        this.paymentHandler = paymentHandler;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Mode 0 goes to C.a, and every other mode value, not only 1, goes to C.b.
        switch (this.mode) {
            default: {
                C.b(this.paymentHandler, dialogInterface, which);
                return;
            }
            case 0: {
                C.a(this.paymentHandler, dialogInterface, which);
                return;
            }
        }
    }
}
