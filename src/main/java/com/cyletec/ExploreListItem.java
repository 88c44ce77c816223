package com.cyletec;

/**
 * A row of the explore list (TicketingListAdapter in its explore mode): its row type and a key
 * that is unique among the rows of that type (the adapter packs both into the stable id).
 */
public interface ExploreListItem {

    ExploreItemType getType();

    int getKey();
}
