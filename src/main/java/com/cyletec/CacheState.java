/*
 * Holds a CacheBuilder1 and a HashMap side by side in final fields, with no logic.
 */
package com.cyletec;

import java.util.HashMap;

public final class CacheState {
   public final CacheBuilder1 state;
   public final HashMap cache;

   public CacheState(CacheBuilder1 state, HashMap cache) {
      this.state = state;
      this.cache = cache;
   }
}
