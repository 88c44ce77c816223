/*
 * Turns the gesture choice in the settings dialog into a saved setting when the dialog's button is
 * pressed, then closes the dialog. A shared counter holds the current choice, and the three
 * constructor values say which counter value means no change, shake or flick.
 */
package com.cyletec;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class GestureChoiceListener implements DialogInterface.OnClickListener {

    public final SettingsDialogController owner;
    public final AtomicInteger clickCount;
    public final int idleValue;
    public final int shakeValue;
    public final int flickValue;


    public GestureChoiceListener(SettingsDialogController owner, AtomicInteger clickCount, int idleValue, int shakeValue, int flickValue) {
        this.owner = owner;
        this.clickCount = clickCount;
        this.idleValue = idleValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int clickedButton) {
        TileSettingsStore settings = owner.settingsStore;
        // When the counter equals idleValue, nothing is saved. If idleValue, shakeValue and
        // flickValue overlap, the first match wins: with 0, 1 and 1, a count of 1 saves SHAKE.
        if (clickCount.get() != idleValue) {
            if (clickCount.get() == shakeValue) {
                settings.setGesture(GestureType.SHAKE, true);
            } else if (clickCount.get() == flickValue) {
                settings.setGesture(GestureType.FLICK, true);
            } else {
                // Any count that matches none of the three values clears the gesture.
                settings.setGesture(GestureType.NONE, true);
            }

        }
        // The dialog is dismissed on every path, including when nothing is saved.
        owner.dismiss();
    }
}
