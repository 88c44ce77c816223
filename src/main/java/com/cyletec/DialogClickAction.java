/*
 * Handles a dialog button click in one of two ways, chosen by the kind fixed at construction. Kind
 * 0 treats the receiver as a SettingsDialogController and the value as a String, and opens a
 * system share chooser for that text from the controller's context. Any other kind treats the
 * receiver as a JsPromptResult and the value as an EditText. A receiver and value that don't match
 * the kind fail with ClassCastException.
 */
package com.cyletec;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.widget.EditText;

 public final class DialogClickAction implements DialogInterface.OnClickListener {

    public final Object receiver;
    public final int kind;
    public final Object value;

    public DialogClickAction(int kind, Object receiver, Object value){
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
            public final void onClick(DialogInterface dialog, int n) {

        int k = kind;
        Object r = receiver;
        Object v = value;


        switch (k){
            case 0:
                SettingsDialogController dialogController = (SettingsDialogController) r;
                String extraText = (String) v;
                ActivityUtils utils = ServiceRegistry.INSTANCE.utils;
                Intent intent = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                        .putExtra("android.intent.extra.TEXT", extraText), "Share via");
                ActivityUtils.startActivity(dialogController.context, intent);
                return;
                
            default:
                // The field's current text is read at click time, not when the listener was built,
                // so later edits are included.
                String text = ((EditText) v).getText().toString();
                ((JsPromptResult) r).confirm(text);
                return;
        }
    }
}
