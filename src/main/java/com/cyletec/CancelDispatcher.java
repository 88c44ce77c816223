/*
 * A single cancel listener that routes a dialog cancel to one of five kinds of target. The type
 * code given at construction chooses the kind, and the stored object is cast to it.
 */
package com.cyletec;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import androidx.fragment.app.DialogFragment;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;

    public CancelDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.type;
        Object obj = this.target;
        // Type codes are 0 for a dialog fragment, 1 for a settings controller, 2 and 3 for WebView
        // JavaScript results, and any other value for an ActivityHost; a target of the wrong type
        // throws ClassCastException.
        switch (i) {
            case 0:
                DialogFragment fragment = (DialogFragment) obj;
                // The cancel is forwarded only while the fragment still has a dialog; otherwise
                // nothing happens.
                if (fragment.getDialog() != null) {
                    fragment.onCancel(fragment.getDialog());
                    return;
                }
                return;
            case 1:
                ((SettingsDialogController) obj).onCancelled();
                return;
            case 2:
                ((JsResult) obj).cancel();
                return;
            case 3:
                ((JsPromptResult) obj).cancel();
                return;
            default:
                ActivityHost host = (ActivityHost) obj;
                // Only this case tolerates a null target; the other cases throw
                // NullPointerException on null.
                if (host != null) {
                    host.onDialogCancelled();
                    return;
                }
                return;
        }
    }
}
