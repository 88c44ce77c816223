/*
 * Inflates view_journey_companion_him into this layout and collects its child views into a
 * SectionBinding. The views are looked up one after another. The first missing one is reported by
 * its resource name and the constructor then throws. In the layout editor it shows empty text and
 * a delay icon as a preview.
 */
package com.cyletec;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import androidx.viewbinding.ViewBindings;

public final class JourneyCompanionHimView extends ConstraintLayout {
    public final SectionBinding binding;

    public JourneyCompanionHimView(Context context) {
        // Null attributes mean no XML attributes are read for this view.
        super(context, null);
        LayoutInflater.from(context).inflate(LayoutIds3.view_journey_companion_him, this);
        // Holds the id looked up last, so the error names the missing view
        int missingId = ResourceIds.himChevron;
        ImageView chevronVal = (ImageView) ViewBindings.findChildViewById(this, missingId);
        if (chevronVal != null) {
            missingId = ResourceIds.himIcon;
            AppCompatImageView icVal = (RoundImageView) ViewBindings.findChildViewById(this, missingId);
            if (icVal != null) {
                missingId = ResourceIds.himText;
                TextView textVal = (TextView) ViewBindings.findChildViewById(this, missingId);
                if (textVal != null) {
                    missingId = ResourceIds.singleLineTitleSpacer;
                    // The spacer only has to be present; it is not stored in the binding.
                    TextView titleVal = (TextView) ViewBindings.findChildViewById(this, missingId);
                    if (titleVal != null) {
                        this.binding = new SectionBinding(this, chevronVal, icVal, textVal, 20);
                        // Preview content is set only in edit mode; at runtime the views keep
                        // their layout values.
                        if (isInEditMode()) {
                            textVal.setText("");
                            icVal.setImageResource(DrawableResources2.lib_sbb_delay);
                        }
                        return;
                    }
                }
            }
        }
        // missingId still holds the id that failed, so the message names that view.
        ErrorReporter2.reportError("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        // Throws NullPointerException right after the report, so no partly bound view is returned.
        throw null;
    }
}
