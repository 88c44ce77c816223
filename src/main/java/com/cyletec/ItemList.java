/*
 * Pairs a name with a list of items; the list is stored as passed, not copied, so later changes by
 * the caller show through.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList {
   public static final int DEFAULT_VALUE;
   public final String name;
   public final List items;

   static {
      DEFAULT_VALUE = 0;
      Collections.unmodifiableList(new ArrayList<>());
   }

   public ItemList(String name, List items) {
      this.name = name;
      this.items = items;
   }
}
