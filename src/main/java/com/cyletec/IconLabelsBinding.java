package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row made of an icon and two labels: firstView the row root, secondView the icon,
 * thirdView and fourthView the two labels; kind tells the layouts apart (1 the selectable number
 * plate: checkmark, plate description, plate number). Written from its caller
 * (TicketingListAdapter).
 */
public final class IconLabelsBinding implements ViewBinding {
    public final View firstView;
    public final ImageView secondView;
    public final TextView thirdView;
    public final TextView fourthView;
    public final int kind;

    public IconLabelsBinding(View root, ImageView icon, TextView firstLabel, TextView secondLabel, int kind) {
        this.firstView = root;
        this.secondView = icon;
        this.thirdView = firstLabel;
        this.fourthView = secondLabel;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
