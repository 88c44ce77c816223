package com.cyletec;

/**
 * The explore list's feedback card; written from its caller (TicketingListAdapter), which shows the
 * feedback request while open is set and the thanks once it is not. There is one such card, so its
 * key is 0.
 */
public final class FeedbackItem implements ExploreListItem {
    public final boolean open;

    public FeedbackItem(boolean open) {
        this.open = open;
    }

    @Override
    public final ExploreItemType getType() {
        return ExploreItemType.FEEDBACK;
    }

    @Override
    public final int getKey() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FeedbackItem) && this.open == ((FeedbackItem) obj).open;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.open);
    }

    @Override
    public final String toString() {
        return "FeedbackItem(open=" + this.open + ")";
    }
}
