/*
 * Runs a FloatingAction built from the query string against a Room database and returns its result
 * cast to List, and holds a converter created with argument 0.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import java.util.List;
import androidx.room.util.DBUtil;

public final class ListRepository {
   public final RoomDatabase source;
   public final AnimationCopy converter;

   public ListRepository(RoomDatabase source) {
      super();
      this.source = source;
      this.converter = new AnimationCopy(0);
   }

   public final List loadList(String query) {
      FloatingAction action = new FloatingAction(query, 1);
      return (List)DBUtil.execute(this.source, true, false, action);
   }
}
