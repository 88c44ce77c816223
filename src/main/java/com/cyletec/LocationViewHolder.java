/*
 * Binds a location row in a RecyclerView. A click on the row root asks the presenter to select the
 * location, and bindLocationState turns an availability state into the icon's visibility and
 * image, the progress bar's visibility and the label text. Each of these four steps looks up the
 * state's case number in the switch map again. Case 1 shows the progress bar without an icon, and
 * cases 2 to 6 show an icon. A state outside these cases reaches Assertions.fail, and the method
 * returns without applying the remaining steps.
 */
package com.cyletec;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LocationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final CardViews views;
    public final LocationSelectionListener presenter;

    public LocationViewHolder(final CardViews views, final LocationSelectionListener presenter) {
        // The root serves as the item view and must be a LinearLayout, because this cast and the
        // later ones fail for any other layout.
        super((LinearLayout) views.root);
        this.views = views;
        this.presenter = presenter;
        ((LinearLayout) views.root).setOnClickListener(v -> this.presenter.selectLocation());
    }

    public final void bindLocationState(final AvailabilityState locationState) {
        final Resources resources = ((LinearLayout) this.views.root).getContext().getResources();
        // The three child views are cast to fixed types, so CardViews must provide an ImageView, a
        // ProgressBar and a TextView in this order.
        final ImageView iv = (ImageView) this.views.firstView;
        final View pb = (ProgressBar) this.views.secondView;
        final TextView tv = (TextView) this.views.thirdView;
        // case numbers of the states as assigned by the switch map
        final int[] stateCases = LocationStateSwitchMap.$SwitchMap$com$cyletec$LocationState;
        final int iconVisibility;
        switch (stateCases[locationState.ordinal()]) {
            case 1:
                iconVisibility = View.INVISIBLE;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                iconVisibility = View.VISIBLE;
                break;
            default:
                Assertions.fail();
                return;
        }
        iv.setVisibility(iconVisibility);
        final int imageResId;
        // Cases 2, 5 and 6 show the insufficient-location icon, and cases 3 and 4 show the
        // current-location icon. Case 1 gets 0, which the check below skips, so the hidden icon
        // keeps its previous image.
        switch (stateCases[locationState.ordinal()]) {
            case 2:
            case 5:
            case 6:
                imageResId = DrawableResourceIds.ic_location_insufficient;
                break;
            case 3:
            case 4:
                imageResId = DrawableResourceIds.ic_location_current;
                break;
            default:
                imageResId = 0;
                break;
        }
        if (imageResId > 0) {
            iv.setImageResource(imageResId);
        }
        final int progressVisibility;
        switch (stateCases[locationState.ordinal()]) {
            case 1:
                progressVisibility = View.VISIBLE;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                progressVisibility = View.INVISIBLE;
                break;
            default:
                Assertions.fail();
                return;
        }
        pb.setVisibility(progressVisibility);
        final String text;
        // Cases 2 and 6 share the not-found label, and cases 3 and 4 share the my-location label.
        switch (stateCases[locationState.ordinal()]) {
            case 1:
                text = StringResources.get(resources, StringResourceIds3.label_locationbeingdetermined);
                break;
            case 2:
                text = StringResources.get(resources, StringResourceIds3.label_search_location_not_found);
                break;
            case 3:
            case 4:
                text = StringResources.get(resources, StringResourceIds3.label_mylocation);
                break;
            case 5:
                text = StringResources.get(resources, StringResourceIds3.label_location_permission_not_given);
                break;
            case 6:
                text = StringResources.get(resources, StringResourceIds3.label_search_location_not_found);
                break;
            default:
                Assertions.fail();
                return;
        }
        // An empty string leaves the previous text in place rather than clearing it.
        if (text.isEmpty()) {
            return;
        }
        tv.setText(text);
    }
}
