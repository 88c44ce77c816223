/*
 * Click handler that closes a dialog on its owner. It removes the owner's current dialog from the
 * owner's dialog collection, records a dismiss event for that dialog through trackEvent, and then
 * calls onDismiss on the ActivityHost if one was given. The variant only picks the event name;
 * both branches otherwise run the same steps in the same order.
 */
package com.cyletec;

import android.content.DialogInterface;

import java.util.HashMap;

public final class DialogDismissListener
implements DialogInterface.OnClickListener {
    public final int variant;
    public final DialogOwner owner;
    public final ActivityHost callback;

    public DialogDismissListener(DialogOwner dialogOwner, ActivityHost activityHost, int variant) {
        this.variant = variant;
        this.owner = dialogOwner;
        this.callback = activityHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Variant 0 logs "dialog_click" and every other value logs "rtsdc"; the which argument is
        // not used.
        switch (this.variant) {
            case 0: {
                DialogOwner dialogOwner = this.owner;
                ActivityHost activityHost = this.callback;
                // The dialog is removed before the event is tracked, and trackEvent still receives
                // the same dialog reference.
                dialogOwner.dialogs.remove(dialogOwner.dialog);
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("dialog_action", "dismiss");
                dialogOwner.trackEvent(dialogOwner.dialog, "dialog_click", hashMap);
                // A null host is allowed, and the removal and tracking have already happened by
                // this point.
                if (activityHost == null) break;
                activityHost.onDismiss();
                break;
            }
            default: {
                DialogOwner dialogOwner = this.owner;
                ActivityHost activityHost = this.callback;
                dialogOwner.dialogs.remove(dialogOwner.dialog);
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("dialog_action", "dismiss");
                dialogOwner.trackEvent(dialogOwner.dialog, "rtsdc", hashMap);
                if (activityHost == null) break;
                activityHost.onDismiss();
            }
        }
    }
}
