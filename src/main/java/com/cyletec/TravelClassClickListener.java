/*
 * Click handler for a traveller row. classId 0 selects the item, 1 switches it to second class,
 * and any other value switches it to first class. Each action is sent to the holder's traveler
 * selection view.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

public final class TravelClassClickListener implements View.OnClickListener {
    public final int classId;
    public final ShimmerRowViewHolder this$0;
    public final ExploreConnectionItem item;

    public TravelClassClickListener(ShimmerRowViewHolder shimmerRowViewHolder, ExploreConnectionItem exploreConnectionItem, int classId) {
        this.classId = classId;
        this.this$0 = shimmerRowViewHolder;
        this.item = exploreConnectionItem;
    }

    @Override
    public final void onClick(View v) {
        switch (this.classId) {
            case 0:
                // The view is fetched from the holder at click time, so whichever view the holder
                // has then receives the event.
                this.this$0.getTravelerSelectionView().onSelected(this.item);
                break;
            case 1:
                this.this$0.getTravelerSelectionView().onTravelClassChanged(this.item, TravelClass.SECOND);
                break;
            default:
                this.this$0.getTravelerSelectionView().onTravelClassChanged(this.item, TravelClass.FIRST);
                break;
        }
    }
}
