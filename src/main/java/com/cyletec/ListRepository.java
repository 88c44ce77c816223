package com.cyletec;

import java.util.List;

public final class ListRepository {
   public final AppDatabase source;
   public final AnimationCopy converter;

   public ListRepository(AppDatabase source) {
      super();
      this.source = source;
      this.converter = new AnimationCopy(0);
   }

   public final List loadList(String query) {
      FloatingAction action = new FloatingAction(query, 1);
      // Returns whatever DbUtil.execute yields for this action, cast to List.
      return (List)DbUtil.execute(this.source, true, false, action);
   }
}
