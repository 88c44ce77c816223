package com.cyletec;

/**
 * Written from its callers (TileOwner builds it from an infobox block's message; InfoboxAdapter
 * shows its text in the MESSAGE row): one message line of the commute infobox list.
 */
public final class InfoboxTextItem implements IdentifiableHolder {

   public final String text;
   public final long id;

   public InfoboxTextItem(String text) {
      this.text = text;
      // Messages with the same text share an id, as connection items with the same hash do.
      this.id = text.hashCode();
   }

   @Override public final long getId() {
      return id;
   }

   @Override public final InfoboxItemType getTypeFromHolder() {
      return InfoboxItemType.MESSAGE;
   }
}
