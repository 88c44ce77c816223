package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;

public abstract class PlaceListItem implements ListItem {

  @Override
  public final long getId() {
    return getItemKey() + hashCode();
  }

  @Override
  public final ItemType getType() {
    return type;
  }

  public abstract Place getPlace();

  public final ItemType type = ItemType.PLACE;
}
