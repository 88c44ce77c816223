package com.cyletec;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row that is a single button: firstView the row root, secondView the button (the
 * root itself in every caller); kind tells the layouts apart (1 the ticket offers' add coupon
 * button). Written from its caller (TicketingListAdapter).
 */
public final class ButtonRowBinding implements ViewBinding {
    public final View firstView;
    public final Button secondView;
    public final int kind;

    public ButtonRowBinding(View root, Button button, int kind) {
        this.firstView = root;
        this.secondView = button;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
