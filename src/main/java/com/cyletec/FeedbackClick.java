package com.cyletec;

import android.view.View;

/**
 * The two buttons of the explore list's feedback card (TicketingListAdapter's explore mode);
 * written from that caller. Kind 0, the close button: the card goes for good. Kind 1, the feedback
 * button: opens the explore feedback form (ExploreFeedbackFragment) over the explore tab.
 */
public final class FeedbackClick implements View.OnClickListener {
    public final FeedbackViewHolder holder;
    public final int kind;

    public FeedbackClick(FeedbackViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExploreHomeFragment fragment = (ExploreHomeFragment) this.holder.listener.fragment;
                fragment.getViewModel().dismissFeedback();
                return;
            }
            default: {
                ExploreHomeFragment fragment = (ExploreHomeFragment) this.holder.listener.fragment;
                FragmentUtils.addFragment(fragment, ExploreFeedbackFragment.newInstance(), ExploreFeedbackFragment.TAG);
                return;
            }
        }
    }
}
