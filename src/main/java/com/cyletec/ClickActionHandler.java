/*
 * Turns a View click into one of nine actions, picked by an integer fixed at construction, and
 * casts the stored target to the type that action expects. A handler is made either from an
 * explicit target and index or from an ActionCallback, which sets the index to 6. The index and
 * target must match: a mismatched pair fails with ClassCastException only when the view is
 * clicked. Any index outside 0 to 7 goes to the default branch, which treats the target as an
 * AdRenderer.
 */
package com.cyletec;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import java.util.Objects;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 7 each have their own case, and every other value,
     * including negatives, takes the default case.
     */
    public final int actionId;
    public final Object target;

    public ClickActionHandler(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    public ClickActionHandler(ActionCallback actionCallback) {
        this.actionId = 6;
        // A null callback is rejected before it is stored, so this constructor cannot leave a null
        // target for case 6.
        Objects.requireNonNull(actionCallback);
        this.target = actionCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Message message = null;
        switch (this.actionId) {
            case 0:
                ((ActionModeBase) this.target).finish();
                return;
            case 1:
                DialogController dialogController = (DialogController) this.target;
                Message positiveMessage;
                // Button messages are checked in the order positive, negative, neutral. If the
                // clicked button's message is null, nothing is sent for it, but the handler
                // message below is still posted. For example, a click on the negative button with
                // no negative message leaves message null.
                if (view == dialogController.positiveButton && (positiveMessage = dialogController.positiveButtonMessage) != null) {
                    // Message.obtain(Message) sends a fresh copy of the stored template, so the
                    // template stays available for later clicks.
                    message = Message.obtain(positiveMessage);
                } else {
                    Message negativeMessage;
                    if (view == dialogController.negativeButton && (negativeMessage = dialogController.negativeButtonMessage) != null) {
                        message = Message.obtain(negativeMessage);
                    } else if (view == dialogController.neutralButton) {
                        Message neutralMessage = dialogController.neutralButtonMessage;
                        if (neutralMessage != null) {
                            message = Message.obtain(neutralMessage);
                        }
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This runs after every click that reaches case 1, whichever button was hit. It
                // posts `what` 1 with the dialog as `obj` to the controller's handler.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            case 2:
                DialogBase dialogBase = (DialogBase) this.target;
                // A click on a dialog that is not cancelable or not showing does nothing.
                if (dialogBase.cancelable && dialogBase.isShowing()) {
                    // windowCloseOnTouchOutside is read from the theme only once; the loaded flag
                    // stops later clicks from reading it again. If the theme does not set the
                    // attribute, it defaults to true.
                    if (!dialogBase.closeOnTouchOutsideLoaded) {
                        TypedArray obtainStyledAttributes = dialogBase.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialogBase.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // recycle must come after getBoolean, because the TypedArray must not be
                        // used once it is recycled.
                        obtainStyledAttributes.recycle();
                        dialogBase.closeOnTouchOutsideLoaded = true;
                    }
                    if (dialogBase.closeOnTouchOutside) {
                        dialogBase.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                com.google.android.material.datepicker.l picker = (com.google.android.material.datepicker.l) this.target;
                com.google.android.material.datepicker.l.a currentSelector = picker.s;
                com.google.android.material.datepicker.l.a yearSelector = com.google.android.material.datepicker.l.a.YEAR;
                // When s is YEAR, V receives DAY and the day-selection string is announced on v.
                // When s is DAY, V receives YEAR and the year string is announced on u. Any other
                // value of s changes nothing.
                if (currentSelector == yearSelector) {
                    picker.V(com.google.android.material.datepicker.l.a.DAY);
                    picker.v.announceForAccessibility(picker.getString(AppStrings.mtrl_picker_toggled_to_day_selection));
                    return;
                } else if (currentSelector == com.google.android.material.datepicker.l.a.DAY) {
                    picker.V(yearSelector);
                    picker.u.announceForAccessibility(picker.getString(AppStrings.mtrl_picker_toggled_to_year_selection));
                    return;
                } else {
                    return;
                }
            case 4:
                ((Preference) this.target).t(view);
                return;
            case 5:
                Toolbar toolbar = (Toolbar) this.target;
                ToolbarMenu toolbarMenu = toolbar.S;
                // A null menu and a menu with no expanded item both end the click without any
                // action.
                ToolbarMenuItem expandedItem = toolbarMenu == null ? null : toolbarMenu.expandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 6:
                ((ActionCallback) this.target).dismiss(true);
                return;
            case 7:
                ActivityHost activityHost = (ActivityHost) this.target;
                activityHost.resultState = 2;
                activityHost.activity.finish();
                return;
            default:
                ((AdRenderer) this.target).clickState.clicked = true;
                return;
        }
    }
}
