package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;

public abstract class PlaceListItem implements ListItem {

  @Override
  public final long getId() {
    // The row key is ListItem's item id (getItemKey stands nowhere).
    return getItemId() + hashCode();
  }

  @Override
  public final ItemType getType() {
    return type;
  }

  public abstract Place getPlace();

  public final ItemType type = ItemType.PLACE;
}
