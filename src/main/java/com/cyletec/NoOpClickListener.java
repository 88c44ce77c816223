/*
 * Dialog click listener that ignores every button and does nothing.
 */
package com.cyletec;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
