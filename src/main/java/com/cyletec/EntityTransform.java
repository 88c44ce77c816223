/*
 * Routes a value to one of three EntityHelpers processors chosen by kind, always passing the
 * stored helpers and monitor along.
 */
package com.cyletec;

import java.util.List;

public final class EntityTransform implements ValueTransform {
  public EntityTransform(EntityHelpers helpers, Monitor monitor, int kind) {
    super();
    this.kind=kind;
    this.helpers=helpers;
    this.monitor=monitor;
  }

  @Override
  public final Object apply(Object value) {
    // Kind 0 expects a List, kind 1 a CheckinInfo and any other kind a CheckinRecord; a value of
    // the wrong type throws ClassCastException.
    switch(this.kind){
      case 0:
      return EntityHelpers.processList(helpers,monitor,(List)value);
      case 1:
      return EntityHelpers.processCheckin(helpers,monitor,(CheckinInfo)value);
      default:
      return EntityHelpers.processRecord(helpers,monitor,(CheckinRecord)value);
    }
  }
  public final int kind;
  public final EntityHelpers helpers;
  public final Monitor monitor;
}
