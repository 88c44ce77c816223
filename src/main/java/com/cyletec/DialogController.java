/*
 * Holds the state of an alert dialog: layout resource ids read from the theme's alert dialog
 * style, plus the title, message, icon, list and custom views. It also holds up to three buttons,
 * each with text and an optional click Message. Button listeners become Messages on a handler that
 * reaches the dialog only through a weak reference. Static helpers check a view tree for text
 * editors and choose which panel view to use.
 */
package com.cyletec;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class DialogController {
    public ListAdapter adapter;
    public final int alertDialogLayout;
    public Button button1;
    public CharSequence button1Text;
    public Message button1Message;
    public Button button2;
    public CharSequence button2Text;
    public Message button2Message;
    public Button button3;
    public CharSequence button3Text;
    public Message button3Message;
    public View customTitleView;
    /**
     * -1 is below any list position, so no item starts checked.
     */
    public int checkedItem = -1;
    public final Context context;
    public View customView;
    public final DialogMessageHandler dialogInterface;
    public Drawable icon;
    public ImageView iconView;
    public final DialogHandle dialogHandle;
    public AlertController.RecycleListView listView;
    public final int listLayout;
    public final int listItemLayout;
    public final int multiChoiceItemLayout;
    public final int singleChoiceItemLayout;
    public CharSequence message;
    public TextView messageTextView;
    public NestedScrollView scrollView;
    public final boolean showTitle;
    public CharSequence title;
    public TextView titleTextView;
    public final Window window;

    public final ClickDispatcher buttonHandler = new ClickDispatcher(this, 1);
    public boolean handled = false;

    public DialogController(Context context, DialogHandle dialogHandle, Window window) {
        this.context = context;
        this.dialogHandle = dialogHandle;
        this.window = window;
        dialogInterface = new DialogMessageHandler(0);
        // The handler refers to the dialog only through a WeakReference, so pending button
        // Messages do not keep the dialog reachable.
        dialogInterface.dialogRef = new WeakReference(dialogHandle);

        // Attributes come from the alertDialogStyle theme attribute. A missing resource id falls
        // back to 0, and showTitle defaults to true.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, StyleableIds.AlertDialog, AttrIds.alertDialogStyle, 0);
        alertDialogLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_android_layout, 0);
        obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_buttonPanelSideLayout, 0);
        listLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_listLayout, 0);
        multiChoiceItemLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_multiChoiceItemLayout, 0);
        singleChoiceItemLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_singleChoiceItemLayout, 0);
        listItemLayout = obtainStyledAttributes.getResourceId(StyleableIds.AlertDialog_listItemLayout, 0);
        showTitle = obtainStyledAttributes.getBoolean(StyleableIds.AlertDialog_showTitle, true);
        obtainStyledAttributes.getDimensionPixelSize(StyleableIds.AlertDialog_buttonIconDimen, 0);
        // The TypedArray is recycled only after every read, because it must not be used once
        // recycle() has run.
        obtainStyledAttributes.recycle();

        dialogHandle.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that returns true as soon as the view itself or any descendant reports
     * onCheckIsTextEditor(), scanning children from last to first. For a FrameLayout holding a
     * TextView and then an EditText, the EditText is checked first and ends the search with true.
     */
    public static boolean canTextInput(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }

        // A leaf view that is not an editor ends this branch with false.
        if (!(view instanceof ViewGroup)) {
            return false;
        }

        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View childAt = viewGroup.getChildAt(i);
            if (canTextInput(childAt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the panel to use: customPanelView when given, otherwise view, inflating either one
     * first if it is a ViewStub. The result is cast to ViewGroup, so a view that is not a group
     * throws ClassCastException. With both arguments null it returns null.
     */
    public static ViewGroup inflateView(View customPanelView, View view) {
        if (customPanelView == null) {
            return (ViewGroup) (view instanceof ViewStub
                    ? ((ViewStub) view).inflate()
                    : view);
        } else {
            // When the custom panel wins, the default view is detached from its parent so it no
            // longer takes part in layout.
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
            }
            return (ViewGroup) (customPanelView instanceof ViewStub
                    ? ((ViewStub) customPanelView).inflate()
                    : customPanelView);
        }
    }

    /**
     * Stores the text and click Message for one of the three standard buttons. The DialogInterface
     * button constant decides which pair of fields is filled.
     */
    public final void setButton(int i, CharSequence charSequence,
                          DialogInterface.OnClickListener listener) {
        Message message = null;

        // With no listener the Message stays null, so that button gets no click message.
        if (listener != null) {
            message = this.dialogInterface.obtainMessage(i, listener);
        }

        switch (i) {
            // BUTTON_POSITIVE fills button1, BUTTON_NEGATIVE fills button2 and BUTTON_NEUTRAL
            // fills button3.
            case DialogInterface.BUTTON_POSITIVE: {
                this.button1Text = charSequence;
                this.button1Message = message;
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                this.button2Text = charSequence;
                this.button2Message = message;
                break;
            }
            case DialogInterface.BUTTON_NEUTRAL: {
                this.button3Text = charSequence;
                this.button3Message = message;
                break;
            }
            // Any other index stores nothing and only reports an error.
            default: {
                Logger2.reportError("Button does not exist");
            }
        }
    }
}
