package com.cyletec;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ch.sbb.mobile.android.vnext.R;

/**
 * View binding of the international travelcard selection: its scroll view, the travelcard list and
 * the save button.
 */
public final class TravelerSelectionBinding implements ViewBinding {
    public final View root;
    public final View contentScrollView;
    public final RecyclerView internationalTravelcardList;
    public final View travelCardSaveButton;

    public TravelerSelectionBinding(View root, View contentScrollView,
            RecyclerView internationalTravelcardList, View travelCardSaveButton) {
        this.root = root;
        this.contentScrollView = contentScrollView;
        this.internationalTravelcardList = internationalTravelcardList;
        this.travelCardSaveButton = travelCardSaveButton;
    }

    public static TravelerSelectionBinding bind(View view) {
        int id = R.id.contentScrollView;
        View contentScrollView = ViewBindings.findChildViewById(view, id);
        if (contentScrollView != null) {
            id = R.id.internationalTravelcardList;
            RecyclerView internationalTravelcardList = ViewBindings.findChildViewById(view, id);
            if (internationalTravelcardList != null) {
                id = R.id.travelCardSaveButton;
                View travelCardSaveButton = ViewBindings.findChildViewById(view, id);
                if (travelCardSaveButton != null) {
                    return new TravelerSelectionBinding(view, contentScrollView, internationalTravelcardList,
                            travelCardSaveButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
