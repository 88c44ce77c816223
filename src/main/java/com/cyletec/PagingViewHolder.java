package com.cyletec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the onboarding pager's page holders (text and illustration, text sections); written from
 * its caller (OnboardingPagerAdapter), which only tells the pages apart by their holder class.
 */
public abstract class PagingViewHolder extends RecyclerView.ViewHolder {

    public PagingViewHolder(View itemView) {
        super(itemView);
    }
}
