/*
 * Forwards a list-item click from an AdapterView to the click listener in the dialog's p field,
 * passing the holder's dialog and the clicked position. The holder's dialog is then dismissed
 * unless the t flag is set.
 */
package com.cyletec;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

final public class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final df dialog;
    public final DialogController holder;

    public DialogItemClickListener(df dialog, DialogController holder){
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
        df dialog = this.dialog;
        DialogInterface.OnClickListener listener = dialog.p;
        listener.onClick(this.holder.dialog, position);
        boolean shouldDismiss;
        if (!dialog.t) {
            shouldDismiss = true;
        } else {
            shouldDismiss = false;
        }
        if (shouldDismiss) {
            this.holder.dialog.dismiss();
        }
    }
}
